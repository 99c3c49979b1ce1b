/*
 * Checks the home screen's navigation drawer against the shared test database: the menu icon opens
 * it and its back icon closes it, the Gallery and Privacy Policy rows start WebViewActivity with
 * the matching title and URL, and the Home row returns from search to the home list.
 */
package net.zenvetix.moviefonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.webkit.WebView;

import net.zenvetix.moviefonts.activities.HomeActivity;
import net.zenvetix.moviefonts.activities.WebViewActivity;
import net.zenvetix.moviefonts.fragments.HomeFragment;

import org.junit.Test;

public class DrawerTest extends AppTestCase {

    @Test
    public void menuOpensTheDrawerAndItsBackIconClosesIt() throws Exception {
        HomeActivity home = startHome();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout_nav_home);
        home.findViewById(R.id.iv_menu).performClick();
        settle(home);
        // Settling lets the drawer's opening animation finish before the check.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        home.findViewById(R.id.iv_menu_nav_back).performClick();
        settle(home);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void galleryAndPrivacyPolicyOpenTheirWebPages() throws Exception {
        HomeActivity home = startHome();
        // Each row holds a menu item id, the string id of the expected title and the string id of
        // the expected URL.
        int[][] items = {{R.id.ll_menu_gallery, R.string.gallery, R.string.gallery_url},
                {R.id.ll_menu_privacy, R.string.privacy_policy, R.string.privacy_url}};
        for (int[] item : items) {
            home.findViewById(item[0]).performClick();
            WebViewActivity page = follow(home, WebViewActivity.class);
            assertEquals(home.getString(item[1]), text(page, R.id.tv_title));
            // Robolectric's WebView records the last URL passed to loadUrl without any network
            // access.
            assertEquals(home.getString(item[2]), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
            page.findViewById(R.id.iv_menu).performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void homeReturnsFromSearchToHome() throws Exception {
        HomeActivity home = startHome();
        home.findViewById(R.id.iv_search).performClick();
        settle(home);
        home.findViewById(R.id.ll_menu_home).performClick();
        settle(home);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof HomeFragment);
        // Only one back stack entry remains, so going home from search does not stack another
        // entry.
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_search).getVisibility());
    }
}
