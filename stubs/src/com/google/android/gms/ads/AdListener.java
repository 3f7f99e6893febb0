package com.google.android.gms.ads;

/** Stand-in (see MobileAds): told how a banner's load ended. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
