/*
 * Reads and writes the app's settings in the private "app_settings" preferences file, each under
 * its own key with a default when unset. Setters save with apply, which updates the shared
 * in-memory copy at once and writes to disk in the background. A read right after a set, through
 * this or another AppSettings, already sees the new value.
 */
package app.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

// The app's settings, kept in its SharedPreferences
public class AppSettings {
    private static final String BACKUP_PATH = "backup_path";
    private static final String LOGGED_IN = "logged_in";
    private static final String USER_NAME = "user_name";
    private static final String FOLDER_ID = "folder_id";
    // Where the Drive client sends its requests; a run or test points it at the Drive stand-in
    public static final String DRIVE_ROOT_URL = "drive_root_url";

    private final SharedPreferences preferences;

    public AppSettings(Context context) {
        this.preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public String getBackupPath() {
        // When unset, this is the "Download/App Backup" folder under the external storage root. It
        // is built fresh on each call, not stored.
        return preferences.getString(BACKUP_PATH,
                Environment.getExternalStorageDirectory().toString() + "/Download/App Backup");
    }

    public void setBackupPath(String backupPath) {
        preferences.edit().putString(BACKUP_PATH, backupPath).apply();
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean(LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        preferences.edit().putBoolean(LOGGED_IN, loggedIn).apply();
    }

    public String userName() {
        // Empty until a sign-in stores the account's display name.
        return preferences.getString(USER_NAME, "");
    }

    public void setUserName(String userName) {
        preferences.edit().putString(USER_NAME, userName).apply();
    }

    public String getFolderId() {
        // Empty until HomeActivity saves the Drive folder's id once the folder exists.
        return preferences.getString(FOLDER_ID, "");
    }

    public void setFolderId(String folderId) {
        preferences.edit().putString(FOLDER_ID, folderId).apply();
    }

    /**
     * Not a setting: always the Download folder under external storage, whatever the backup path
     * is.
     */
    public String downloadDirectory() {
        return Environment.getExternalStorageDirectory().toString() + "/Download";
    }

    public String driveRootUrl() {
        // Defaults to the Google APIs root. A value stored under DRIVE_ROOT_URL replaces it.
        return preferences.getString(DRIVE_ROOT_URL, "https://www.googleapis.com/");
    }
}
