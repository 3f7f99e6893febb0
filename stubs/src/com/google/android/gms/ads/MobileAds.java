package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here. It serves no ads:
 * every load answers "no fill" on the main thread. Only a test's own call to setTestFill may make it
 * serve one.
 */
public class MobileAds {
    private static boolean fill;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }

    /** For tests only: whether later loads are answered with an ad. */
    public static void setTestFill(boolean fill) {
        MobileAds.fill = fill;
    }

    /** Answers a load on the main thread: the ad when a test asked for one, else a no-fill error. */
    public static <T> void answer(AdLoadCallback<T> callback, T ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new LoadAdError("No fill."));
            }
        });
    }
}
