/*
 * Binds the four views MyKehuFragment uses (the list, the swipe layout, its refresh header and the
 * no-data panel) by resource id, and nulls them on unbind. A second unbind throws, because the
 * first one already cleared the target.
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

public class MyKehuFragment_ViewBinding<T extends MyKehuFragment> implements Unbinder {
  protected T target;

  public MyKehuFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The ListView is looked up under swipe_target and the header under swipe_refresh_header; each
    // lookup throws if its id is missing from the inflated layout or holds a view of another
    // class.
    target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.refreshHeaderView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'refreshHeaderView'", RefreshHeaderView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.swipeToLoadLayout = null;
    target.refreshHeaderView = null;
    target.ll_nodata = null;

    this.target = null;
  }
}
