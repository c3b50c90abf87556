/*
 * Connects AllFragment's four view fields to the views in its inflated layout and clears them
 * again. The constructor looks each view up by id and casts it to the field's type. unbind nulls
 * the fields and the target reference, so it can run only once.
 */
package com.norsavia.customer.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norsavia.customer.R;
import com.norsavia.customer.utils.refreshdata.RefreshHeaderView;

public class AllFragment_ViewBinding<T extends AllFragment> implements Unbinder {
  protected T target;

  public AllFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The list is looked up under swipe_target, the content id SwipeToLoadLayout uses. A missing
    // view or wrong type makes findRequiredViewAsType throw with the quoted field name.
    target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.refreshHeaderView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'refreshHeaderView'", RefreshHeaderView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already nulled and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.swipeToLoadLayout = null;
    target.refreshHeaderView = null;
    target.ll_nodata = null;
  }
}
