/*
 * Dialog callback for a cancelled delete; it does nothing to the dialog.
 */
package app.backup.fragment

import android.content.DialogInterface

internal object DeleteCancelHandler : (DialogInterface) -> Unit {
    fun onDeleteCancelled(dialog: DialogInterface) {
        // no-op
    }

    override fun invoke(dialog: DialogInterface) = onDeleteCancelled(dialog)
}
