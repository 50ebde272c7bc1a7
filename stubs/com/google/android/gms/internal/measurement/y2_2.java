// Stand-in for Firebase's measurement SDK (not served here): the internal factory that the
// analytics connector calls by this name (it has no public one); one SDK a process
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class y2_2 {
    private static y2_2 instance;
    private final AppMeasurementSdk sdk;

    private y2_2(Bundle options) {
        sdk = new AppMeasurementSdk(options == null || options.getBoolean("dataCollectionDefaultEnabled", true));
    }

    public static synchronized y2_2 u(Context context, String origin, String appId, String adsId, Bundle options) {
        if (instance == null) {
            instance = new y2_2(options);
        }
        return instance;
    }

    public AppMeasurementSdk r() {
        return sdk;
    }
}
