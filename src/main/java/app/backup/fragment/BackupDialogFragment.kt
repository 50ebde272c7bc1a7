/*
 * Sheet for one file in the Drive folder. The download and delete rows forward their action number
 * and the file, read from the "RestoreBundle" argument, to the listener, and then the sheet
 * closes.
 */
package app.backup.fragment

import android.os.Bundle
import android.view.View
import app.databinding.BottomSheetCloudBinding
import com.melrarel.appbackup.R
import model.AppInfo

// The Google Drive tab's actions on a file in the Drive folder: download 7, delete 2
class BackupDialogFragment : ActionSheetDialog(R.layout.view_bottomsheet_cloud, "RestoreBundle") {
    /**
     * Kept only in this instance. Without it, taps close the sheet and do nothing else.
     */
    private var listener: BackupDialogListener? = null

    interface BackupDialogListener {
        fun onAction(action: Int, appInfo: AppInfo)

        fun refresh()
    }

    fun setListener(listener: BackupDialogListener) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = BottomSheetCloudBinding.bind(view)
        onTap(binding.downloadLayout, 7)
        onTap(binding.deleteLayout, 2)
    }

    override fun onAction(action: Int) {
        listener?.onAction(action, appInfo)
    }

    companion object {
        /**
         * Uses the same "RestoreBundle" key as the Restore tab's sheet, so the caller stores the
         * file's JSON under that key.
         */
        fun newInstance(bundle: Bundle) = BackupDialogFragment().apply { arguments = bundle }
    }
}
