package android.support.v7.widget;

import android.content.Context;

/** Stand-in for the support library's GridLayoutManager: rows in spanCount columns. */
public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // There is no check here, while the library rejects spans below 1.
        this.spanCount = spanCount;
    }
}
