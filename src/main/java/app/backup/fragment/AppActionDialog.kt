/*
 * Sheet for one installed app. Each row is tied to a fixed action number. A tap forwards that
 * number, together with the app read from the "BackupBundle" argument, to the listener if one was
 * set, and then the sheet closes.
 */
package app.backup.fragment

import android.os.Bundle
import android.view.View
import app.databinding.BottomSheetAppBackupBinding
import com.melrarel.appbackup.R
import model.AppInfo

// The Backup tab's actions on an installed app: backup 3, share 1, cloud backup 6, uninstall 4, details 5
class AppActionDialog : ActionSheetDialog(R.layout.view_bottomsheet_appbackup, "BackupBundle") {
    /**
     * Lives only in this instance, not in the arguments. A sheet the system recreates has none, so
     * its taps just close it.
     */
    private var listener: ActionListener? = null

    interface ActionListener {
        fun onAppAction(action: Int, item: AppInfo)
    }

    fun setActionListener(listener: ActionListener) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = BottomSheetAppBackupBinding.bind(view)
        onTap(binding.backupLayout, 3)
        onTap(binding.shareLayout, 1)
        onTap(binding.cloudBackupLayout, 6)
        onTap(binding.uninstallLayout, 4)
        onTap(binding.appDetailLayout, 5)
    }

    override fun onAction(action: Int) {
        listener?.onAppAction(action, appInfo)
    }

    companion object {
        /**
         * The bundle must hold the app's JSON under "BackupBundle". It is parsed lazily, when a
         * tap first reaches a listener.
         */
        fun newInstance(bundle: Bundle) = AppActionDialog().apply { arguments = bundle }
    }
}
