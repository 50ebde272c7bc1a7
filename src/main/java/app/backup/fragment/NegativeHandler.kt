/*
 * A dialog callback whose invoke and onDismissed do nothing with the dialog.
 */
package app.backup.fragment

import android.content.DialogInterface

internal object NegativeHandler : (DialogInterface) -> Unit {
    fun onDismissed(dialog: DialogInterface) {
        // no-op
    }

    override fun invoke(dialog: DialogInterface) = onDismissed(dialog)
}
