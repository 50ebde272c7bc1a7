/*
 * When invoked as a dialog callback, asks the Drive fragment to install the given APK file, and
 * ignores any exception the install throws.
 */
package app.backup.fragment

import android.content.DialogInterface
import java.io.File

internal class InstallConfirmHandler(private val fragment: GoogleDriveFragment, private val file: File) :
    (DialogInterface) -> Unit {
    fun onInstallConfirmed(dialog: DialogInterface) {
        try {
            fragment.installApk(file)
        } catch (_: Exception) {
        }
    }

    override fun invoke(dialog: DialogInterface) = onInstallConfirmed(dialog)
}
