package dialogs;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Puts an interstitial ad in front of an action. load asks for the ad and keeps it; show shows the
 * kept ad and runs the action once the ad is dismissed, or runs it at once when no ad is held.
 */
public class ActionDialog {
    /** Static, because load keeps the ad for whichever dialog shows next. */
    private static InterstitialAd interstitialAd;
    private final DismissListener listener;

    public ActionDialog(DismissListener listener) {
        this.listener = listener;
    }

    public static void load(Activity activity) {
        InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                ActionDialog.interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                ActionDialog.interstitialAd = null;
            }
        });
    }

    /** A held ad is shown once: it is let go as soon as it shows. */
    public void show(Activity activity, boolean showAd) {
        if (!showAd || interstitialAd == null) {
            listener.onDismiss();
            return;
        }
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onDismiss();
            }
        });
        ad.show(activity);
    }
}
