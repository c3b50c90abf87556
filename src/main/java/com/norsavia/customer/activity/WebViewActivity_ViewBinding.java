/*
 * Binds WebViewActivity's web view and progress bar from source by id into its fields, and
 * unbind() sets them back to null. A second unbind() throws because target is already cleared.
 */
package com.norsavia.customer.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;
import com.shuyu.action.web.CustomActionWebView;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  public WebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails at once if the layout lacks the id or holds another view class
    // under it.
    target.customview = Utils.findRequiredViewAsType(source, R.id.altercontract_web, "field 'customview'", CustomActionWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customview = null;
    target.progressBar = null;
  }
}
