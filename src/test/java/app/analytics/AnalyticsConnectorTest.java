/*
 * Robolectric tests for the analytics connector of one Firebase app. Setup builds a small
 * FirebaseApp, gets the connector and checks that a second lookup returns the same instance.
 * Teardown clears all Firebase instances so that every test starts fresh. The tests check which
 * origin and event pairs reach the measurement listener, and which origins may register a
 * listener.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.events.Subscriber;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsConnectorTest {
    private AnalyticsConnector connector;

    @Before
    public void connect() {
        FirebaseApp app = FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(),
                new FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("app").build());
        connector = AnalyticsConnectorImpl.getInstance(app, RuntimeEnvironment.getApplication(), app.get(Subscriber.class));
        assertSame(connector, AnalyticsConnectorImpl.getInstance(app, RuntimeEnvironment.getApplication(), app.get(Subscriber.class)));
    }

    @After
    public void clear() {
        // Without this, the next test's initializeApp would find the default app still in place.
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void logEventReachesTheMeasurementSdkWhenItsRulesAllow() {
        List<String> logged = new ArrayList<>();
        ((AnalyticsConnectorImpl) connector).appMeasurement.registerOnMeasurementEventListener(
                (origin, name, params, time) -> logged.add(origin + "/" + name + "/" + params.get("_r")));
        connector.logEvent("clx", "_ae", null);
        connector.logEvent("fcm", "_ae", new Bundle());
        connector.logEvent("unknown", "_ae", new Bundle());
        connector.logEvent("fiam", "_cmp", new Bundle());
        // Only the two "_ae" events from clx and fcm arrive. The clx event was logged with null
        // parameters, yet it carries "_r" of 1. The fcm event has no "_r". The unknown origin and
        // the fiam "_cmp" event are dropped.
        assertEquals(List.of("clx/_ae/1", "fcm/_ae/null"), logged);
    }

    @Test
    public void registerListenerGivesOneRegistrationForFiamAndClx() {
        AnalyticsConnector.AnalyticsListener listener = (id, extras) -> { };
        assertNotNull(connector.registerListener("fiam", listener));
        assertNotNull(connector.registerListener("clx", listener));
        // A second fiam registration gets null, so each allowed origin is limited to one
        // registration.
        assertNull(connector.registerListener("fiam", listener));
        assertNull(connector.registerListener("fcm", listener));
        assertNull(connector.registerListener("unknown", listener));
        // A refused origin leaves no entry in the listener map.
        assertFalse(((AnalyticsConnectorImpl) connector).listeners.containsKey("fcm"));
    }
}
