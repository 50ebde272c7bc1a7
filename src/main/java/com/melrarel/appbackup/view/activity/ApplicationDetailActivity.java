/*
 * Shows the label, version, install and update times, icon, APK size and permissions of the
 * installed package named by the "packagename" intent extra. getContentView inflates the layout
 * and stores the binding. onCreate sets the toolbar title from the "appName" extra and calls
 * loadAppInfo, whose AppInfoLoader queries the PackageManager on a background thread and fills an
 * AppDetailItem. The item is handed to a LoadCallback on the UI thread, and access$bindAppInfo
 * lets other classes reach the private bindAppInfo, which hides the progress bar and sets up the
 * permission list. Every read of binding throws if getContentView has not stored it yet.
 */
package com.melrarel.appbackup.view.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.databinding.AppDetailBinding;
import app.ui.UiExtensionsKt;

import adapters.AppDetailAdapter;

import model.AppDetailItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import timber.log.Timber;

import com.melrarel.appbackup.R;

import decoration.LineDividerDecoration;


public final class ApplicationDetailActivity extends BaseActivity {
    /**
     * Assigned only in getContentView. Each read re-checks it and throws an uninitialized-property
     * exception if it is still null.
     */
    private AppDetailBinding binding;

    /**
     * Runs once the package data is ready. It hides the progress bar and gives the permission
     * RecyclerView an animator, a fixed size, a divider decoration and an AppDetailAdapter over
     * the whole item.
     */
    private final void bindAppInfo(AppDetailItem appDetailItem) {
        AppDetailBinding progressBinding = this.binding;
        AppDetailBinding adapterBinding = null;
        if (progressBinding == null) {
            // This call throws, so the null assignment after it never takes effect and execution
            // never reaches the field access below with a null binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            progressBinding = null;
        }
        ProgressBar progressBar = progressBinding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        UiExtensionsKt.hide(progressBar);
        AppDetailBinding animatorBinding = this.binding;
        if (animatorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            animatorBinding = null;
        }
        animatorBinding.permissionRecyclerView.setItemAnimator(new DefaultItemAnimator());
        AppDetailBinding fixedSizeBinding = this.binding;
        if (fixedSizeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fixedSizeBinding = null;
        }
        // setHasFixedSize(true) tells the RecyclerView that adapter changes do not alter its own
        // size, so it can skip re-measuring itself.
        fixedSizeBinding.permissionRecyclerView.setHasFixedSize(true);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.line_divider);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen._8sdp);
        AppDetailBinding decorationBinding = this.binding;
        if (decorationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            decorationBinding = null;
        }
        RecyclerView recyclerView = decorationBinding.permissionRecyclerView;
        // Throws if the line_divider drawable cannot be loaded, before it reaches the decoration.
        Intrinsics.checkNotNull(drawable);
        // The spacing comes from the _8sdp dimension in pixels and is passed once as positive and
        // once as negative.
        recyclerView.addItemDecoration(new LineDividerDecoration(drawable, dimensionPixelSize, -dimensionPixelSize));
        AppDetailBinding lastBinding = this.binding;
        if (lastBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            adapterBinding = lastBinding;
        }
        adapterBinding.permissionRecyclerView.setAdapter(new AppDetailAdapter(appDetailItem));
    }

    private final void loadAppInfo() {
        // Collects the package details in the background, then binds them on the UI thread
        final class AppInfoLoader extends Lambda implements Function1 {
            AppInfoLoader() {
                super(1);
            }

            public final void invoke(AnkoAsyncContext<ApplicationDetailActivity> asyncContext) {
                Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
                try {
                    String packageName = ApplicationDetailActivity.this.getIntent().getStringExtra("packagename");
                    // A missing extra becomes an empty name rather than null, so the
                    // PackageManager lookup below fails inside the try block instead of receiving
                    // null.
                    if (packageName == null) {
                        packageName = "";
                    }
                    ApplicationInfo applicationInfo = ApplicationDetailActivity.this.getPackageManager()
                            .getApplicationInfo(packageName, 0);
                    Intrinsics.checkNotNullExpressionValue(applicationInfo, "packageManager.getApplicationInfo(packageName, 0)");
                    String appName = ApplicationDetailActivity.this.getPackageManager()
                            .getApplicationLabel(applicationInfo).toString();
                    AppDetailItem appDetailItem = new AppDetailItem();
                    appDetailItem.setAppName(appName);
                    String versionName = ApplicationDetailActivity.this.getPackageManager()
                            .getPackageInfo(packageName, 0).versionName;
                    Intrinsics.checkNotNullExpressionValue(versionName, "packageManager.getPackag\u2026ckageName, 0).versionName");
                    appDetailItem.setVersionName(versionName);
                    // The version code is stored as text, converted with String.valueOf.
                    appDetailItem.setVersionCode(String.valueOf(ApplicationDetailActivity.this.getPackageManager()
                            .getPackageInfo(packageName, 0).versionCode));
                    ApplicationDetailActivity activity = ApplicationDetailActivity.this;
                    PackageManager packageManager = activity.getPackageManager();
                    Intrinsics.checkNotNullExpressionValue(packageManager, "packageManager");
                    appDetailItem.setInstallDate(UiExtensionsKt.getInstallTime(activity, packageManager, packageName));
                    ApplicationDetailActivity updateActivity = ApplicationDetailActivity.this;
                    PackageManager updatePackageManager = updateActivity.getPackageManager();
                    Intrinsics.checkNotNullExpressionValue(updatePackageManager, "packageManager");
                    appDetailItem.setUpdateDate(
                            UiExtensionsKt.getUpdateTime(updateActivity, updatePackageManager, packageName));
                    // This inner catch falls back to the launcher mipmap, so a missing icon does
                    // not abort the whole load through the outer catch.
                    try {
                        Drawable applicationIcon = ApplicationDetailActivity.this.getPackageManager()
                                .getApplicationIcon(packageName);
                        Intrinsics.checkNotNullExpressionValue(applicationIcon, "packageManager.getApplicationIcon(packageName)");
                        appDetailItem.setIcon(applicationIcon);
                    } catch (Exception e) {
                        appDetailItem.setIcon(ContextCompat.getDrawable(ApplicationDetailActivity.this,
                                R.mipmap.ic_launcher));
                    }
                    try {
                        Drawable applicationIcon = ApplicationDetailActivity.this.getPackageManager()
                                .getApplicationIcon(packageName);
                        Intrinsics.checkNotNullExpressionValue(applicationIcon, "packageManager.getApplicationIcon(packageName)");
                        appDetailItem.setIcon(applicationIcon);
                    } catch (Exception e) {
                        appDetailItem.setIcon(ContextCompat.getDrawable(ApplicationDetailActivity.this,
                                R.mipmap.ic_launcher));
                    }
                    // The APK size, install time, update time and permissions come from
                    // UiExtensionsKt helpers, each given this activity, a PackageManager and the
                    // package name.
                    ApplicationDetailActivity sizeActivity = ApplicationDetailActivity.this;
                    PackageManager sizePackageManager = sizeActivity.getPackageManager();
                    Intrinsics.checkNotNullExpressionValue(sizePackageManager, "packageManager");
                    appDetailItem.setAppSize(UiExtensionsKt.getApkSize(sizeActivity, sizePackageManager, packageName));
                    appDetailItem.getPermissions().clear();
                    appDetailItem.getPermissions()
                            .addAll(UiExtensionsKt.getPermissions(ApplicationDetailActivity.this, packageName));
                    // Views may only be touched on the UI thread, so the finished item is posted
                    // there instead of being bound from this background thread.
                    AsyncKt.uiThread(asyncContext, new LoadCallback(ApplicationDetailActivity.this, appDetailItem));
                } catch (Exception e) {
                    Timber.e("");
                }
            }

            /**
             * Bridge for the untyped Function1 interface. It casts the argument, runs the typed
             * invoke and returns Unit.
             */
            @Override
            public Object invoke(Object o) {
                invoke((AnkoAsyncContext) o);
                return Unit.INSTANCE;
            }
        }
        // Starts the loader off the main thread, with this activity as the receiver of the async
        // context. The second argument is null.
        AsyncKt.doAsync(this, null, new AppInfoLoader());
    }

    @Override
    public void onBackupDirectoryReady() {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Loading starts after super.onCreate. Its result is bound later on the UI thread, which
        // reads the binding that getContentView stores.
        loadAppInfo();
        Toolbar toolbar = getToolbar();
        // getToolbar may return null; in that case the title is not set. A missing "appName" extra
        // passes null as the title.
        if (toolbar != null) {
            toolbar.setTitle(getIntent().getStringExtra("appName"));
        }
    }

    @Override
    public View getContentView() {
        AppDetailBinding inflate = AppDetailBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        // The binding must be stored here before returning the root, because bindAppInfo reads it
        // later.
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Static accessor that lets code outside this class call the private bindAppInfo with a given
     * activity and item.
     */
    public static final void access$bindAppInfo(ApplicationDetailActivity applicationDetailActivity, AppDetailItem appDetailItem) {
        applicationDetailActivity.bindAppInfo(appDetailItem);
    }
}
