/*
 * Shows the font entries of one category in a vertical list, taking the category and its entries
 * from the "bundle" extra of the launching intent. onCreate reads that bundle, puts the category
 * name in the toolbar, wires the adapter and then calls setData, which shows either the list or
 * the no-data text depending on whether the entries list is empty. A pull-to-refresh gesture
 * reruns setData on the same list, and the back arrow finishes the activity. A banner ad is loaded
 * on create and paused, resumed and destroyed along with the activity lifecycle.
 */
package net.zenvetix.moviefonts.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.hlab.animatedPullToRefresh.AnimatedPullToRefreshLayout;

import java.util.ArrayList;

import net.zenvetix.moviefonts.BaseActivity;
import net.zenvetix.moviefonts.R;
import net.zenvetix.moviefonts.adapters.CategoryDetailsAdapter;
import net.zenvetix.moviefonts.model.Category;
import net.zenvetix.moviefonts.model.CategoryDetail;

public class CategoryDetailActivity extends BaseActivity implements View.OnClickListener, AnimatedPullToRefreshLayout.OnRefreshListener {

    private static final String TAG = CategoryDetailActivity.class.getSimpleName();
    private Category category;
    private ArrayList<CategoryDetail> categoryDetailArrayList;
    private AnimatedPullToRefreshLayout mPullToRefreshLayout;
    private Context mContext;
    private View viewNavHomeToolbar;
    private CategoryDetailsAdapter categoryDetailsAdapter;
    private RecyclerView rvCategoryDetails;
    private TextView tvTitle, tvNoDataAvailable;
    private ImageView ivMenu;
    private String title;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate. tvTitle, rvCategoryDetails and adView are
        // assigned only in initViews, and this method uses them once super.onCreate returns, so
        // their findViewById lookups need the content view already in place.
        setContentView(R.layout.activity_category);
        super.onCreate(savedInstanceState);
        mContext = this;

        Intent intent = getIntent();
        // Without a "bundle" extra, neither the adapter nor the visibility of the list and the
        // no-data text is touched, so both keep the layout's own defaults.
        if (intent != null && intent.hasExtra("bundle")) {
            Bundle bundle = intent.getBundleExtra("bundle");
            category = bundle.getParcelable("bundle_category");
            categoryDetailArrayList = bundle.getParcelableArrayList("bundle_category_detail");

            if (category != null) {
                // The trimmed name is kept in title so that onRefresh can reuse it later.
                title = category.getCatName().trim();
                tvTitle.setText(title);

                categoryDetailsAdapter = new CategoryDetailsAdapter(mContext);
                categoryDetailsAdapter.setCategoryList(categoryDetailArrayList);
                LinearLayoutManager categoryLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                rvCategoryDetails.setLayoutManager(categoryLinearLayoutManager);
                rvCategoryDetails.setAdapter(categoryDetailsAdapter);
                // The adapter already holds the list at this point, so for a non-empty list
                // setData hands it over again and notifies the adapter.
                setData(title.toLowerCase());
            } else {
                rvCategoryDetails.setVisibility(View.GONE);
                tvNoDataAvailable.setVisibility(View.VISIBLE);
            }
        }

        // The ad request is built and loaded whether or not any category data arrived.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        adView.loadAd(adRequest);
    }

    @Override
    protected void initViews() {
        this.viewNavHomeToolbar = findViewById(R.id.layout_category_toolbar);
        Toolbar toolbar = viewNavHomeToolbar.findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        ivMenu = viewNavHomeToolbar.findViewById(R.id.iv_menu);
        // The toolbar's menu icon is reused as a back arrow, and onClick finishes the activity
        // when it is tapped.
        ivMenu.setImageResource(R.drawable.ic_arrow_back);
        tvTitle = viewNavHomeToolbar.findViewById(R.id.tv_title);

        adView = findViewById(R.id.ad_view_category);
        tvNoDataAvailable = findViewById(R.id.tv_no_data_available);
        rvCategoryDetails = findViewById(R.id.rv_category_detail);

        mPullToRefreshLayout = findViewById(R.id.pullToRefreshLayout);
        mPullToRefreshLayout.setColorAnimationArray(new int[]{Color.CYAN, Color.RED, Color.YELLOW, Color.MAGENTA});
        mPullToRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void registerListeners() {
        ivMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_menu:
                finish();
                break;
            default:
        }
    }

    /**
     * Makes the RecyclerView visible and refreshes the adapter when categoryDetailArrayList has at
     * least one entry, and otherwise hides the list and shows the no-data text. For example, 3
     * entries show the list, while 0 entries show tvNoDataAvailable.
     */
    private void setData(String cat_name) {

        if (categoryDetailArrayList.size() > 0) {
            categoryDetailsAdapter.setCategoryList(categoryDetailArrayList);
            categoryDetailsAdapter.notifyDataSetChanged();
            rvCategoryDetails.setVisibility(View.VISIBLE);
            tvNoDataAvailable.setVisibility(View.GONE);
        } else {
            rvCategoryDetails.setVisibility(View.GONE);
            tvNoDataAvailable.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // The refresh animation is stopped at once because nothing is fetched. The same
        // categoryDetailArrayList is simply displayed again, and only when onCreate stored a
        // non-empty title.
        mPullToRefreshLayout.refreshComplete();
        if (title != null && !title.isEmpty()) {
            setData(title.toLowerCase());
        }
    }

    @Override
    public void onPause() {
        // The ad is paused before the superclass pause and, in onDestroy, destroyed before the
        // superclass destroy, while in onResume it is resumed after the superclass resume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
