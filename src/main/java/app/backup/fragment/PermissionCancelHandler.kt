/*
 * Declines a Dexter permission rationale: cancelling the token ends the pending request instead of
 * going on to the system prompt.
 */
package app.backup.fragment

import android.content.DialogInterface
import com.karumi.dexter.PermissionToken

internal class PermissionCancelHandler(private val token: PermissionToken) :
    (DialogInterface) -> Unit {
    fun onPermissionCancel(dialog: DialogInterface) {
        token.cancelPermissionRequest()
    }

    override fun invoke(dialog: DialogInterface) = onPermissionCancel(dialog)
}
