/*
 * Shows a full-screen, single-column list of app titles with their icons and package names, with a
 * banner ad whose container stays hidden until an ad arrives. onCreate sets the window flags and
 * content view, then starts the Mobile Ads SDK and sets up the toolbar. It then calls setupAdView,
 * loadAd and setupRecyclerView in that order. loadAd needs the AdView and container that
 * setupAdView creates. The pause, resume and destroy callbacks forward to the AdView so the banner
 * follows the activity's lifecycle.
 */
package com.welvofen.rsaggarwalclass7mathsolution;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Random;

/**
 * The titles, iconIds and packageNames arrays line up by index with 25 entries each, and all three
 * go to AppListAdapter together. Adding or removing an app means editing all three at the same
 * position.
 */
public class MoreAppActivity extends AppCompatActivity {
    String[] titles = new String[]{"RS Aggarwal Class 6 Math Solution OFFLINE", "RS Aggarwal Class 7 Math Solution OFFLINE", "RS Aggarwal Class 8 Math Solution OFFLINE", "RS Aggarwal Class 10 Math Solution OFFLINE", "RS Aggarwal Class 11 Math Solution OFFLINE", "RS Aggarwal Class 12 Math Solution OFFLINE", "NCERT CLASS 6TH TEXTBOOK IN ENGLISH", "NCERT CLASS 7TH TEXTBOOK IN ENGLISH", "NCERT CLASS 8TH TEXTBOOK IN ENGLISH", "NCERT CLASS 9TH TEXTBOOK IN ENGLISH", "NCERT CLASS 10TH TEXTBOOK IN ENGLISH", "NCERT CLASS 11TH TEXTBOOK IN ENGLISH", "NCERT CLASS 12TH TEXTBOOK IN ENGLISH", "ICSE CLASS 6 SOLUTION OFFLINE", "ICSE CLASS 7 SOLUTION OFFLINE", "ICSE CLASS 8 SOLUTION OFFLINE", "ICSE CLASS 9 SOLUTION OFFLINE", "ICSE CLASS 10 SOLUTION OFFLINE", "RD Sharma Class 6 Math Solutions OFFLINE", "RD Sharma Class 7 Math Solutions OFFLINE", "RD Sharma Class 8 Math Solutions OFFLINE", "RD Sharma Class 9 Math Solutions OFFLINE", "RD Sharma Class 10 Math Solutions OFFLINE", "RD Sharma Class 11 Math Solutions OFFLINE", "RD Sharma Class 12 Math Solutions OFFLINE"};
    int[] iconIds = new int[]{R.drawable.class6rsamath, R.drawable.class7rsamath, R.drawable.class8rsa, R.drawable.class10rsa, R.drawable.class11rsa, R.drawable.class12rsa, R.drawable.ncert6, R.drawable.ncert7, R.drawable.ncert8, R.drawable.ncert9, R.drawable.ncert10, R.drawable.ncert11, R.drawable.ncert12, R.drawable.icse6, R.drawable.icse7, R.drawable.icse8, R.drawable.icse9, R.drawable.icse10, R.drawable.rdsharma6, R.drawable.rdsharma7, R.drawable.rdsharma8, R.drawable.rdsharma9, R.drawable.rdsharma10, R.drawable.rdsharma11, R.drawable.rdsharma12};
    Random random;
    /**
     * Set once in onCreate to a value from 1 to 50.
     */
    int randomIndex;
    String[] packageNames = new String[]{"com.welvofen.rsaggarawalclass6thmathsolutionoffline", "com.welvofen.rsaggarwalclass7mathsolution", "com.welvofen.rsaggarwalmathclass8thsolutions", "com.welvofen.rsaggrawalmathsolutions10thoffline", "com.welvofen.rsaggrawalmathsolution11th", "com.welvofen.rsaggrawalmathsolution12th", "com.welvofen.ncertclass6textbook", "com.welvofen.ncertclass7textbook", "com.welvofen.ncertclass8textbook", "com.welvofen.ncertclass9textbook", "com.welvofen.ncertclass10textbook", "com.welvofen.ncertclass11textbook", "com.welvofen.ncertclass12textbook", "com.welvofen.icseclass6thsolution", "com.welvofen.icseclass7thsolutions", "com.welvofen.icseclass8thsolutions", "com.welvofen.icseclass9thsolutioms", "com.welvofen.ICSEClass10thSolutions", "com.welvofen.rdsharmaclass6thmathsolutions", "com.welvofen.rdsharmaclass7solutionsoffline", "com.welvofen.rdsharmaclass8thmathsolutions", "com.welvofen.rdsharmaclass9thmathssolutionsoffline", "com.welvofen.rdsharmaclass10thmathssolutionsoffline", "com.welvofen.rdsharmaclass11mathsolutions", "com.welvofen.rdsharmaclass12mathsolution"};

    /**
     * Filled from titles in setupRecyclerView and handed to the adapter as its list.
     */
    private ArrayList titleList;
    private ArrayList extraList;

    private FrameLayout adContainer;
    private AdView adView;

    /**
     * The AdView is created in code and added to the container, with its ad unit id taken from a
     * string resource. The container starts GONE, so nothing shows until the listener in loadAd
     * reveals it. This must run before loadAd, which dereferences both adView and adContainer.
     */
    private void setupAdView() {
        adContainer = findViewById(R.id.ad_view_container);
        adContainer.setVisibility(View.GONE);
        this.adView = new AdView(this);
        this.adView.setAdUnitId(getString(R.string.banner_ad_unit));
        this.adContainer.addView(this.adView);
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The Mobile Ads SDK requires the banner size to be set before loadAd is called, so
        // buildAdSize runs first.
        AdSize adSize = buildAdSize();
        this.adView.setAdSize(adSize);
        this.adView.loadAd(adRequest);

        // The container is shown only from the listener's onAdLoaded() callback and hidden again from onAdFailedToLoad(),
        // so the layout never reserves space for a banner that failed.
        this.adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadError) {
                super.onAdFailedToLoad(loadError);
                Log.e("TAG", "FailedToLoad");
                MoreAppActivity.this.adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("TAG", "AdLoad");
                MoreAppActivity.this.adContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    // Banner size computed from the screen width in dp
    private AdSize buildAdSize() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Dividing pixels by density gives the width in dp, and the cast drops the fraction. For
        // example, 1080 px at density 2.75 is 392.7, which becomes 392 dp. The SDK then picks an
        // anchored adaptive height for that width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
    }

    /**
     * GridLayoutManager with span count 1 lays the rows out as one column. setHasFixedSize tells
     * RecyclerView that item changes do not resize the view itself.
     */
    private void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        titleList = new ArrayList();
        extraList = new ArrayList();
        for (int i = 0; i < titles.length; i++) {
            titleList.add(titles[i]);
        }

        // AppListAdapter receives the title list together with the three parallel arrays and the
        // raw titles array.
        recyclerView.setAdapter(new AppListAdapter(titleList, iconIds, this, packageNames, titles));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, or the platform throws, so
        // this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fullscreen is set before setContentView along with the no-title feature, so the first
        // layout already fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        // The completion callback is empty, and nothing waits for it; loadAd below runs right
        // after initialize returns.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title is set before setSupportActionBar, which then installs this toolbar as the
        // action bar.
        toolbar.setTitle("You Should Install | Share These App");
        setSupportActionBar(toolbar);
        this.random = new Random();
        // nextInt(50) yields 0 to 49, so adding 1 gives a range of 1 to 50.
        this.randomIndex = this.random.nextInt(50) + 1;
        // setupAdView must come before loadAd. Ad loading starts before the list is built.
        setupAdView();
        loadAd();
        setupRecyclerView();
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy, while the activity is still alive.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner pauses before the activity's own onPause, and in onResume it resumes only
        // after super.onResume, so the two callbacks run in mirrored order.
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }
}
