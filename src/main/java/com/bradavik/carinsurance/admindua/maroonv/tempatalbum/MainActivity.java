/*
 * Shows the home screen: a collapsing toolbar, a banner ad, a button that opens VideoActivityKali,
 * and a two-column grid of five albums that each open their own video list screen. onCreate builds
 * the grid with AlbumsAdapter over albumList and adds GridSpacingItemDecoration and a tap
 * listener. LoadMenuItem then fills albumList and notifies the adapter. A tap at position p calls
 * getAction(p + 1), which maps 1 to 5 onto VideoActi1 to VideoActi5. The toolbar listener shows
 * the app name only while the bar is fully collapsed.
 */
package com.bradavik.carinsurance.admindua.maroonv.tempatalbum;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bradavik.carinsurance.admindua.maroonv.R;
import com.bradavik.carinsurance.admindua.maroonv.tempatadapter.RecyclerlagiTouchListenerAngsa;
import com.bradavik.carinsurance.admindua.maroonv.tempataktifity.aktifityalbum.VideoActi1;
import com.bradavik.carinsurance.admindua.maroonv.tempataktifity.aktifityalbum.VideoActi2;
import com.bradavik.carinsurance.admindua.maroonv.tempataktifity.aktifityalbum.VideoActi3;
import com.bradavik.carinsurance.admindua.maroonv.tempataktifity.aktifityalbum.VideoActi4;
import com.bradavik.carinsurance.admindua.maroonv.tempataktifity.aktifityalbum.VideoActi5;
import com.bradavik.carinsurance.admindua.maroonv.tempataktifity.aktifityalbum.VideoActivityKali;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

    private RecyclerView recyclerView;
    private AlbumsAdapter adapter;
    /**
     * Handed to AlbumsAdapter while still empty. LoadMenuItem later adds to this same list object
     * and then notifies the adapter.
     */
    private List<Album> albumList;
    private AdView adView;

    ImageButton videoButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_main);

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Called after setContentView because it looks up the toolbar and app bar views in that
        // layout.
        initCollapsingToolbar();
        videoButton = (ImageButton) findViewById(R.id.tombolditekan);

        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, VideoActivityKali.class));
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        albumList = new ArrayList<>();
        adapter = new AlbumsAdapter(this, albumList);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The 2 here must match the GridLayoutManager's span count of 2, because the decoration
        // works out each item's column from position % spanCount. dpToPx turns the 10 dp gap into
        // pixels.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));


        recyclerView.addOnItemTouchListener(new RecyclerlagiTouchListenerAngsa(MainActivity.this, recyclerView, new RecyclerlagiTouchListenerAngsa.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Converts the 0-based grid position to getAction's 1-based cases: the first
                // album, at position 0, becomes 1 and opens VideoActi1.
                getAction(position + 1);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);


        LoadMenuItem();
    }

    /**
     * Initializing collapsing toolbar
     * Will show and hide the toolbar title on scroll
     */
    private void initCollapsingToolbar() {
        final CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        // A single space keeps the expanded bar blank until the listener below sets the app name
        // on full collapse.
        collapsingToolbar.setTitle(" ");
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        appBarLayout.setExpanded(true);

        // hiding & showing the title when toolbar expanded & collapsed
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            // -1 means not read yet. The first offset callback caches getTotalScrollRange, and it
            // is not read again after that.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset is 0 when fully expanded and falls to minus the scroll range when
                // fully collapsed, so the sum is 0 only when collapsed. Example: range 300 and
                // offset -300 give 0 and show the name. A later offset of -120 gives 180, and
                // since isShow is true the title goes back to a space.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(getString(R.string.app_namaku));
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbar.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }

    /**
     * Adding the albums to the menu list
     */
    private void LoadMenuItem() {
        int[] covers = new int[]{
                R.drawable.albumke1,
                R.drawable.albumke2,
                R.drawable.albumke3,
                R.drawable.albumke4,
                R.drawable.albumke5
        };
        // Insertion order is grid order and decides navigation. This first entry sits at position
        // 0 and opens VideoActi1, and the fifth, at position 4, opens VideoActi5.
        Album a = new Album("Red Pill Blues", 21, covers[0], 0);
        albumList.add(a);

        a = new Album("V", 13, covers[1], 1);
        albumList.add(a);

        a = new Album("Overexposed", 15, covers[2], 2);
        albumList.add(a);

        a = new Album("Hands All Over", 15, covers[3], 3);
        albumList.add(a);

        a = new Album("It Won't Be Soon Before Long ", 16, covers[4], 4);
        albumList.add(a);

        adapter.notifyDataSetChanged();
    }

    private void getAction(int posisi) {

        switch (posisi) {
            case 1:
                startActivity(new Intent(MainActivity.this, VideoActi1.class));
                break;
            case 2:
                startActivity(new Intent(MainActivity.this, VideoActi2.class));
                break;
            case 3:
                startActivity(new Intent(MainActivity.this, VideoActi3.class));
                break;
            case 4:
                startActivity(new Intent(MainActivity.this, VideoActi4.class));
                break;
            case 5:
                startActivity(new Intent(MainActivity.this, VideoActi5.class));

                break;
            // Any other value starts nothing.
            default:
                break;
        }
    }

    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Number of columns. It must equal the layout manager's span count for position %
         * spanCount to give the right column.
         */
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With spanCount 2 and spacing 10, column 0 gets left 10 and right 5, and column 1
                // gets left 5 and right 10. So the outer edges and the middle gap (5 + 5) are all
                // 10.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing, while every item gets bottom spacing, so
                // each gap between rows is spacing once rather than twice.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, with spanCount 2 and spacing 10, column 0 gets left 0 and right
                // 5, and column 1 gets left 5 and right 0. Only the middle gap of 10 remains, and
                // rows after the first get spacing above them.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        // applyDimension scales dp by the screen density, and rounding gives whole pixels: 10 dp
        // at density 2.625 is 26.25, which becomes 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }
}
