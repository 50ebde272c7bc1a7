// Stand-in for Firebase's analytics connector internals (not served here), under the name the
// connector calls: its checks of an event's origin, name and origin-specific rules
package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

public final class b_2 {
    private static final List<String> ORIGINS = Arrays.asList("fcm", "fiam", "clx");

    private b_2() {
    }

    // Only the Firebase products that log through the connector may do so
    public static boolean d(String origin) {
        return origin != null && ORIGINS.contains(origin);
    }

    // An event needs a name; names of Firebase's own events are not for callers
    public static boolean b(String name, Bundle params) {
        return name != null && !name.isEmpty() && !name.startsWith("firebase_");
    }

    // Campaign events come only from messaging
    public static boolean a(String origin, String name, Bundle params) {
        return !"_cmp".equals(name) || "fcm".equals(origin);
    }
}
