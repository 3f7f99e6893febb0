/*
 * Opens the more-apps screen from home tile 8 and checks its 25 rows. A row for an app that is not
 * installed opens its store web page, and a row whose package has a launcher activity opens that
 * activity. Share sends the app's title with its store link. The package manager learns of the
 * installed app only just before its row is tapped, so earlier rows see nothing installed.
 */
package com.welvofen.rsaggarwalclass7mathsolution;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MoreAppActivityTest {
    @Test
    public void listsTheAppsAndOpensOrSharesThem() {
        FirstActivity home = Screens.startApp().get();
        Screens.tap(home.findViewById(R.id.recyclerView), 8);
        MoreAppActivity more = Screens.follow(home, MoreAppActivity.class);
        // No ad is filled, so the ad container is expected to stay hidden.
        assertEquals(View.GONE, more.findViewById(R.id.ad_view_container).getVisibility());
        RecyclerView rows = more.findViewById(R.id.recycler_view);
        assertEquals(25, rows.getAdapter().getItemCount());

        // Not installed: the store page.
        View row = Screens.row(rows, 6);
        // titles and packageNames are read straight from the activity and follow the rows' order,
        // so index 6 names both row 6's title and its package.
        assertEquals(more.titles[6], ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.findViewById(R.id.openlayout).performClick();
        Intent store = shadowOf(more).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + more.packageNames[6], store.getDataString());

        // Installed: its launcher activity.
        ComponentName installed = new ComponentName(more.packageNames[20], more.packageNames[20] + ".Home");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        ShadowPackageManager packages = shadowOf(more.getPackageManager());
        // An activity with a MAIN and LAUNCHER filter in that package is what makes the row count
        // as installed and start it instead of the store.
        packages.addActivityIfNotPresent(installed);
        packages.addIntentFilterForActivity(installed, launcher);
        row = Screens.row(rows, 20);
        row.findViewById(R.id.openlayout).performClick();
        assertEquals(installed, shadowOf(more).getNextStartedActivity().getComponent());

        row.findViewById(R.id.sharelayout).performClick();
        Intent share = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the title, a fixed phrase and the store link, joined without spaces
        // around the commas.
        assertEquals(more.titles[20] + ",I am using this App,Must Install This!: https://play.google.com/store/apps/details?id="
                + more.packageNames[20], share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
