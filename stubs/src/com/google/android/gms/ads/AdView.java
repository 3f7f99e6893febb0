package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Stand-in (see MobileAds): a banner view that keeps its unit id and size and shows nothing. */
public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** As tall and wide as its ad size; nothing before a size is set. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            setMeasuredDimension(0, 0);
        } else {
            setMeasuredDimension(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext()));
        }
    }

    /** The answer comes on the main thread, to the listener set by then. */
    public void loadAd(AdRequest adRequest) {
        MobileAds.answer(new AdLoadCallback<AdView>() {
            public void onAdLoaded(AdView ad) {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(loadAdError);
                }
            }
        }, this);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
