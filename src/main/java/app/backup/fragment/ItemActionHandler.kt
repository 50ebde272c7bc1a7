/*
 * Forwards a tapped cloud item and its position to the Drive fragment's restore dialog.
 */
package app.backup.fragment

import model.AppInfo

internal class ItemActionHandler(private val fragment: GoogleDriveFragment) :
    (Int, AppInfo) -> Unit {
    fun onItemAction(position: Int, item: AppInfo) {
        fragment.openRestoreDialog(position, item)
    }

    override fun invoke(position: Int, item: AppInfo) = onItemAction(position, item)
}
