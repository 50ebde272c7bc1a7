/*
 * Handles the result of an APK download from the GoogleDriveFragment. The progress dialog is
 * always closed first. On success it refreshes the HomeActivity pages, shows a toast and a
 * notification, and may show an ad. It then offers to install the file if its package is missing.
 * On failure it shows only an error toast. It serves as a (Boolean) -> Unit callback through
 * invoke.
 */
package app.backup.fragment

import android.app.ProgressDialog
import model.AppInfo
import com.melrarel.appbackup.R
import com.melrarel.appbackup.view.activity.HomeActivity
import app.ui.AdManager
import app.ui.UiExtensionsKt.showFragmentErrorToast
import app.ui.UiExtensionsKt.showFragmentResSuccessToast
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

        // The cast assumes the fragment is hosted by HomeActivity; any other host throws
        // ClassCastException here.
        if (result) {

            (fragment.activity as HomeActivity).refreshPages()

            showFragmentResSuccessToast(fragment, R.string.apk_dowload_in_download_folder, 0)

            // For appName "Foo", the title is the downloading_apk_success text, a space, then
            // "Foo.apk".
            val title =
                (fragment.getString(R.string.downloading_apk_success) + " ").plus(appInfo.appName) +
                        ".apk"
            val message = fragment.getString(R.string.apk_download_success)
            fragment.showNotification(
                title,
                message,
                false,
                fragment.requireContext(),
                android.R.drawable.stat_sys_download_done
            )

            // The ad is shown on every second action, judged by the count before it is raised
            if (fragment.actionCount++ % 2 == 0) AdManager.instance?.showAd(fragment.requireActivity(), DownloadDoneCallback())

            // The install prompt appears only when isPackageInstalled reports that the downloaded
            // file's package is absent.
            if (!fragment.isPackageInstalled(file)) {
                fragment.confirmInstall(file)
            }
        } else {

            showFragmentErrorToast(fragment, "Not Able to downloaded file ...!!", 0)
        }
    }

    override fun invoke(result: Boolean) = onDownloadResult(result)
}
