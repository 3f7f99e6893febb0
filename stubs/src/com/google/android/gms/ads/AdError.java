package com.google.android.gms.ads;

/** Stand-in (see MobileAds): an ad error and its message. */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
