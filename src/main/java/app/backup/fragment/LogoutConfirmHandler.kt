/*
 * When invoked as a dialog callback, marks the fragment's Drive state not ready and then asks the
 * fragment to sign out of Drive.
 */
package app.backup.fragment

import android.content.DialogInterface

internal class LogoutConfirmHandler(private val fragment: GoogleDriveFragment) :
    (DialogInterface) -> Unit {
    fun onLogoutConfirmed(dialog: DialogInterface) {
        fragment.driveReadyState.setReady(false)
        fragment.signOutDrive()
    }

    override fun invoke(dialog: DialogInterface) = onLogoutConfirmed(dialog)
}
