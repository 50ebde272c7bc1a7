/*
 * Robolectric checks of small helpers: null-first comparison, binary file-size formatting,
 * stripping special characters from labels, shortening storage paths, formatting dates under a
 * fixed zone and locale, and telling user apps from system apps by their flags.
 */
package com.melrarel.appbackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;
import java.util.TimeZone;

import app.ui.UiExtensionsKt;
import util.comparison.ComparableUtils;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void compareSortsNullsFirst() {
        assertEquals(0, ComparableUtils.compare(null, null));
        assertTrue(ComparableUtils.compare(null, "a") < 0);
        assertTrue(ComparableUtils.compare("a", null) > 0);
        assertTrue(ComparableUtils.compare("a", "b") < 0);
    }

    @Test
    public void fileSizesAndNames() {
        // 1536 bytes is 1.5 × 1024, shown with two decimals as "1.50 KiB".
        assertEquals("1.50 KiB", UiExtensionsKt.formatFileSize(1536));
        assertEquals("2.00 MiB", UiExtensionsKt.formatFileSize(2L * 1024 * 1024));
        assertEquals("3.00 GiB", UiExtensionsKt.formatFileSize(3L * 1024 * 1024 * 1024));
        // 2 TiB lies beyond the GiB range and yields an empty string.
        assertEquals("", UiExtensionsKt.formatFileSize(2L * 1024 * 1024 * 1024 * 1024));
        // '-', '+', ':', '.', '^' and ',' are dropped while the space stays.
        assertEquals("MyApp 2", UiExtensionsKt.stripSpecialChars("My-App+: 2.^,"));
    }

    @Test
    public void pathsDatesAndUserApps() {
        String storage = Environment.getExternalStorageDirectory().toString();
        // A path under external storage is shown from /sdcard, and "/storage/emulated/0/Download"
        // shrinks to just its last name.
        assertEquals("/sdcard/Download/App Backup", UiExtensionsKt.toShortPath(storage + "/Download/App Backup"));
        assertEquals("Download", UiExtensionsKt.toShortPath("/storage/emulated/0/Download"));

        // The zone and locale are fixed so that epoch 0 formats to a known string.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.US);
        assertEquals("01 Jan 1970 12:00 AM", UiExtensionsKt.formatDate(0));

        ApplicationInfo app = new ApplicationInfo();
        // With no flags set, the app counts as a user app; either system flag alone makes it not
        // one.
        assertTrue(UiExtensionsKt.isUserApp(app));
        app.flags = ApplicationInfo.FLAG_UPDATED_SYSTEM_APP;
        assertFalse(UiExtensionsKt.isUserApp(app));
        app.flags = ApplicationInfo.FLAG_SYSTEM;
        assertFalse(UiExtensionsKt.isUserApp(app));
    }
}
