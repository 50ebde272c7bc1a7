/*
 * Applies the outcome of a cloud file delete to the Drive fragment. On success it toasts, drops
 * the row from the list and adapter, then syncs the empty text, search item and list visibility;
 * on failure it only toasts.
 */
package app.backup.fragment

import android.app.ProgressDialog
import com.melrarel.appbackup.R
import app.ui.UiExtensionsKt.setVisible
import app.ui.UiExtensionsKt.showFragmentResSuccessToast
import app.ui.UiExtensionsKt.showFragmentResToast

internal class FileDeletedHandler(
    private val dialog: ProgressDialog,
    private val fragment: GoogleDriveFragment,
    private val position: Int
) : (Boolean) -> Unit {
    fun onFileDeleted(result: Boolean) {

        dialog.dismiss()
        if (result) {
            showFragmentResSuccessToast(fragment, R.string.delete_apk_success, 0)
            // The list shrinks before the adapter is told, so its count matches the data.
            fragment.cloudFiles.removeAt(position)
            fragment.cloudFilesAdapter.notifyItemRemoved(position)
            setVisible(fragment.binding.noApkText, fragment.cloudFiles.isEmpty())
            // Search stays only with two or more files, e.g. 3 minus 1 leaves 2.
            fragment.searchItem?.setVisible(fragment.cloudFiles.size > 1)
            setVisible(fragment.binding.cloudRecyclerView, !fragment.cloudFiles.isEmpty())
        } else {
            showFragmentResToast(fragment, R.string.not_able_to_delete_file, 0)
        }
    }

    override fun invoke(result: Boolean) = onFileDeleted(result)
}
