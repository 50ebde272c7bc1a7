package app.backup.fragment

import android.content.DialogInterface
import java.io.File

internal class DeleteFileHandler(private val fragment: GoogleDriveFragment, private val file: File) :
    (DialogInterface) -> Unit {
    fun onDeleteConfirmed(dialog: DialogInterface) {
        try {
            fragment.installApk(file)
        } catch (_: Exception) {
        }
    }

    override fun invoke(dialog: DialogInterface) = onDeleteConfirmed(dialog)
}
