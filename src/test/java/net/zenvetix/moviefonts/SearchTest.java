/*
 * Exercises the search screen opened from the home toolbar: a query is typed into the search field
 * and the test waits for the asynchronous filter to post back. It then checks the results, the
 * no-data text, opening a result and the way back home.
 */
package net.zenvetix.moviefonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import net.zenvetix.moviefonts.activities.HomeActivity;
import net.zenvetix.moviefonts.activities.SelectionCategory;
import net.zenvetix.moviefonts.fragments.HomeFragment;

import org.junit.Test;

public class SearchTest extends AppTestCase {

    private HomeActivity openSearch() throws Exception {
        HomeActivity home = startHome();
        home.findViewById(R.id.iv_search).performClick();
        settle(home);
        // The search icon hides while search is open and reappears once home is back.
        assertEquals(View.GONE, home.findViewById(R.id.iv_search).getVisibility());
        return home;
    }

    @Test
    public void queryFindsMoviesWhateverItsCaseAndATappedResultOpens() throws Exception {
        HomeActivity home = openSearch();
        final RecyclerView results = home.findViewById(R.id.rv_search);
        ((EditText) home.findViewById(R.id.et_search)).setText("aV");
        // The filter result arrives through the main looper, so await polls up to 200 times at 10
        // ms each before the count is read.
        await(() -> results.getAdapter().getItemCount() > 0);
        // Settling lays out the rows that getChildAt needs.
        settle(home);
        assertEquals(2, results.getAdapter().getItemCount());
        assertEquals("Avatar", text(results.getChildAt(0), R.id.tv_category_name));
        assertEquals(View.VISIBLE, results.getVisibility());

        results.getChildAt(1).performClick();
        assertEquals("Avengers", text(follow(home, SelectionCategory.class), R.id.tv_title));
    }

    @Test
    public void unmatchedQueryShowsNoDataAndBackReturnsHome() throws Exception {
        final HomeActivity home = openSearch();
        ((EditText) home.findViewById(R.id.et_search)).setText("Titanic");
        await(() -> home.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rv_search).getVisibility());

        home.onBackPressed();
        settle(home);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof HomeFragment);
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_search).getVisibility());
    }
}
