// Stand-in for shuyu CustomActionWebView: a WebView that can dismiss its text-selection action mode (callers set no custom actions, so no JS bridge is needed).
package com.shuyu.action.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.webkit.WebView;

public class CustomActionWebView extends WebView {
    private ActionMode actionMode;

    public CustomActionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return actionMode = super.startActionMode(callback, type);
    }

    public void linkJSInterface() {
    }

    public void dismissAction() {
        if (actionMode != null) actionMode.finish();
        actionMode = null;
    }
}
