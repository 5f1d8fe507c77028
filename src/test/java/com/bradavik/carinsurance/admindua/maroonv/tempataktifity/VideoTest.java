/*
 * Robolectric tests of the album screen MainActivity, opened from home's button1, and its six
 * playlist screens. Album cards 0 to 4 open VideoActi1 to VideoActi5, and the top button opens
 * VideoActivityKali. Each screen fetches its playlist on an AsyncTask routed to a paused executor
 * while it shows "Loading video ...". The tests check that each screen lists its own two videos
 * and that a tapped video opens VideoPlayEmpat on its embed page. They also check that a playlist
 * missing from the server leaves the list empty and still closes the dialog.
 */
package com.bradavik.carinsurance.admindua.maroonv.tempataktifity;

import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.home;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.idle;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.next;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.open;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.row;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.startServer;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.tapRow;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bradavik.carinsurance.admindua.maroonv.R;
import com.bradavik.carinsurance.admindua.maroonv.tempataktifity.aktifityalbum.VideoActi1;
import com.bradavik.carinsurance.admindua.maroonv.tempataktifity.aktifityalbum.VideoActi2;
import com.bradavik.carinsurance.admindua.maroonv.tempataktifity.aktifityalbum.VideoActi3;
import com.bradavik.carinsurance.admindua.maroonv.tempataktifity.aktifityalbum.VideoActi4;
import com.bradavik.carinsurance.admindua.maroonv.tempataktifity.aktifityalbum.VideoActi5;
import com.bradavik.carinsurance.admindua.maroonv.tempataktifity.aktifityalbum.VideoActivityKali;
import com.bradavik.carinsurance.admindua.maroonv.tempatalbum.MainActivity;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * Index n matches playlist(n): 0 to 4 are the album cards in order, and 5 is the top button.
     */
    private static final Class<?>[] PLAYLISTS = {VideoActi1.class, VideoActi2.class, VideoActi3.class,
            VideoActi4.class, VideoActi5.class, VideoActivityKali.class};
    private final PausedExecutorService background = new PausedExecutorService();
    private MainActivity albums;

    @Before
    public void setUp() throws Exception {
        startServer();
        // Must precede opening any screen so that each screen's fetch is queued on this executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
        albums = open(home(), R.id.button1, MainActivity.class);
    }

    /** Playlist screen n: album cards 0 to 4, then the top button. */
    private Activity playlist(int n) {
        if (n < 5) {
            tapRow((RecyclerView) albums.findViewById(R.id.recycler_view), n);
        } else {
            albums.findViewById(R.id.tombolditekan).performClick();
        }
        // asSubclass turns the stored Class<?> into a Class<? extends Activity> so that next can
        // return an Activity.
        return next(albums, PLAYLISTS[n].asSubclass(Activity.class));
    }

    /** Runs the screen's fetch; the adapter's list must not change until the main thread has the result. */
    private ProgressDialog fetch(Activity screen) {
        // The latest dialog is the one the screen opened when it started, still showing because
        // nothing has run yet.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading video ...", shadowOf(loading).getMessage().toString());
        assertTrue(loading.isShowing());
        background.runAll();
        // With the background work done but its result not yet delivered, the adapter must still
        // have no items.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recViewyou_terbang)).getAdapter().getItemCount());
        // Delivers the posted result to the main thread, which fills the list and closes the
        // dialog.
        idle();
        return loading;
    }

    @Test
    public void eachPlaylistScreenListsItsOwnPlaylistOnceLoaded() {
        for (int n = 0; n < PLAYLISTS.length; n++) {
            Activity screen = playlist(n);
            assertFalse(fetch(screen).isShowing());
            RecyclerView list = (RecyclerView) screen.findViewById(R.id.recViewyou_terbang);
            // For example, n = 0 gives "Album 1" and n = 5 gives "Top".
            String name = n < 5 ? "Album " + (n + 1) : "Top";
            assertEquals(name + " video 1", text(row(list, 0), R.id.item_video_txtmerah));
            assertEquals(name + " video 2", text(row(list, 1), R.id.item_video_txtmerah));
            // Each playlist has exactly two videos.
            assertNull(row(list, 2));
        }
    }

    @Test
    public void tappedVideoPlaysInItsEmbedPage() {
        Activity screen = playlist(0);
        fetch(screen);
        // Row 1 of album 1 is the video whose id is "album1-video2".
        tapRow((RecyclerView) screen.findViewById(R.id.recViewyou_terbang), 1);
        VideoPlayEmpat player = next(screen, VideoPlayEmpat.class);
        WebView page = (WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        // The page is the embed prefix followed by the id passed under "url".
        assertEquals("https://www.youtube.com/embed/album1-video2", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void failedFetchLeavesTheListEmptyAndClosesTheDialog() {
        // yt_listkualbum3 is the id of the playlist behind card 2, which opens VideoActi3.
        String id = albums.getString(R.string.yt_listkualbum3);
        // PLAYLISTS is static and shared by every test in the JVM, so the entry is put back in
        // finally even if an assertion fails.
        JsonArray videos = StandInServer.PLAYLISTS.remove(id);
        try {
            Activity screen = playlist(2);
            // The dialog closes after a failed fetch too, and no row is added.
            assertFalse(fetch(screen).isShowing());
            assertNull(row((RecyclerView) screen.findViewById(R.id.recViewyou_terbang), 0));
        } finally {
            StandInServer.PLAYLISTS.put(id, videos);
        }
    }
}
