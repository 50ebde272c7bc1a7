// Stand-in for Firebase's measurement SDK (not served here): it hands each event logged to it,
// while measurement is enabled, to the listeners registered on it
package com.google.android.gms.measurement.api;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppMeasurementSdk {
    private final List<OnEventListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean measurementEnabled;

    public AppMeasurementSdk(boolean measurementEnabled) {
        this.measurementEnabled = measurementEnabled;
    }

    public void logEventInternal(String origin, String name, Bundle params) {
        if (!measurementEnabled) {
            return;
        }
        for (OnEventListener listener : listeners) {
            listener.onEvent(origin, name, params, System.currentTimeMillis());
        }
    }

    public void setMeasurementEnabled(boolean enabled) {
        measurementEnabled = enabled;
    }

    public void registerOnMeasurementEventListener(OnEventListener listener) {
        listeners.add(listener);
    }

    public interface OnEventListener {
        void onEvent(String origin, String name, Bundle params, long timestampInMillis);
    }
}
