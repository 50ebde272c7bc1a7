/*
 * Exposes one process-wide analytics connector that checks events and listener requests before
 * passing them to a single AppMeasurementSdk. getInstance builds that connector once under the
 * class lock, using double-checked locking. For the default FirebaseApp it also subscribes to
 * data-collection changes and puts the current setting into the start-up bundle. logEvent and
 * registerListener both run the same origin check first. Registered listeners live in a concurrent
 * map keyed by origin, so each origin holds at most one listener.
 */
package app.analytics;


import android.content.Context;
import android.os.Bundle;

import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Subscriber;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.measurement.y2_2;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsConnectorImpl  implements
        AnalyticsConnector{

    /**
     * Volatile so the unlocked first null check in getInstance sees a fully built connector; it is
     * only assigned inside the class lock.
     */
    private static volatile AnalyticsConnector instance;
    @VisibleForTesting
    final AppMeasurementSdk appMeasurement;
    @VisibleForTesting
    final Map listeners;

    /**
     * Rejects a null SDK. The constructor is package-private, so callers outside this package get
     * instances through getInstance.
     */
    AnalyticsConnectorImpl(AppMeasurementSdk appMeasurement) {
        Preconditions.checkNotNull(appMeasurement);
        this.appMeasurement = appMeasurement;
        this.listeners = new ConcurrentHashMap();
    }

    /**
     * All arguments, and the context's application context, must be non-null. After the first call
     * the cached connector is returned as is, so a later call with another FirebaseApp or
     * subscriber still gets the first one.
     */
    public static AnalyticsConnector getInstance(FirebaseApp
            firebaseApp, Context context, Subscriber subscriber) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            synchronized(AnalyticsConnectorImpl.class) {
                // Second check under the lock, so two threads that both saw null build only one
                // connector.
                if (instance == null) {
                    Bundle bundle = new Bundle(1);
                    if (firebaseApp.isDefaultApp()) {
                        // Forwards later changes of the data collection setting to the measurement instance
                        subscriber.subscribe(DataCollectionDefaultChange.class, Runnable::run,
                                (event) -> {
                            // Takes the same class lock, so a handler running on another thread
                            // waits until the construction block has assigned the instance.
                            boolean enabled = event.getPayload().enabled;
                            synchronized(AnalyticsConnectorImpl.class) {
                                ((AnalyticsConnectorImpl)Preconditions.checkNotNull(instance)).appMeasurement.setMeasurementEnabled(enabled);
                            }
                        });
                        // Only the default app passes its setting; for any other app the bundle
                        // stays empty.
                        bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
                    }

                    instance = new AnalyticsConnectorImpl(y2_2.u(context, null, null, null, bundle).r());
                }
            }
        }

        return instance;
    }


    /**
     * True only for a non-empty name whose mapped value is non-null; a null name throws at
     * isEmpty.
     */
    private final boolean hasListener(String name) {
        if (!name.isEmpty() && this.listeners.containsKey(name) && this.listeners.get(name) != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
     // A null bundle is replaced so the checks below and the "_r" insert always have a bundle to
     // work on.
     if (params == null) {
            params = new Bundle();
        }

        // Three checks run in order, and the first one that fails drops the event silently with no
        // error.
        if (!com.google.firebase.analytics.connector.internal.b_2.d(origin)) {
            return;
        }

        if (!com.google.firebase.analytics.connector.internal.b_2.b(name, params)) {
            return;
        }

        if (!com.google.firebase.analytics.connector.internal.b_2.a(origin, name, params)) {
            return;
        }

        // Only the pair origin "clx" and name "_ae" gets "_r" = 1, and it is written into the
        // caller's own bundle.
        if ("clx".equals(origin) && "_ae".equals(name)) {
            params.putLong("_r", 1L);
        }

        this.appMeasurement.logEventInternal(origin, name, params);

    }

    /**
     * Returns null when the origin fails the check, already has a listener, or is neither "fiam"
     * nor "clx". Otherwise it stores the wrapper and returns a new empty registration.
     */
    @Override
    public AnalyticsConnector.ListenerRegistration registerListener(String origin, AnalyticsConnector.AnalyticsListener listener) {
        Preconditions.checkNotNull(listener);
        if (!com.google.firebase.analytics.connector.internal.b_2.d(origin)) {
            return null;
        } else if (this.hasListener(origin)) {
            return null;
        } else {
            Object listenerImpl;
            // The labelled block lets the break leave listenerImpl null for unsupported origins,
            // which then return null below.
            label43: {
                AppMeasurementSdk appMeasurement = this.appMeasurement;

                if ("fiam".equals(origin)) {
                    listenerImpl = new com.google.firebase.analytics.connector.internal.d_2(appMeasurement, listener);
                } else {
                    if (!"clx".equals(origin)) {
                        listenerImpl = null;
                        break label43;
                    }

                    listenerImpl = new com.google.firebase.analytics.connector.internal.f_2(appMeasurement, listener);
                }
            }

            if (listenerImpl == null) {
                return null;
            } else {
                this.listeners.put(origin, listenerImpl);
                return new AnalyticsConnector.ListenerRegistration() {};

            }
        }
    }
}
