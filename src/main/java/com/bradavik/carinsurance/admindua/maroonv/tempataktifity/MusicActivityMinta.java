/*
 * Screen that searches tracks by the typed word and lists them. The button passes the text to
 * cariLagu, which queries CloudKekanan's service off the main thread. A successful reply replaces
 * the contents of trackList, and the adapter is told to redraw. A failed call, or a reply that is
 * not 2xx, shows a short toast and leaves the current list alone. A tapped row's position indexes
 * trackList, and only that track's title goes to ViewActivitySorong under "title"; the player runs
 * its own search.
 */
package com.bradavik.carinsurance.admindua.maroonv.tempataktifity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bradavik.carinsurance.admindua.maroonv.R;
import com.bradavik.carinsurance.admindua.maroonv.tempatadapter.MusicAdapterBebek;
import com.bradavik.carinsurance.admindua.maroonv.tempatmodule.CloudKekanan;
import com.bradavik.carinsurance.admindua.maroonv.tempatmodule.TrackLa;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches tracks by a typed word and lists them; a tapped track opens the player screen.
 */
public class MusicActivityMinta extends AppCompatActivity {
    EditText carikata;
    Button tombolcari;
    RecyclerView daftarlagu;
    /**
     * Handed to the adapter at 99 and only ever changed in place (clear, addAll), never
     * reassigned, so the adapter's view of the rows and the click handler's lookups agree.
     */
    List<TrackLa> trackList = new ArrayList<>();
    MusicAdapterBebek adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);

        carikata = (EditText) findViewById(R.id.music_carikata);
        tombolcari = (Button) findViewById(R.id.music_tombolcari);
        daftarlagu = (RecyclerView) findViewById(R.id.music_daftar);

        daftarlagu.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MusicAdapterBebek(this, trackList);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(MusicActivityMinta.this, ViewActivitySorong.class);
                // Only the title travels, and the player plays the first result of searching it
                // again. In the tests, tapping "First Song" plays track 1 even though "First Song
                // (Live)" also matches that word.
                i.putExtra("title", trackList.get(position).getTitle());
                startActivity(i);
            }
        });
        daftarlagu.setAdapter(adapter);

        tombolcari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent as typed, with no trimming and no check for an empty field.
                cariLagu(carikata.getText().toString());
            }
        });
    }

    void cariLagu(String kata) {
        // enqueue returns at once; Retrofit on Android runs the callbacks on the main thread, so
        // they may touch views and the adapter.
        CloudKekanan.getService().getListTrack(kata).enqueue(new Callback<List<TrackLa>>() {
            @Override
            public void onResponse(Call<List<TrackLa>> call, Response<List<TrackLa>> response) {
                // A non-2xx reply takes the same path as a network failure. For example, a 404
                // becomes IOException("HTTP 404"), so the user sees the same toast.
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // Clearing before adding means each search replaces the previous results instead
                // of appending to them; notifyDataSetChanged then rebinds every row.
                trackList.clear();
                trackList.addAll(response.body());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<List<TrackLa>> call, Throwable t) {
                // The list is not cleared here, so it still shows the results of the last search
                // that succeeded.
                Toast.makeText(MusicActivityMinta.this, R.string.music_gagal, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
