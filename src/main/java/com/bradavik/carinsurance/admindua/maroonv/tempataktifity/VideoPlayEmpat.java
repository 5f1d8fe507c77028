package com.bradavik.carinsurance.admindua.maroonv.tempataktifity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Plays the video whose id comes under "url" in its YouTube embed page.
 */
public class VideoPlayEmpat extends AppCompatActivity {
    WebView layarvideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WebView is the whole content view.
        layarvideo = new WebView(this);
        setContentView(layarvideo);

        // The embed page's player needs JavaScript.
        layarvideo.getSettings().setJavaScriptEnabled(true);
        // The extra is appended unencoded; with no "url" extra, Java concatenation gives an
        // address ending in "null".
        layarvideo.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("url"));
    }
}
