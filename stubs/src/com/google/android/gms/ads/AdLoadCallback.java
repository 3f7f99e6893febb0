package com.google.android.gms.ads;

/** Stand-in (see MobileAds): answers one ad load. */
public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
