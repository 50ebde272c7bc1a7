package com.melrarel.appbackup.model;

import androidx.appcompat.app.g_2;

import di.AppComponent;
import di.AppModule;
import di.DaggerAppComponentBuilder;

import c8.f_2;

import pb.l_2;

import t0.b_2;

public final class AppBackApplication extends b_2 {
    private AppComponent mAppComponent;

    public final AppComponent getAppComponent() {
        AppComponent appComponent = this.mAppComponent;
        if (appComponent != null) {
            return appComponent;
        }
        l_2.t("mAppComponent");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        t0.a_2.l(this);
        f_2.q(this);
        com.google.firebase.crashlytics.a_2.a().d(true);
        com.google.firebase.crashlytics.a_2.a().c();
        g_2.H(true);
        AppComponent appComponent = DaggerAppComponentBuilder.builder().appModule(new AppModule(this)).build();
        l_2.e(appComponent, "builder().appModule(AppModule(this)).build()");
        this.mAppComponent = appComponent;
    }
}
