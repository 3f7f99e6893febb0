/*
 * Lists downloadable items for one class, chosen by a numeric string extra named
 * "EXTRA_SESSION_ID". onCreate parses that extra into subjectIndex and titles the toolbar from the
 * all_subject array. It then loads the class item arrays, and setupList picks the names and
 * download URLs for index 5, 6 or 7 and hands them to FileAdapter. The adapter is kept in a field
 * so deleteDownloadedFile and refreshList can redraw the list; both work only after setupList has
 * run. The options menu routes to rateApp and shareApp.
 */
package com.welvofen.rsaggarwalclass7mathsolution;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Collections;

import dialogs.ActionDialog;

public class OnlineFile extends AppCompatActivity {
    RecyclerView.Adapter adapter;
    String[] class5Items;
    String[] class6Items;
    String[] class7Items;
    String[] downloadUrls;
    String[] extraItems;
    int[] iconIds;

    /**
     * Parsed from the intent extra. A missing or non-numeric extra makes Integer.parseInt throw
     * NumberFormatException, and a value outside the all_subject array throws
     * ArrayIndexOutOfBoundsException in onCreate.
     */
    int subjectIndex;
    String[] subjectTitles;

    /**
     * setupList reads the class arrays, so onCreate must load them first. For any index other than
     * 5, 6 or 7, names stays empty and iconIds and downloadUrls keep their current values, which
     * are null on a fresh activity.
     */
    private void setupList() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        ArrayList names = new ArrayList();
        // These are separate ifs rather than else-ifs, but subjectIndex holds one value, so at
        // most one branch runs.
        if (subjectIndex == 5) {
            Collections.addAll(names, class5Items);
            // The same single icon id is set in each of the three branches. The list of names can
            // be longer than this one-element array.
            iconIds = new int[]{2131099706};
            downloadUrls = new String[]{
                    "https://drive.google.com/uc?export=download&id=12mIX70EV_k4f5mKPqbLi8wagONXiSSa6",
                    "https://drive.google.com/uc?export=download&id=1S1cRi59ZDaBRuX-pSiqXBqi4-VGXq86I",
                    "https://drive.google.com/uc?export=download&id=1-0l8uLeeXh6BvoKejgY2C8RjxAvGRd5j",
                    "https://drive.google.com/uc?export=download&id=1ZMi3iouN7jW9Yg8x1QV0i23MlmccIEi1",
                    "https://drive.google.com/uc?export=download&id=1qYbskfN3WyKI6Q_rK2rC7T47Lcz6Mpd8",
                    "https://drive.google.com/uc?export=download&id=1MxwT4wcyd1RNJELWdkSlUtBdRCBvM9HM",
                    "https://drive.google.com/uc?export=download&id=1pXxlJbJVXmbhofoBurd0pO8CIsLLWXHK",
                    "https://drive.google.com/uc?export=download&id=17WyN8zKSg2oRNwWgtF2T65uPHjoX0zeN",
                    "https://drive.google.com/uc?export=download&id=17WQqPZ6o5ZcFd2h7SzW2z43VCFX0_5pi",
                    "https://drive.google.com/uc?export=download&id=1hLRgJ4ORtsigNqhRCEs8sfz2U4X5jxge",
                    "https://drive.google.com/uc?export=download&id=1Yq4SQc96l50qiLsqzEbPrn39aAMikeHj",
                    "https://drive.google.com/uc?export=download&id=1ipI1CHR70k1Z08Ufpba_I4KEFO6g4pkN",
                    "https://drive.google.com/uc?export=download&id=1FDZopbwg0HU2j7lJjVQuVEt8vNmAIkfh"};
        }
        if (subjectIndex == 6) {
            Collections.addAll(names, class6Items);
            iconIds = new int[]{2131099706};
            downloadUrls = new String[]{
                    "https://drive.google.com/uc?export=download&id=14GNTjAcWySdQXuvOpVuaE3ataWIwNlIp",
                    "https://drive.google.com/uc?export=download&id=147uiZO7GpvKcTvT2RV6z1NXolnnqSTDH",
                    "https://drive.google.com/uc?export=download&id=1De2YhJ21anthWxmnD_CPvqFo3E6nwxe0",
                    "https://drive.google.com/uc?export=download&id=1uk3J69320ZWsWl51izAuiKUZD6BfWFWr",
                    "https://drive.google.com/uc?export=download&id=1JS4u6jUxHy-zUE8swySPYN0uessg4eQp",
                    "https://drive.google.com/uc?export=download&id=12vyyFu-R6gnBXZebrCCPXAxsq5oYCjoT",
                    "https://drive.google.com/uc?export=download&id=1D7_3ZQ0XHuQ5rLUW5JqsG4-RAV-JNt4n",
                    "https://drive.google.com/uc?export=download&id=1dC1d3O29vJMeRiZhJhqShVsJGZZEe-hJ",
                    "https://drive.google.com/uc?export=download&id=1nRgnyPMWdJBFGIdjP9_aDAbkOxCv9adb",
                    "https://drive.google.com/uc?export=download&id=1Dg58ZEDELbX8-skbOSgxNzm6ZP5BBHMe",
                    "https://drive.google.com/uc?export=download&id=1h0g0rhDr0b8M6YWvV5th3yC85vYSnPwx",
                    "https://drive.google.com/uc?export=download&id=1Syqe8BtIqstEVwM4noaHsq-6zoR0rVp2"};
        }

        if (subjectIndex == 7) {
            Collections.addAll(names, class7Items);
            iconIds = new int[]{2131099706};
            downloadUrls = new String[]{
                    "https://drive.google.com/uc?export=download&id=15YXlyPONhCFQsYJVOGk08VeNQU89PgiJ",
                    "https://drive.google.com/uc?export=download&id=1ctR8_o19nfGAGNH6uyY5lyjRVJyYp30B",
                    "https://drive.google.com/uc?export=download&id=112xK2hmgdJYhu_oyPbZtvvfDcFVpaIZU",
                    "https://drive.google.com/uc?export=download&id=1xorgVcwQM_ZtJ0vMuhZOxLooPAVpqnJ9",
                    "https://drive.google.com/uc?export=download&id=1-sBYvxNO1M5cic1s4ZSF8Jz04syxjKdk",
                    "https://drive.google.com/uc?export=download&id=1MFLC5VNJTmpJzSCeTSdW19s8I5Cr3dLK"};
        }

        // The adapter is saved in a field so that later calls to deleteDownloadedFile and
        // refreshList can notify it.
        adapter = new FileAdapter(names, iconIds, this, downloadUrls);
        recyclerView.setAdapter(adapter);
    }

    /**
     * getFileStreamPath resolves the name inside the app's private files directory. delete returns
     * a boolean that is ignored here, so a missing file is skipped silently. The list then rebinds
     * every row.
     */
    public void deleteDownloadedFile(String fileName) {
        getFileStreamPath(fileName).delete();
        adapter.notifyDataSetChanged();
    }

    /**
     * The market: URI targets an installed store app. NO_HISTORY keeps the store out of the back
     * stack, and NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task.
     */
    public void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(intent);

        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * The shared text ends with a store link built from this app's package name. The intent is
     * started directly, with no chooser and no catch for ActivityNotFoundException.
     */
    public void shareApp() {
        String packageName = getApplicationContext().getPackageName();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "Class 7 All in one Mathematics App Must install : https://play.google.com/store/apps/details?id=" + packageName);
        intent.setType("text/plain");
        startActivity(intent);
    }

    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The screen stays on while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        ActionDialog.load(this);
        subjectIndex = Integer.parseInt(getIntent().getStringExtra("EXTRA_SESSION_ID"));
        subjectTitles = getResources().getStringArray(R.array.all_subject);
        // subjectIndex serves both as the index into all_subject here and as the class selector in
        // setupList. So all_subject needs entries at least up to index 7 for class 7 to open.
        String title = subjectTitles[subjectIndex];

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // All item arrays are loaded before setupList, which reads them.
        class5Items = getResources().getStringArray(R.array.class5);
        class6Items = getResources().getStringArray(R.array.class6);
        extraItems = getResources().getStringArray(R.array.extra);
        class7Items = getResources().getStringArray(R.array.class7);

        setupList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_rate) {
            rateApp();
            return true;
        } else if (itemId != R.id.menu_share) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            shareApp();
            return true;
        }
    }
}
