/*
 * Tests the class 5 online list (home tile 5) against FileHost, an HTTPS host run as its own Java
 * process for the whole class. A download is expected to save the file under the row's name, open
 * it, and be removable from the row. A file the host lacks shows Download Failed, the URL button
 * streams through the viewer, and with no network each button asks for the internet. Rows 1 to 3
 * are served and row 4 is not.
 */
package com.welvofen.rsaggarwalclass7mathsolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Against the stand-in file host in stubs/, which serves class 5's first three files. */
@RunWith(RobolectricTestRunner.class)
public class OnlineFileTest {
    /**
     * Each id is served as a copy of the one-page asset 1.pdf, so any file the app gets from the
     * host has one page.
     */
    private static final String[] SERVED = {"12mIX70EV_k4f5mKPqbLi8wagONXiSSa6", "1S1cRi59ZDaBRuX-pSiqXBqi4-VGXq86I", "1-0l8uLeeXh6BvoKejgY2C8RjxAvGRd5j"};
    private static Process fileHost;

    @BeforeClass
    public static void startFileHost() throws Exception {
        Path served = Files.createTempDirectory("served");
        for (String id : SERVED) {
            Files.copy(Paths.get("src/main/assets/1.pdf"), served.resolve(id));
        }
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        // FileHost is run from its source file on 443, the default HTTPS port. The test JVM's
        // trust store is also passed as the host's key store, so the app's HTTPS client inside
        // this JVM trusts the host's certificate.
        fileHost = new ProcessBuilder(java, "stubs/FileHost.java", "443", served.toString(),
                System.getProperty("javax.net.ssl.trustStore"), System.getProperty("javax.net.ssl.trustStorePassword"))
                .redirectErrorStream(true).start();
        // FileHost prints its ready line only after server.start, so reading one line waits until
        // it accepts connections. Because stderr is merged in, a start-up error becomes the
        // failure message instead.
        String line = new BufferedReader(new InputStreamReader(fileHost.getInputStream())).readLine();
        assertTrue(line, line != null && line.startsWith("FileHost serving"));
    }

    @AfterClass
    public static void stopFileHost() throws Exception {
        // Waiting for the process to end frees the port before another class could start a host on
        // it.
        fileHost.destroy();
        fileHost.waitFor();
    }

    private static OnlineFile class5List() {
        FirstActivity home = Screens.startApp().get();
        Screens.tap(home.findViewById(R.id.recyclerView), 5);
        return Screens.follow(home, OnlineFile.class);
    }

    @Test
    public void downloadSavesTheFileOpensItAndDeleteRemovesIt() throws Exception {
        OnlineFile online = class5List();
        RecyclerView rows = online.findViewById(R.id.recycler_view);
        assertEquals(13, rows.getAdapter().getItemCount());
        Screens.row(rows, 0).findViewById(R.id.download).performClick();
        // The download runs off the main thread, so the main looper is idled in steps until a
        // started activity appears. peek leaves that intent in place for Screens.follow to take.
        Screens.waitFor(() -> shadowOf(online).peekNextStartedActivity() != null);

        // The saved name joins the class and the row's chapter; row 0 is chapter 1.
        File saved = online.getFileStreamPath("Class 5 Chapter 1");
        ChildActivity child = Screens.follow(online, ChildActivity.class);
        assertEquals(saved.getPath(), child.getIntent().getStringExtra("Path"));
        assertEquals("FILE", child.getIntent().getStringExtra("Check"));
        assertEquals(1, ((PDFView) child.findViewById(R.id.pdf)).getPageCount());
        View row = Screens.row(rows, 0);
        // Once its file is saved, a row is expected to swap its download card for the delete icon.
        assertEquals(View.VISIBLE, row.findViewById(R.id.bottom_image).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.card).getVisibility());

        // A saved row opens its file straight away.
        row.performClick();
        Screens.idle();
        assertEquals(saved.getPath(), Screens.follow(online, ChildActivity.class).getIntent().getStringExtra("Path"));

        row.findViewById(R.id.bottom_image).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are You Sure Want to Delete File?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertFalse(saved.exists());
        assertEquals(View.VISIBLE, Screens.row(rows, 0).findViewById(R.id.card).getVisibility());
    }

    @Test
    public void aFailedDownloadKeepsNoFileAndOffersNone() throws Exception {
        OnlineFile online = class5List();
        RecyclerView rows = online.findViewById(R.id.recycler_view);
        // The host has no file for row 4.
        Screens.row(rows, 3).findViewById(R.id.download).performClick();
        // The failure is reported from background work, so the test waits for the toast rather
        // than checking at once.
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(online.getFileStreamPath("Class 5 Chapter 4").exists());
        // With no saved file, no viewer is expected to start, and the row keeps its download card.
        assertEquals(null, shadowOf(online).getNextStartedActivity());
        assertEquals(View.VISIBLE, Screens.row(rows, 3).findViewById(R.id.card).getVisibility());
    }

    @Test
    public void urlButtonShowsTheFileThroughTheLoaderOrTheHostsError() throws Exception {
        OnlineFile online = class5List();
        RecyclerView rows = online.findViewById(R.id.recycler_view);
        // Row 2 is the third served file, opened by URL without saving it under the row's name.
        Screens.row(rows, 2).findViewById(R.id.url).performClick();
        Screens.idle();
        ChildActivity child = Screens.follow(online, ChildActivity.class);
        assertEquals("URL", child.getIntent().getStringExtra("Check"));
        PDFView pdf = child.findViewById(R.id.pdf);
        Screens.waitFor(() -> pdf.getPageCount() == 1);
        // While showing a URL, the viewer is expected to keep its download in files/test4; back
        // empties that folder, going from one file to none.
        File loaded = new File(child.getFilesDir(), "test4");
        assertEquals(1, loaded.list().length);
        child.onBackPressed();
        assertEquals(0, loaded.list().length);

        // The host has no file for row 4.
        Screens.row(rows, 3).findViewById(R.id.url).performClick();
        Screens.idle();
        Screens.follow(online, ChildActivity.class);
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // For an id the host lacks, the host's error reaches the user as a toast that includes the
        // requested id.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("id=1ZMi3iouN7jW9Yg8x1QV0i23MlmccIEi1"));
    }

    @Test
    public void offlineTheRowsAskForTheInternet() {
        OnlineFile online = class5List();
        // The network is cut after the list is built, so only the buttons' own check can notice
        // it.
        shadowOf((ConnectivityManager) online.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RecyclerView rows = online.findViewById(R.id.recycler_view);
        for (int button : new int[] {R.id.download, R.id.url}) {
            Screens.row(rows, 1).findViewById(button).performClick();
            assertEquals("Internet Required !", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            // Clearing the dialogs makes the next button's check fail if it shows none, instead of
            // finding this one.
            ShadowAlertDialog.reset();
        }
        assertFalse(online.getFileStreamPath("Class 5 Chapter 2").exists());
        assertEquals(null, shadowOf(online).getNextStartedActivity());
    }
}
