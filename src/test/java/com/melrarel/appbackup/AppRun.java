package com.melrarel.appbackup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melrarel.appbackup.view.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

// What the user and the device do in the tests: storage access, installed apps, the launcher, waiting for the screen
public final class AppRun {
    private AppRun() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    // All-files access as the user grants it in the system settings (or not)
    public static void storageAccess(boolean granted) {
        // Gives the emulator an external storage directory, so backups have somewhere to go.
        ShadowEnvironment.addExternalDir("emulated");
        shadowOf(app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app().getApplicationInfo().uid, app().getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    // An installed app whose APK is a real file holding the given bytes
    public static PackageInfo installApp(String packageName, String label, String apkContent) throws IOException {
        // Each package gets its own temp directory, so two apps never share a base.apk.
        File apk = new File(RuntimeEnvironment.getTempDirectory().create(packageName).toFile(), "base.apk");
        Files.write(apk.toPath(), apkContent.getBytes(StandardCharsets.UTF_8));
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // Both source paths point at the written file, whichever one the code under test reads.
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(app().getPackageManager()).installPackage(info);
        return info;
    }

    public static HomeActivity startHome() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return activity;
    }

    // The page's view made anew while its fragment stays, as when a host detaches and attaches it; returns the new view
    public static View recreateView(HomeActivity activity, Class<?> page) {
        FragmentManager manager = activity.getSupportFragmentManager();
        for (Fragment f : manager.getFragments()) {
            if (!page.isInstance(f)) continue;
            // Each transaction is committed at once, so the old view is destroyed before the new
            // one is made.
            manager.beginTransaction().detach(f).commitNow();
            manager.beginTransaction().attach(f).commitNow();
            return f.getView();
        }
        // Fails the test when no fragment of that type is showing.
        throw new AssertionError(page);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Lets the main looper run, background work included, until the condition holds
    public static void waitFor(BooleanSupplier condition) {
        // Ten seconds of wall-clock time, since the background work runs on real threads.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // Sleeping lets background threads make progress; the main looper is then idled to
                // run the results they posted.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }
}
