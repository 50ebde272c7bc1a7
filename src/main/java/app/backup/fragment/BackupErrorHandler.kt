package app.backup.fragment

import android.app.ProgressDialog
import app.ui.showFragmentErrorToast

internal class BackupErrorHandler(private val fragment: AppListFragment, private val dialog: ProgressDialog?) :
    (AppListFragment) -> Unit {
    fun onBackupFailed(it: AppListFragment) {
        fragment.showFragmentErrorToast("unable to backup this application")
        dialog?.dismiss()
    }

    override fun invoke(it: AppListFragment) = onBackupFailed(it)
}
