/*
 * Binds FapiaoListActivity's list view and next button from its layout and clears them on unbind,
 * which can succeed only once.
 */
package com.norsavia.customer.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;

public class FapiaoListActivity_ViewBinding<T extends FapiaoListActivity> implements Unbinder {
  protected T target;

  public FapiaoListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The listview field comes from the view with id swipeTarget, so that id must exist in the
    // layout and hold a ListView.
    target.listview = Utils.findRequiredViewAsType(source, R.id.swipeTarget, "field 'listview'", ListView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.tv_next = null;

    this.target = null;
  }
}
