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

import cb.t_2;

import com.melrarel.appbackup.R;

import decoration.LineDividerDecoration;

import java.util.Collection;

import pb.l_2;
import pb.m_2;

public final class ApplicationDetailActivity extends BaseActivity {
    private AppDetailBinding binding;

    private final void bindAppInfo(AppDetailItem appDetailItem) {
        AppDetailBinding progressBinding = this.binding;
        AppDetailBinding adapterBinding = null;
        if (progressBinding == null) {
            l_2.t("binding");
            progressBinding = null;
        }
        ProgressBar progressBar = progressBinding.progressBar;
        l_2.e(progressBar, "binding.progressBar");
        UiExtensionsKt.hide(progressBar);
        AppDetailBinding animatorBinding = this.binding;
        if (animatorBinding == null) {
            l_2.t("binding");
            animatorBinding = null;
        }
        animatorBinding.permissionRecyclerView.setItemAnimator(new DefaultItemAnimator());
        AppDetailBinding fixedSizeBinding = this.binding;
        if (fixedSizeBinding == null) {
            l_2.t("binding");
            fixedSizeBinding = null;
        }
        fixedSizeBinding.permissionRecyclerView.setHasFixedSize(true);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.line_divider);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen._8sdp);
        AppDetailBinding decorationBinding = this.binding;
        if (decorationBinding == null) {
            l_2.t("binding");
            decorationBinding = null;
        }
        RecyclerView recyclerView = decorationBinding.permissionRecyclerView;
        l_2.c(drawable);
        recyclerView.h(new LineDividerDecoration(drawable, dimensionPixelSize, -dimensionPixelSize));
        AppDetailBinding lastBinding = this.binding;
        if (lastBinding == null) {
            l_2.t("binding");
        } else {
            adapterBinding = lastBinding;
        }
        adapterBinding.permissionRecyclerView.setAdapter(new AppDetailAdapter(appDetailItem));
    }

    private final void loadAppInfo() {
        // Collects the package details in the background, then binds them on the UI thread
        final class AppInfoLoader extends m_2 implements ob.l_2 {
            AppInfoLoader() {
                super(1);
            }

            public final void invoke(nc.b_2<ApplicationDetailActivity> asyncContext) {
                l_2.f(asyncContext, "$this$doAsync");
                try {
                    String packageName = ApplicationDetailActivity.this.getIntent().getStringExtra("packagename");
                    if (packageName == null) {
                        packageName = "";
                    }
                    ApplicationInfo applicationInfo = ApplicationDetailActivity.this.getPackageManager()
                            .getApplicationInfo(packageName, 0);
                    l_2.e(applicationInfo, "packageManager.getApplicationInfo(packageName, 0)");
                    String appName = ApplicationDetailActivity.this.getPackageManager()
                            .getApplicationLabel(applicationInfo).toString();
                    AppDetailItem appDetailItem = new AppDetailItem(null, null, null, null, null, null, null, null,
                            false, 511, null);
                    appDetailItem.setAppName(appName);
                    String versionName = ApplicationDetailActivity.this.getPackageManager()
                            .getPackageInfo(packageName, 0).versionName;
                    l_2.e(versionName, "packageManager.getPackag\u2026ckageName, 0).versionName");
                    appDetailItem.setVersionName(versionName);
                    appDetailItem.setVersionCode(String.valueOf(ApplicationDetailActivity.this.getPackageManager()
                            .getPackageInfo(packageName, 0).versionCode));
                    ApplicationDetailActivity activity = ApplicationDetailActivity.this;
                    PackageManager packageManager = activity.getPackageManager();
                    l_2.e(packageManager, "packageManager");
                    appDetailItem.setInstallDate(UiExtensionsKt.getInstallDate(activity, packageManager, packageName));
                    ApplicationDetailActivity updateActivity = ApplicationDetailActivity.this;
                    PackageManager updatePackageManager = updateActivity.getPackageManager();
                    l_2.e(updatePackageManager, "packageManager");
                    appDetailItem.setUpdateDate(
                            UiExtensionsKt.getUpdateDate(updateActivity, updatePackageManager, packageName));
                    try {
                        Drawable applicationIcon = ApplicationDetailActivity.this.getPackageManager()
                                .getApplicationIcon(packageName);
                        l_2.e(applicationIcon, "packageManager.getApplicationIcon(packageName)");
                        appDetailItem.setIcon(applicationIcon);
                    } catch (Exception e) {
                        appDetailItem.setIcon(ContextCompat.getDrawable(ApplicationDetailActivity.this,
                                R.mipmap.ic_launcher));
                    }
                    try {
                        Drawable applicationIcon = ApplicationDetailActivity.this.getPackageManager()
                                .getApplicationIcon(packageName);
                        l_2.e(applicationIcon, "packageManager.getApplicationIcon(packageName)");
                        appDetailItem.setIcon(applicationIcon);
                    } catch (Exception e) {
                        appDetailItem.setIcon(ContextCompat.getDrawable(ApplicationDetailActivity.this,
                                R.mipmap.ic_launcher));
                    }
                    ApplicationDetailActivity sizeActivity = ApplicationDetailActivity.this;
                    PackageManager sizePackageManager = sizeActivity.getPackageManager();
                    l_2.e(sizePackageManager, "packageManager");
                    appDetailItem.setAppSize(UiExtensionsKt.getAppSize(sizeActivity, sizePackageManager, packageName));
                    appDetailItem.getPermissions().clear();
                    appDetailItem.getPermissions()
                            .addAll((Collection) UiExtensionsKt.getPermissions(ApplicationDetailActivity.this, packageName));
                    nc.c_2.c(asyncContext, new LoadCallback(ApplicationDetailActivity.this, appDetailItem));
                } catch (Exception e) {
                    oc.a_2.a.a("");
                }
            }

            @Override
            public Object j(Object o) {
                invoke((nc.b_2) o);
                return t_2.a;
            }
        }
        nc.c_2.b(this, null, new AppInfoLoader(), 1, null);
    }

    @Override
    public void onBackupDirectoryReady() {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loadAppInfo();
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setTitle(getIntent().getStringExtra("appName"));
        }
    }

    @Override
    public View getContentView() {
        AppDetailBinding inflate = AppDetailBinding.inflate(getLayoutInflater());
        l_2.e(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            l_2.t("binding");
            inflate = null;
        }
        View root = inflate.getRoot();
        l_2.e(root, "binding.root");
        return root;
    }

    public static final void access$bindAppInfo(ApplicationDetailActivity applicationDetailActivity, AppDetailItem appDetailItem) {
        applicationDetailActivity.bindAppInfo(appDetailItem);
    }
}
