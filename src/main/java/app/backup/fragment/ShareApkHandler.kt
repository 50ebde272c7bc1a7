/*
 * Shares an app's APK file through the system chooser as a send intent carrying the APK MIME type.
 */
package app.backup.fragment

import android.content.DialogInterface
import android.content.Intent
import model.AppInfo
import com.melrarel.appbackup.R
import app.ui.UiExtensionsKt.getFileUri
import app.ui.UiExtensionsKt.showFragmentResToast
import java.io.File

internal class ShareApkHandler(private val fragment: AppListFragment, private val appInfo: AppInfo) :
    (DialogInterface) -> Unit {
    fun onShareClicked(dialog: DialogInterface) {
        try {
            val i = Intent()
            i.action = Intent.ACTION_SEND
            // getFileUri turns the APK path into the URI the receiving app reads.
            i.putExtra(Intent.EXTRA_STREAM, getFileUri(fragment, File(appInfo.apkPath)))

            i.type = "application/vnd.android.package-archive"
            fragment.startActivity(Intent.createChooser(i, fragment.getString(R.string.share_apk_dialog_title)))
            // Marks the fragment ready only after the chooser starts; any exception skips this and
            // shows an error toast instead.
            fragment.readyState.setReady(true)

        } catch (e: Exception) {
            showFragmentResToast(fragment, R.string.error_share_file, 0)
        }
    }

    override fun invoke(dialog: DialogInterface) = onShareClicked(dialog)
}
