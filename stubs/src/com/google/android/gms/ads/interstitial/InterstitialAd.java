package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

/** Stand-in (see MobileAds): a full-screen ad shown between two screens. */
public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        Objects.requireNonNull(context, "An ad request needs a context.");
        // Unit id and request are ignored; the SDK fetches with them.
        MobileAds.answer(callback, new InterstitialAd());
    }
}
