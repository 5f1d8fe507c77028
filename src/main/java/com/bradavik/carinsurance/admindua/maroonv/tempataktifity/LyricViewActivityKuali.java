/*
 * Shows the full text of one song's lyrics, read from a bundled asset file, with the song title in
 * the action bar and a banner ad. The title and the asset name arrive as extras from the list
 * screen. The play button passes the title on to ViewActivitySorong.
 */
package com.bradavik.carinsurance.admindua.maroonv.tempataktifity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bradavik.carinsurance.admindua.maroonv.R;

import java.io.IOException;
import java.io.InputStream;

public class LyricViewActivityKuali extends AppCompatActivity {
    TextView lyricText;
    ImageButton playButton;
    public String songTitle, assetName;

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyrics_aku);

        Bundle extras = getIntent().getExtras();
        if(extras !=null){
            songTitle=extras.getString("judullangit");
            assetName=extras.getString("forsrc_assetangkasa");
        }

        setTitle(songTitle);

        playButton = (ImageButton)findViewById(R.id.lyricplaykuning);
        lyricText = (TextView)findViewById(R.id.lyrictextpelangi);

        /*-----------------Untuk Load Iklan --------------*/
        adView = (AdView) findViewById(R.id.terbangdilangit);
        AdRequest adReq = new AdRequest.Builder().addTestDevice("644FA3D387819D9605D9C928CB13ABE9").build();
        adView.loadAd(adReq);
        /*-----------------Untuk Load Iklan --------------*/

        try{
            InputStream ip = getAssets().open(assetName);
            int size = ip.available();
            // The whole asset is read with one call into a buffer sized by available(), and the
            // bytes are then decoded with the platform's default charset.
            byte[] buf = new byte[size];
            ip.read(buf);
            ip.close();
            lyricText.setText(new String(buf));
        }catch(IOException ex){
            // If opening or reading the asset fails, the method returns here, so the play button
            // below gets no click listener and the lyric text stays as the layout set it.
            return;
        }

        playButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent i = new Intent(getApplicationContext(), ViewActivitySorong.class);
                // The next screen receives only the title, under the key "title".
                i.putExtra("title", songTitle);
                startActivity(i);
            }
        });
    }
}
