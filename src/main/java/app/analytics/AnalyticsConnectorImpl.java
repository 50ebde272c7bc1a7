package app.analytics;

import a9.d_2;

import android.content.Context;
import android.os.Bundle;

import c8.f_2;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.measurement.y2_2;

import f5.p_2;

import u5.a_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsConnectorImpl  implements
        AnalyticsConnector{

    private static volatile AnalyticsConnector instance;
    @VisibleForTesting
    final a_2 appMeasurement;
    @VisibleForTesting
    final Map listeners;

    AnalyticsConnectorImpl(a_2 appMeasurement) {
        p_2.l(appMeasurement);
        this.appMeasurement = appMeasurement;
        this.listeners = new ConcurrentHashMap();
    }

    public static AnalyticsConnector getInstance(f_2
            firebaseApp, Context context, d_2 subscriber) {
        p_2.l(firebaseApp);
        p_2.l(context);
        p_2.l(subscriber);
        p_2.l(context.getApplicationContext());
        if (instance == null) {
            synchronized(AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    Bundle bundle = new Bundle(1);
                    if (firebaseApp.u()) {
                        // Forwards later changes of the data collection setting to the measurement instance
                        subscriber.a(c8.b_2.class, Runnable::run,
                                (event) -> {
                            boolean enabled = ((c8.b_2)event.a()).a;
                            synchronized(AnalyticsConnectorImpl.class) {
                                ((AnalyticsConnectorImpl)p_2.l(instance)).appMeasurement.v(enabled);
                            }
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.t());
                    }

                    instance = new AnalyticsConnectorImpl(y2_2.u(context, (String)null, (String)null, (String)null, bundle).r());
                }
            }
        }

        return instance;
    }


    private final boolean hasListener(String name) {
        if (!name.isEmpty() && this.listeners.containsKey(name) && this.listeners.get(name) != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
     if (params == null) {
            params = new Bundle();
        }

        if (!com.google.firebase.analytics.connector.internal.b_2.d(origin)) {
            return;
        }

        if (!com.google.firebase.analytics.connector.internal.b_2.b(name, params)) {
            return;
        }

        if (!com.google.firebase.analytics.connector.internal.b_2.a(origin, name, params)) {
            return;
        }

        if ("clx".equals(origin) && "_ae".equals(name)) {
            params.putLong("_r", 1L);
        }

        this.appMeasurement.n(origin, name, params);

    }

    @Override
    public AnalyticsConnector.ListenerRegistration registerListener(String origin, AnalyticsConnector.AnalyticsListener listener) {
        p_2.l(listener);
        if (!com.google.firebase.analytics.connector.internal.b_2.d(origin)) {
            return null;
        } else if (this.hasListener(origin)) {
            return null;
        } else {
            Object listenerImpl;
            label43: {
                a_2 appMeasurement = this.appMeasurement;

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
