/*
 * Robolectric tests of the home screen's frame: the toolbar title and the three tab titles, the
 * toolbar menu's intents, the Settings result that reloads the Restore tab, the Pro item hidden
 * once its package is installed, and the exit dialog on back. Each test grants storage access and
 * starts HomeActivity through AppRun. Each started intent is taken with getNextStartedActivity in
 * the order the actions ran.
 */
package com.melrarel.appbackup;

import static com.melrarel.appbackup.AppRun.idle;
import static com.melrarel.appbackup.AppRun.startHome;
import static com.melrarel.appbackup.AppRun.storageAccess;
import static com.melrarel.appbackup.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melrarel.appbackup.view.activity.HomeActivity;
import com.melrarel.appbackup.view.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void launcherShowsToolbarAndThreeTabs() {
        storageAccess(true);
        HomeActivity activity = startHome();
        Toolbar toolbar = activity.getToolbar();
        assertEquals("App Backup & Restore", toolbar.getTitle());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The pager holds three pages, in the order Backup, Restore, Drive.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("App Backup", pager.getAdapter().getPageTitle(0));
        assertEquals("App Restore", pager.getAdapter().getPageTitle(1));
        assertEquals("Google Drive", pager.getAdapter().getPageTitle(2));
    }

    @Test
    public void menuOpensProPageSettingsAndPrivacyPolicy() throws Exception {
        storageAccess(true);
        HomeActivity activity = startHome();
        Menu menu = activity.getToolbar().getMenu();
        assertTrue(menu.findItem(R.id.apps_pro).isVisible());

        // Each menu action starts its intent at once, so it is read right after the action, in
        // order.
        menu.performIdentifierAction(R.id.apps_pro, 0);
        // The Pro item opens the store page of the pro package.
        assertEquals("market://details?id=com.example.appbackup.pro",
                shadowOf(activity).getNextStartedActivity().getDataString());
        menu.performIdentifierAction(R.id.apps_settings, 0);
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        menu.performIdentifierAction(R.id.apps_privacy_policy, 0);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("http://www.vendor.example/privacy-and-policy.html", privacy.getDataString());

        // Settings' result reloads the Restore tab
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        idle();
        // This one-byte APK is written after the tab has loaded, so it can only appear once the
        // tab reloads.
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/App Backup/New.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[] {1});
        activity.getToolbar().getMenu().performIdentifierAction(R.id.apps_settings, 0);
        // Returning RESULT_OK from Settings is what makes the Restore tab reload and pick up the
        // new file.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        // The Restore fragment is found through the pager's view tag under R.integer.page1.
        RecyclerView restoreList = ((Fragment) pager.getTag(R.integer.page1)).getView().findViewById(R.id.appRecyclerView);
        waitFor(() -> restoreList.getAdapter().getItemCount() == 1);

        // The Pro item stays hidden once the pro app is installed
        AppRun.installApp("com.example.appbackup.pro", "Pro", "apk");
        // The menu is rebuilt, so its visibility is worked out again now that the pro package is
        // present.
        activity.invalidateOptionsMenu();
        idle();
        assertFalse(activity.getToolbar().getMenu().findItem(R.id.apps_pro).isVisible());
    }

    @Test
    public void backShowsExitDialogAndYesLeaves() {
        storageAccess(true);
        HomeActivity activity = startHome();
        activity.onBackPressed();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The exit dialog's ad container has no children.
        assertEquals(0, ((android.view.ViewGroup) dialog.findViewById(R.id.ll_ads_container_exit)).getChildCount());
        // The negative button dismisses the dialog and leaves the activity running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        idle();
        // A second back press shows the dialog again; its positive button finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
