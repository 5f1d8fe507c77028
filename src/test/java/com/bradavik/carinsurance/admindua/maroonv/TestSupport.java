package com.bradavik.carinsurance.admindua.maroonv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** What the tests share: the app's start, opening the screens it asks for, waiting and tapping. */
public final class TestSupport {
    private TestSupport() {
    }

    /** The stand-in server (stubs/server) for the web APIs, started once per test JVM. */
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /** Omah, as the launcher starts it. */
    public static Omah home() {
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(Omah.class).setup().get();
    }

    /** Clicks a view and starts the screen that the click asked for, as the system would. */
    public static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
        // Under Robolectric a click only records the intent it starts; next() builds that screen.
        from.findViewById(viewId).performClick();
        return next(from, screen);
    }

    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Taking the intent removes it from the queue. If the click started nothing, getComponent
        // fails on null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the same intent, so it gets the extras the click put in.
        T started = Robolectric.buildActivity(screen, intent).setup().get();
        // Running the looper here lets work the new screen posted at start take effect.
        idle();
        return started;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until work on background threads has brought the app to a state. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The limit is 10 s of wall-clock time, because HTTP calls run on real threads, not on the
        // looper's clock.
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // The sleep gives background threads time to finish; idle then runs the callbacks they
            // posted.
            Thread.sleep(10);
            idle();
        }
    }

    /** The view of the list's row at an adapter position, or null. */
    public static View row(RecyclerView list, int position) {
        return find(list, list, position);
    }

    private static View find(RecyclerView list, View view, int position) {
        // The whole tree is searched. The result is null when no laid-out row shows that position.
        if (list.getChildAdapterPosition(view) == position) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(list, ((ViewGroup) view).getChildAt(i), position);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static String text(View view, int textViewId) {
        return ((TextView) view.findViewById(textViewId)).getText().toString();
    }

    /** Where a view stands in another that holds it: {left, top}. */
    public static int[] at(View view, View in) {
        int[] place = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(place);
        in.getLocationInWindow(origin);
        // Both views must be in the same window for this difference to be their offset, for
        // example a row at window top 300 in a list at 180 gives top 120.
        return new int[]{place[0] - origin[0], place[1] - origin[1]};
    }

    /** Scrolls a row into sight and taps its middle with a finger down and up. */
    public static void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        // With immediate set to true, the list scrolls without animation; idle lets layout run so
        // the row's place is current.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        idle();
        int[] place = at(row, list);
        // For a row at top 120 with height 80, the tap lands at y = 160.
        float x = place[0] + row.getWidth() / 2f;
        float y = place[1] + row.getHeight() / 2f;
        // Down and up share one time with no idle between them, so the long-press timer never runs
        // and the gesture is a tap.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
