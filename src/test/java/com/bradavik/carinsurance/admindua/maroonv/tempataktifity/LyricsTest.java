/*
 * Robolectric tests of the lyrics screen LyricsActivityDi, opened from home's button3. Its
 * AsyncTask work is routed to a paused executor, so setUp can show that the list starts empty and
 * then run the load. The tests check that every title from song_titleku is listed once the loading
 * dialog has closed. They check that a tapped row opens LyricViewActivityKuali with that song's
 * title and lyric. They also check that the play button there opens ViewActivitySorong, which
 * plays that title's track stream.
 */
package com.bradavik.carinsurance.admindua.maroonv.tempataktifity;

import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.home;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.idle;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.idleUntil;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.next;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.open;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.row;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.startServer;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.tapRow;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.support.v7.widget.RecyclerView;

import com.bradavik.carinsurance.admindua.maroonv.R;
import com.bradavik.carinsurance.admindua.maroonv.tempatmodule.CloudKekanan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LyricsTest {
    /**
     * Holds submitted tasks until runAll, giving the test control over when background work
     * happens.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    private LyricsActivityDi lyrics;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Must run before the screen opens so the screen's task is queued here.
        ShadowPausedAsyncTask.overrideExecutor(background);
        lyrics = open(home(), R.id.button3, LyricsActivityDi.class);
        list = (RecyclerView) lyrics.findViewById(R.id.recViewyou_terbang);
        // No row before the task has run shows the list is filled only by the load.
        assertNull(row(list, 0));
        // runAll runs the background part; idle then delivers the result that was posted to the
        // main looper.
        background.runAll();
        idle();
    }

    @Test
    public void listShowsEveryTitleOnceTheLoadingDialogCloses() {
        // setUp has already completed the load, so the loading dialog should be created but no
        // longer showing.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading lyrics ...", shadowOf(loading).getMessage().toString());
        assertFalse(loading.isShowing());
        String[] titles = lyrics.getResources().getStringArray(R.array.song_titleku);
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(row(list, i), R.id.item_txtkuning));
        }
        // One row per title and no extra row after the last.
        assertNull(row(list, titles.length));
    }

    @Test
    public void tappedSongShowsItsTitleAndLyric() {
        tapRow(list, 1);
        LyricViewActivityKuali lyric = next(lyrics, LyricViewActivityKuali.class);
        assertEquals("Second Song", lyric.getTitle().toString());
        // The full text is compared, including line breaks and the final newline.
        assertEquals("Placeholder lyric text for Second Song.\nThe real lyric goes in this file.\n",
                lyric.lyricText.getText().toString());
    }

    @Test
    public void playButtonPlaysThatSongsTrack() throws Exception {
        // Only this test needs the HTTP server, for the player's track search.
        startServer();
        // Built the way mainkan builds it: the track's stream URL plus the client id.
        String stream = "https://api.soundcloud.com/tracks/2/stream?client_id=" + CloudKekanan.CLIENT_ID;
        // Registers a 60000 ms clip with no preparation delay for this exact URL, so the shadow
        // player can prepare and start it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(60000, 0));
        tapRow(list, 1);
        LyricViewActivityKuali lyric = next(lyrics, LyricViewActivityKuali.class);

        lyric.findViewById(R.id.lyricplaykuning).performClick();
        final ViewActivitySorong player = next(lyric, ViewActivitySorong.class);
        assertEquals("Second Song", player.getIntent().getStringExtra("title"));
        // Polls in real time because the search runs on a Retrofit thread; ShadowRetrofitPlatform
        // posts its callback to the main looper that idleUntil drains.
        idleUntil(() -> player.mediaPlayer != null
                && shadowOf(player.mediaPlayer).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(stream), shadowOf(player.mediaPlayer).getDataSource());
    }
}
