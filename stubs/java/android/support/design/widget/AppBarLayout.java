package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the design library's AppBarLayout (no registry serves it): a vertical bar whose
 * offset is 0 when expanded and -getTotalScrollRange() when collapsed, where only its minimum
 * height still shows. The offset is its top margin; the listeners hear it on each change and
 * after each layout, when the range is known.
 */
public class AppBarLayout extends LinearLayout {
    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    private boolean expanded = true;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    public int getTotalScrollRange() {
        return Math.max(0, getHeight() - getMinimumHeight());
    }

    /**
     * Applies at once here, while the design library's setExpanded animates when the bar is laid
     * out.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        ((MarginLayoutParams) getLayoutParams()).topMargin = offset();
        requestLayout();
        reportOffset();
    }

    private int offset() {
        return expanded ? 0 : -getTotalScrollRange();
    }

    private void reportOffset() {
        for (OnOffsetChangedListener listener : listeners) {
            listener.onOffsetChanged(this, offset());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        reportOffset();
    }
}
