/*
 * Builds two AppInfo lists off the main thread and hands each back through a new LiveData.
 * getAppList reads installed apps that UiExtensionsKt.isUserApp accepts, and getApps reads the
 * .apk files in the AppSettings backup folder, parsed as archives. Both go through load, whose
 * single-thread executor runs the tasks one at a time in call order.
 */
package viewmodel

import android.app.Application
import android.content.pm.PackageManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.AppSettings
import app.ui.UiExtensionsKt
import model.AppInfo
import java.io.File
import java.util.concurrent.Executors

// Loads, off the main thread, the installed user apps (Backup tab) and the backed-up APKs (Restore tab)
class AppRestoreViewModel(application: Application) : AndroidViewModel(application) {
    private val executor = Executors.newSingleThreadExecutor()

    fun getAppList(): LiveData<List<AppInfo>> = load {
        val pm = getApplication<Application>().packageManager
        pm.getInstalledApplications(0).filter { UiExtensionsKt.isUserApp(it) }.map { app ->
            AppInfo(
                name = pm.getApplicationLabel(app).toString(),
                packageName = app.packageName,
                apkPath = app.sourceDir,
                subtitle = versionOf(pm, app.packageName),
                icon = app.loadIcon(pm)
            )
        }
    }

    fun getApps(): LiveData<List<AppInfo>> = load {
        val context = getApplication<Application>()
        val pm = context.packageManager
        // listFiles gives null when the folder is missing or unreadable, and orEmpty turns that
        // into an empty list.
        val files = File(AppSettings(context).backupPath).listFiles { file -> file.name.endsWith(".apk") }
        files.orEmpty().map { file ->
            val archive = pm.getPackageArchiveInfo(file.path, 0)?.applicationInfo
            // Pointing both source paths at the file lets loadIcon read the icon of an APK that is
            // not installed. A file that fails to parse leaves archive null, so it gets no badge
            // and no icon.
            archive?.sourceDir = file.path
            archive?.publicSourceDir = file.path
            AppInfo(
                name = file.name,
                path = file.path,
                subtitle = UiExtensionsKt.formatFileSize(file.length()),
                badge = archive != null && UiExtensionsKt.isPackageInstalled(context, archive.packageName),
                icon = archive?.loadIcon(pm)
            )
        }
    }

    private fun versionOf(pm: PackageManager, packageName: String): String =
        pm.getPackageInfo(packageName, 0).versionName ?: ""

    private fun load(task: () -> List<AppInfo>): LiveData<List<AppInfo>> {
        val data = MutableLiveData<List<AppInfo>>()
        executor.execute { data.postValue(task()) }
        return data
    }
}
