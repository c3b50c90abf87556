/*
 * Binds the TousuListActivity fields for a list view, a swipe-to-load layout, its refresh header
 * and a back container by looking up their ids under the source view, and clears them again on
 * unbind. The constructor sets all four fields at once. unbind nulls the same fields and drops the
 * target, so the instance can be unbound only once.
 */
package com.norsavia.customer.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norsavia.customer.R;
import com.norsavia.customer.utils.refreshdata.RefreshHeaderView;

public class TousuListActivity_ViewBinding<T extends TousuListActivity> implements Unbinder {
  protected T target;

  public TousuListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails fast if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.refreshHeaderView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'refreshHeaderView'", RefreshHeaderView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.swipeToLoadLayout = null;
    target.refreshHeaderView = null;
    target.img_back = null;
  }
}
