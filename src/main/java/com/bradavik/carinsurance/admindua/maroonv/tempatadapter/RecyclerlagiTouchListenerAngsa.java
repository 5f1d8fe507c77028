/*
 * Turns raw touches on a RecyclerView into row taps and row long presses, reported to the
 * ClickListener with the row's view and its adapter position. Every touch goes through
 * onInterceptTouchEvent into one GestureDetector. A completed tap is reported from there, and a
 * long press is reported from the detector's own callback. Nothing is consumed, so the list still
 * scrolls as usual.
 */
package com.bradavik.carinsurance.admindua.maroonv.tempatadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns touches on a RecyclerView's rows into taps and long presses on the row under the finger.
 */
public class RecyclerlagiTouchListenerAngsa implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private ClickListener clickListener;

    public RecyclerlagiTouchListenerAngsa(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
        this.clickListener = clickListener;
        // Only onSingleTapUp and onLongPress are overridden; the other gestures keep the defaults,
        // which return false and so never count as a tap.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true here is what makes gestureDetector.onTouchEvent return true for
                // the finger-up event of a tap.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The detector fires this from its own timer after the finger has stayed down, so
                // the row is found from that down event's coordinates.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // For a row that is being removed, getChildAdapterPosition can return
                    // RecyclerView.NO_POSITION (-1), and the listener gets that value.
                    clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The row is looked up under each event's own point, so for a tap it is the row under the
        // finger-up point.
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Every event goes to the detector, which says true only when it ends a tap.
        if (gestureDetector.onTouchEvent(e) && child != null) {
            clickListener.onClick(child, rv.getChildAdapterPosition(child));
        }
        // Returning false keeps the RecyclerView and its rows handling the event, so scrolling
        // works while taps are also watched.
        return false;
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
