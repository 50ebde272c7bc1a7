/*
 * Finishes a successful backup: closes the progress dialog, refreshes the home pages, marks the
 * fragment ready, then either toasts success or hands the APK to the cloud upload. An ad and the
 * success toast only happen for local backups, not uploads.
 */
package app.backup.fragment

import android.app.ProgressDialog
import model.AppInfo
import com.melrarel.appbackup.R
import com.melrarel.appbackup.view.activity.HomeActivity
import app.base.BaseActivity
import app.ui.AdManager
import app.ui.UiExtensionsKt.showFragmentResErrorToast

internal class BackupSuccessHandler(
    private val dialog: ProgressDialog?,
    private val fragment: AppListFragment,
    private val uploadApk: Boolean,
    private val apkName: String,
    private val appInfo: AppInfo
) : (AppListFragment) -> Unit {
    fun onBackupDone(it: AppListFragment) {
        // The cast below throws if the host activity is not a HomeActivity.
        dialog?.dismiss()

        (fragment.activity as HomeActivity).refreshPages()

        // The ad is shown on every second action, judged by the count before it is raised
        if (fragment.actionCount++ % 2 == 0 && !uploadApk) {
            // Reached when the count was even (0, 2, 4) and no upload was asked; the count still
            // rises on uploads.
            AdManager.instance?.showAd(
                fragment.requireActivity(),
                object : BaseActivity.ActionCallback {
                    override fun onCompleted() {
                    }
                }
            )
        }
        fragment.readyState.setReady(true)
        if (!uploadApk) {
            showFragmentResErrorToast(fragment, R.string.toast_app_backup_success, 1)
        } else {
            fragment.uploadApkToCloud(apkName, appInfo.appName)
        }
    }

    override fun invoke(it: AppListFragment) = onBackupDone(it)
}
