/*
 * Checks the home screen end to end: its nine tiles and where each tap leads, the banner that
 * shows only once an ad loads, and what back does offline and online. It also checks the rate and
 * share menu items on the home, chapter-list and online-list screens. Each check starts a fresh
 * home screen through Screens.startApp, so a screen finished or left with a dialog by one step
 * doesn't affect the next.
 */
package com.welvofen.rsaggarwalclass7mathsolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Puts test fill back off so the next test again starts with no ad served.
     */
    @After
    public void serveNoAds() {
        MobileAds.setTestFill(false);
    }

    @Test
    public void homeShowsNineTilesInOrderAndEachTapRoutes() {
        FirstActivity home = Screens.startApp().get();
        // The manifest's application class is in use, so MathApplication has registered its
        // AppOpenManager before home was created.
        assertTrue(home.getApplication() instanceof MathApplication);
        RecyclerView tiles = home.findViewById(R.id.recyclerView);
        String[] titles = home.getResources().getStringArray(R.array.regions_name);
        assertEquals(9, tiles.getAdapter().getItemCount());
        for (int i = 0; i < 9; i++) {
            TextView title = Screens.row(tiles, i).findViewById(R.id.session);
            assertEquals(titles[i], title.getText().toString());

            Screens.tap(tiles, i);
            Intent next = shadowOf(home).getNextStartedActivity();
            // Tiles 0 to 4 open MainActivity, 5 to 7 open OnlineFile and tile 8 opens
            // MoreAppActivity. For example, i = 6 gives OnlineFile with EXTRA_SESSION_ID "6",
            // while tile 8 passes no session id at all.
            Class<?> expected = i == 8 ? MoreAppActivity.class : i >= 5 ? OnlineFile.class : MainActivity.class;
            assertEquals(expected.getName(), next.getComponent().getClassName());
            assertEquals(i == 8 ? null : String.valueOf(i), next.getStringExtra("EXTRA_SESSION_ID"));
        }
    }

    @Test
    public void bannerStaysHiddenUntilAnAdLoads() {
        FrameLayout container = Screens.startApp().get().findViewById(R.id.content);
        // The AdView is in the container from the start; only the container's visibility changes
        // once an ad loads.
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, container.getVisibility());

        MobileAds.setTestFill(true);
        // A second home screen is started after test fill is switched on, so its banner gets an ad
        // and the container is expected to become visible.
        container = Screens.startApp().get().findViewById(R.id.content);
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void backOfflineCloses() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network the app counts as offline, and back is then expected to close
        // home at once, with no rating dialog.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FirstActivity home = Screens.startApp().get();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backOnlineAsksForARatingOnEvenDrawsAndItsButtonsDoWhatTheySay() {
        // Each button gets its own dialog, because the negative and neutral buttons finish the
        // screen that showed it.
        AlertDialog dialog = ratingDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        // The owner activity is the home screen that ratingDialog attached to the dialog, so its
        // started intents are the ones to check.
        Intent store = shadowOf(dialog.getOwnerActivity()).getNextStartedActivity();
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(), store.getDataString());

        dialog = ratingDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertTrue(dialog.getOwnerActivity().isFinishing());

        dialog = ratingDialog();
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Screens.idle();
        assertEquals("THANK YOU FOR ⭐⭐⭐⭐⭐", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getOwnerActivity().isFinishing());
    }

    @Test
    public void menusOpenTheStorePageAndShareTheApp() {
        Context app = RuntimeEnvironment.getApplication();
        String page = "details?id=" + app.getPackageName();
        FirstActivity home = Screens.startApp().get();
        shadowOf(home).clickMenuItem(R.id.aboutus);
        assertEquals("market://" + page, shadowOf(home).getNextStartedActivity().getDataString());

        // With no store app, the store's web page opens instead.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf((Application) app).checkActivities(true);
        shadowOf(home).clickMenuItem(R.id.aboutus);
        assertEquals("http://play.google.com/store/apps/" + page, shadowOf(home).getNextStartedActivity().getDataString());
        // Turned off again so the share and rate intents below need no registered handler.
        shadowOf((Application) app).checkActivities(false);

        Screens.tap(home.findViewById(R.id.recyclerView), 0);
        MainActivity chapters = Screens.follow(home, MainActivity.class);
        shadowOf(chapters).clickMenuItem(R.id.share);
        Intent share = shadowOf(chapters).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the app name, a colon and the https store link for this package.
        assertEquals(app.getString(R.string.app_name) + ": https://play.google.com/store/apps/" + page, share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(chapters).clickMenuItem(R.id.aboutus);
        assertEquals("market://" + page, shadowOf(chapters).getNextStartedActivity().getDataString());

        Screens.tap(home.findViewById(R.id.recyclerView), 5);
        OnlineFile online = Screens.follow(home, OnlineFile.class);
        shadowOf(online).clickMenuItem(R.id.menu_rate);
        assertEquals("market://" + page, shadowOf(online).getNextStartedActivity().getDataString());
        shadowOf(online).clickMenuItem(R.id.menu_share);
        // Only the end of the online list's share text is checked: it must finish with this
        // package's store page.
        assertTrue(shadowOf(online).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).endsWith(page));
    }

    /** Presses back on new home screens until one asks for a rating; each other press closes its screen. */
    private static AlertDialog ratingDialog() {
        // Whether back asks for a rating varies from press to press, so up to 64 fresh home
        // screens are tried. A dialog counts only if it is showing and is not the one that was
        // latest before the press. A press that shows none must finish its screen.
        for (int i = 0; i < 64; i++) {
            Dialog before = ShadowDialog.getLatestDialog();
            FirstActivity home = Screens.startApp().get();
            home.onBackPressed();
            Dialog after = ShadowDialog.getLatestDialog();
            if (after != null && after != before && after.isShowing()) {
                assertFalse(home.isFinishing());
                // Attaching home as owner lets the caller reach, from the dialog alone, the screen
                // whose started activities and finishing state it checks.
                after.setOwnerActivity(home);
                return (AlertDialog) after;
            }
            assertTrue(home.isFinishing());
        }
        throw new AssertionError("no rating dialog in 64 presses");
    }
}
