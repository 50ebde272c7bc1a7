/*
 * Robolectric tests of the Google Drive tab and of the Cloud backup action on the Backup tab, run
 * against a local DriveServer that keeps its files in a temp directory. setUp starts the server
 * and stores its URL in the "app_settings" preferences before any activity starts, so the app
 * talks to it; tearDown stops it. Helpers switch pages (0 for Backup, 2 for Drive), sign in by
 * answering the started sign-in intent, tap rows and sheet actions, and wait for alerts by title.
 * The tests assert on the server directory, the saved files, notification 1 and the intents the
 * activity started.
 */
package com.melrarel.appbackup;

import static com.melrarel.appbackup.AppRun.idle;
import static com.melrarel.appbackup.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melrarel.appbackup.view.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import app.backup.fragment.AppListFragment;
import app.backup.fragment.GoogleDriveFragment;
import app.base.AppSettings;
import drive.DriveServer;

// The Google Drive tab (J8) and Cloud backup from the Backup tab (J9), against the Drive stand-in server
@RunWith(RobolectricTestRunner.class)
public class DriveTabTest {
    /**
     * Owned by one test: started in setUp and stopped in tearDown.
     */
    private DriveServer server;
    /**
     * The directory where the server keeps uploads, so its entry count equals the number of files
     * stored in the cloud.
     */
    private File serverDir;
    /**
     * The current home screen; it is reassigned when a test starts home again, and every helper
     * reads it.
     */
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh directory, so the server starts with no files.
        serverDir = RuntimeEnvironment.getTempDirectory().create("drive").toFile();
        server = new DriveServer(serverDir);
        // commit writes synchronously, so the URL is stored before startHome reads settings; start
        // returns the server's root URL.
        AppRun.app().getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
                .putString(AppSettings.DRIVE_ROOT_URL, server.start()).commit();
        AppRun.storageAccess(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signInShowsNameAndCloudBackupsAreListed() throws Exception {
        AppRun.installApp("com.example.alpha", "Alpha", "alpha apk");
        AppRun.installApp("com.example.beta", "Beta", "beta apk");
        activity = AppRun.startHome();
        signIn();
        TextView name = drive().getView().findViewById(R.id.tvDriveLoginName);
        assertEquals("Signed in as\nTest User", name.getText().toString());
        // The name text carries exactly one StyleSpan, a single styled range.
        assertEquals(1, ((Spanned) name.getText()).getSpans(0, name.length(), StyleSpan.class).length);
        // Signed in with an empty folder, the tab shows "No APK found" and hides the sign-in
        // button layout.
        assertTrue(shown(R.id.tvNoApk));
        assertEquals("No APK found", ((TextView) drive().getView().findViewById(R.id.tvNoApk)).getText().toString());
        assertFalse(shown(R.id.layoutButton));

        // The counts grow from 1 to 2 because both backups land in the same folder.
        cloudBackup("Alpha", 1);
        assertUploaded("Alpha");
        cloudBackup("Beta", 2);
        assertUploaded("Beta");
        assertFalse(shown(R.id.tvNoApk));
        assertTrue(row("Alpha") != null && row("Beta") != null);

        // A new start with the account remembered finds the folder and lists its APKs without the sign-in screen
        activity = AppRun.startHome();
        page(2);
        // With the account remembered, the list reaches both files and no activity is started,
        // which is how the test tells that sign-in was skipped.
        waitFor(() -> cloudList().getAdapter().getItemCount() == 2);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertFalse(shown(R.id.layoutButton));
    }

    @Test
    public void downloadSavesFileAndOffersInstall() throws Exception {
        AppRun.installApp("com.example.alpha", "Alpha", "alpha apk");
        activity = AppRun.startHome();
        signIn();
        cloudBackup("Alpha", 1);
        // The download is saved in the settings' download directory under the label plus ".apk".
        File saved = new File(new AppSettings(activity).downloadDirectory(), "Alpha.apk");

        sheetAction(R.id.layoutDownload);
        // The install alert is awaited first, so the file and notification checks run only after
        // the download has finished.
        AlertDialog install = alert("Install");
        assertEquals("alpha apk", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        assertEquals("Downloaded Alpha.apk", notification().extras.getString(Notification.EXTRA_TITLE));
        install.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The install intent carries the APK MIME type.
        assertEquals("application/vnd.android.package-archive", view.getType());
        assertTrue(view.getData().toString().endsWith("Alpha.apk"));
    }

    @Test
    public void deleteRemovesFileFromServerAndList() throws Exception {
        AppRun.installApp("com.example.alpha", "Alpha", "alpha apk");
        activity = AppRun.startHome();
        signIn();
        cloudBackup("Alpha", 1);
        // One backup leaves exactly one file on the server.
        assertEquals(1, serverDir.list().length);

        sheetAction(R.id.layoutDelete);
        alert("Delete").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After confirming, the row leaves the list and the file leaves the server.
        waitFor(() -> cloudList().getAdapter().getItemCount() == 0);
        assertEquals(0, serverDir.list().length);
        assertTrue(shown(R.id.tvNoApk));
    }

    @Test
    public void logoutShowsSignInButton() throws Exception {
        AppRun.installApp("com.example.alpha", "Alpha", "alpha apk");
        activity = AppRun.startHome();
        signIn();
        // The logout item is visible while signed in and hidden again after logging out.
        assertTrue(activity.getToolbar().getMenu().findItem(R.id.apps_logout).isVisible());
        // performIdentifierAction returns true when the menu handled the item.
        assertTrue(activity.getToolbar().getMenu().performIdentifierAction(R.id.apps_logout, 0));
        idle();
        alert("Logout").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shown(R.id.layoutButton));
        assertFalse(shown(R.id.tvDriveLoginName));
        assertFalse(shown(R.id.tvNoApk));
        assertFalse(activity.getToolbar().getMenu().findItem(R.id.apps_logout).isVisible());

        // Signed out, Cloud backup asks for sign-in again
        openAppAction("Alpha");
        alert("Login required");
    }

    @Test
    public void cloudBackupSignedOutAsksToSignIn() throws Exception {
        AppRun.installApp("com.example.alpha", "Alpha", "alpha apk");
        activity = AppRun.startHome();
        openAppAction("Alpha");
        AlertDialog login = alert("Login required");
        assertEquals("Please sign in to Google Drive first.", shadowOf(login).getMessage().toString());
        login.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming starts the sign-in action, and nothing reaches the server.
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(0, serverDir.list().length);
    }

    /**
     * Both tests read notification id 1, whose title and text reflect the latest upload.
     */
    private void assertUploaded(String label) {
        assertEquals("Uploading " + label + ".apk", notification().extras.getString(Notification.EXTRA_TITLE));
        assertEquals("APK backed up successfully", notification().extras.getString(Notification.EXTRA_TEXT));
    }

    // The alert with this title, once it shows (the latest one may be a progress dialog before it)
    private static AlertDialog alert(String title) {
        // String.valueOf turns a missing title into text, so the comparison never throws while a
        // progress dialog is the latest.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void signIn() {
        // Sign-in is started from the Drive tab's button. The started intent is answered with
        // RESULT_OK and the name and email extras the app reads.
        page(2);
        drive().getView().findViewById(R.id.btnSignIn).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK,
                new Intent().putExtra("name", "Test User").putExtra("email", "test@example.com"));
        // Either view means sign-in has finished: an empty folder shows tvNoApk, a non-empty one
        // shows the list.
        waitFor(() -> shown(R.id.tvNoApk) || shown(R.id.cloudRecyclerView));
    }

    // Backup tab: tap the app, then Cloud backup (action 6); waits until the Drive list holds `count` files
    private void cloudBackup(String label, int count) {
        openAppAction(label);
        page(2);
        // The wait is on the Drive list's item count, so the upload has been listed before the
        // caller asserts.
        waitFor(() -> cloudList().getAdapter().getItemCount() == count);
    }

    private void openAppAction(String label) {
        page(0);
        // The grid is read from page 0's AppListFragment, where the app rows live.
        RecyclerView grid = fragment(AppListFragment.class).getView().findViewById(R.id.appRecyclerView);
        waitFor(() -> find(grid, label) != null);
        tap(find(grid, label));
        // The first attached DialogFragment is taken to be the app's action sheet.
        fragment(DialogFragment.class).getView().findViewById(R.id.layoutCloudBackup).performClick();
        idle();
    }

    // Drive tab: tap the first file, then an action of its sheet
    private void sheetAction(int id) {
        // The first row is tapped, so these tests keep a single file in the cloud.
        waitFor(() -> cloudList().getChildCount() > 0);
        tap(cloudList().getChildAt(0));
        fragment(DialogFragment.class).getView().findViewById(id).performClick();
        idle();
    }

    private void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the repeated-tap guard
        view.performClick();
        idle();
    }

    private void page(int index) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(index);
        // Idling lets the newly selected page lay out before it is read.
        idle();
    }

    private GoogleDriveFragment drive() {
        return fragment(GoogleDriveFragment.class);
    }

    private RecyclerView cloudList() {
        return drive().getView().findViewById(R.id.cloudRecyclerView);
    }

    private View row(String label) {
        return find(cloudList(), label);
    }

    private boolean shown(int id) {
        // Reads the view by id inside the Drive tab, so callers can check any of its layouts.
        return drive().getView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    private Notification notification() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Every notification these tests check is posted under id 1.
        return shadowOf(manager).getNotification(1);
    }

    /**
     * Returns the first attached fragment of the type and fails the test, naming the type, when
     * none is attached.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View find(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText with FIND_VIEWS_WITH_TEXT matches text that contains the string,
            // ignoring case. The matching row itself is returned, or null when no row matches.
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return list.getChildAt(i);
        }
        return null;
    }
}
