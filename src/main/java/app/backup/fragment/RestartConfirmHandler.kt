package app.backup.fragment

import android.content.DialogInterface
import com.melrarel.appbackup.view.activity.HomeActivity

internal class RestartConfirmHandler(private val fragment: AppListFragment) : (DialogInterface) -> Unit {
    fun onConfirmed(dialog: DialogInterface) {
        (fragment.activity as HomeActivity).startGoogleSignIn()
    }

    override fun invoke(dialog: DialogInterface) = onConfirmed(dialog)
}
