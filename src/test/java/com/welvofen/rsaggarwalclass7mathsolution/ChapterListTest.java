/*
 * Walks the chapter lists as a user would. A tap on a home tile opens MainActivity, and a tap on
 * one of its rows opens ChildActivity. The test then checks the intent extras, the toolbar title
 * and the page count the viewer read. Shipped PDFs come from assets under Check "ASSETS". A saved
 * file that cannot be read as a PDF is expected to be deleted, with a toast and its screen
 * closing.
 */
package com.welvofen.rsaggarwalclass7mathsolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ChapterListTest {
    /**
     * Puts test fill back off after each test, so a test that turned it on leaves later tests
     * running with no ads served.
     */
    @After
    public void serveNoAds() {
        MobileAds.setTestFill(false);
    }

    /** Opens the entry at position of the list behind home tile category, and checks what ChildActivity got. */
    private static ChildActivity open(FirstActivity home, int category, int count, int position, String title, String file) {
        Screens.tap(home.findViewById(R.id.recyclerView), category);
        MainActivity list = Screens.follow(home, MainActivity.class);
        RecyclerView entries = list.findViewById(R.id.recyclerView);
        assertEquals(count, entries.getAdapter().getItemCount());
        Screens.tap(entries, position);
        ChildActivity child = Screens.follow(list, ChildActivity.class);
        Intent intent = child.getIntent();
        assertEquals(file, intent.getStringExtra("Path"));
        assertEquals("ASSETS", intent.getStringExtra("Check"));
        assertEquals(title, intent.getStringExtra("FileName"));
        assertEquals(title, ((Toolbar) child.findViewById(R.id.tool)).getTitle().toString());
        // Every asset opened here is expected to hold one page, so a count of 1 shows the viewer
        // really read the named file.
        assertEquals(1, ((PDFView) child.findViewById(R.id.pdf)).getPageCount());
        return child;
    }

    @Test
    public void eachListPairsItsTitlesWithTheirFilesAndOpensThem() {
        FirstActivity home = Screens.startApp().get();
        ChildActivity child = open(home, 0, 22, 0, "Chapter 1", "Chap1-min.pdf");
        // No ad is filled in this test, so the banner container under the PDF is expected to stay
        // hidden.
        assertEquals(View.GONE, child.findViewById(R.id.content).getVisibility());
        open(home, 0, 22, 21, "Chapter 22", "Chap22-min.pdf");
        // The lists differ in length (22, 16 and 15 rows), so the last position changes with the
        // tile; in list 1 the last row is Answers rather than a numbered section.
        open(home, 1, 16, 15, "Answers", "answer.pdf");
        open(home, 2, 15, 14, "Section 15", "15-min.pdf");
        open(home, 3, 15, 1, "Section 2", "ch2-min.pdf");
        open(home, 4, 15, 2, "Section 3", "3.pdf");
    }

    @Test
    public void anInterstitialAdBeforeAnEntryStillOpensItOnceDismissed() {
        // With test fill on, an interstitial may sit in front of the row's action, and the row is
        // still expected to open ChildActivity with the same extras.
        MobileAds.setTestFill(true);
        FirstActivity home = Screens.startApp().get();
        open(home, 0, 22, 4, "Chapter 5", "Chap5-min.pdf");
    }

    @Test
    public void aSavedFileThatIsNoPdfIsDeletedAndTheScreenCloses() throws Exception {
        // A Check of "FILE" makes ChildActivity read Path from the files directory instead of
        // assets; the name follows the pattern OnlineFile saves under.
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Class 5 Chapter 1");
        Files.write(saved.toPath(), "not a pdf".getBytes());
        Intent intent = new Intent().putExtra("Path", saved.getPath()).putExtra("Check", "FILE").putExtra("FileName", saved.getName());
        ChildActivity child = Robolectric.buildActivity(ChildActivity.class, intent).setup().get();
        assertFalse(saved.exists());
        assertTrue(child.isFinishing());
        assertEquals("ERROR : Download Again", ShadowToast.getTextOfLatestToast());
    }
}
