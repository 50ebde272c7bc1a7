/*
 * Opens the system all-files-access settings screen for the package named in the URI and awaits
 * the result on the list fragment.
 */
package app.backup.fragment

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

internal class ManageStorageHandler(private val fragment: AppListFragment) :
    (DialogInterface) -> Unit {
    fun onManageStorageClicked(dialog: DialogInterface) {
        val intent = Intent(
            Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
            Uri.parse("package:com.example.appbackup")
        )
        // The result comes back to the fragment under its own requestCode.
        fragment.startActivityForResult(intent, fragment.requestCode)
    }

    override fun invoke(dialog: DialogInterface) = onManageStorageClicked(dialog)
}
