/*
 * Hosts the main screen: a toolbar with menu and search icons, a navigation drawer, and a fragment
 * container that starts with HomeFragment. Clicks open or close the drawer, swap HomeFragment or
 * SearchFragment into the container, or launch WebViewActivity with a title and URL taken from
 * string resources. A back-stack listener keeps the search icon visible while HomeFragment is
 * current and hidden while SearchFragment is. SearchFragment receives whatever list was last given
 * to setCategoryDetailArrayList, and Back on HomeFragment exits only after a second press within
 * two seconds.
 */
package net.zenvetix.moviefonts.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.zenvetix.moviefonts.BaseActivity;
import net.zenvetix.moviefonts.R;
import net.zenvetix.moviefonts.fragments.HomeFragment;
import net.zenvetix.moviefonts.fragments.SearchFragment;
import net.zenvetix.moviefonts.model.CategoryDetail;
import net.zenvetix.moviefonts.utils.Utils;

public class HomeActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = HomeActivity.class.getSimpleName();
    private DrawerLayout drawerLayoutNavHome;
    private NavigationView viewMenuNavHome;
    private View viewMenuNavItems;
    private ImageView ivMenuNavProfileImage;
    private TextView tvMenuNavEmail, tvMenuNavAddress, tvTitle;
    private ImageView ivMenu, ivSearch;
    private View viewNavHomeToolbar;
    private Context mContext;
    /**
     * Set by the first Back press on HomeFragment and cleared two seconds later. A second press
     * while it is still true finishes the activity.
     */
    private boolean doubleBackToExitPressedOnce = false;

    /**
     * Starts empty, so until setCategoryDetailArrayList is called SearchFragment receives an empty
     * list rather than null.
     */
    private ArrayList<CategoryDetail> categoryDetailArrayList = new ArrayList<>();

    /**
     * Replaces the reference rather than the contents, so the next search click passes exactly the
     * list given here.
     */
    public void setCategoryDetailArrayList(ArrayList<CategoryDetail> categoryDetailArrayList) {
        this.categoryDetailArrayList = categoryDetailArrayList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate; the listener below uses ivSearch, which only
        // initViews assigns from that layout.
        setContentView(R.layout.activity_home);
        super.onCreate(savedInstanceState);
        mContext = this;

        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Reacts only when the container holds a fragment and the back stack has entries.
                // Fragments of any other type leave the search icon as it is.
                if (getCurrentFragment() != null && getSupportFragmentManager().getBackStackEntryCount() != 0) {
                    Fragment fragment = getCurrentFragment();
                    if (fragment instanceof SearchFragment) {
                        ivSearch.setVisibility(View.GONE);
                    }else if (fragment instanceof HomeFragment) {
                        ivSearch.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Shows HomeFragment first, with no arguments.
        replaceFragment(HomeFragment.class, R.id.home_container, null);
    }

    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    @Override
    protected void initViews() {
        this.drawerLayoutNavHome = findViewById(R.id.drawer_layout_nav_home);
        this.viewMenuNavHome = findViewById(R.id.view_menu_nav_home);
        this.viewMenuNavItems = findViewById(R.id.view_menu_nav_items);

        ivMenuNavProfileImage = viewMenuNavItems.findViewById(R.id.iv_menu_nav_profile_image);

        tvMenuNavEmail = viewMenuNavItems.findViewById(R.id.tv_menu_nav_email);
        tvMenuNavAddress = viewMenuNavItems.findViewById(R.id.tv_menu_nav_address);

        this.viewNavHomeToolbar = findViewById(R.id.layout_home_toolbar);
        Toolbar toolbar = viewNavHomeToolbar.findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        ivMenu = viewNavHomeToolbar.findViewById(R.id.iv_menu);
        ivMenu.setImageResource(R.drawable.ic_menu);
        tvTitle = viewNavHomeToolbar.findViewById(R.id.tv_title);

        ivSearch = viewNavHomeToolbar.findViewById(R.id.iv_search);
        ivSearch.setVisibility(View.VISIBLE);
    }

    @Override
    protected void registerListeners() {
        ivMenu.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        viewMenuNavItems.findViewById(R.id.iv_menu_nav_back).setOnClickListener(this);
        viewMenuNavItems.findViewById(R.id.ll_menu_home).setOnClickListener(this);
        viewMenuNavItems.findViewById(R.id.ll_menu_gallery).setOnClickListener(this);
        viewMenuNavItems.findViewById(R.id.ll_menu_privacy).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The intent is created on every click, but only the gallery and privacy cases fill in its
        // "bundle_web_title" and "bundle_web_url" extras and start it.
        Intent intent = new Intent(mContext, WebViewActivity.class);
        switch (v.getId()) {
            case R.id.iv_menu:
                drawerLayoutNavHome.openDrawer(viewMenuNavHome);
                break;
            case R.id.iv_menu_nav_back:
                drawerLayoutNavHome.closeDrawer(viewMenuNavHome);
                break;
            case R.id.iv_search:
                Bundle categoryDetailBundle = new Bundle();
                // The current list goes to SearchFragment under "bundle_category_detail", the same
                // key CategoryDetailActivity reads from its bundle.
                categoryDetailBundle.putParcelableArrayList("bundle_category_detail", categoryDetailArrayList);
                replaceFragment(SearchFragment.class, R.id.home_container, categoryDetailBundle);
                // The icon is hidden right away here, so it does not depend on a back-stack change
                // to disappear.
                ivSearch.setVisibility(View.GONE);
                break;
            case R.id.ll_menu_home:
                drawerLayoutNavHome.closeDrawer(viewMenuNavHome);
                replaceFragment(HomeFragment.class, R.id.home_container, null);
                break;
            case R.id.ll_menu_gallery:
                drawerLayoutNavHome.closeDrawer(viewMenuNavHome);
                intent.putExtra("bundle_web_title", mContext.getResources().getString(R.string.gallery));
                intent.putExtra("bundle_web_url", mContext.getResources().getString(R.string.gallery_url));
                startActivity(intent);
                break;
            case R.id.ll_menu_privacy:
                drawerLayoutNavHome.closeDrawer(viewMenuNavHome);
                intent.putExtra("bundle_web_title", mContext.getResources().getString(R.string.privacy_policy));
                intent.putExtra("bundle_web_url", mContext.getResources().getString(R.string.privacy_url));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With more than one back-stack entry, Back on HomeFragment goes through the double-press
        // check, and on any other fragment it pops one entry. With one entry or none, the activity
        // finishes immediately. For example, a count of 2 with SearchFragment current pops one
        // entry, while a count of 1 finishes whatever fragment is showing.
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackCount > 1) {
            if (getCurrentFragment() instanceof HomeFragment) {
                doublePressToFinish();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        } else {
            finish();
        }
    }

    /**
     * The first call sets the flag and shows a toast, and a second call within 2000 ms finishes
     * the activity. After the delay the posted Runnable clears the flag, so a press 3 seconds
     * later starts the cycle again.
     */
    private void doublePressToFinish() {
        if (doubleBackToExitPressedOnce) {
            finish();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Utils.toast("Press again to exit..", mContext);
        // The no-argument Handler binds to the calling thread's looper, here the main thread, so
        // the flag reset runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

}
