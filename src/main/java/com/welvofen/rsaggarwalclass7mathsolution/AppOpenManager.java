/*
 * Keeps at most one app-open ad cached and shows it over the current activity when a lifecycle
 * ON_START reaches onStart. The activity callbacks keep currentActivity pointing at the most
 * recently started or resumed activity, and that is the activity the ad is shown on. A cached ad
 * counts as available only while it is under four hours old. Dismissing the ad, or failing to show
 * it, drops the cached ad and starts a new load, so the next start can show a fresh one.
 */
package com.welvofen.rsaggarwalclass7mathsolution;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks{
    /**
     * Static, so every instance shares it. It is set when an ad reaches full screen and cleared on
     * dismiss, which stops a second show while one is on screen.
     */
    private static boolean isShowingAd = false;
    /**
     * The one cached ad. It is null until a load succeeds and is set back to null after the ad is
     * dismissed or fails to show.
     */
    private AppOpenAd appOpenAd;
    /**
     * Set on every start or resume and set to null when any activity is destroyed. The destroyed
     * activity is not compared with this one before clearing.
     */
    private Activity currentActivity;
    private AppOpenAdLoadCallback loadCallback;
    /**
     * Wall-clock milliseconds at the moment the cached ad arrived, used for the age check.
     */
    private long loadTime;
    /** The context that every ad load is made with; it lives as long as the process. */
    private final Application application;

    public AppOpenManager(Application application) {
        this.application = application;
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }
    /**
     * Compares the milliseconds elapsed since loadTime with numHours times 3,600,000. With
     * numHours 4 the limit is 14,400,000 ms: an ad loaded 3 hours ago (10,800,000 ms) passes,
     * while one loaded 5 hours ago fails.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        Date now = new Date();
        long time = now.getTime()-this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return time< numHours * numMilliSecondsPerHour;
    }
    /**
     * Returns early while a fresh ad is cached, so only one ad is held. The load completes later
     * through the callback, so appOpenAd stays null until then.
     */
    public void loadAd() {
        if (this.isAdAvailable()) {
            return;
        }
        this.loadCallback = new AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                this.setLoadedAd(ad);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

            }

            // Stores the ad and stamps loadTime together, so the age is measured from when the ad
            // arrived.
            public void setLoadedAd(@NonNull AppOpenAd ad) {
                AppOpenManager.this.appOpenAd = ad;
                AppOpenManager.this.loadTime = (new Date()).getTime();
            }
        };
        AppOpenAd.load(this.application, "ca-app-pub-0000000000000000/0000000000", this.createAdRequest(), 1, this.loadCallback);
    }

    public boolean isAdAvailable() {
        return this.appOpenAd != null && this.wasLoadTimeLessThanNHoursAgo(4);
    }
    /**
     * If nothing is showing and a fresh ad is cached, it attaches the callbacks before show().
     * Otherwise it only logs and starts a load that a later start can use.
     */
    public void showAdIfAvailable() {
        if (!AppOpenManager.isShowingAd && this.isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    AppOpenManager.isShowingAd = true;
                }
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // isShowingAd is not touched here because the show never reached full screen,
                    // so the flag was never set.
                    AppOpenManager.this.appOpenAd = null;
                    AppOpenManager.this.loadAd();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // The ad must be nulled before loadAd, which would otherwise return early
                    // because the expired-or-not ad still counts as available.
                    AppOpenManager.this.appOpenAd = null;
                    AppOpenManager.isShowingAd = false;
                    AppOpenManager.this.loadAd();
                }
            };
            this.appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            this.appOpenAd.show(this.currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            this.loadAd();
        }
    }
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    public void onActivityDestroyed(@NonNull Activity activity) {
        this.currentActivity=null;
    }

    public void onActivityPaused(@NonNull Activity activity) {

    }

    public void onActivityResumed(@NonNull Activity activity) {
        this.currentActivity=activity;

    }

    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    public void onActivityStarted(@NonNull Activity activity) {
        this.currentActivity=activity;

    }

    public void onActivityStopped(@NonNull Activity activity) {

    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    public void onStart() {
        this.showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }
}
