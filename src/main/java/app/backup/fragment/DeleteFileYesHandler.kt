/*
 * Confirms a cloud file delete: dismisses the dialog, then asks the Drive fragment to delete the
 * file at the given position.
 */
package app.backup.fragment

import android.content.DialogInterface
import model.AppInfo

internal class DeleteFileYesHandler(
    private val fragment: GoogleDriveFragment,
    private val appInfo: AppInfo,
    private val position: Int
) :
    (DialogInterface) -> Unit {
    fun onYesClicked(dialog: DialogInterface) {
        dialog.dismiss()
        fragment.deleteFile(appInfo, position)
    }

    override fun invoke(dialog: DialogInterface) = onYesClicked(dialog)
}
