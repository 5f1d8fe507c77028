/*
 * Shows a list of video entries fetched in one network request and opens a player screen for the
 * tapped entry. onCreate binds a RecyclerView to an adapter over vidListtempat, loads a banner ad,
 * registers a tap listener, and only then starts FetchData. FetchData parses JSON into
 * VideoLalalala objects on a worker thread, then on the main thread appends them to vidListtempat
 * and refreshes the adapter. A tap stores the entry's url_video in vidUrlkU, and action() hands it
 * to VideoPlayEmpat as the "url" extra.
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

public class VideoActi3 extends AppCompatActivity {

    /**
     * The adapter is built over this same list instance, so entries appended here appear after
     * notifyDataSetChanged. It starts empty and is changed only in onPostExecute.
     */
    List<Object> vidListtempat = new ArrayList<>();

    RecyclerView recViewke;
    RecyclerView.Adapter adaptertinggi;

    private AdView adView;
    String vidUrlkU;
    ProgressDialog dialogkau;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_banyak);

        recViewke = (RecyclerView)this.findViewById(R.id.recViewyou_terbang);
        recViewke.setHasFixedSize(true);
        recViewke.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recViewke.setItemAnimator(new DefaultItemAnimator());

        //iklan banner
        adView = (AdView) findViewById(R.id.terban);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        //end iklan banner

        adaptertinggi = new VideoAdapterMasak(this, vidListtempat);
        recViewke.setAdapter(adaptertinggi);
        recViewke.addOnItemTouchListener(new RecyclerlagiTouchListenerAngsa(this, recViewke, new RecyclerlagiTouchListenerAngsa.ClickListener() {
            @Override
            public void onClick(View v, int position) {
                // position indexes vidListtempat directly. The cast holds because FetchData adds
                // only VideoLalalala objects.
                VideoLalalala video = (VideoLalalala) vidListtempat.get(position);
                vidUrlkU = video.getUrl_video();
                action();}

            @Override
            public void onLongClick(View v, int position) {}}));
        // The fetch starts after the adapter is attached, so the refresh in onPostExecute reaches
        // it. Each onCreate runs a new fetch, so a recreated screen downloads the list again.
        new FetchData().execute();
    }

    // Mengirim url_video ke Aktifity Lain.
    public void action() {
        Intent i = new Intent(this, VideoPlayEmpat.class);
        i.putExtra("url",vidUrlkU);
        startActivity(i); }

    /**
     * The dialog is shown before the request and dismissed after the list refresh. onPostExecute
     * runs even when the fetch failed, so the dialog is closed, unless the screen is gone by
     * then, and the list may stay empty.
     */
    private class FetchData extends AsyncTask<Void, Void, Void> {

        VideoLalalala video;
        // Filled on the worker thread; onPostExecute hands it to vidListtempat on the main thread.
        List<Object> videos = new ArrayList<>();
        /**
         * Holds the whole response body. Each task instance starts with it empty, because an
         * AsyncTask can be executed only once.
         */
        String data ="";
        String tit;
        String th;
        String ur;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialogkau = new ProgressDialog(VideoActi3.this);
            dialogkau.setIndeterminate(false);
            dialogkau.setMessage("Loading video ...");
            dialogkau.show();

        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // The query joins CloudKekanan.YT_URL, the yt_listkualbum3 resource and the
                // key_ytidkuu resource. maxResults=50 asks for up to 50 entries in this single
                // request, and no further pages are fetched.
                URL url = new URL(CloudKekanan.YT_URL+getString(R.string.yt_listkualbum3)+"&key="+getString(R.string.key_ytidkuu)+"&maxResults=50");

                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                // On an HTTP error status getInputStream throws an IOException, which the outer
                // catch logs. videos then stays empty and the screen shows an empty list.
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                String line = "";
                while(line!=null){
                    line = bufferedReader.readLine();
                    data = data+line;
                }
                bufferedReader.close();
                httpURLConnection.disconnect();

                try {
                    // A missing "items" array, or a missing field in any entry, throws
                    // JSONException and ends the loop. Entries added before that point stay, so if
                    // the third of ten items lacks a medium thumbnail, two entries are shown.
                    JSONArray Jarray = new JSONObject(data).getJSONArray("items");

                    for(int i=0; i<Jarray.length(); i++){

                        // The title, the medium thumbnail url and the videoId of each entry are
                        // all read from under its "snippet" object.
                        JSONObject object = Jarray.getJSONObject(i).getJSONObject("snippet");

                        tit = object.getString("title");
                        th = object.getJSONObject("thumbnails").getJSONObject("medium").getString("url");
                        ur = object.getJSONObject("resourceId").getString("videoId");

                        video = new VideoLalalala(th, tit, ur);
                        videos.add(video);

                        Log.d("VideoLalalala Title", tit);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The result type is Void, so the parsed entries reach the main thread through the
            // videos field instead.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The list is still empty for this instance's single fetch, so addAll fills it.
            // notifyDataSetChanged has to follow the change for the adapter to redraw.
            vidListtempat.addAll(videos);
            adaptertinggi.notifyDataSetChanged();
            // A screen closed or rotated during the fetch has lost the dialog's window already, and
            // dismissing it then would crash.
            if (!isDestroyed()) dialogkau.dismiss();
        }
    }
}
