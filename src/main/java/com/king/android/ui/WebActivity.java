/*
 * Shows a web page in a WebView that is built in code and fills the screen; the launching intent's
 * "title" extra becomes the screen title, and its "url" extra is the page loaded.
 */
package com.king.android.ui;

import android.os.Bundle;
import android.webkit.WebView;

import com.king.base.activity.BaseActivity;

public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
