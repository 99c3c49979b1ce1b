/*
 * Drives HomeActivity over the shared database, two categories where Action holds five movies and
 * Documentary none, and checks the home list, the view-more screen, a movie's screen and the back
 * button. Rows are looked up by adapter position, which works only after startHome has drawn and
 * settled the window.
 */
package net.zenvetix.moviefonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import net.zenvetix.moviefonts.activities.CategoryDetailActivity;
import net.zenvetix.moviefonts.activities.HomeActivity;
import net.zenvetix.moviefonts.activities.SelectionCategory;
import net.zenvetix.moviefonts.adapters.CategoriesAdapterList;
import net.zenvetix.moviefonts.fragments.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends AppTestCase {

    private static View row(HomeActivity home, int position) {
        RecyclerView categories = home.findViewById(R.id.rv_categories);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and this
        // line would then throw a NullPointerException.
        return categories.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView preview(HomeActivity home, int position) {
        return row(home, position).findViewById(R.id.rv_category_detail_list);
    }

    @Test
    public void homeListsEveryCategoryWithAPreviewOfAtMostFourMovies() throws Exception {
        HomeActivity home = startHome();
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.rv_categories)).getAdapter().getItemCount());
        assertEquals("Action", text(row(home, 0), R.id.tv_category_name));
        // Action holds five movies, but its preview shows four.
        assertEquals(4, preview(home, 0).getAdapter().getItemCount());
        assertEquals("Avatar", text(preview(home, 0).getChildAt(0), R.id.tv_category_name));
        assertEquals("Documentary", text(row(home, 1), R.id.tv_category_name));
        assertEquals(0, preview(home, 1).getAdapter().getItemCount());
        // An adapter built with a null list reports zero items instead of throwing.
        assertEquals(0, new CategoriesAdapterList(home, null).getItemCount());
    }

    @Test
    public void viewMoreShowsAllMoviesOfTheCategoryOrTheNoDataText() throws Exception {
        HomeActivity home = startHome();
        // The view-more link of the first row opens CategoryDetailActivity for Action.
        row(home, 0).findViewById(R.id.tv_category_view_more).performClick();
        CategoryDetailActivity action = follow(home, CategoryDetailActivity.class);
        settle(action);
        assertEquals("Action", text(action, R.id.tv_title));
        RecyclerView movies = action.findViewById(R.id.rv_category_detail);
        // The detail screen shows all five movies, unlike the four-item preview.
        assertEquals(5, movies.getAdapter().getItemCount());
        assertEquals(View.GONE, action.findViewById(R.id.tv_no_data_available).getVisibility());
        // Position 1 in the key order m1 to m5 is Avengers.
        movies.getChildAt(1).performClick();
        assertEquals("Avengers", text(follow(action, SelectionCategory.class), R.id.tv_title));
        action.findViewById(R.id.iv_menu).performClick();
        assertTrue(action.isFinishing());

        row(home, 1).findViewById(R.id.tv_category_view_more).performClick();
        CategoryDetailActivity documentary = follow(home, CategoryDetailActivity.class);
        assertEquals("Documentary", text(documentary, R.id.tv_title));
        // With no movies the screen swaps the list for the no-data text.
        assertEquals(View.VISIBLE, documentary.findViewById(R.id.tv_no_data_available).getVisibility());
        assertEquals(View.GONE, documentary.findViewById(R.id.rv_category_detail).getVisibility());
    }

    @Test
    public void tappedMovieOpensItsScreenWhoseBackArrowFinishes() throws Exception {
        HomeActivity home = startHome();
        // Position 2 of the preview is Heat.
        preview(home, 0).getChildAt(2).performClick();
        SelectionCategory movie = follow(home, SelectionCategory.class);
        assertEquals("Heat", text(movie, R.id.tv_title));
        movie.findViewById(R.id.iv_menu).performClick();
        assertTrue(movie.isFinishing());
    }

    @Test
    public void backFinishesOnHomeAndAsksTwiceWhenHomeSitsAboveAnotherEntry() throws Exception {
        HomeActivity home = startHome();
        // With home as the only entry, a single back press finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());

        home = startHome();
        // Committing another HomeFragment puts home above an earlier back stack entry, and the
        // idle call runs that commit.
        home.startTransaction(false, R.id.home_container, new HomeFragment(), null);
        shadowOf(Looper.getMainLooper()).idle();
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // The first press shows this toast and keeps the activity open, and the second press
        // finishes it.
        assertEquals("Press again to exit..", ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
