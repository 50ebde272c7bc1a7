package app.backup.fragment

import app.model.AppInfo
import com.melrarel.appbackup.R
import nc.a_2

internal class UninstallDialogHandler(private val appInfo: AppInfo, private val fragment: AppListFragment) :
    (a_2) -> Unit {
    fun buildUninstallDialog(alert: a_2) {
        alert.l(R.string.label_uninstall, UninstallConfirmHandler(appInfo, fragment))
        alert.h(R.string.alert_cancel)
    }

    override fun invoke(alert: a_2) = buildUninstallDialog(alert)
}
