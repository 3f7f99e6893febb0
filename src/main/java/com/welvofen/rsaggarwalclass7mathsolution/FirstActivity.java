/*
 * Home screen that shows the category titles from regions_name in a two-column grid, with icons
 * matched by position. A tap is routed by its adapter position: 8 opens MoreAppActivity, 5 to 7
 * open OnlineFile, and every other position opens MainActivity. Except for position 8, the
 * position is passed as a string in EXTRA_SESSION_ID. The banner follows the same
 * hide-until-loaded pattern as ChildActivity. Pressing back while online shows a rating dialog
 * about half the time instead of leaving.
 */
package com.welvofen.rsaggarwalclass7mathsolution;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class FirstActivity extends AppCompatActivity {
    private FirebaseAnalytics analytics;
    String[] titles;
    /**
     * Nine icons for grid positions 0 to 8; the tap routing below treats position 8 as the last
     * cell.
     */
    int[] iconIds = {R.drawable.chap, R.drawable.solution, R.drawable.section, R.drawable.extra_50, R.drawable.rd, R.drawable.one_line, R.drawable.two_line, R.drawable.three_line, R.drawable.minus};
    /**
     * Adapter position of the last tapped cell, set just before the routing reads it.
     */
    int selectedItem;
    private AdView adView;
    private FrameLayout adContainer;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_first);
        // Passes the status to logAdInitialization, whose body is empty.
        MobileAds.initialize(this, status -> {
            this.logAdInitialization(status);
        });
        analytics = FirebaseAnalytics.getInstance(this);

        // Must be loaded before setupRecyclerView, which copies these titles into the adapter's
        // list.
        this.titles = this.getResources().getStringArray(R.array.regions_name);
        Toolbar toolbar = this.findViewById(R.id.tool);
        toolbar.setTitle(R.string.app_name);
        this.setSupportActionBar(toolbar);

        // setupAdView creates adView, so it has to run before loadBannerAd uses it.
        setupAdView();
        this.loadBannerAd();
        this.setupRecyclerView();
    }

    private void setupAdView() {
        this.adContainer = this.findViewById(R.id.content);
        this.adContainer.setVisibility(View.GONE);
        this.adView = new AdView(this);
        this.adView.setAdUnitId(this.getString(R.string.banner_ad_unit));
        this.adContainer.addView(this.adView);
    }

    private void loadBannerAd() {
        AdRequest adRequest = (new AdRequest.Builder()).build();
        AdSize adSize = this.buildAdSize();
        this.adView.setAdSize(adSize);
        this.adView.loadAd(adRequest);
        this.adView.setAdListener(new AdListener() {
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("TAG", "FailedToLoad");
                FirstActivity.this.adContainer.setVisibility(View.GONE);
            }

            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("TAG", "AdLoad");
                FirstActivity.this.adContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    private AdSize buildAdSize() {
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Width in dp: for example, 720 px at density 2.0 gives 360 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    private void setupRecyclerView() {
        RecyclerView recyclerView = this.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        ArrayList titleList = new ArrayList();
        Collections.addAll(titleList, this.titles);
        IconAdapter iconAdapter = new IconAdapter(titleList, this.iconIds, this);
        recyclerView.setAdapter(iconAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Only a single tap-up reports true, so scrolls and drags over a cell open nothing.
            final GestureDetector gestureDetector = new GestureDetector(FirstActivity.this.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
            // Detects the tap here but returns false on every path, so the RecyclerView keeps
            // handling its own scrolling.
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && this.gestureDetector.onTouchEvent(e)) {
                    FirstActivity.this.selectedItem = rv.getChildAdapterPosition(child);
                    Intent intent;
                    // For example, position 6 opens OnlineFile with "6" and position 2 opens
                    // MainActivity with "2".
                    if (FirstActivity.this.selectedItem == 8) {
                        intent = new Intent(FirstActivity.this, MoreAppActivity.class);
                    } else if (FirstActivity.this.selectedItem != 5 && FirstActivity.this.selectedItem != 6 && FirstActivity.this.selectedItem != 7) {
                        intent = new Intent(FirstActivity.this, MainActivity.class);
                        // Sent as a string; MainActivity turns it back into a number with
                        // Integer.parseInt.
                        intent.putExtra("EXTRA_SESSION_ID",  FirstActivity.this.selectedItem+"");
                    } else {
                        intent = new Intent(FirstActivity.this, OnlineFile.class);
                        intent.putExtra("EXTRA_SESSION_ID",  FirstActivity.this.selectedItem+"");
                    }

                    FirstActivity.this.startActivity(intent);
                }
                return false;
            }
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            }
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    private static void logAdInitialization(InitializationStatus status) {
    }


    /**
     * When online, nextInt(50)+1 gives a value from 1 to 50, and 25 of those are even. An even
     * value such as 14 shows the rating dialog without leaving, while an odd value such as 7 goes
     * back. Offline, back goes straight through.
     */
    public void onBackPressed() {
        if (AppUtils.isOnline(this)) {
            Random r = new Random();
            int rate = r.nextInt(50) + 1;
            if (rate % 2 == 0) {
                AppUtils.showRatingDialog(this);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Resumes, pauses and destroys the banner along with the activity, as in ChildActivity.
     */
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }

    }

    public void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }

        super.onPause();
    }

    public void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }

        super.onDestroy();
    }

    /**
     * Inflates more_app_menu; only the aboutus item is handled, and others go to the superclass.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.more_app_menu, menu);

        return true;
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.aboutus:
                AppUtils.openPlayStore(this);
                return true;
            default:

                return super.onOptionsItemSelected(item)
                        ;

        }

    }
}
