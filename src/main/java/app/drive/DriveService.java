/*
 * Talks to Google Drive with the drive.file scope, against the root URL that settings give. Every
 * call wraps its request in a Task, run on one background thread. ensureFolder finds or creates
 * the backup folder and returns its id. Listing and uploading read the folder id from settings
 * rather than from ensureFolder, so settings must already hold it. A thrown exception fails the
 * returned Task instead of producing a false or empty result.
 */
package app.drive;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.FileContent;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.base.AppSettings;
import model.AppInfo;

// The app's Google Drive folder of APK backups; each call runs off the main thread and answers as a Task
public class DriveService {
    private static final String FOLDER_NAME = "App Backup";
    private static final String FOLDER_TYPE = "application/vnd.google-apps.folder";
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    /**
     * Static, so one thread serves every instance. Calls from all of them run one at a time, in
     * the order they were made.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    private final Drive drive;
    private final AppSettings settings;

    public DriveService(Context context, GoogleSignInAccount account, AppSettings settings) {
        // The drive.file scope limits access to files that this app created or opened.
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(context,
                Collections.singleton(DriveScopes.DRIVE_FILE));
        credential.setSelectedAccount(account.getAccount());
        this.drive = new Drive.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), credential)
                .setRootUrl(settings.driveRootUrl())
                .setApplicationName(context.getString(com.melrarel.appbackup.R.string.app_name))
                .build();
        this.settings = settings;
    }

    // The id of the app's folder, which is made when it is not there yet
    public Task<String> ensureFolder() {
        return Tasks.call(executor, () -> {
            // Matches folders that are not trashed and have exactly this name. If several match,
            // the first returned one is used and no new one is made.
            FileList folders = drive.files().list()
                    .setQ("mimeType = '" + FOLDER_TYPE + "' and name = '" + FOLDER_NAME + "' and trashed = false")
                    .setSpaces("drive")
                    .setFields("files(id, name)")
                    .execute();
            if (!folders.getFiles().isEmpty()) {
                return folders.getFiles().get(0).getId();
            }
            File folder = new File().setName(FOLDER_NAME).setMimeType(FOLDER_TYPE);
            // Only the id field is requested, since the caller needs nothing else.
            return drive.files().create(folder).setFields("id").execute().getId();
        });
    }

    public Task<List<AppInfo>> listApkFiles() {
        return Tasks.call(executor, () -> {
            FileList files = drive.files().list()
                    .setQ("'" + settings.getFolderId() + "' in parents and trashed = false")
                    .setSpaces("drive")
                    .setFields("files(id, name)")
                    .execute();
            List<AppInfo> apps = new ArrayList<>();
            for (File file : files.getFiles()) {
                AppInfo app = new AppInfo();
                // A trailing ".apk" is cut off, so "Alpha.apk" is listed as "Alpha". The check is
                // case sensitive: "Alpha.APK" and "notes.txt" keep their full names.
                app.setName(file.getName().endsWith(".apk")
                        ? file.getName().substring(0, file.getName().length() - 4) : file.getName());
                app.setFileId(file.getId());
                apps.add(app);
            }
            return apps;
        });
    }

    public Task<Boolean> uploadFile(String path) {
        return Tasks.call(executor, () -> {
            java.io.File apk = new java.io.File(path);
            File metadata = new File().setName(apk.getName()).setMimeType(APK_TYPE)
                    .setParents(Collections.singletonList(settings.getFolderId()));
            Drive.Files.Create create = drive.files().create(metadata, new FileContent(APK_TYPE, apk));
            // Direct upload sends the whole file in one request instead of resumable chunks.
            create.getMediaHttpUploader().setDirectUploadEnabled(true);
            // True when Drive returned an id for the new file.
            return create.setFields("id").execute().getId() != null;
        });
    }

    public Task<Boolean> downloadFile(java.io.File file, String fileId) {
        return Tasks.call(executor, () -> {
            file.getParentFile().mkdirs();
            // The stream is closed even when the download throws, and the Task then fails.
            try (OutputStream out = new FileOutputStream(file)) {
                drive.files().get(fileId).executeMediaAndDownloadTo(out);
            }
            return true;
        });
    }

    public Task<Boolean> deleteFile(String fileId) {
        return Tasks.call(executor, () -> {
            // Any failure throws and fails the Task, so the result is either true or an error,
            // never false.
            drive.files().delete(fileId).execute();
            return true;
        });
    }
}
