/*
 * Shows one PDF full screen under a toolbar titled with the FileName extra. An adaptive banner
 * sits in a container that stays hidden until the banner loads. After the PDF loads, the
 * local-file and asset sources walk the document outline through loadComplete. A file that fails
 * to open from local storage is deleted and the screen closes. Downloaded files go to the internal
 * "test4" folder, and onBackPressed empties that folder.
 */
package com.welvofen.rsaggarwalclass7mathsolution;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.gms.ads.MobileAds;
import com.krishna.fileloader.FileLoadRequest;
import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.FileRequestListener;
import com.krishna.fileloader.FileResponse;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * Shows one PDF chosen by the "Check" extra. "FILE" opens the local file at Path, and "ASSETS"
 * opens Path as an asset name. Any other value passes Path to the FileLoader request and shows the
 * resulting file.
 */
public class ChildActivity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener {
    /**
     * Filled once in onCreate by whichever switch branch matches the Check extra.
     */
    PDFView pdfView;
    /**
     * Start page passed by the asset and download branches; the local-file branch does not pass
     * it.
     */
    int defaultPage= 0;

    /**
     * Shown while a download is in progress and hidden again in both the success and the error
     * callback.
     */
    ProgressBar progressBar;
    private AdView adView;

    private FrameLayout adContainer;
    /**
     * The container starts GONE, so it takes no layout space until a banner actually loads.
     */
    private void setupAdView() {
        adContainer = findViewById(R.id.content);
        adContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit));
        adContainer.addView(adView);

    }
    /**
     * The size is set before loadAd, because the ad view needs a size before it can load. The
     * listener then toggles the container's visibility on each result.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = this.buildAdSize();

        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("TAG", "FailedToLoad");
                adContainer.setVisibility(View.GONE);
            }

            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("TAG", "AdLoad");
                adContainer.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Converts the screen width from pixels to dp, the unit the adaptive banner size takes. For
     * example, 1080 px at density 2.75 gives 392.7, which truncates to 392 dp.
     */
    private AdSize buildAdSize() {
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);


        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    /**
     * Pauses the banner before the activity itself pauses; onDestroy follows the same order.
     */
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }

        super.onPause();
    }
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }
    protected void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since window features cannot be requested once content
        // has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_child);
        // The init listener is empty and the banner load below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(@NonNull InitializationStatus admobInitStatus) {
            }

        });
        setupAdView();
        loadBannerAd();

        Toolbar toolbar = findViewById(R.id.tool);
        pdfView = findViewById(R.id.pdf);
        progressBar =findViewById(R.id.progressBar);


        Intent intent = getIntent();
        String path =  intent.getStringExtra("Path");
        String fileItem =  intent.getStringExtra("FileName");
        String check =  intent.getStringExtra("Check");
        // Built for every branch but used only by the FILE branch. A null Path makes the File
        // constructor throw, and a null Check makes the String switch throw.
        final File file = new File(path);
        toolbar.setTitle(fileItem);
        setSupportActionBar(toolbar);
        switch (check){
            // FILE branch: registers this activity for page changes and load completion, and
            // attaches the error handler that removes a broken file.
            case "FILE":  pdfView.fromFile(file)
                    .enableSwipe(true)
                    .enableDoubletap(true)
                    .swipeHorizontal(false)
                    .onPageChange(this)
                    .enableAnnotationRendering(true)
                    .onLoad(this)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .onError(new OnErrorListener() {
                        public void onError(Throwable t){
                            // the local file could not be opened: remove it so it can be downloaded again
                            try {
                                if (file.exists()) {
                                    file.delete();
                                }
                                finish();
                                Toast.makeText(ChildActivity.this,"ERROR : Download Again",Toast.LENGTH_SHORT).show();;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }})
                    .load();                 break;

            case "ASSETS": toolbar.setTitle(fileItem);
                setSupportActionBar(toolbar);

                //load to pdf

                pdfView.fromAsset(path)
                        .defaultPage(defaultPage)
                        .enableSwipe(true)
                        .enableDoubletap(true)
                        .swipeHorizontal(false)
                        .onPageChange(this)
                        .enableAnnotationRendering(true)
                        .onLoad(this)
                        .scrollHandle(new DefaultScrollHandle(this))
                        .load();
                break;
            default:  toolbar.setTitle(fileItem);
                setSupportActionBar(toolbar);

                // Stays visible until the download listener reports success or failure.
                progressBar.setVisibility(View.VISIBLE);

                //pdf download then view
                FileLoader.with(this).load(path,false).fromDirectory("test4", FileLoader.DIR_INTERNAL).asFile(new FileRequestListener<File>() {
                    // The inner file shadows the outer one and holds the downloaded copy. No
                    // onLoad or page listener is registered here, so loadComplete does not run for
                    // downloads.
                    public void onLoad(@NonNull FileLoadRequest task, @NonNull FileResponse<File> result) {
                        File file = result.getBody();

                            progressBar.setVisibility(View.GONE);
                            pdfView.fromFile(file)
                                    .defaultPage(defaultPage)
                                    .enableSwipe(true)
                                    .enableDoubletap(true)
                                    .swipeHorizontal(false)
                                    .enableAnnotationRendering(true)
                                    .load();

                    }

                    public void onError(@NonNull FileLoadRequest task, @NonNull Throwable e) {
                        // Concatenating with "" turns a null message into the text "null" instead
                        // of throwing.
                        Toast.makeText(ChildActivity.this,""+ e.getMessage(),Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);

                    }
                });
                break;
        }//switch

    }

    /**
     * Required by OnPageChangeListener; page changes need no handling here.
     */
    public void onPageChanged(int page, int passedPage) {

    }

    public void onBackPressed() {
        try {
            // Uses the same "test4" folder as the request started in onCreate. Any exception is
            // caught, so back navigation always goes ahead.
            FileLoader.deleteWith(this).fromDirectory("test4", FileLoader.DIR_INTERNAL).deleteAllFiles();
            }catch (Exception e)
            {
                e.printStackTrace();
            }

        super.onBackPressed();

    }
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_first, menu);

        return true;
    }


    /**
     * Menu actions are handled by AppUtils; any unknown item falls through to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        switch (itemId) {

            case R.id.aboutus:
                AppUtils.openPlayStore(this);
                return true;

            case R.id.share:

                AppUtils.shareApp(this);
                return true;

            default:

                return super.onOptionsItemSelected(item);

        }

    }

    /**
     * Runs only for the FILE and ASSETS branches, which register this activity with onLoad. It
     * reads the outline and walks it starting with prefix "-".
     */
    public void loadComplete(int page) {
        PdfDocument.Meta meta = this.pdfView.getDocumentMeta();
        List<PdfDocument.Bookmark> bookmarks = this.pdfView.getTableOfContents();
        this.addOutlineItems(bookmarks, "-");
    }
    /**
     * Recurses into each bookmark's children, adding one "-" per level, so a grandchild is visited
     * with "---". Nothing is stored at any level.
     */
    public void addOutlineItems(List<PdfDocument.Bookmark> data, String hierachy) {
        Iterator<PdfDocument.Bookmark> iterator = data.iterator();

        while (iterator.hasNext()) {
            PdfDocument.Bookmark bookmark = iterator.next();
            if (bookmark.hasChildren()) {
                this.addOutlineItems(bookmark.getChildren(), hierachy + "-");
            }
        }

    }
}
