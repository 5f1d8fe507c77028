/*
 * Robolectric tests of the album screen that the home screen's button1 opens. Each test gets a
 * fresh MainActivity through albums() and checks one behaviour. The behaviours are the grid's five
 * titled cards with even spacing in two columns, the activity that each card and the top button
 * start, and the toolbar title as the app bar collapses and expands.
 */
package com.bradavik.carinsurance.admindua.maroonv.tempatalbum;

import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.at;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.home;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.idle;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.idleUntil;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.open;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.row;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.tapRow;
import static com.bradavik.carinsurance.admindua.maroonv.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toolbar;

import com.bradavik.carinsurance.admindua.maroonv.R;
import com.bradavik.carinsurance.admindua.maroonv.tempataktifity.aktifityalbum.VideoActi1;
import com.bradavik.carinsurance.admindua.maroonv.tempataktifity.aktifityalbum.VideoActi2;
import com.bradavik.carinsurance.admindua.maroonv.tempataktifity.aktifityalbum.VideoActi3;
import com.bradavik.carinsurance.admindua.maroonv.tempataktifity.aktifityalbum.VideoActi4;
import com.bradavik.carinsurance.admindua.maroonv.tempataktifity.aktifityalbum.VideoActi5;
import com.bradavik.carinsurance.admindua.maroonv.tempataktifity.aktifityalbum.VideoActivityKali;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {

    /**
     * Every test calls this first, so no test shares a screen or a started-activity queue with
     * another.
     */
    private MainActivity albums() {
        return open(home(), R.id.button1, MainActivity.class);
    }

    @Test
    public void gridShowsFiveAlbumCardsInTwoSpacedColumns() throws Exception {
        MainActivity albums = albums();
        final RecyclerView grid = (RecyclerView) albums.findViewById(R.id.recycler_view);
        // Titles must match exactly, so the fifth keeps its trailing space.
        String[] names = {"Red Pill Blues", "V", "Overexposed", "Hands All Over", "It Won't Be Soon Before Long "};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(row(grid, i), R.id.title));
        }
        // There is no sixth row, so the grid holds exactly five cards.
        assertNull(row(grid, 5));
        assertEquals("21 songs", text(row(grid, 0), R.id.count));
        // Thumbnails are set later than the titles, so waiting for the fifth one puts the spacing
        // checks after every image is in place.
        idleUntil(() -> ((ImageView) row(grid, 4).findViewById(R.id.thumbnail)).getDrawable() != null);

        // Ten density-independent pixels converted to pixels; at density 1.5 this is 15.
        int spacing = Math.round(10 * albums.getResources().getDisplayMetrics().density);
        View first = row(grid, 0);
        View second = row(grid, 1);
        View third = row(grid, 2);
        // The first card sits one spacing in from the grid's left and top edges.
        assertEquals(spacing, at(first, grid)[0]);
        assertEquals(spacing, at(first, grid)[1]);
        assertEquals(at(first, grid)[1], at(second, grid)[1]);
        // The column gap is the first card's right margin plus the second card's left margin, and
        // it must total one spacing, as must the space to the right of the second card.
        assertEquals(spacing, at(second, grid)[0] - at(first, grid)[0] - first.getWidth());
        assertEquals(spacing, grid.getWidth() - at(second, grid)[0] - second.getWidth());
        // The third card starts the second row directly under the first card, one spacing below
        // it.
        assertEquals(at(first, grid)[0], at(third, grid)[0]);
        assertEquals(spacing, at(third, grid)[1] - at(first, grid)[1] - first.getHeight());
    }

    @Test
    public void cardsAndTopButtonOpenTheirPlaylists() {
        MainActivity albums = albums();
        RecyclerView grid = (RecyclerView) albums.findViewById(R.id.recycler_view);
        Class<?>[] playlists = {VideoActi1.class, VideoActi2.class, VideoActi3.class, VideoActi4.class, VideoActi5.class};
        for (int i = 0; i < playlists.length; i++) {
            tapRow(grid, i);
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass sees
            // only the intent its own tap started.
            assertEquals(playlists[i].getName(),
                    shadowOf(albums).getNextStartedActivity().getComponent().getClassName());
        }
        albums.findViewById(R.id.tombolditekan).performClick();
        assertEquals(VideoActivityKali.class.getName(),
                shadowOf(albums).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void collapsedBarShowsTheAppNameAndExpandedBarHidesIt() {
        MainActivity albums = albums();
        AppBarLayout bar = (AppBarLayout) albums.findViewById(R.id.appbar);
        Toolbar toolbar = (Toolbar) albums.findViewById(R.id.toolbar);
        // When the bar is expanded, the title is a single space rather than empty, and the test
        // expects exactly that.
        assertEquals(" ", toolbar.getTitle().toString());

        bar.setExpanded(false);
        // Lets the layout that setExpanded requested run, so offset listeners hear the collapsed
        // offset before the title is read.
        idle();
        assertEquals(albums.getString(R.string.app_namaku), toolbar.getTitle().toString());

        bar.setExpanded(true);
        idle();
        assertEquals(" ", toolbar.getTitle().toString());
    }
}
