/*
 * Opens a web page chosen by the caller's "index" extra inside this screen. onCreate inflates the
 * layout, sets up the toolbar with an up arrow, looks up the address through SharedPreference with
 * a string resource as the fallback, and loads it into the WebView. Every resume reports the
 * screen name to analytics.
 */
package com.solvebex.geometry;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;

import com.solvebex.geometry.database.SharedPreference;
import com.solvebex.geometry.utils.Utils;

/**
 * Shows in a WebView the address stored for "index": 1 about us, 2 feedback, 3 other apps. An
 * address not stored under its SharedPreference key falls back to the default in strings.xml.
 */
public class AboutUsActivity extends AppCompatActivity {
    private Toolbar mToolbar;
    WebView webView;

    /**
     * Must run after setContentView, because it looks up R.id.toolbar, and getSupportActionBar
     * returns the toolbar's bar only once setSupportActionBar has been called.
     */
    void setupToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setupToolbar();
        webView = findViewById(R.id.webView);
        String url;
        // A missing extra reads as 1, and any value other than 2 or 3 also lands in default, so an
        // index of 1, 0 or 7 all show the about page.
        switch (getIntent().getIntExtra("index", 1)) {
            case 2:
                url = SharedPreference.getPreference(this, SharedPreference.FEEDBACK_URL, getString(R.string.feedback_url));
                break;
            case 3:
                url = SharedPreference.getPreference(this, SharedPreference.MORE_URL, getString(R.string.more_url));
                break;
            default:
                url = SharedPreference.getPreference(this, SharedPreference.ABOUT_URL, getString(R.string.about_url));
                break;
        }
        webView.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts as back, and the item still goes on to the superclass afterwards.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.firebaseAnalysis(this, this.getClass().getSimpleName());
    }
}
