// Stand-in for Google Mobile Ads' MobileAds: initialization reported on the main thread; also posts ad callbacks.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {}

    /**
     * Reports ready at once without contacting a server or giving per-adapter status, unlike the
     * SDK.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = new InitializationStatus() {
            @Override public String toString() { return "InitializationStatus(stand-in: ready)"; }
        };
        postToMain(() -> { if (listener != null) listener.onInitializationComplete(status); });
    }

    /** Runs the task on the main thread (stand-in internal helper). */
    public static void postToMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
