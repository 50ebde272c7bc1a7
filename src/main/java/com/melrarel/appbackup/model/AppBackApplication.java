/*
 * Application subclass that, on creation, starts Firebase with crash reporting on, enables vector
 * resources in compat views, and builds the dependency graph the app reads through
 * getAppComponent. The component exists only once onCreate has run.
 */
package com.melrarel.appbackup.model;

import androidx.appcompat.app.AppCompatDelegate;

import di.AppComponent;
import di.AppModule;
import di.DaggerAppComponent;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public final class AppBackApplication extends MultiDexApplication {
    private AppComponent mAppComponent;

    public final AppComponent getAppComponent() {
        AppComponent appComponent = this.mAppComponent;
        if (appComponent != null) {
            return appComponent;
        }
        // Throws when onCreate has not yet stored the component, so the null return after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mAppComponent");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        // Pushes crash reports left from earlier runs once collection is enabled.
        FirebaseCrashlytics.getInstance().sendUnsentReports();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        AppComponent appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        Intrinsics.checkNotNullExpressionValue(appComponent, "builder().appModule(AppModule(this)).build()");
        this.mAppComponent = appComponent;
    }
}
