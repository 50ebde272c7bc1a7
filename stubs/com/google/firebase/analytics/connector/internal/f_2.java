// Stand-in for Firebase's analytics connector internals (not served here), under the name the
// connector uses: the Crashlytics (clx) listener, told of each event with its name and params
package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import app.analytics.AnalyticsConnector;

public final class f_2 {
    public f_2(AppMeasurementSdk sdk, AnalyticsConnector.AnalyticsListener listener) {
        sdk.registerOnMeasurementEventListener((origin, name, params, timestamp) -> {
            Bundle extras = new Bundle();
            extras.putString("name", name);
            extras.putBundle("params", params);
            listener.onEvent(3, extras);
        });
    }
}
