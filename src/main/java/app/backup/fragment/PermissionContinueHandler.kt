/*
 * Accepts a Dexter permission rationale: continuing the token lets the pending request go on to
 * the system prompt.
 */
package app.backup.fragment

import android.content.DialogInterface
import com.karumi.dexter.PermissionToken

internal class PermissionContinueHandler(private val token: PermissionToken) :
    (DialogInterface) -> Unit {
    fun onPermissionContinue(dialog: DialogInterface) {
        token.continuePermissionRequest()
    }

    override fun invoke(dialog: DialogInterface) = onPermissionContinue(dialog)
}
