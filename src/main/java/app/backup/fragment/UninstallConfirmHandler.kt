package app.backup.fragment

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import model.AppInfo

internal class UninstallConfirmHandler(private val appInfo: AppInfo, private val fragment: AppListFragment) :
    (DialogInterface) -> Unit {
    fun onUninstallConfirmed(dialog: DialogInterface) {
        try {
            val packageUri: Uri = Uri.parse("package:" + appInfo.packageName)
            val uninstallIntent = Intent(Intent.ACTION_DELETE, packageUri)
            fragment.startActivity(uninstallIntent)
        } catch (_: Exception) {
        }
    }

    override fun invoke(dialog: DialogInterface) = onUninstallConfirmed(dialog)
}
