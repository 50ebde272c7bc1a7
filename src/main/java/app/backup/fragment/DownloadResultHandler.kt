package app.backup.fragment

import android.app.ProgressDialog
import app.model.AppInfo
import com.melrarel.appbackup.R
import com.melrarel.appbackup.view.activity.HomeActivity
import app.ui.AdManager
import app.ui.showFragmentErrorToast
import app.ui.showFragmentResSuccessToast
import java.io.File

internal class DownloadResultHandler(
    private val dialog: ProgressDialog,
    private val fragment: GoogleDriveFragment,
    private val appInfo: AppInfo,
    private val file: File
) :
    (Boolean) -> Unit {
    fun onDownloadResult(result: Boolean) {

        dialog.dismiss()

        if (result) {

            (fragment.activity as HomeActivity).refreshPages()

            fragment.showFragmentResSuccessToast(R.string.apk_dowload_in_download_folder)

            val title =
                (fragment.getString(R.string.downloading_apk_success) + " ").plus(appInfo.appName) +
                        ".apk"
            val message = fragment.getString(R.string.apk_download_success)
            fragment.showNotificationFor(
                title,
                message,
                true,
                fragment.requireContext(),
                android.R.drawable.stat_sys_download_done
            )

            // The ad is shown on every second action, judged by the count before it is raised
            if (fragment.actionCount++ % 2 == 0) AdManager.instance?.showAd(fragment.requireActivity(), DownloadDoneCallback())

            if (!fragment.isPackageInstalledFor(file)) {
                fragment.confirmInstallFor(file)
            }
        } else {

            fragment.showFragmentErrorToast("Not Able to downloaded file ...!!")
        }
    }

    override fun invoke(result: Boolean) = onDownloadResult(result)
}
