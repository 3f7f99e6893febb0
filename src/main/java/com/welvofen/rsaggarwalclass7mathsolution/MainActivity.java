/*
 * Reads a category number from EXTRA_SESSION_ID and uses it for the toolbar title and the grid
 * contents. The grid is filled as two parallel lists: display names from a resource array, and
 * asset file names from one of five fixed arrays, matched by index. A tap stores the position and
 * shows an ActionDialog. When that dialog is dismissed, openSelectedPdf reads both lists at the
 * stored position. A category outside 0 to 4 leaves the grid empty.
 */
package com.welvofen.rsaggarwalclass7mathsolution;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;

import dialogs.ActionDialog;
import dialogs.DismissListener;

/**
 * Lists the PDFs of one category, picked by EXTRA_SESSION_ID, in a three-column grid. A tapped
 * entry opens from assets in ChildActivity once the ActionDialog's onDismiss runs.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Parallel with pdfPaths: entry i of each list describes the same grid cell, so both must keep
     * the same length and order.
     */
    private ArrayList titles;
    int[] iconIds = {2131099707};
    private ArrayList pdfPaths;
    /**
     * Parsed from the intent; it picks the toolbar title and the branch taken in setupChapterList.
     */
    int category;
    String[] categoryTitles;
    String[] chapterNames;
    String[] sectionNames;
    String[] categorySubtitles;
    String[] categoryDescriptions;
    /**
     * Set when a cell is tapped and read only later, when the dialog is dismissed.
     */
    int selectedIndex;
    String[] solutionNames;

    /**
     * Asset files for category 0, matched to chapterNames by index; 22 entries.
     */
    String[] chapterPdfNames = {
            "Chap1-min.pdf",
            "Chap2-min.pdf",
            "Chap3-min.pdf",
            "Chap4-min.pdf",
            "Chap5-min.pdf",
            "Chap6-min.pdf",
            "Chap7-min.pdf",
            "Chap8-min.pdf",
            "Chap9-min.pdf",
            "Chap10-min.pdf",
            "Chap11-min.pdf",
            "Chap12-min.pdf",
            "Chap13-min.pdf",
            "Chap14-min.pdf",
            "Chap15-min.pdf",
            "Chap16-min.pdf",
            "Chap17-min.pdf",
            "Chap18-min.pdf",
            "Chap19-min.pdf",
            "Chap20-min.pdf",
            "Chap21-min.pdf",
            "Chap22-min.pdf",

    };
    /**
     * Asset files for category 1, matched to solutionNames by index; 16 entries, the last being
     * answer.pdf.
     */
    String[] solutionPdfNames = {
            "7-Maths-NCERT-Chapter-1-min.pdf",
            "7-Maths-NCERT-Chapter-2-min.pdf",
            "7-Maths-NCERT-Chapter-3-min.pdf",
            "7-Maths-NCERT-Chapter-4-min.pdf",
            "7-Maths-NCERT-Chapter-5-min.pdf",
            "7-Maths-NCERT-Chapter-6-min.pdf",
            "7-Maths-NCERT-Chapter-7-min.pdf",
            "7-Maths-NCERT-Chapter-8-min.pdf",
            "7-Maths-NCERT-Chapter-9-min.pdf",
            "7-Maths-NCERT-Chapter-10-min.pdf",
            "7-Maths-NCERT-Chapter-11-min.pdf",
            "7-Maths-NCERT-Chapter-12-min.pdf",
            "7-Maths-NCERT-Chapter-13-min.pdf",
            "7-Maths-NCERT-Chapter-14-min.pdf",
            "7-Maths-NCERT-Chapter-15-min.pdf",
            "answer.pdf",
    };
    /**
     * Asset files for category 2, matched to sectionNames by index; 15 entries.
     */
    String[] numberedPdfNames = {
            "1-min.pdf",
            "2-min.pdf",
            "3-min.pdf",
            "4-min.pdf",
            "5-min.pdf",
            "6-min.pdf",
            "7-min.pdf",
            "8-min.pdf",
            "9-min.pdf",
            "10-min.pdf",
            "11-min.pdf",
            "12-min.pdf",
            "13-min.pdf",
            "14-min.pdf",
            "15-min.pdf",
    };
    /**
     * Asset files for category 3, matched to sectionNames by index; 15 entries.
     */
    String[] chPdfNames = {
            "ch1-min.pdf",
            "ch2-min.pdf",
            "ch3-min.pdf",
            "ch4-min.pdf",
            "ch5-min.pdf",
            "ch6-min.pdf",
            "ch7-min.pdf",
            "ch8-min.pdf",
            "ch9-min.pdf",
            "ch10-min.pdf",
            "ch11-min.pdf",
            "ch12-min.pdf",
            "ch13-min.pdf",
            "ch14-min.pdf",
            "ch15-min.pdf",
    };

    /**
     * Asset files for category 4, matched to sectionNames by index; 15 entries.
     */
    String[] plainPdfNames = { "1.pdf",
            "2.pdf",
            "3.pdf",
            "4.pdf",
            "5.pdf",
            "6.pdf",
            "7.pdf",
            "8.pdf",
            "9.pdf",
            "10.pdf",
            "11.pdf",
            "12.pdf",
            "13.pdf",
            "14.pdf",
            "15.pdf",
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Reuses FirstActivity's layout, which is where the tool and recyclerView ids below are
        // looked up.
        this.setContentView(R.layout.activity_first);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // Called once here, before the tap handler builds any ActionDialog.
        ActionDialog.load(this);

        categoryTitles = this.getResources().getStringArray(R.array.regions_name);
        // The extra must be present and numeric, since parseInt throws otherwise; for example, "2"
        // becomes category 2.
        this.category = Integer.parseInt(this.getIntent().getStringExtra("EXTRA_SESSION_ID"));
        Toolbar toolbar = this.findViewById(R.id.tool);
        // Indexes the title array directly, so the category must be within its bounds.
        toolbar.setTitle(categoryTitles[category]);
        this.setSupportActionBar(toolbar);
        // Resolves the resource id stored at index 0 of arrayList and reads the string array it
        // points to.
        TypedArray typedArray = this.getResources().obtainTypedArray(R.array.arrayList);
        int firstListId = typedArray.getResourceId(0, 0);
        String[] firstListNames = this.getResources().getStringArray(firstListId);
        ArrayList<String> firstList = new ArrayList<>(Arrays.asList(firstListNames));
        chapterNames = this.getResources().getStringArray(R.array.class_7_book_chaper_name);
        sectionNames = this.getResources().getStringArray(R.array.section);
        categorySubtitles = this.getResources().getStringArray(R.array.subtitle);
        categoryDescriptions = this.getResources().getStringArray(R.array.desc);
        solutionNames = this.getResources().getStringArray(R.array.solution_namme);


        this.setupChapterList();
    }

    public boolean onCreateOptionsMenu(Menu menu) {


        this.getMenuInflater().inflate(R.menu.menu_first, menu);


        return true;
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.aboutus:
                AppUtils.openPlayStore(this);
                return true;
            case R.id.share:

                AppUtils.shareApp(this);
                return true;
            default:

                return super.onOptionsItemSelected(item)
                        ;

        }

    }

    /**
     * Each loop runs over a names array and indexes a file array with the same i, so the file
     * array needs at least as many entries. For example, category 2 with i = 3 adds
     * sectionNames[3] and "4-min.pdf".
     */
    private void setupChapterList() {
        RecyclerView recyclerView = this.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.titles = new ArrayList();
        this.pdfPaths = new ArrayList();

        int i;
        if (this.category == 0) {
            for (i = 0; i < this.chapterNames.length; ++i) {
                this.titles.add(this.chapterNames[i]);
                this.pdfPaths.add(this.chapterPdfNames[i]);
            }
        }

        if (this.category == 1) {
            for (i = 0; i < this.solutionNames.length; ++i) {
                this.titles.add(this.solutionNames[i]);
                this.pdfPaths.add(this.solutionPdfNames[i]);
            }
        }
        if (this.category == 2) {
            for (i = 0; i < this.sectionNames.length; ++i) {
                this.titles.add(this.sectionNames[i]);
                this.pdfPaths.add(this.numberedPdfNames[i]);
            }
        }
        // Categories 2, 3 and 4 share sectionNames as titles but pair them with different asset
        // files.
        if (this.category == 3) {
            for (i = 0; i < this.sectionNames.length; ++i) {
                this.titles.add(this.sectionNames[i]);
                this.pdfPaths.add(this.chPdfNames[i]);
            }
        }

        if (this.category == 4) {
            for (i = 0; i < this.sectionNames.length; ++i) {
                this.titles.add(this.sectionNames[i]);
                this.pdfPaths.add(this.plainPdfNames[i]);
            }
        }
        FixedIconAdapter fixedIconAdapter = new FixedIconAdapter(this.titles, this.iconIds, this);
        recyclerView.setAdapter(fixedIconAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            final GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            // Same single-tap detection as FirstActivity; it returns false so the grid still
            // scrolls.
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && this.gestureDetector.onTouchEvent(e)) {
                    MainActivity.this.selectedIndex = rv.getChildAdapterPosition(child);

                    // The PDF opens only from the dismiss listener, so it starts after the dialog
                    // closes rather than on the tap itself.
                    ActionDialog dialog = new ActionDialog(new DismissListener() {
                        public void onDismiss() {
                            MainActivity.this.openSelectedPdf();
                        }
                    });
                    dialog.show(MainActivity.this, true);
                }

                return false;
            }

            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            }

            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    /**
     * For example, category 0 with selectedIndex 4 sends Path "Chap5-min.pdf", Check "ASSETS" and
     * FileName chapterNames[4]. ChildActivity then opens that PDF from assets.
     */
    public void openSelectedPdf() {
        Intent intent = new Intent(this, ChildActivity.class);
        intent.putExtra("Path", String.valueOf(this.pdfPaths.get(this.selectedIndex)));
        intent.putExtra("Check", "ASSETS");
        intent.putExtra("FileName", String.valueOf(this.titles.get(this.selectedIndex)));
        this.startActivity(intent);
    }
}
