// Stand-in for Firebase Crashlytics: recorded exceptions are written to the log (tag "Crashlytics").
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public void recordException(Throwable t) {
        // Logs only; no non-fatal report is uploaded.
        Log.w("Crashlytics", "recordException", t);
    }
}
