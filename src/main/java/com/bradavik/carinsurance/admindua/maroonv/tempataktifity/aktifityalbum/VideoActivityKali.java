/*
 * Lists the videos returned by one remote JSON request and opens VideoPlayEmpat for whichever row
 * is tapped. onCreate attaches an adapter over vidListtempat to the RecyclerView, requests a
 * banner ad, registers the tap handler and starts FetchData last. FetchData downloads and parses
 * the response into a private list on a worker thread. Its main-thread onPostExecute then moves
 * those items into vidListtempat and notifies the adapter. A tap copies the row's getUrl_video
 * value into vidUrlkU, which action() puts in the "url" extra.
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

public class VideoActivityKali extends AppCompatActivity {
    RecyclerView recViewke;
    RecyclerView.Adapter adaptertinggi;
    /**
     * Backing list for the adapter. It gets the background task's items on the main thread when the
     * task finishes, just before the adapter is notified.
     */
    List<Object> vidListtempat = new ArrayList<>();
    /**
     * Holds the value from the most recent tap. The click handler sets it immediately before
     * calling action(), and it is null before any tap.
     */
    String vidUrlkU;

    /**
     * Null until FetchData.onPreExecute creates it.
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

        // The adapter shares the vidListtempat object, and the field is never reassigned, so it
        // always sees the items onPostExecute adds there.
        adaptertinggi = new VideoAdapterMasak(VideoActivityKali.this, vidListtempat);
        recViewke.setAdapter(adaptertinggi);

        recViewke.addOnItemTouchListener(new RecyclerlagiTouchListenerAngsa(this, recViewke, new RecyclerlagiTouchListenerAngsa.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The adapter position is used as an index into vidListtempat. Every element is a
                // VideoLalalala because only FetchData's parsed items are ever added, so the cast
                // succeeds.
                VideoLalalala vidListSelected = (VideoLalalala) vidListtempat.get(position);
                vidUrlkU = vidListSelected.getUrl_video();

                action();
            }


            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // Runs after setAdapter, so the list starts empty and fills when the task finishes. One
        // FetchData instance can be executed only once.
        new FetchData().execute();
    }

    public void action() {
        Intent showContent = new Intent(this, VideoPlayEmpat.class);
        showContent.putExtra("url", vidUrlkU);
        startActivity(showContent);
    }

    /**
     * Network work happens in doInBackground on a worker thread, with onPreExecute and
     * onPostExecute on the main thread before and after it. The title, thumbnail, url and video
     * fields are overwritten for each parsed item.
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

            // Created in this activity's context and shown before the request starts.
            // onPostExecute, which always runs because doInBackground catches its own errors,
            // dismisses it unless the activity is destroyed by then.
            dialogkau = new ProgressDialog(VideoActivityKali.this);
            dialogkau.setIndeterminate(false);
            dialogkau.setMessage("Loading video ...");
            dialogkau.show();

        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Built from the base constant, the yt_listkutop and key_ytidkuu string resources
                // and a limit of 50 results. Only this one request is made, so nothing beyond that
                // response is loaded.
                URL apiUrl = new URL(CloudKekanan.YT_URL + getString(R.string.yt_listkutop) + "&key=" + getString(R.string.key_ytidkuu) + "&maxResults=50");
                HttpURLConnection con = (HttpURLConnection) apiUrl.openConnection();
                InputStream it = con.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(it));
                String line = "";

                // readLine strips line breaks and returns null at end of stream, which is when the
                // loop stops; each piece is appended to data.
                while (line != null) {
                    line = reader.readLine();
                    data = data + line;
                }
                reader.close();
                con.disconnect();
                // Parsing errors get their own catch, so the outer catch handles only URL and I/O
                // failures. If an item lacks any key read below, the loop stops there and earlier
                // items stay in videos.
                try {
                    JSONObject JO = new JSONObject(data);
                    JSONArray JA = JO.getJSONArray("items");

                    for (int i = 0; i < JA.length(); i++) {
                        // Each item's title, medium thumbnail URL and resourceId.videoId all come
                        // from its snippet object.
                        JSONObject jsonObject = JA.getJSONObject(i).getJSONObject("snippet");

                        title = jsonObject.getString("title");
                        JSONObject thumbObj = jsonObject.getJSONObject("thumbnails");
                        JSONObject medObj = thumbObj.getJSONObject("medium");
                        thumbnail = medObj.getString("url");
                        JSONObject resourceObj = jsonObject.getJSONObject("resourceId");
                        url = resourceObj.getString("videoId");

                        video = new VideoLalalala(thumbnail, title, url);
                        // Added on the worker thread to the task's own list. vidListtempat gets it,
                        // and the display updates, in onPostExecute.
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
            // Errors are only printed and the method returns normally, so onPostExecute always
            // follows with whatever videos holds, which is empty if the request failed.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The adapter's list is changed here on the main thread, not in doInBackground, so it
            // only changes right before the notify below.
            vidListtempat.addAll(videos);
            adaptertinggi.notifyDataSetChanged();
            // A screen closed or rotated during the fetch has lost the dialog's window already, and
            // dismissing it then would crash.
            if (!isDestroyed()) dialogkau.dismiss();
        }
    }
}
