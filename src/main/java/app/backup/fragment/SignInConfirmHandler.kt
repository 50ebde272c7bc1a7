/*
 * When invoked as a dialog callback, starts Google sign-in through the fragment's host activity,
 * which must be a HomeActivity or the cast throws.
 */
package app.backup.fragment

import android.content.DialogInterface
import com.melrarel.appbackup.view.activity.HomeActivity

internal class SignInConfirmHandler(private val fragment: AppListFragment) : (DialogInterface) -> Unit {
    fun onSignInConfirmed(dialog: DialogInterface) {
        (fragment.activity as HomeActivity).startGoogleSignIn()
    }

    override fun invoke(dialog: DialogInterface) = onSignInConfirmed(dialog)
}
