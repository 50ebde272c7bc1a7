/*
 * Copies source over destination, replacing an existing file. Kotlin's copyTo also creates missing
 * parent folders.
 */
package app.ui

import java.io.File

object AdsHelper {
    @JvmStatic
    fun copyFile(source: File, destination: File) {
        source.copyTo(destination, overwrite = true)
    }
}
