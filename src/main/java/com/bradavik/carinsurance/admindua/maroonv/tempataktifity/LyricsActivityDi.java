/*
 * Lists song lyrics built from two parallel string-array resources, one holding asset names and
 * one holding titles, and opens a lyric view when a row is tapped. onCreate sets up the
 * RecyclerView with an adapter over the shared lyricList. It then starts a background task that
 * builds the entries behind a progress dialog and adds them to that list on the main thread. A tap
 * copies the row's asset name and title into fields, and startIntent then sends them as extras.
 */
package com.bradavik.carinsurance.admindua.maroonv.tempataktifity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bradavik.carinsurance.admindua.maroonv.R;
import com.bradavik.carinsurance.admindua.maroonv.tempatadapter.LirikAdapterPotong;
import com.bradavik.carinsurance.admindua.maroonv.tempatadapter.RecyclerlagiTouchListenerAngsa;
import com.bradavik.carinsurance.admindua.maroonv.tempatmodule.LyricKekiri;

import java.util.ArrayList;
import java.util.List;

public class LyricsActivityDi extends AppCompatActivity {
    RecyclerView recyclerView;
    List<Object> lyricList = new ArrayList<>();
    RecyclerView.Adapter adapter;
    ProgressDialog progressDialog;

    /**
     * Index i of assetUrls pairs with index i of songTitles.
     */
    String[] assetUrls, songTitles;
    /**
     * The tap handler sets these just before startIntent reads them, so they hold the values of
     * the last tapped row.
     */
    String url, songTitle;

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_banyak);

        recyclerView = (RecyclerView)findViewById(R.id.recViewyou_terbang);
        assetUrls = getResources().getStringArray(R.array.song_assetku);
        songTitles = getResources().getStringArray(R.array.song_titleku);

        /*-----------------Untuk Load Iklan --------------*/
        adView = (AdView) findViewById(R.id.terban);
        AdRequest adReq = new AdRequest.Builder().build();
        adView.loadAd(adReq);
        /*-----------------Untuk Load Iklan --------------*/

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter holds lyricList itself, so onPostExecute adds the background task's items to
        // it and notifies.
        adapter = new LirikAdapterPotong(this, lyricList);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerlagiTouchListenerAngsa(this, recyclerView, new RecyclerlagiTouchListenerAngsa.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position indexes lyricList directly, and this matches the adapter's rows
                // because both use the same list.
                LyricKekiri singleLyricItem = (LyricKekiri) lyricList.get(position);

                url = singleLyricItem.getLyricurl();
                songTitle = singleLyricItem.getTitle();

                startIntent();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        new ViewLyricList().execute();
    }

    void startIntent() {
        Intent i = new Intent(getApplicationContext(), LyricViewActivityKuali.class);
        // The extra keys must match the ones LyricViewActivityKuali reads: "forsrc_assetangkasa"
        // for the asset name and "judullangit" for the title.
        i.putExtra("forsrc_assetangkasa", url);
        i.putExtra("judullangit", songTitle);
        startActivity(i);
    }

    /**
     * Builds the lyric list off the main thread behind a progress dialog.
     */
    private class ViewLyricList extends AsyncTask<Void, Void, Void> {
        // Filled on the worker thread; onPostExecute hands it to lyricList on the main thread.
        List<Object> lyrics = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(LyricsActivityDi.this);
            progressDialog.setIndeterminate(false);
            progressDialog.setMessage("Loading lyrics ...");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // The worker waits 1.5 seconds before building the list; if it is interrupted, the
                // stack trace is printed and the build goes on.
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            for(int i = 0; i < songTitles.length; i++){
                // Titles without a matching asset are skipped, so with 5 titles and 3 asset names
                // only the first 3 titles become entries.
                if(assetUrls.length > i) {

                    LyricKekiri singleLyric = new LyricKekiri(songTitles[i], assetUrls[i]);
                    lyrics.add(singleLyric);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            lyricList.addAll(lyrics);
            adapter.notifyDataSetChanged();
            // A screen closed or rotated while loading has lost the dialog's window already, and
            // dismissing it then would crash.
            if (!isDestroyed()) progressDialog.dismiss();
        }
    }
}
