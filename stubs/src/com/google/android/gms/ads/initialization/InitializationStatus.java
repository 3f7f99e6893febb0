package com.google.android.gms.ads.initialization;

/** Stand-in (see MobileAds): the SDK's state after initialize. */
public class InitializationStatus {
}
