package app.backup.fragment

import android.content.DialogInterface

internal class DeleteConfirmHandler(private val fragment: GoogleDriveFragment) :
    (DialogInterface) -> Unit {
    fun onDeleteConfirmed(dialog: DialogInterface) {
        fragment.driveReadyState.setReady(false)
        fragment.signOutDrive()
    }

    override fun invoke(dialog: DialogInterface) = onDeleteConfirmed(dialog)
}
