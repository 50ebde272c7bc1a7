package app.backup.fragment

import android.app.ProgressDialog
import app.model.UploadEvent
import com.melrarel.appbackup.R
import app.ui.AdManager
import app.ui.showFragmentResSuccessToast

internal class ApkUploadHandler(
    private val dialog: ProgressDialog?,
    private val fragment: AppListFragment,
    private val apkName: String
) : (Boolean) -> Unit {
    fun onApkUploadResult(result: Boolean) {

        if (dialog?.isShowing!!) dialog.dismiss()
        fragment.showFragmentResSuccessToast(R.string.apk_backup_success)

        val title = (fragment.getString(R.string.uploading_apk) + " " + apkName) +
                ".apk"
        val message = fragment.getString(R.string.apk_backup_success)
        fragment.callShowNotification(
            title,
            message,
            true,
            fragment.requireContext(),
            android.R.drawable.stat_sys_upload_done
        )

        kc.c_2.c().k(UploadEvent("ApkUploaded"))

        // The ad is shown on every second action, judged by the count before it is raised
        if (fragment.actionCount++ % 2 == 0)
            AdManager.instance?.displayAd(fragment.requireActivity())
    }

    override fun invoke(result: Boolean) = onApkUploadResult(result)
}
