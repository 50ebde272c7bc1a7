/*
 * Robolectric tests that drive the home screen's Backup tab. Each test grants or denies storage
 * access, installs apps through AppRun, starts HomeActivity and reads what the app grid shows.
 * rows and texts flatten a RecyclerView's laid-out children into one string, so whole lists can be
 * compared at once. page finds a fragment's list by the fragment's type, tapAction opens an app's
 * action sheet and taps one action, and confirm presses the newest alert's positive button. The
 * tests then check files in external storage, toasts and the intents the activity started.
 */
package com.melrarel.appbackup;

import static com.melrarel.appbackup.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melrarel.appbackup.view.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import app.backup.fragment.AppActionDialog;
import app.backup.fragment.AppListFragment;
import app.backup.fragment.AppRestoreFragment;

@RunWith(RobolectricTestRunner.class)
public class BackupTabTest {
    // The rows a list shows after the next frames, each as its texts joined by spaces, rows joined by "|"
    static String rows(RecyclerView list) {
        // Idling the main looper for 100 ms first lets pending layout and adapter updates run, so
        // the count reflects the newest data; only laid-out children are read, not every adapter
        // item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StringBuilder out = new StringBuilder();
        // Example: rows whose texts are "Alpha 1.0 " and "Beta 1.0 " give "Alpha 1.0|Beta 1.0",
        // because trim drops each row's trailing space.
        for (int i = 0; i < list.getChildCount(); i++) out.append(i > 0 ? "|" : "").append(texts(list.getChildAt(i)).trim());
        return out.toString();
    }

    /**
     * Walks the views depth first. A TextView yields its text plus a space, a ViewGroup joins its
     * children's results in order, and any other view yields "". A row's string therefore holds
     * only its texts.
     */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        String out = "";
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out += texts(((ViewGroup) view).getChildAt(i));
        return out;
    }

    /**
     * Both the app list and the restore fragment hold their list under appRecyclerView, so one
     * lookup serves both. The first attached fragment of the type wins. With none attached, the
     * test fails with the type as the message.
     */
    static RecyclerView page(HomeActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.requireView().findViewById(R.id.appRecyclerView);
        throw new AssertionError(type);
    }

    // Starts the home screen once the apps are listed, taps the named app and then the action of the sheet
    static HomeActivity tapAction(String label, int action) {
        HomeActivity activity = startHome();
        RecyclerView list = page(activity, AppListFragment.class);
        // The grid fills asynchronously, so rows are only scanned after the label has appeared.
        waitFor(() -> rows(list).contains(label));
        // Lets two seconds of looper time pass before the tap, the same gap the Drive tests leave
        // for the repeated-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Every row whose texts contain the label is clicked, so the label is meant to match one
        // row.
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(label)) list.getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The last AppActionDialog in the fragment list is the one kept.
        AppActionDialog sheet = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof AppActionDialog) sheet = (AppActionDialog) f;
        // A width above zero shows the sheet has been laid out, not merely added.
        assertTrue("the sheet shows", sheet.requireView().getWidth() > 0);
        sheet.requireView().findViewById(action).performClick();
        idle();
        return activity;
    }

    /**
     * Idling after the click lets the button's follow-up work run before the caller asserts.
     */
    static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Apps come out ordered by label, as the contiguous "Alpha 1.0|Beta 1.0" proves, and an app
     * flagged as system is left out.
     */
    @Test
    public void listsUserAppsNotSystemOnesAndSearchNarrowsThem() throws Exception {
        storageAccess(true);
        installApp("com.example.alpha", "Alpha", "a");
        installApp("com.example.beta", "Beta", "b");
        // The system flag is set on the package installApp returns, after it is installed.
        installApp("com.example.system", "Systemo", "s").applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        HomeActivity activity = startHome();
        RecyclerView list = page(activity, AppListFragment.class);
        waitFor(() -> rows(list).contains("Beta 1.0"));
        assertTrue(rows(list).contains("Alpha 1.0|Beta 1.0"));
        assertFalse(rows(list).contains("Systemo"));

        SearchView search = (SearchView) activity.getToolbar().getMenu().findItem(R.id.apps_menu_search).getActionView();
        // Passing false sets the query without submitting it; the list still narrows as the text
        // changes.
        search.setQuery("alp", false);
        waitFor(() -> !rows(list).contains("Beta"));
        // After filtering, exactly one row remains.
        assertEquals("Alpha 1.0", rows(list));
    }

    @Test
    public void gridShowsAgainWhenTheViewIsRecreated() throws Exception {
        storageAccess(true);
        installApp("com.example.alpha", "Alpha", "a");
        HomeActivity activity = startHome();
        waitFor(() -> rows(page(activity, AppListFragment.class)).contains("Alpha 1.0"));
        // page is called again inside the lambda, so the wait reads the recreated view's list, not
        // the old RecyclerView.
        recreateView(activity, AppListFragment.class);
        waitFor(() -> rows(page(activity, AppListFragment.class)).contains("Alpha 1.0"));
    }

    @Test
    public void backupCopiesTheApkAndTheRestoreTabListsIt() throws Exception {
        storageAccess(true);
        // The label has characters that are dropped in the file name: "My-App.1" becomes
        // "MyApp1.apk".
        installApp("com.example.alpha", "My-App.1", "apk bytes");
        HomeActivity activity = tapAction("My-App.1", R.id.layoutBackup);
        File copy = new File(Environment.getExternalStorageDirectory(), "Download/App Backup/MyApp1.apk");
        // The copy can land after tapAction returns, so the test waits for the file before reading
        // it.
        waitFor(copy::exists);
        assertEquals("apk bytes", new String(Files.readAllBytes(copy.toPath())));
        assertEquals("App backed up successfully", ShadowToast.getTextOfLatestToast());
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView restore = page(activity, AppRestoreFragment.class);
        waitFor(() -> rows(restore).contains("MyApp1.apk"));
    }

    @Test
    public void backupWithoutStorageAccessAsksForItAndCopiesNothing() throws Exception {
        storageAccess(false);
        installApp("com.example.alpha", "Alpha", "a");
        HomeActivity activity = tapAction("Alpha", R.id.layoutBackup);
        // The permission dialog appears instead of a backup, and no file is written.
        assertEquals("Storage permission", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Download/App Backup/Alpha.apk").exists());
        confirm();
        // Confirming starts an activity for the app's own package URI.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void shareSendsAChooserWithTheApkUri() throws Exception {
        storageAccess(true);
        installApp("com.example.alpha", "Alpha", "a");
        HomeActivity activity = tapAction("Alpha", R.id.layoutShare);
        // Share asks for confirmation before any intent is started.
        confirm();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The APK is handed out as a content URI under the app's provider authority, not as a file
        // path.
        assertEquals("com.example.appbackup.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("com.example.alpha/base.apk"));
        // Reading through the content resolver returns the "a" bytes that installApp wrote as the
        // APK.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertEquals("a", new String(in.readAllBytes()));
        }
    }

    @Test
    public void uninstallAfterConfirmationSendsDelete() throws Exception {
        storageAccess(true);
        installApp("com.example.alpha", "Alpha", "a");
        HomeActivity activity = tapAction("Alpha", R.id.layoutUninstall);
        // Nothing is started before the user confirms.
        assertNull(shadowOf(activity).getNextStartedActivity());
        confirm();
        Intent delete = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.alpha", delete.getDataString());
    }
}
