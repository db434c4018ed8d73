/*
 * Stand-in for MoPub's SDK entry point (an ad service, not rebuilt). Initialization marks the SDK
 * initialized and tells the listener on the main thread, after the caller's current work.
 */
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {
    private static boolean sdkInitialized;

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            sdkInitialized = true;
            listener.onInitializationFinished();
        });
    }
}
