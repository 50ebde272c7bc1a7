// The README's start (not a test of the suite): Robolectric plays the host. It starts the Drive
// stand-in server, points the Drive setting at it, resolves the manifest's launcher activity,
// starts it, lets the main looper run, prints what the screen shows and writes a screenshot.
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.base.AppSettings;
import drive.DriveServer;

/**
 * Native graphics mode makes draw paint real pixels into the bitmap below.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeStart {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DriveServer drive = new DriveServer(new File("target/drive-server"));
        // commit writes synchronously, so the loopback base URL returned by start is stored under
        // AppSettings.DRIVE_ROOT_URL before the activity is built.
        context.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
                .putString(AppSettings.DRIVE_ROOT_URL, drive.start()).commit();
        // Storage access: the storage volume, and the all-files access the user grants in the system settings
        ShadowEnvironment.addExternalDir("emulated");
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                context.getApplicationInfo().uid, context.getPackageName(), AppOpsManager.MODE_ALLOWED);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // get(0) takes the first launcher match and throws if the manifest declares none.
        ResolveInfo resolved = context.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> home = Class.forName(resolved.activityInfo.name).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible before returning it.
        Activity activity = Robolectric.buildActivity(home).setup().get();
        // Fifty rounds of idling the main looper, with 20 ms sleeps between them, give about a
        // second for background loads to post their results to the main thread.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + resolved.activityInfo.name);
        System.out.println("Toolbar: " + activity.getTitle());
        ViewPager pager = root.findViewById(com.melrarel.appbackup.R.id.viewPager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            System.out.println("Tab " + i + ": " + pager.getAdapter().getPageTitle(i));
        }
        // Prints the text of each visible, non-empty TextView, walking the tree depth first.
        printTexts(root, "");

        // Measures and lays out the decor view at exactly 1080 by 1920, so the bitmap of the same
        // size is filled edge to edge.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // This first draw sets the list items' slide-in going, and the second draw below paints
        // over it.
        root.draw(new Canvas(bitmap));
        // the list's items slide in: a drawing outside the window's frames would catch them at its start
        ViewGroup list = root.findViewById(com.melrarel.appbackup.R.id.appRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).clearAnimation();
        }
        // Redraws into the same bitmap, now with the item animations cleared.
        root.draw(new Canvas(bitmap));
        File png = new File("target/home-screen.png");
        // PNG ignores the quality value of 100, and try-with-resources closes the file even if
        // compress throws.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        drive.stop();
    }

    private static void printTexts(View view, String indent) {
        // An invisible or gone view is skipped along with all its children, so text inside a
        // hidden container never prints.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // indent is passed on unchanged, so every line prints flush left whatever its
                // depth.
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
