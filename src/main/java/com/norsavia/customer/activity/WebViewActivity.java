/*
 * Shows a web page whose address and title arrive as intent extras, in a CustomActionWebView with
 * JavaScript and DOM storage enabled. onCreate binds the views, sets the title text, configures
 * the web view and schedules the load one second later. The custom client re-links the JS
 * interface and hides the progress bar once a page finishes. The back key walks back through the
 * web history before it closes the screen. Pausing calls dismissAction on the web view.
 */
package com.norsavia.customer.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.shuyu.action.web.CustomActionWebView;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.altercontract_web)
    CustomActionWebView customview;

    String url;
    String title;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        // Must follow setContentView; customview and progressBar are null before it.
        ButterKnife.bind(this);
        //初始化沉浸式
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .init();


        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        TextView textView = findViewById(R.id.tv_title);
        textView.setText(title);
        initWebView();
        initBack();
    }

    public void initWebView() {

        customview.setWebViewClient(new CustomWebViewClient());
        customview.linkJSInterface();
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        customview.getSettings().setBuiltInZoomControls(true);
        customview.getSettings().setDisplayZoomControls(false);
        customview.getSettings().setJavaScriptEnabled(true);

        customview.getSettings().setDomStorageEnabled(true);
        // The load runs from the view's message queue 1000 ms after setup, so the progress bar
        // shows until the first page finishes. A null url extra is passed to loadUrl unchanged.
        customview.postDelayed(new Runnable() {
            @Override
            public void run() {
                customview.loadUrl(url);

            }
        }, 1000);


    }


    @Override
    protected void onPause() {
        super.onPause();
        if (customview != null) {
            customview.dismissAction();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history, back goes one page back and consumes the key. Without history it finishes
        // the activity. The method returns false for that case and for every other key.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (customview.canGoBack()) {
                customview.goBack();
                return true;
            }else {
                finish();
            }
        }
        return false;
    }

    //载入控制
    private class CustomWebViewClient extends WebViewClient {

        /**
         * The completion branch checks this flag, and only while it is false does a finished page
         * count as a successful load.
         */
        private boolean mLastLoadFailed = false;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!mLastLoadFailed) {
                CustomActionWebView actionWeb = (CustomActionWebView) view;
                // linkJSInterface is called again after each finished page, in addition to the
                // call in initWebView.
                actionWeb.linkJSInterface();
                progressBar.setVisibility(View.GONE);
            }

        }


    }


}
