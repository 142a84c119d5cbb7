// Stand-in for Firebase Performance Monitoring's URL-connection wrapper (firebase-perf, not served by any registry).
// No traces are recorded here: the connection is handed back as it is, so the request itself runs unchanged.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(final Object connection) {
        return connection;
    }
}
