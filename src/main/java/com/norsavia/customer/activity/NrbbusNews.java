/*
 * Opens AppUrl.NEWS in a WebView whose client keeps every followed link inside that same view.
 */
package com.norsavia.customer.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.http.AppUrl;

// Industry news: the server's news list page (AppUrl.NEWS) in a WebView.
public class NrbbusNews extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_layout);
        initTitle(R.string.title_news);
        initBack();
        WebView webView = findViewById(R.id.webview);
        // Returning true after loadUrl tells the WebView that the app handled the navigation, so
        // links load here instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(AppUrl.NEWS);
    }
}
