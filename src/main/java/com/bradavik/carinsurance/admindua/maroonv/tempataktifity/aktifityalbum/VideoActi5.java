/*
 * Shows a list of videos fetched from a remote JSON API and opens a player screen for the tapped
 * one. onCreate sets up the RecyclerView with an adapter over vidListtempat, loads a banner ad,
 * registers the tap handler and then starts FetchData. FetchData shows a progress dialog and
 * parses the response into its own list on a worker thread. Back on the main thread it copies
 * those items into vidListtempat, refreshes the adapter and closes the dialog. A tap stores the
 * item's getUrl_video value in vidUrlkU, and action() sends it as the "url" extra to
 * VideoPlayEmpat.
 */
package com.bradavik.carinsurance.admindua.maroonv.tempataktifity.aktifityalbum;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bradavik.carinsurance.admindua.maroonv.R;
import com.bradavik.carinsurance.admindua.maroonv.tempatadapter.RecyclerlagiTouchListenerAngsa;
import com.bradavik.carinsurance.admindua.maroonv.tempatadapter.VideoAdapterMasak;
import com.bradavik.carinsurance.admindua.maroonv.tempataktifity.VideoPlayEmpat;
import com.bradavik.carinsurance.admindua.maroonv.tempatmodule.CloudKekanan;
import com.bradavik.carinsurance.admindua.maroonv.tempatmodule.VideoLalalala;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoActi5 extends AppCompatActivity {
    RecyclerView recViewke;
    RecyclerView.Adapter adaptertinggi;
    /**
     * The adapter is built on this list. The background task's items are appended to it on the main
     * thread in onPostExecute, just before notifyDataSetChanged.
     */
    List<Object> vidListtempat = new ArrayList<>();
    /**
     * Written by the tap handler right before action() reads it, so it holds the last tapped
     * item's value; it is null until the first tap.
     */
    String vidUrlkU;

    /**
     * Assigned in FetchData.onPreExecute, so it stays null until the task starts.
     */
    ProgressDialog dialogkau;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_banyak);

        recViewke = (RecyclerView) findViewById(R.id.recViewyou_terbang);
        recViewke.setHasFixedSize(true);
        recViewke.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recViewke.setItemAnimator(new DefaultItemAnimator());

        adView = (AdView) findViewById(R.id.terban);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The adapter gets this same list object, and the field is never reassigned, so the items
        // onPostExecute adds to vidListtempat are the ones it shows.
        adaptertinggi = new VideoAdapterMasak(VideoActi5.this, vidListtempat);
        recViewke.setAdapter(adaptertinggi);

        recViewke.addOnItemTouchListener(new RecyclerlagiTouchListenerAngsa(this, recViewke, new RecyclerlagiTouchListenerAngsa.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // position indexes vidListtempat directly. The cast holds because the only items
                // ever added come from FetchData, which creates VideoLalalala objects.
                VideoLalalala vidListSelected = (VideoLalalala) vidListtempat.get(position);
                vidUrlkU = vidListSelected.getUrl_video();
                action();
            }


            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // Started after the adapter is attached, so the empty list shows until onPostExecute fills
        // it. An AsyncTask instance can run only once, so another fetch would need a new
        // FetchData.
        new FetchData().execute();
    }

    public void action() {
        Intent showContent = new Intent(this, VideoPlayEmpat.class);
        showContent.putExtra("url", vidUrlkU);
        startActivity(showContent);
    }

    /**
     * onPreExecute and onPostExecute run on the main thread, before and after doInBackground runs
     * on a worker thread. The title, thumbnail, url and video fields are scratch state,
     * overwritten for each parsed item.
     */
    private class FetchData extends AsyncTask<Void, Void, Void> {
        String title;

        String thumbnail;
        String url;
        String data = "";
        VideoLalalala video;
        // Filled on the worker thread; onPostExecute hands it to vidListtempat on the main thread.
        List<Object> videos = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialogkau = new ProgressDialog(VideoActi5.this);
            dialogkau.setIndeterminate(false);
            dialogkau.setMessage("Loading video ...");
            dialogkau.show();

        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Built from the base constant, the yt_listkualbum5 and key_ytidkuu string
                // resources and a request for up to 50 results. Only this one request is made, so
                // only its single response is loaded.
                URL apiUrl = new URL(CloudKekanan.YT_URL + getString(R.string.yt_listkualbum5) + "&key=" + getString(R.string.key_ytidkuu) + "&maxResults=50");
                HttpURLConnection con = (HttpURLConnection) apiUrl.openConnection();
                InputStream it = con.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(it));
                String line = "";

                // Joins the response lines into data without their line breaks; the loop ends
                // after readLine returns null at end of stream.
                while (line != null) {
                    line = reader.readLine();
                    data = data + line;
                }
                reader.close();
                con.disconnect();
                // A JSONException, from a malformed body or from an item missing any key read
                // below, stops the loop. Items added before that point stay in videos.
                try {
                    JSONObject JO = new JSONObject(data);
                    JSONArray JA = JO.getJSONArray("items");

                    for (int i = 0; i < JA.length(); i++) {
                        JSONObject jsonObject = JA.getJSONObject(i).getJSONObject("snippet");

                        title = jsonObject.getString("title");
                        JSONObject thumbObj = jsonObject.getJSONObject("thumbnails");
                        JSONObject medObj = thumbObj.getJSONObject("medium");
                        thumbnail = medObj.getString("url");
                        JSONObject resourceObj = jsonObject.getJSONObject("resourceId");
                        url = resourceObj.getString("videoId");

                        video = new VideoLalalala(thumbnail, title, url);
                        // Appended from the background thread to the task's own list. The adapter's
                        // list gets the new items in onPostExecute.
                        videos.add(video);

                        Log.d("VideoLalalala Title", title);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Each caught error ends in this normal return, so onPostExecute still runs, with an
            // empty or partial videos list.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Done here rather than in doInBackground, so the adapter's list changes only on the
            // main thread, just before the notify that follows.
            vidListtempat.addAll(videos);
            adaptertinggi.notifyDataSetChanged();
            // A screen closed or rotated during the fetch has lost the dialog's window already, and
            // dismissing it then would crash.
            if (!isDestroyed()) dialogkau.dismiss();
        }
    }
}
