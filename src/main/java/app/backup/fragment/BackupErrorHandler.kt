/*
 * Ends a failed backup with an error toast and closes the progress dialog, if one was given.
 */
package app.backup.fragment

import android.app.ProgressDialog
import app.ui.UiExtensionsKt.showFragmentErrorToast

internal class BackupErrorHandler(private val fragment: AppListFragment, private val dialog: ProgressDialog?) :
    (AppListFragment) -> Unit {
    /**
     * The passed fragment is unused; the toast goes to the constructor's fragment.
     */
    fun onBackupFailed(it: AppListFragment) {
        showFragmentErrorToast(fragment, "unable to backup this application", 0)
        dialog?.dismiss()
    }

    override fun invoke(it: AppListFragment) = onBackupFailed(it)
}
