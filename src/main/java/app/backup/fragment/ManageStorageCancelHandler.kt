/*
 * Dialog callback for declining the storage access prompt; it cancels the dialog.
 */
package app.backup.fragment

import android.content.DialogInterface

internal object ManageStorageCancelHandler : (DialogInterface) -> Unit {
    fun onManageStorageCancelled(dialog: DialogInterface) {
        dialog.cancel()
    }

    override fun invoke(dialog: DialogInterface) = onManageStorageCancelled(dialog)
}
