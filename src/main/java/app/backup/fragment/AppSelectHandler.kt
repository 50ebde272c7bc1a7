/*
 * Turns a selected app into a backup dialog on the owning list fragment.
 */
package app.backup.fragment

import model.AppInfo

internal class AppSelectHandler(private val fragment: AppListFragment) : (AppInfo) -> Unit {
    fun onAppSelected(item: AppInfo) {
        fragment.showBackupDialog(item)
    }

    override fun invoke(item: AppInfo) = onAppSelected(item)
}
