/*
 * Player screen: shows the "title" extra and searches the same service for it. It then plays the
 * first track returned through a MediaPlayer. The player is prepared asynchronously and started in
 * onPrepared, at which point the status reads player_memutar. An empty result shows
 * player_tidakada, and a failed call shows music_gagal. mediaPlayer stays null until a track is
 * found, and onDestroy releases it and sets it back to null.
 */
package com.bradavik.carinsurance.admindua.maroonv.tempataktifity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.bradavik.carinsurance.admindua.maroonv.R;
import com.bradavik.carinsurance.admindua.maroonv.tempatmodule.CloudKekanan;
import com.bradavik.carinsurance.admindua.maroonv.tempatmodule.TrackLa;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Player screen: looks up the title it gets under "title" and plays the first track found.
 */
public class ViewActivitySorong extends AppCompatActivity {
    TextView judullagu, statuslagu;
    /**
     * Null until mainkan runs; tests read this field to follow the playback state.
     */
    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        judullagu = (TextView) findViewById(R.id.player_judul);
        statuslagu = (TextView) findViewById(R.id.player_status);

        String title = getIntent().getStringExtra("title");
        judullagu.setText(title);

        CloudKekanan.getService().getListTrack(title).enqueue(new Callback<List<TrackLa>>() {
            @Override
            public void onResponse(Call<List<TrackLa>> call, Response<List<TrackLa>> response) {
                // Retrofit gives a null body for a non-2xx reply, so an HTTP error also lands here
                // and shows the not-found text, not the failure text.
                List<TrackLa> tracks = response.body();
                if (tracks == null || tracks.isEmpty()) {
                    statuslagu.setText(R.string.player_tidakada);
                    return;
                }
                // Only the first match is played, in the order the server returned them.
                mainkan(tracks.get(0));
            }

            @Override
            public void onFailure(Call<List<TrackLa>> call, Throwable t) {
                statuslagu.setText(R.string.music_gagal);
            }
        });
    }

    void mainkan(TrackLa track) {
        mediaPlayer = new MediaPlayer();
        try {
            // The stream needs the same client id as the search.
            mediaPlayer.setDataSource(track.getStreamURL() + "?client_id=" + CloudKekanan.CLIENT_ID);
        } catch (IOException e) {
            // mediaPlayer is already assigned at this point, so onDestroy still releases this
            // unprepared player.
            statuslagu.setText(R.string.music_gagal);
            return;
        }
        // The listener is set before prepareAsync so the prepared event cannot be missed.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                statuslagu.setText(R.string.player_memutar);
            }
        });
        // Preparing, including fetching the stream, happens off the main thread; playback starts
        // only in onPrepared above.
        mediaPlayer.prepareAsync();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen ends the playback; release also stops it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Cleared so nothing later sees a released player.
            mediaPlayer = null;
        }
    }
}
