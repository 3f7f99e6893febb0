/*
 * Starts the app under Robolectric and prints what starting it would show: the application class,
 * the activity that answers the launcher intent, the home toolbar title and each tile's text.
 */
package com.welvofen.rsaggarwalclass7mathsolution;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: starts the app under Robolectric as a device would and prints what the
 * home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves through the manifest's intent filters, the same lookup a launcher makes for
        // MAIN with LAUNCHER in this package.
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        System.out.println("Application: " + app.getClass().getName() + ", launcher: " + info.activityInfo.name);
        FirstActivity home = Screens.startApp().get();
        System.out.println("Title: " + ((Toolbar) home.findViewById(R.id.tool)).getTitle());
        RecyclerView tiles = home.findViewById(R.id.recyclerView);
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            TextView title = Screens.row(tiles, i).findViewById(R.id.session);
            // Tiles are numbered from 1 for reading, while adapter positions count from 0.
            System.out.println("Tile " + (i + 1) + ": " + title.getText());
        }
    }
}
