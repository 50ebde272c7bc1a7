/*
 * Tests for the app details screen and for the permission and APK size helpers. They use packages
 * installed into Robolectric's package manager through AppRun. The first test opens the details
 * screen from the intent that a tap on an app's detail action starts. It then reads the rows of
 * the list. The second test calls the helpers directly, covering duplicates, grant flags, an empty
 * APK and an unknown package.
 */
package com.melrarel.appbackup;

import static com.melrarel.appbackup.AppRun.*;
import static com.melrarel.appbackup.BackupTabTest.rows;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import com.melrarel.appbackup.view.activity.ApplicationDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.ui.UiExtensionsKt;
import model.PermissionInfo;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen: the header and all rows show
public class AppDetailsTest {
    /**
     * Installs the package again, so the package manager holds the requested permissions and
     * flags. Pass it the info that installApp returned.
     */
    static void permissions(PackageInfo info, String[] names, int[] flags) {
        info.requestedPermissions = names;
        info.requestedPermissionsFlags = flags;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    @Test
    public void detailsShowLabelSizeAndSortedPermissions() throws Exception {
        storageAccess(true);
        // 2048 NUL characters encode to 2048 bytes in UTF-8, giving an APK of 2.00 KiB.
        permissions(installApp("com.example.alpha", "Alpha", new String(new char[2048])),
                new String[]{"android.permission.READ_CONTACTS", "android.permission.CAMERA", "android.permission.READ_CONTACTS"},
                new int[]{0, 2, 0});
        Intent intent = shadowOf(BackupTabTest.tapAction("Alpha", R.id.layoutAppDetail)).getNextStartedActivity();
        ApplicationDetailActivity details = Robolectric.buildActivity(ApplicationDetailActivity.class, intent).setup().get();
        assertEquals("Alpha", details.getToolbar().getTitle());
        RecyclerView list = details.findViewById(R.id.permissionRecyclerView);
        // The adapter is set only after background work finishes, so the test lets the looper run
        // until it appears.
        waitFor(() -> list.getAdapter() != null);
        String[] shown = rows(list).split("\\|");
        // A header row plus two permissions: the duplicate READ_CONTACTS is shown once, and CAMERA
        // sorts before READ CONTACTS by label.
        assertEquals(3, shown.length);
        assertTrue(shown[0], shown[0].startsWith("Alpha") && shown[0].contains("2.00 KiB"));
        assertEquals("CAMERA Granted", shown[1]);
        assertEquals("READ CONTACTS Not granted", shown[2]);
    }

    @Test
    public void permissionRulesAndSizeText() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageManager pm = activity.getPackageManager();
        // 3 << 20 is 3,145,728 bytes, shown as 3.00 MiB. b.WRITE_B has flag 2 and becomes status
        // 1. a.READ_A keeps the flag of its first entry, 0, even though its second entry has 2.
        // c.WRITE_B has the same label as b.WRITE_B but a different name, so it stays, after b.
        permissions(installApp("com.example.alpha", "Alpha", new String(new char[3 << 20])),
                new String[]{"b.WRITE_B", "a.READ_A", "c.WRITE_B", "a.READ_A"}, new int[]{2, 0, 0, 2});
        List<String> seen = new ArrayList<>();
        for (PermissionInfo p : UiExtensionsKt.getPermissions(activity, "com.example.alpha"))
            seen.add(p.getName() + "=" + p.getStatus());
        // the first of two same names is kept; labels sort them; flag 2 is granted
        assertEquals("[a.READ_A=0, b.WRITE_B=1, c.WRITE_B=0]", seen.toString());
        // An empty APK requests no permissions and measures 0.00 KiB.
        installApp("com.example.none", "None", "");
        assertTrue(UiExtensionsKt.getPermissions(activity, "com.example.none").isEmpty());
        // An unknown package gives an empty list instead of throwing, and its size is "NA".
        assertTrue(UiExtensionsKt.getPermissions(activity, "com.example.missing").isEmpty());

        assertEquals("3.00 MiB", UiExtensionsKt.getApkSize(activity, pm, "com.example.alpha"));
        assertEquals("0.00 KiB", UiExtensionsKt.getApkSize(activity, pm, "com.example.none"));
        assertEquals("NA", UiExtensionsKt.getApkSize(activity, pm, "com.example.missing"));
    }
}
