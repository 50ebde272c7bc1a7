/*
 * Robolectric tests of the Restore tab, which lists the APK files in Download/App Backup on
 * external storage. backup writes files of a given size there before openTab starts HomeActivity
 * and moves to page 1. shown reads each row's name and size through data binding, and tapAction
 * opens the first row's sheet and taps one action. The tests check the listing and search, the
 * install, share and delete intents and their effects, and the path through the permission button
 * when storage access is denied.
 */
package com.melrarel.appbackup;

import static com.melrarel.appbackup.AppRun.idle;
import static com.melrarel.appbackup.AppRun.startHome;
import static com.melrarel.appbackup.AppRun.storageAccess;
import static com.melrarel.appbackup.AppRun.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melrarel.appbackup.view.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.backup.fragment.AppRestoreFragment;
import app.backup.fragment.RestoreDialogFragment;
import app.databinding.ImageTextDetailItemBinding;

@RunWith(RobolectricTestRunner.class)
public class RestoreTabTest {
    /**
     * Set by openTab; the tests and helpers read the screen through it.
     */
    private HomeActivity activity;
    /**
     * The Restore fragment's view; it is replaced after the view is recreated so list() reads the
     * current one.
     */
    private View tab;

    /**
     * Writes size zero bytes, so the listed size depends only on the byte count.
     */
    private File backup(String name, int size) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download/App Backup");
        // mkdirs creates the folder on the first call.
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    private void openTab(boolean access) {
        // Access is set before the activity starts, since the tab reads it when it loads.
        storageAccess(access);
        activity = startHome();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The last AppRestoreFragment in the list supplies the view.
            if (f instanceof AppRestoreFragment) tab = f.getView();
        }
    }

    private RecyclerView list() {
        return tab.findViewById(R.id.appRecyclerView);
    }

    // The texts of the items shown: name and size of each
    private List<String> shown() {
        List<String> texts = new ArrayList<>();
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The row's binding is read directly; versionText holds the file size on this tab.
            ImageTextDetailItemBinding item = DataBindingUtil.getBinding(list.getChildAt(i));
            texts.add(item.nameText.getText() + " " + item.versionText.getText());
        }
        return texts;
    }

    private boolean visible(int id) {
        return tab.findViewById(id).getVisibility() == View.VISIBLE;
    }

    // Taps the listed file and then the action of the restore sheet
    private void tapAction(int action) {
        // Advances the clock two seconds before each tap, so a second tapAction in one test counts
        // as a fresh tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // The first row is always tapped, so tests that use this keep one file.
        list().getChildAt(0).performClick();
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The action is clicked in every attached RestoreDialogFragment.
            if (f instanceof RestoreDialogFragment) f.getView().findViewById(action).performClick();
        }
        idle();
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void listsBackedUpApksAndSearchNarrowsThem() throws Exception {
        // notes.txt is not listed: only the two .apk files appear, 2048 bytes as "2.00 KiB" and
        // 3072 as "3.00 KiB".
        backup("Alpha.apk", 2048);
        backup("Beta.apk", 3072);
        backup("notes.txt", 10);
        openTab(true);
        waitFor(() -> list().getChildCount() == 2);
        List<String> items = shown();
        assertTrue(items.toString(), items.contains("Alpha.apk 2.00 KiB"));
        assertTrue(items.toString(), items.contains("Beta.apk 3.00 KiB"));
        assertFalse(visible(R.id.tvNoApk));
        assertFalse(visible(R.id.layoutButton));

        SearchView search = (SearchView) activity.getToolbar().getMenu().findItem(R.id.apps_menu_search).getActionView();
        search.setQuery("bet", false);
        // Idling alone is enough here for the list to show only the match.
        idle();
        assertEquals(List.of("Beta.apk 3.00 KiB"), shown());
    }

    @Test
    public void listShowsAgainWhenTheViewIsRecreated() throws Exception {
        backup("Alpha.apk", 2048);
        openTab(true);
        waitFor(() -> list().getChildCount() == 1);
        // recreateView returns the new view, and tab takes it so the next wait reads the rebuilt
        // list.
        tab = AppRun.recreateView(activity, AppRestoreFragment.class);
        waitFor(() -> list().getChildCount() == 1);
        assertEquals(List.of("Alpha.apk 2.00 KiB"), shown());
    }

    @Test
    public void installAndShareSendTheirIntents() throws Exception {
        File apk = backup("Alpha.apk", 2048);
        openTab(true);
        waitFor(() -> list().getChildCount() == 1);

        tapAction(R.id.layoutInstall);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Install hands out a content URI under the app's provider authority, whose stream returns
        // the same bytes as the file.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.example.appbackup.provider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/Download/App Backup/Alpha.apk"));
        try (InputStream in = activity.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(Files.readAllBytes(apk.toPath()), in.readAllBytes());
        }

        tapAction(R.id.layoutShare);
        // Share needs confirmation, then sends the same URI that install used.
        confirm();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(install.getData(), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteRemovesFileAndListReloadsToNoApk() throws Exception {
        File apk = backup("Alpha.apk", 2048);
        openTab(true);
        waitFor(() -> list().getChildCount() == 1);

        tapAction(R.id.layoutDelete);
        confirm();
        // After confirming, the file is gone at once, while the list's switch to the empty message
        // is waited for.
        assertFalse(apk.exists());
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
        waitFor(() -> visible(R.id.tvNoApk));
        assertEquals("No APK found", ((TextView) tab.findViewById(R.id.tvNoApk)).getText().toString());
        assertFalse(visible(R.id.appRecyclerView));
    }

    @Test
    public void withoutStorageAccessPermissionButtonOffersSettings() throws Exception {
        backup("Alpha.apk", 2048);
        openTab(false);
        // Without access, the permission layout shows and nothing is listed even though an APK
        // exists.
        assertTrue(visible(R.id.layoutButton));
        assertEquals(0, list().getChildCount());

        tab.findViewById(R.id.btnPermission).performClick();
        idle();
        confirm();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // Confirming opens the all-files-access settings for this app's package.
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        // Access granted in the settings screen; back from it, the tab lists the APKs
        storageAccess(true);
        // Even a RESULT_CANCELED return makes the tab list the file, so the reload depends on the
        // access now granted, not on the result code.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        waitFor(() -> list().getChildCount() == 1);
        assertFalse(visible(R.id.layoutButton));
    }
}
