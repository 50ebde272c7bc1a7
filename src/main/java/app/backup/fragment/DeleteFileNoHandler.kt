/*
 * Dialog callback for declining a file delete: it only dismisses the dialog.
 */
package app.backup.fragment

import android.content.DialogInterface

internal object DeleteFileNoHandler : (DialogInterface) -> Unit {
    fun onNoClicked(dialog: DialogInterface) {
        dialog.dismiss()
    }

    override fun invoke(dialog: DialogInterface) = onNoClicked(dialog)
}
