/*
 * Static helpers, each taking its receiver object as the first parameter, for showing toasts,
 * toggling view visibility, inflating data-binding layouts, and launching settings, store and
 * e-mail intents. Other helpers read package details such as install times, APK size and requested
 * permissions. The helpers hold no shared state. They call each other only where a Default variant
 * delegates to its toast method, where sendEmail builds its chooser with createEmailChooser, and
 * where getInstallTime and getUpdateTime format through formatDate. The package lookups catch
 * lookup failures and return a placeholder such as "NA", false or an empty list instead of
 * throwing.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.melrarel.appbackup.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import model.PermissionInfo;

import org.jetbrains.anko.AlertBuilder;
import org.jetbrains.anko.AndroidDialogsKt;
import org.jetbrains.anko.ContextUtilsKt;

import es.dmoral.toasty.Toasty;

public final class UiExtensionsKt {
    /**
     * Shows the text in Toasty's info style; the trailing true asks Toasty to draw its icon.
     */
    public  static final void showContextToast(Context $this$showContextToast, String message, int length) {
        Intrinsics.checkNotNullParameter($this$showContextToast, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        Toasty.info($this$showContextToast, message, length, true).show();
    }

    /**
     * When bit 2 of the mask i2 is set, the length is treated as omitted and becomes 0, the short
     * toast length. For example, mask 2 with length 1 still shows a short toast. The other bits
     * and obj are ignored.
     */
    public  static void showContextToastDefault(Context context, String message, int i, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            i = 0;
        }
        showContextToast(context, message, i);
    }

    /**
     * Looks up resId with Context.getString, so an unknown id throws Resources.NotFoundException
     * before any toast appears.
     */
    public  static final void showContextResToast(Context $this$showContextResToast, int resId, int length) {
        Intrinsics.checkNotNullParameter($this$showContextResToast, "<this>");
        Toasty.info($this$showContextResToast, $this$showContextResToast.getString(resId), length, true).show();
    }

    /**
     * Same mask rule as showContextToastDefault, but here the length is the third argument and the
     * mask the fourth.
     */
    public  static void showContextResToastDefault(Context context, int i, int i2, int i3, Object obj) {
        if ((i3 & 2) != 0) {
            i2 = 0;
        }
        showContextResToast(context, i, i2);
    }

    /**
     * Error style with icon, for a literal message.
     */
    public  static final void showContextErrorToast(Context $this$showContextErrorToast, String message, int length) {
        Intrinsics.checkNotNullParameter($this$showContextErrorToast, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        Toasty.error($this$showContextErrorToast, message, length, true).show();
    }

    public  static void showContextErrorToastDefault(Context context, String message, int i, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            i = 0;
        }
        showContextErrorToast(context, message, i);
    }

    public  static final void showContextResErrorToast(Context $this$showContextResErrorToast, int resId, int length) {
        Intrinsics.checkNotNullParameter($this$showContextResErrorToast, "<this>");
        Toasty.error($this$showContextResErrorToast, $this$showContextResErrorToast.getString(resId), length, true).show();
    }

    public  static void showContextResErrorToastDefault(Context context, int i, int i2, int i3, Object obj) {
        if ((i3 & 2) != 0) {
            i2 = 0;
        }
        showContextResErrorToast(context, i, i2);
    }

    /**
     * The fragment must be attached: a null getActivity() fails the checkNotNull and throws.
     * Unlike the info variants, this uses Toasty's plain normal style with no icon flag.
     */
    public  static final void showFragmentToast(Fragment $this$showFragmentToast, String message, int length) {
        Intrinsics.checkNotNullParameter($this$showFragmentToast, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        FragmentActivity fragmentActivity = $this$showFragmentToast.getActivity();
        Intrinsics.checkNotNull(fragmentActivity);
        Toasty.normal(fragmentActivity, message, length).show();
    }

    public  static void showFragmentToastDefault(Fragment fragment, String message, int i, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            i = 0;
        }
        showFragmentToast(fragment, message, i);
    }

    /**
     * Reads the string through the fragment but shows the toast on its activity, in the info style
     * with icon.
     */
    public  static final void showFragmentResToast(Fragment $this$showFragmentResToast, int resId, int length) {
        Intrinsics.checkNotNullParameter($this$showFragmentResToast, "<this>");
        FragmentActivity fragmentActivity = $this$showFragmentResToast.getActivity();
        Intrinsics.checkNotNull(fragmentActivity);
        Toasty.info(fragmentActivity, $this$showFragmentResToast.getString(resId), length, true).show();
    }

    public  static void showFragmentResToastDefault(Fragment fragment, int i, int i2, int i3, Object obj) {
        if ((i3 & 2) != 0) {
            i2 = 0;
        }
        showFragmentResToast(fragment, i, i2);
    }

    /**
     * Same info-with-icon styling as showContextToast, but bound to the fragment's activity.
     */
    public  static final void showFragmentToastPlain(Fragment $this$showFragmentToastPlain, String message, int length) {
        Intrinsics.checkNotNullParameter($this$showFragmentToastPlain, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        FragmentActivity fragmentActivity = $this$showFragmentToastPlain.getActivity();
        Intrinsics.checkNotNull(fragmentActivity);
        Toasty.info(fragmentActivity, message, length, true).show();
    }

    public  static void showFragmentToastPlainDefault(Fragment fragment, String message, int i, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            i = 0;
        }
        showFragmentToastPlain(fragment, message, i);
    }

    /**
     * The text comes from getString(resId, Boolean.TRUE), which formats the resource with that one
     * argument. It is shown in the error style through the overload without an icon flag.
     */
    public  static final void showFragmentResErrorToast(Fragment $this$showFragmentResErrorToast, int resId, int length) {
        Intrinsics.checkNotNullParameter($this$showFragmentResErrorToast, "<this>");
        FragmentActivity fragmentActivity = $this$showFragmentResErrorToast.getActivity();
        Intrinsics.checkNotNull(fragmentActivity);
        Toasty.error(fragmentActivity, $this$showFragmentResErrorToast.getString(resId, Boolean.TRUE), length).show();
    }

    public  static void showFragmentResErrorToastDefault(Fragment fragment, int i, int i2, int i3, Object obj) {
        if ((i3 & 2) != 0) {
            i2 = 0;
        }
        showFragmentResErrorToast(fragment, i, i2);
    }

    /**
     * Success style with icon; there is no Default variant, so callers always pass a length.
     */
    public  static final void showFragmentResSuccessToast(Fragment $this$showFragmentResSuccessToast, int resId, int length) {
        Intrinsics.checkNotNullParameter($this$showFragmentResSuccessToast, "<this>");
        FragmentActivity fragmentActivity = $this$showFragmentResSuccessToast.getActivity();
        Intrinsics.checkNotNull(fragmentActivity);
        Toasty.success(fragmentActivity, $this$showFragmentResSuccessToast.getString(resId), length, true).show();
    }

    public  static final void showFragmentErrorToast(Fragment $this$showFragmentErrorToast, String message, int length) {
        Intrinsics.checkNotNullParameter($this$showFragmentErrorToast, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        FragmentActivity fragmentActivity = $this$showFragmentErrorToast.getActivity();
        Intrinsics.checkNotNull(fragmentActivity);
        Toasty.error(fragmentActivity, message, length, true).show();
    }

    /**
     * GONE removes the view from layout, so siblings take its space.
     */
    public  static final void hide(View $this$hide) {
        Intrinsics.checkNotNullParameter($this$hide, "<this>");
        $this$hide.setVisibility(View.GONE);
    }

    public  static final void show(View $this$show) {
        Intrinsics.checkNotNullParameter($this$show, "<this>");
        $this$show.setVisibility(View.VISIBLE);
    }

    /**
     * false maps to GONE, not INVISIBLE; use setInvisible to keep the space.
     */
    public  static final void setVisible(View $this$setVisible, boolean visible) {
        Intrinsics.checkNotNullParameter($this$setVisible, "<this>");
        $this$setVisible.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * true maps to INVISIBLE, so the view keeps its layout space while hidden.
     */
    public  static final void setInvisible(View $this$setInvisible, boolean invisible) {
        Intrinsics.checkNotNullParameter($this$setInvisible, "<this>");
        $this$setInvisible.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Inflates with attachToParent false. The receiver only supplies the context and layout
     * params, and the caller must add binding.getRoot() to a parent itself.
     */
    public  static final <T extends ViewDataBinding> T inflate(ViewGroup $this$inflate, int layoutId) {
        Intrinsics.checkNotNullParameter($this$inflate, "<this>");
        T binding = DataBindingUtil.inflate(LayoutInflater.from($this$inflate.getContext()), layoutId, $this$inflate, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026), layoutId, this, false)");
        return binding;
    }

     /**
      * Checks only WRITE_EXTERNAL_STORAGE, through checkCallingOrSelfPermission, against the
      * activity's own grant.
      */
     public static final  boolean hasStoragePermission(Activity $this$hasStoragePermission) {
        Intrinsics.checkNotNullParameter($this$hasStoragePermission, "<this>");
        return $this$hasStoragePermission.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows an alert with the permission title and message resources. Its content function adds
     * one positive button wired to a GoToSettingsClickHandler that gets the builder and the
     * activity.
     */
    public  static final void showPermissionDialog( final Activity $this$showPermissionDialog) {
        Intrinsics.checkNotNullParameter($this$showPermissionDialog, "<this>");
        // Alert content: a positive button that closes the dialog and opens the app settings
        class SettingsAlertContent extends Lambda implements Function1 {
            SettingsAlertContent() {
                super(1);
            }

            /**
             * Function1 entry point: casts the argument to the builder and returns Unit as the
             * interface expects.
             */
            @Override
            public Object invoke(Object obj) {
                buildAlert((AlertBuilder) obj);

                return Unit.INSTANCE;
            }

            public final void buildAlert( AlertBuilder $this$alert) {
                Intrinsics.checkNotNullParameter($this$alert, "$this$alert");
                $this$alert.positiveButton(R.string.title_go_to_setting, new GoToSettingsClickHandler($this$alert, $this$showPermissionDialog));
            }
        }
        AndroidDialogsKt.alert($this$showPermissionDialog, R.string.message_permission,
                R.string.message_need_permission, new SettingsAlertContent()).show();

    }

    /**
     * Opens this package's details screen in system settings. Request code 101 lets
     * onActivityResult recognise the return.
     */
    public  static final void openAppSettings( Activity $this$openAppSettings) {
        Intrinsics.checkNotNullParameter($this$openAppSettings, "<this>");
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", $this$openAppSettings.getPackageName(), null));
        $this$openAppSettings.startActivityForResult(intent, 101);
    }

    /**
     * Formats a byte count with two decimals against thresholds of 1 MiB, 1 GiB and 1 TiB,
     * compared as floats. For example, 1536 is below 1048576, so 1536 / 1024 gives "1.50 KiB", and
     * 5242880 gives "5.00 MiB". Values of 1 TiB and above return an empty string, and any
     * exception returns "NA".
     */
    public  static final String formatFileSize(long $this$formatFileSize) {
        String str;
        try {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            if ($this$formatFileSize < 1048576.0f) {
                StringBuilder sb = new StringBuilder();
                sb.append(decimalFormat.format($this$formatFileSize / 1024.0f));
                sb.append(" KiB");
                str = sb.toString();
            } else if ($this$formatFileSize < 1.07374182E9f) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(decimalFormat.format($this$formatFileSize / 1048576.0f));
                sb2.append(" MiB");
                str = sb2.toString();
            } else if (!($this$formatFileSize < 1.09951162E12f)) {
                return "";
            } else {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(decimalFormat.format($this$formatFileSize / 1.07374182E9f));
                sb3.append(" GiB");
                str = sb3.toString();
            }

            return str;
        } catch (Exception e) {
        }

        return "NA";

    }

    /**
     * Tries the market: URI first. If no app handles it, the ActivityNotFoundException falls back
     * to the web store page. Both launches add FLAG_ACTIVITY_NEW_TASK.
     */
    public  static final void openPlayStore( Activity $this$openPlayStore) {
        Intrinsics.checkNotNullParameter($this$openPlayStore, "<this>");
        Uri uri = Uri.parse("market://details?id=com.example.appbackup.pro");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            $this$openPlayStore.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.example.appbackup.pro"));
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            $this$openPlayStore.startActivity(intent2);
        }
    }

    /**
     * Builds a language-only Locale from the lowercased code and sets it as the configuration's
     * locale and layout direction. It then pushes the configuration into the activity's resources
     * with updateConfiguration.
     */
    public  static final void setLocale(Activity $this$setLocale, String languageCode) {
        Intrinsics.checkNotNullParameter($this$setLocale, "<this>");
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        DisplayMetrics dm = $this$setLocale.getResources().getDisplayMetrics();

        Configuration config = $this$setLocale.getResources().getConfiguration();
        // toLowerCase() without an argument uses the device's default locale for the case mapping.
        String string = languageCode.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(string, "this as java.lang.String).toLowerCase()");
        Locale locale = new Locale(string);
        config.locale = locale;

        ContextUtilsKt.getConfiguration($this$setLocale).setLayoutDirection(locale);
        $this$setLocale.getResources().updateConfiguration(config, dm);
    }

    /**
     * Restricts the chooser to apps that answer a mailto: intent. Each such app gets its own copy
     * of source pinned to its package. If none is found, it falls back to a plain chooser over
     * source, which lists every app that handles it.
     */
    public static final Intent createEmailChooser( Activity $this$createEmailChooser,  Intent source,  CharSequence chooserTitle) {
        Intent chooserIntent;
        Intrinsics.checkNotNullParameter($this$createEmailChooser, "<this>");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(chooserTitle, "chooserTitle");
        Stack targetedShareIntents = new Stack();
        // Only used to find the apps that handle e-mail
        Intent mailtoIntent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "support@mail.example", null));
        PackageManager packageManager = $this$createEmailChooser.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(mailtoIntent, 0);
        Intrinsics.checkNotNullExpressionValue(activities, "packageManager.queryIntentActivities(i, 0)");
        for (ResolveInfo resInfo : activities) {
            String packageName = resInfo.activityInfo.packageName;
            Intent targetedShareIntent = new Intent(source);
            targetedShareIntent.setPackage(packageName);
            targetedShareIntents.add(targetedShareIntent);
        }

        if (!targetedShareIntents.isEmpty()) {
            // The first copy becomes the chooser's main intent and the rest go in
            // EXTRA_INITIAL_INTENTS. For example, three mail apps give one main intent plus two
            // initial ones.
            chooserIntent = Intent.createChooser((Intent) targetedShareIntents.remove(0), chooserTitle);
            chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) targetedShareIntents.toArray(new Parcelable[0]));
            Intrinsics.checkNotNullExpressionValue(chooserIntent, "chooserIntent");
        } else {
            chooserIntent = Intent.createChooser(source, chooserTitle);
            Intrinsics.checkNotNullExpressionValue(chooserIntent, "createChooser(source, chooserTitle)");
        }
        return chooserIntent;
    }

    /**
     * Builds a SEND intent with a wildcard MIME type, a fixed recipient and subject, and an empty
     * body, then starts it through the mail-only chooser.
     */
    public  static final void sendEmail( Activity $this$sendEmail) {
        Intrinsics.checkNotNullParameter($this$sendEmail, "<this>");
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("*/*");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
        intent.putExtra("android.intent.extra.SUBJECT", "App Backup and Restore Source code required");
        intent.putExtra("android.intent.extra.TEXT", "");
        $this$sendEmail.startActivity(createEmailChooser($this$sendEmail, intent, "Send Email"));
    }

    public  static final Uri getFileUri( Fragment $this$getFileUri, File file) {
        Uri uri;
        Intrinsics.checkNotNullParameter($this$getFileUri, "<this>");
        Intrinsics.checkNotNullParameter(file, "file");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);
            Intrinsics.checkNotNullExpressionValue(uri, "fromFile(file)");
        } else {
            FragmentActivity fragmentActivity = $this$getFileUri.getActivity();
            Intrinsics.checkNotNull(fragmentActivity);
            Context context = $this$getFileUri.getActivity();
            Intrinsics.checkNotNull(context);
            uri = FileProvider.getUriForFile(fragmentActivity, context.getPackageName() + ".provider", file);
            Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(activity!!\u2026ageName}.provider\", file)");
        }
        return uri;
    }

    /**
     * Any exception from the lookup, not only NameNotFoundException, is reported as not installed.
     */
    public  static final boolean isPackageInstalled( Context $this$isPackageInstalled, String packageName) {
        Intrinsics.checkNotNullParameter($this$isPackageInstalled, "<this>");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        try {
            $this$isPackageInstalled.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Checks one fixed package name. Only NameNotFoundException is caught, so other failures
     * propagate.
     */
    public  static final boolean isAppInstalled( Activity $this$isAppInstalled) {
        Intrinsics.checkNotNullParameter($this$isAppInstalled, "<this>");
        try {
            $this$isAppInstalled.getPackageManager().getPackageInfo("com.example.appbackup.pro", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Formats the package's firstInstallTime; any lookup failure yields "NA".
     */
    public  static final String getInstallTime( Activity $this$getInstallTime, PackageManager pm, String packageName) {
        String formatDate;
        Intrinsics.checkNotNullParameter($this$getInstallTime, "<this>");
        Intrinsics.checkNotNullParameter(pm, "pm");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        try {
            formatDate = formatDate(pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).firstInstallTime);
        } catch (Exception e) {
            formatDate = "NA";
        }
        return formatDate;
    }

    /**
     * True only when neither FLAG_SYSTEM nor FLAG_UPDATED_SYSTEM_APP is set, so updated system
     * apps still count as system apps.
     */
    public  static final boolean isUserApp( ApplicationInfo ai) {
        Intrinsics.checkNotNullParameter(ai, "ai");
        if ((ai.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0) {
            return true;
        }

        return false;
    }

    /**
     * Uses the default time zone and locale with a 12-hour clock and an AM/PM marker; for example,
     * 0 ms in a UTC zone gives "01 Jan 1970 12:00 AM". A new SimpleDateFormat is built per call,
     * so no formatter instance is shared between threads.
     */
    public  static final String formatDate(long milliseconds) {
        Date date = new Date(milliseconds);
        String format = new SimpleDateFormat("dd MMM yyyy hh:mm a").format(date);
        Intrinsics.checkNotNullExpressionValue(format, "formatter.format(curDateTime)");
        return format;
    }

    /**
     * Same as getInstallTime but reads lastUpdateTime.
     */
    public  static final String getUpdateTime( Activity $this$getUpdateTime, PackageManager pm, String packageName) {
        String formatDate;
        Intrinsics.checkNotNullParameter($this$getUpdateTime, "<this>");
        Intrinsics.checkNotNullParameter(pm, "pm");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        try {
            formatDate = formatDate(pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).lastUpdateTime);
        } catch (Exception e) {
            formatDate = "NA";
        }
        return formatDate;
    }

    /**
     * On API 24 and later it passes FROM_HTML_MODE_LEGACY; older devices use the one-argument
     * overload. Both parse the receiver's toString().
     */
    public  static final Spanned fromHtml(CharSequence $this$fromHtml) {
        Intrinsics.checkNotNullParameter($this$fromHtml, "<this>");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Spanned fromHtml = Html.fromHtml($this$fromHtml.toString(), Html.FROM_HTML_MODE_LEGACY);
            Intrinsics.checkNotNullExpressionValue(fromHtml, "{\n        Html.fromHtml(\u2026M_HTML_MODE_LEGACY)\n    }");
            return fromHtml;
        } else {
            Spanned fromHtml2 = Html.fromHtml($this$fromHtml.toString());
            Intrinsics.checkNotNullExpressionValue(fromHtml2, "{\n        Html.fromHtml(this.toString())\n    }");
            return fromHtml2;
        }
    }

    /**
     * Adds a vertical divider drawn with the custom drawable. If that drawable cannot be loaded,
     * no decoration is added at all. Each call appends another decoration, so calling it twice
     * draws dividers twice.
     */
    public  static final void addDividers( RecyclerView $this$addDividers) {
        Drawable insetDivider;
        Intrinsics.checkNotNullParameter($this$addDividers, "<this>");
        DividerItemDecoration itemDecoration = new DividerItemDecoration($this$addDividers.getContext(), DividerItemDecoration.VERTICAL);
        insetDivider = ContextCompat.getDrawable($this$addDividers.getContext(), R.drawable.recycler_view_divider);

        if (insetDivider != null) {
            itemDecoration.setDrawable(insetDivider);
            $this$addDividers.addItemDecoration(itemDecoration);
        }
    }

    public  static final void loadImage( ImageView $this$loadImage, Drawable drawable) {
        Intrinsics.checkNotNullParameter($this$loadImage, "<this>");
        // Glide is bound to the view's context, so the load follows that context's lifecycle.
        Glide.with($this$loadImage.getContext()).load(drawable).into($this$loadImage);
    }

    /**
     * Measures the file at publicSourceDir and formats it with the same thresholds as
     * formatFileSize. File.length() gives 0 for a missing file, which shows as "0.00 KiB", and an
     * unknown package yields "NA".
     */
    public  static final String getApkSize( Activity $this$getApkSize, PackageManager pm,  String packageName) {
        String str;
        Intrinsics.checkNotNullParameter($this$getApkSize, "<this>");
        Intrinsics.checkNotNullParameter(pm, "pm");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        try {
            File file = new File(pm.getApplicationInfo(packageName, 0).publicSourceDir);
            long apkLength = file.length();
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            if (apkLength < 1048576.0f) {
                StringBuilder sb = new StringBuilder();
                sb.append(decimalFormat.format(apkLength / 1024.0f));
                sb.append(" KiB");
                str = sb.toString();
            } else if (apkLength < 1.07374182E9f) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(decimalFormat.format(apkLength / 1048576.0f));
                sb2.append(" MiB");
                str = sb2.toString();
            } else if (!(apkLength < 1.09951162E12f)) {
                return "";
            } else {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(decimalFormat.format(apkLength / 1.07374182E9f));
                sb3.append(" GiB");
                str = sb3.toString();
            }

            return str;
        } catch (Exception e) {
        }

        return "NA";

    }

    /**
     * Builds one entry per requested permission, marked 1 when granted and 0 otherwise. It then
     * drops repeated names, keeping the first occurrence, and sorts by label. An unknown package
     * prints the stack trace and returns an empty list.
     */
    public  static final List<PermissionInfo> getPermissions( Activity $this$getPermissions, String packageName) {
        Intrinsics.checkNotNullParameter($this$getPermissions, "<this>");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        ArrayList permissionInfoList = new ArrayList();
        try {
            PackageInfo packageInfo = $this$getPermissions.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS | PackageManager.GET_META_DATA);
            String[] requestedPermissions = packageInfo.requestedPermissions;
            if (requestedPermissions != null) {
                Intrinsics.checkNotNullExpressionValue(requestedPermissions, "packageInfo.requestedPermissions");
                int index = 0;

                for (String permission : requestedPermissions) {
                    // index1 walks requestedPermissionsFlags in step with requestedPermissions,
                    // since the two arrays are parallel.
                    int index1 = index;
                    index = index + 1;
                    PermissionInfo permissionInfo ;
                    // Flag 2 marks a granted permission
                    if (((packageInfo.requestedPermissionsFlags[index1] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0)) {
                        String permissionName = packageInfo.requestedPermissions[index1];
                        Intrinsics.checkNotNullExpressionValue(permissionName, "packageInfo.requestedPermissions[index]");
                        permissionInfo = new PermissionInfo(permissionName, 1);
                    } else {
                        String permissionName = packageInfo.requestedPermissions[index1];
                        Intrinsics.checkNotNullExpressionValue(permissionName, "packageInfo.requestedPermissions[index]");
                        permissionInfo = new PermissionInfo(permissionName, 0);
                    }
                    permissionInfoList.add(permissionInfo);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // seen.add returns false for a name already seen. For example, [A granted, B, A denied]
        // keeps A granted and B.
        HashSet seen = new HashSet();
        ArrayList uniquePermissionInfoList = new ArrayList();
        for (Object next : permissionInfoList) {
            if (seen.add(((PermissionInfo) next).getName())) {
                uniquePermissionInfoList.add(next);
            }
        }
        // compareValues orders labels naturally and places a null label before any non-null one.
        return CollectionsKt.sortedWith(uniquePermissionInfoList, new Comparator() {
            @Override
            public final int compare(Object t, Object t2) {
                return ComparisonsKt.compareValues(((PermissionInfo) t).getLabel(), ((PermissionInfo) t2).getLabel());
            }
        });

    }

    /**
     * If the path starts with the external storage path, every occurrence of that path is replaced
     * by "/sdcard"; with storage at /storage/emulated/0, "/storage/emulated/0/Backup/a.apk"
     * becomes "/sdcard/Backup/a.apk". Otherwise every "/storage/emulated/0/" is removed wherever
     * it appears.
     */
    public  static final String toShortPath(String $this$toShortPath) {
        Intrinsics.checkNotNullParameter($this$toShortPath, "<this>");
        String storagePath = Environment.getExternalStorageDirectory().toString();
        Intrinsics.checkNotNullExpressionValue(storagePath, "getExternalStorageDirectory().toString()");
        if (StringsKt.startsWith($this$toShortPath, storagePath, false)) {
            return StringsKt.replace($this$toShortPath, storagePath, "/sdcard", false);
        }
        return StringsKt.replace($this$toShortPath, "/storage/emulated/0/", "", false);
    }

    public  static final String stripSpecialChars(String $this$stripSpecialChars) {
        Intrinsics.checkNotNullParameter($this$stripSpecialChars, "<this>");
        // Removes each '-', '+', '.', '^', ':' and ','; for example, "v1.2-beta:x" becomes
        // "v12betax".
        return new Regex("[\\-\\+.\\^:,]").replace($this$stripSpecialChars, "");
    }
}
