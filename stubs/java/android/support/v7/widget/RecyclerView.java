package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's RecyclerView (no registry serves it): a scrolling list that
 * makes and binds one row view per adapter position, in one column or in the grid's columns, and
 * makes them again on notifyDataSetChanged. Its item touch listeners see each touch event first,
 * and its item decorations' offsets become the rows' margins. Rows change without animation.
 */
public class RecyclerView extends ScrollView {
    private final LinearLayout content;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private LayoutManager layoutManager;
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content);
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        showRows();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // A null adapter throws here, while the library accepts null and clears the list.
        adapter.recyclerView = this;
        showRows();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Only a hint for the real list's layout; this one lays out every row anyway. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** Rows change without animation here. */
    public void setItemAnimator(ItemAnimator animator) {
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        showRows();
    }

    private void showRows() {
        content.removeAllViews();
        holders.clear();
        if (adapter == null || layoutManager == null) {
            return;
        }
        int columns = layoutManager.spanCount;
        LinearLayout row = null;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            if (position % columns == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(columns);
                content.addView(row);
            }
            // viewType is always 0 here, while the library passes the adapter's getItemViewType.
            ViewHolder holder = adapter.onCreateViewHolder(row, 0);
            holder.position = position;
            holders.add(holder);
            adapter.onBindViewHolder(holder, position);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, holder.itemView.getLayoutParams().height, 1);
            for (ItemDecoration decoration : decorations) {
                Rect offsets = new Rect();
                decoration.getItemOffsets(offsets, holder.itemView, this, new State());
                params.setMargins(params.leftMargin + offsets.left, params.topMargin + offsets.top,
                        params.rightMargin + offsets.right, params.bottomMargin + offsets.bottom);
            }
            row.addView(holder.itemView, params);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, event)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /** The row under a point given in this view's coordinates, or null. */
    public View findChildViewUnder(float x, float y) {
        for (ViewHolder holder : holders) {
            Rect bounds = new Rect(0, 0, holder.itemView.getWidth(), holder.itemView.getHeight());
            offsetDescendantRectToMyCoords(holder.itemView, bounds);
            if (bounds.contains((int) x + getScrollX(), (int) y + getScrollY())) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** The adapter position of a row view, or -1 for a view that is no row. */
    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        // A view of another parent gives -1 here, while the library throws
        // IllegalArgumentException.
        return -1;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.showRows();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getLayoutPosition() {
            return position;
        }
    }

    /** How many columns the rows fill; LinearLayoutManager keeps one, GridLayoutManager sets its span. */
    public abstract static class LayoutManager {
        int spanCount = 1;
    }

    public abstract static class ItemAnimator {
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }

    public interface OnItemTouchListener {
        /** Sees each touch event before the rows; true keeps the event from them. */
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event);
    }
}
