package com.bradavik.carinsurance.admindua.maroonv.tempataktifity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bradavik.carinsurance.admindua.maroonv.R;

/**
 * Artist profile: the profile text under the profile title that the manifest gives this screen.
 */
public class ProfilArtisDansa extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; its first view is the profile text, which the tests read as
        // the content view's first child.
        setContentView(R.layout.activity_profil);
    }
}
