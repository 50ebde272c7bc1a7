package app.backup.fragment

import android.app.ProgressDialog
import com.melrarel.appbackup.R
import app.ui.setVisible
import app.ui.showFragmentResSuccessToast
import app.ui.showFragmentResToast

internal class FileDeletedHandler(
    private val dialog: ProgressDialog,
    private val fragment: GoogleDriveFragment,
    private val position: Int
) : (Boolean) -> Unit {
    fun onFileDeleted(result: Boolean) {

        dialog.dismiss()
        if (result) {
            fragment.showFragmentResSuccessToast(R.string.delete_apk_success)
            fragment.cloudFiles.removeAt(position)
            fragment.cloudFilesAdapter.i(position)
            fragment.binding.tvNoApk.setVisible(fragment.cloudFiles.isEmpty())
            fragment.searchItem?.setVisible(fragment.cloudFiles.size > 1)
            fragment.binding.cloudRecyclerView.setVisible(!fragment.cloudFiles.isEmpty())
        } else {
            fragment.showFragmentResToast(R.string.not_able_to_delete_file)
        }
    }

    override fun invoke(result: Boolean) = onFileDeleted(result)
}
