/*
 * Displays one movie passed in by the starting intent. Once the layout is set, the title and image
 * are filled from its CategoryDetail. The toolbar's menu icon is changed into a back arrow that
 * closes the screen.
 */
package net.zenvetix.moviefonts.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.zenvetix.moviefonts.BaseActivity;
import net.zenvetix.moviefonts.R;
import net.zenvetix.moviefonts.model.CategoryDetail;
import net.zenvetix.moviefonts.utils.Utils;

/**
 * Shows one movie, handed in under "bundle" > "bundle_selection_category": its name in the
 * toolbar and its image.
 */
public class SelectionCategory extends BaseActivity implements View.OnClickListener {

    private ImageView ivMenu, ivSelectionCategory;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout before super.onCreate, for the same reason as in BaseActivity.
        setContentView(R.layout.activity_selection_category);
        super.onCreate(savedInstanceState);

        // The caller must put a Bundle under "bundle" that holds a CategoryDetail; if either is
        // absent, null is dereferenced and onCreate throws.
        CategoryDetail categoryDetail = getIntent().getBundleExtra("bundle").getParcelable("bundle_selection_category");
        // tvTitle and ivSelectionCategory are only assigned in initViews, so it must already have
        // run here.
        tvTitle.setText(categoryDetail.getMovieName());
        Utils.loadImageResize(ivSelectionCategory, categoryDetail.getImage(), 840, 441);
    }

    @Override
    protected void initViews() {
        ivMenu = findViewById(R.id.iv_menu);
        ivMenu.setImageResource(R.drawable.ic_arrow_back);
        tvTitle = findViewById(R.id.tv_title);
        ivSelectionCategory = findViewById(R.id.iv_selection_category);
    }

    @Override
    protected void registerListeners() {
        ivMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only ivMenu is given this listener, so any other id is ignored.
        if (v.getId() == R.id.iv_menu) {
            finish();
        }
    }
}
