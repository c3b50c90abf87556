/*
 * Shows one fixed web page in a WebView under the falv title. onCreate sets the layout, title and
 * back action, binds ButterKnife and styles the status bar with ImmersionBar. initView then loads
 * the page.
 */
package com.norsavia.customer.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;

public class FaLvActivity extends BaseActivity{
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhinan_layout);
        initTitle(R.string.falv);
        initBack();
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColorTransformEnable(false).keyboardEnable(false)
                .init();
        initView();
    }

    protected void initView() {
        webView = findViewById(R.id.webView);
        webView.loadUrl("http://service.example/index.php/home/Index/agreement");
        // Every link the user follows is loaded into this same WebView, and returning true means
        // no link is handed to an outside browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
