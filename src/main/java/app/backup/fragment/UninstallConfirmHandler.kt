/*
 * Positive-button callback that asks the system to uninstall an app. It builds a "package:" URI
 * from the app's package name and starts an ACTION_DELETE activity for it.
 */
package app.backup.fragment

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import model.AppInfo
import com.melrarel.appbackup.R
import app.ui.UiExtensionsKt.showFragmentResErrorToast

internal class UninstallConfirmHandler(private val appInfo: AppInfo, private val fragment: AppListFragment) :
    (DialogInterface) -> Unit {
    fun onUninstallConfirmed(dialog: DialogInterface) {
        // Any exception from starting the activity, such as no activity handling ACTION_DELETE,
        // becomes an error toast instead of a crash.
        try {
            val packageUri: Uri = Uri.parse("package:" + appInfo.packageName)
            val uninstallIntent = Intent(Intent.ACTION_DELETE, packageUri)
            fragment.startActivity(uninstallIntent)
        } catch (_: Exception) {
            showFragmentResErrorToast(fragment, R.string.error_uninstall_app, 0)
        }
    }

    override fun invoke(dialog: DialogInterface) = onUninstallConfirmed(dialog)
}
