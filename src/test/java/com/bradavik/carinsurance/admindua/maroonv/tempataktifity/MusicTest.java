/*
 * Robolectric tests of the music search and the player against the test HTTP server. A search for
 * "song" should list four tracks in the server's order. Tapping the first should start
 * ViewActivitySorong with its title, and that screen should play track 1's stream until destroyed,
 * which releases the player. A title that matches nothing should show the not-found status and
 * create no MediaPlayer.
 */
package com.bradavik.carinsurance.admindua.maroonv.tempataktifity;

import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.home;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.idleUntil;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.open;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.row;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.startServer;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.tapRow;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.bradavik.carinsurance.admindua.maroonv.R;
import com.bradavik.carinsurance.admindua.maroonv.tempatmodule.CloudKekanan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    @Before
    public void setUp() throws Exception {
        startServer();
    }

    @Test
    public void searchListsMatchingTracksAndTappedTrackPlaysUntilLeft() throws Exception {
        String stream = "https://api.soundcloud.com/tracks/1/stream?client_id=" + CloudKekanan.CLIENT_ID;
        // Registers a 60 s clip with no preparation delay under track 1's stream URL, so the
        // shadow player can prepare and start it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MusicActivityMinta music = open(home(), R.id.button2, MusicActivityMinta.class);
        ((EditText) music.findViewById(R.id.music_carikata)).setText("song");
        music.findViewById(R.id.music_tombolcari).performClick();
        final RecyclerView list = (RecyclerView) music.findViewById(R.id.music_daftar);
        // Rows appear only after the search reply comes back from the network thread, so the test
        // waits for row 0 instead of idling once.
        idleUntil(() -> row(list, 0) != null);
        // The expected order is the order the server returns them; "First Song (Live)" also
        // matches the word.
        String[] found = {"First Song", "Second Song", "Third Song", "First Song (Live)"};
        for (int i = 0; i < found.length; i++) {
            assertEquals(found[i], text(row(list, i), R.id.item_txtkuning));
        }
        // Exactly four rows: none after the last expected title.
        assertNull(row(list, found.length));

        tapRow(list, 0);
        // The tap only records the start request; the test builds the player itself so it keeps
        // the controller and can drive the lifecycle.
        Intent started = shadowOf(music).getNextStartedActivity();
        assertEquals("First Song", started.getStringExtra("title"));
        ActivityController<ViewActivitySorong> screen = Robolectric.buildActivity(ViewActivitySorong.class, started).setup();
        final ViewActivitySorong player = screen.get();
        assertEquals("First Song", player.judullagu.getText().toString());
        idleUntil(() -> player.mediaPlayer != null
                && shadowOf(player.mediaPlayer).getState() == ShadowMediaPlayer.State.STARTED);
        // Kept aside because onDestroy sets the field back to null.
        MediaPlayer playing = player.mediaPlayer;
        assertEquals(DataSource.toDataSource(stream), shadowOf(playing).getDataSource());

        // Running the full teardown calls onDestroy; release moves the shadow player to END.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
    }

    @Test
    public void titleWithNoTrackSaysSo() throws Exception {
        // Started directly with an intent, without the search screen, for a title the server has
        // no track for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewActivitySorong.class)
                .putExtra("title", "No Such Song");
        final ViewActivitySorong player = Robolectric.buildActivity(ViewActivitySorong.class, intent).setup().get();
        idleUntil(() -> player.statuslagu.getText().toString().equals(player.getString(R.string.player_tidakada)));
        // mainkan never ran, so no player was created.
        assertNull(player.mediaPlayer);
    }
}
