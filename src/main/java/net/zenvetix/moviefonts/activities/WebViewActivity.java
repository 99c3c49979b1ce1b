/*
 * Shows a web page inside the app: onCreate sets the layout, puts the intent's title in the title
 * bar and loads the intent's URL into the WebView, while the menu icon acts as a back button.
 */
package net.zenvetix.moviefonts.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import net.zenvetix.moviefonts.BaseActivity;
import net.zenvetix.moviefonts.R;

/**
 * Shows the page at the "bundle_web_url" extra under the "bundle_web_title" extra.
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivMenu;
    private TextView tvTitle;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate because the views used below are assigned only
        // in initViews, so they must exist by the time super.onCreate returns.
        setContentView(R.layout.activity_web_view);
        super.onCreate(savedInstanceState);

        tvTitle.setText(getIntent().getStringExtra("bundle_web_title"));
        // Links open inside this WebView instead of another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("bundle_web_url"));
    }

    @Override
    protected void initViews() {
        ivMenu = findViewById(R.id.iv_menu);
        // The menu slot shows a back arrow here, and tapping it closes this screen.
        ivMenu.setImageResource(R.drawable.ic_arrow_back);
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);
    }

    @Override
    protected void registerListeners() {
        ivMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_menu) {
            finish();
        }
    }
}
