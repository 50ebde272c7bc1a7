package app.backup.fragment

import app.model.AppInfo

internal class AppSelectHandler(private val fragment: AppListFragment) : (AppInfo) -> Unit {
    fun onAppSelected(item: AppInfo) {
        fragment.callShowBackupDialog(item)
    }

    override fun invoke(item: AppInfo) = onAppSelected(item)
}
