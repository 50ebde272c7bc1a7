package model

import android.graphics.drawable.Drawable

// One app or APK file in the lists: an installed app, a backed-up APK or a file on Google Drive.
// It travels as Gson JSON in the dialogs' bundles, so the icon is left out of the JSON.
class AppInfo(
    var name: String = "",
    var packageName: String = "",
    var apkPath: String = "",
    var path: String = "",
    var fileId: String = "",
    var position: Int = 0,
    var subtitle: String = "",
    var badge: Boolean = false,
    @Transient var icon: Drawable? = null
) {
    // The backup flow reads the app's name under this name
    var appName: String
        get() = name
        set(value) {
            name = value
        }

    fun hasBadge(): Boolean = badge
}
