package com.welvofen.rsaggarwalclass7mathsolution;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Starts AppOpenManager: it follows the activities for the one to show an ad in, and the process
 * lifecycle for when the app comes to the foreground.
 */
public class MathApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppOpenManager appOpenManager = new AppOpenManager(this);
        registerActivityLifecycleCallbacks(appOpenManager);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
    }
}
