package com.norsavia.customer.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;

/**
 * Binds the three views of the quote list screen into BaojiaListActivity and clears them on
 * unbind.
 */
public class BaojiaListActivity_ViewBinding<T extends BaojiaListActivity> implements Unbinder {
  protected T target;

  public BaojiaListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The field listview is bound to R.id.swipeTarget, not to an id named after the field. The
    // lookup throws if that id is missing or is not a ListView.
    target.listview = Utils.findRequiredViewAsType(source, R.id.swipeTarget, "field 'listview'", ListView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clears the fields and the target. A second call throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.tv_next = null;
    target.tv_num = null;

    this.target = null;
  }
}
