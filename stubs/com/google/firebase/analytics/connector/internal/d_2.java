// Stand-in for Firebase's analytics connector internals (not served here), under the name the
// connector uses: the in-app messaging (fiam) listener, told of each event logged by another origin
package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import app.analytics.AnalyticsConnector;

public final class d_2 {
    public d_2(AppMeasurementSdk sdk, AnalyticsConnector.AnalyticsListener listener) {
        sdk.registerOnMeasurementEventListener((origin, name, params, timestamp) -> {
            if (!"fiam".equals(origin)) {
                Bundle extras = new Bundle();
                extras.putString("events", name);
                listener.onEvent(2, extras);
            }
        });
    }
}
