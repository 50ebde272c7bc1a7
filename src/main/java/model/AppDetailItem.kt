/*
 * Mutable holder for an installed app's details, kept as display strings. Every constructor value
 * is optional. label and size are read-only aliases of appName and appSize, and category,
 * sourcePath and targetSdk are set after construction.
 */
package model

import android.graphics.drawable.Drawable

// What the details screen shows of one installed app
class AppDetailItem(
    var appName: String? = null,
    var versionName: String? = null,
    var versionCode: String? = null,
    var installDate: String? = null,
    var updateDate: String? = null,
    var icon: Drawable? = null,
    var appSize: String? = null,
    var permissions: MutableList<PermissionInfo> = ArrayList(),
    var isAnimated: Boolean = false
) {
    var category: String? = null
    var sourcePath: String? = null
    var targetSdk: String? = null

    val label: String?
        get() = appName

    val size: String?
        get() = appSize
}
