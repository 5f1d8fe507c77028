/*
 * Robolectric tests of the home screen Omah, built through TestSupport. The first test checks that
 * the four labelled buttons and the banner are shown. It also checks the flipper's fade animations
 * and that it flips every five seconds of the paused clock. The second checks that the profile
 * button opens ProfilArtisDansa with its title and text. The third checks that back opens an exit
 * question that back cannot dismiss and that its negative button closes without finishing Omah.
 */
package com.bradavik.carinsurance.admindua.maroonv;

import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.home;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.idle;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bradavik.carinsurance.admindua.maroonv.tempataktifity.ProfilArtisDansa;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OmahTest {

    @Test
    public void homeShowsLabelledButtonsBannerAndFlipperThatFlipsEveryFiveSeconds() {
        // A flipper flips only in a visible window, and Robolectric marks windows visible when asked.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        // The property is read while home() builds the activity, so it is set before and cleared
        // in finally; other tests in the same JVM then run with the default even if setup throws.
        Omah omah;
        try {
            omah = home();
        } finally {
            System.clearProperty("robolectric.areWindowsMarkedVisible");
        }
        View screen = omah.findViewById(android.R.id.content);
        // found.get(0) throws if no view carries a label, which fails the test; only the first
        // match is checked for visibility.
        for (String label : new String[]{"Albums", "Music", "Lyrics", "Profile"}) {
            ArrayList<View> found = new ArrayList<>();
            screen.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
            assertTrue(label, found.get(0).isShown());
        }
        assertTrue(omah.findViewById(R.id.iklan_mabur).isShown());

        ViewFlipper flipper = (ViewFlipper) omah.findViewById(R.id.viewFlipper);
        assertTrue(flipper.getInAnimation() instanceof AlphaAnimation);
        assertTrue(flipper.getOutAnimation() instanceof AlphaAnimation);
        // The first flip moves from child 0 to child 1; only the gap between the first and second
        // flips is timed, because the first depends on how long setup took.
        long firstFlip = nextFlip(flipper);
        assertEquals(1, flipper.getDisplayedChild());
        // nextFlip advances in 10 ms steps, so a flip is seen up to 10 ms late; the 50 ms
        // tolerance absorbs that.
        assertEquals(5000, nextFlip(flipper) - firstFlip, 50);
        // Returning to child 0 after child 1 means the flipper wraps around after two children.
        assertEquals(0, flipper.getDisplayedChild());
    }

    /** Moves the clock on in steps of 10 ms until the flipper shows another child; the time then. */
    private long nextFlip(ViewFlipper flipper) {
        // Gives up after 1000 steps, which is 10 s of clock time, and then returns the time
        // anyway; the assertions that follow catch the missing flip.
        int shown = flipper.getDisplayedChild();
        for (int step = 0; step < 1000 && flipper.getDisplayedChild() == shown; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Under the paused looper this is the clock that idleFor advances, not wall time.
        return SystemClock.uptimeMillis();
    }

    @Test
    public void profileButtonShowsTheArtistProfile() {
        ProfilArtisDansa profile = open(home(), R.id.button4, ProfilArtisDansa.class);
        // The title comes from the screen's label and must equal the profil_judul string.
        assertEquals(profile.getString(R.string.profil_judul), profile.getTitle().toString());
        // The layout's root, the first child of the content frame, is taken to be the profile
        // TextView.
        TextView text = (TextView) ((ViewGroup) profile.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(profile.getString(R.string.profil_isi), text.getText().toString());
        assertTrue(text.isShown());
    }

    @Test
    public void backAsksBeforeExitAndOnlyNoClosesTheQuestion() {
        Omah omah = home();
        // Down and up are both sent because Activity runs onBackPressed on the key-up of a tracked
        // back press.
        omah.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        omah.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());

        // The dialog is not cancelable, so back leaves it showing.
        exit.onBackPressed();
        assertFalse(shadowOf(exit).isCancelable());
        assertTrue(exit.isShowing());

        // The negative button only dismisses; the next two lines check that the dialog is gone and
        // that Omah is not finishing.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertFalse(omah.isFinishing());
    }
}
