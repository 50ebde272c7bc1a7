/*
 * Finishes an APK upload. It closes the progress dialog, shows a success toast and a notification,
 * posts an "ApkUploaded" UploadEvent on the default EventBus, and shows an ad on every second
 * action. It is passed wherever a (Boolean) -> Unit callback is expected, and invoke forwards to
 * onApkUploadResult.
 */
package app.backup.fragment

import android.app.ProgressDialog
import model.UploadEvent
import com.melrarel.appbackup.R
import app.ui.AdManager
import app.ui.UiExtensionsKt.showFragmentResSuccessToast
import org.greenrobot.eventbus.EventBus

internal class ApkUploadHandler(
    private val dialog: ProgressDialog?,
    private val fragment: AppListFragment,
    private val apkName: String
) : (Boolean) -> Unit {
    fun onApkUploadResult(result: Boolean) {

        // The dialog may be null or already closed, so dismiss runs only when it exists and is
        // still showing.
        if (dialog?.isShowing == true) dialog.dismiss()
        showFragmentResSuccessToast(fragment, R.string.apk_backup_success, 0)

        // For apkName "Foo", the title is the uploading_apk text, a space, then "Foo.apk".
        val title = (fragment.getString(R.string.uploading_apk) + " " + apkName) +
                ".apk"
        val message = fragment.getString(R.string.apk_backup_success)
        fragment.showNotification(
            title,
            message,
            false,
            fragment.requireContext(),
            android.R.drawable.stat_sys_upload_done
        )

        EventBus.getDefault().post(UploadEvent("ApkUploaded"))

        // The ad is shown on every second action, judged by the count before it is raised
        if (fragment.actionCount++ % 2 == 0)
            AdManager.instance?.showAd(fragment.requireActivity(), EmptyActionCallback())
    }

    override fun invoke(result: Boolean) = onApkUploadResult(result)
}
