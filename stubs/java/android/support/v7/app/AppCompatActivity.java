package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's AppCompatActivity (no registry serves it): a plain Activity,
 * since the screens use nothing of it beyond Activity's members.
 */
public class AppCompatActivity extends Activity {
}
