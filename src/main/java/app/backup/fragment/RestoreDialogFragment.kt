/*
 * A bottom sheet of restore actions for one app. newInstance stores the caller's bundle as the
 * arguments. The app is parsed from the "RestoreBundle" entry of that bundle. onViewCreated wires
 * the three rows. Each tap reports its action number and the app to the listener, and the sheet
 * then closes.
 */
package app.backup.fragment

import android.os.Bundle
import android.view.View
import app.databinding.BottomSheetRestoreBinding
import com.melrarel.appbackup.R
import model.AppInfo

// The Restore tab's actions on a backed-up APK: install 0, share 1, delete 2
class RestoreDialogFragment : ActionSheetDialog(R.layout.view_bottomsheet_restore, "RestoreBundle") {
    /**
     * Stays null until setRestoreListener is called. A tap before that still closes the sheet but
     * reports nothing.
     */
    private var listener: RestoreDialogListener? = null

    interface RestoreDialogListener {
        fun onAppActionSelected(action: Int, appInfo: AppInfo)

        fun onRestoreCompleted()
    }

    fun setRestoreListener(listener: RestoreDialogListener) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = BottomSheetRestoreBinding.bind(view)
        onTap(binding.installLayout, 0)
        onTap(binding.shareLayout, 1)
        onTap(binding.deleteLayout, 2)
    }

    override fun onAction(action: Int) {
        listener?.onAppActionSelected(action, appInfo)
    }

    companion object {
        fun newInstance(bundle: Bundle) = RestoreDialogFragment().apply { arguments = bundle }
    }
}
