/*
 * Assigns the four view fields of KehuOrderFragment from its inflated layout and nulls them on
 * unbind; ButterKnife.bind in the fragment's onCreateView creates it. The ListView is found under
 * the id swipe_target.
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

public class KehuOrderFragment_ViewBinding<T extends KehuOrderFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws when the id is absent from source or the view has another type, so the
   * layout needs all four ids.
   */
  public KehuOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listView'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.refreshHeaderView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'refreshHeaderView'", RefreshHeaderView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, since the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.swipeToLoadLayout = null;
    target.refreshHeaderView = null;
    target.ll_nodata = null;

    this.target = null;
  }
}
