package com.google.android.gms.ads.initialization;

/** Stand-in (see MobileAds): told when initialize has finished. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
