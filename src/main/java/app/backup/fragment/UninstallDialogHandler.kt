/*
 * Fills an Anko alert builder for the uninstall prompt. The positive button runs
 * UninstallConfirmHandler for the same app and fragment. The cancel button's empty lambda does
 * nothing beyond the button press.
 */
package app.backup.fragment

import model.AppInfo
import com.melrarel.appbackup.R
import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder

internal class UninstallDialogHandler(private val appInfo: AppInfo, private val fragment: AppListFragment) :
    (AlertBuilder<DialogInterface>) -> Unit {
    fun buildUninstallDialog(alert: AlertBuilder<DialogInterface>) {
        alert.positiveButton(R.string.label_uninstall, UninstallConfirmHandler(appInfo, fragment))
        alert.neutralPressed(R.string.alert_cancel) { }
    }

    override fun invoke(alert: AlertBuilder<DialogInterface>) = buildUninstallDialog(alert)
}
