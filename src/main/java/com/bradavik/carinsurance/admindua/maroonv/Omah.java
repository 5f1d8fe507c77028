/*
 * Serves as a home screen that loads a banner ad, wires four image buttons that each open a
 * separate screen, and starts a view flipper that cycles its children with fade animations. All
 * setup happens once in onCreate, after the layout is set, because every view lookup depends on
 * that layout. Pressing back shows a confirmation dialog instead of finishing, and answering Yes
 * ends the whole process rather than only this screen.
 */
package com.bradavik.carinsurance.admindua.maroonv;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bradavik.carinsurance.admindua.maroonv.tempataktifity.LyricsActivityDi;
import com.bradavik.carinsurance.admindua.maroonv.tempataktifity.MusicActivityMinta;
import com.bradavik.carinsurance.admindua.maroonv.tempataktifity.ProfilArtisDansa;
import com.bradavik.carinsurance.admindua.maroonv.tempatalbum.MainActivity;

public class Omah extends Activity {

    private ViewFlipper viewFlipper;

    private Animation fadeOut;

    private Animation fadeIn;

    private AdView adView;

    ImageButton button1, button2, button3 , button4;

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any findViewById call, because the lookups search this layout and
        // would return null without it.
        setContentView(R.layout.activity_omah);

        adView = (AdView) findViewById(R.id.iklan_mabur);
        // The request registers one device as a test device, so that device receives test ads
        // while every other device receives normal ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("644FA3D387819D9605D9C928CB13ABE9").build();
        adView.loadAd(adRequest);

        button1 = (ImageButton) findViewById(R.id.button1);
        button2 = (ImageButton) findViewById(R.id.button2);
        button3 = (ImageButton) findViewById(R.id.button3);
        button4 = (ImageButton) findViewById(R.id.button4);

        button1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Each button starts its target screen on top of this one, and this screen stays
                // on the back stack, so returning from there lands here again.
                Intent i = new Intent(Omah.this, MainActivity.class);
                startActivity(i);
            }
        });
        button2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent i = new Intent(Omah.this, MusicActivityMinta.class);
                startActivity(i);
            }
        });
        button3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent i = new Intent(Omah.this, LyricsActivityDi.class);
                startActivity(i);
            }
        });
        button4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Intent intent = new Intent(Omah.this, ProfilArtisDansa.class);
                startActivity(intent);
            }
        });

        /*Untuk Animasi Kedipan Bintang*/
        viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in_bintang);
        fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out_kecil);
        viewFlipper.setInAnimation(fadeIn);
        viewFlipper.setOutAnimation(fadeOut);
        viewFlipper.setAutoStart(true);
        // The flipper advances to its next child every 5000 ms (5 seconds), fading the new child
        // in and the old one out; with auto start set, flipping also resumes when the flipper is
        // attached to a window again.
        viewFlipper.setFlipInterval(5000);
        viewFlipper.startFlipping();
        /*Selesai Animasi Kedipan Bintang*/
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Do Yout Want to Exit ?");
        // setCancelable(false) keeps back presses and outside touches from dismissing the dialog,
        // so the user has to pick Yes or No.
        alert.setMessage("Click Yes to Exit!").setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Sends the task to the background first, then kills the app's own process
                        // by its pid, which ends every screen of the app at once.
                        Omah.this.moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog exithalaman = alert.create();
        exithalaman.show();
    }
}
