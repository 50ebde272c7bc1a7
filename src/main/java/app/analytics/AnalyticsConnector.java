/*
 * Contract for logging named events with parameter bundles and registering listeners keyed by
 * origin.
 */
package app.analytics;

import android.os.Bundle;

public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);

    /**
     * Returned handle exposes no methods.
     */
    AnalyticsConnector.ListenerRegistration registerListener(String origin,
            AnalyticsConnector.AnalyticsListener listener);

    interface AnalyticsListener {
        void onEvent(int id, Bundle extras);
    }

    interface ListenerRegistration {
    }
}
