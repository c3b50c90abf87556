/*
 * Butter Knife binding for Message_PushActivity. The constructor fills five of the activity's view
 * fields from the source hierarchy and fails if any id is missing or has the wrong type. unbind
 * sets those fields back to null. editButton is not bound here; onCreate looks it up itself.
 */
package com.norsavia.customer.ui.message_push;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norsavia.customer.R;
import com.norsavia.customer.utils.refreshdata.LoadMoreFooterView;
import com.norsavia.customer.utils.refreshdata.RefreshHeaderView;

public class Message_PushActivity_ViewBinding<T extends Message_PushActivity> implements Unbinder {
  protected T target;

  public Message_PushActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'", RefreshHeaderView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ListView.class);
    target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", LoadMoreFooterView.class);
    // swipeToLoadLayout must be bound before onCreate calls swip(), which attaches the header and
    // listeners to it.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the list views and the swipe layout.
    target.swipeRefreshHeader = null;
    target.swipeTarget = null;
    target.swipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;
    target.ll_nodata = null;

    this.target = null;
  }
}
