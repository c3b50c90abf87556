/*
 * Binds SelectCarActivity's list and confirm button from source by id into its fields, and
 * unbind() sets them back to null. Each lookup fails at once if the id is missing or the view has
 * another class.
 */
package com.norsavia.customer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;

public class SelectCarActivity_ViewBinding<T extends SelectCarActivity> implements Unbinder {
  protected T target;

  public SelectCarActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rlv_shopcart = Utils.findRequiredViewAsType(source, R.id.rlv_shopcart, "field 'rlv_shopcart'", ListView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'confirm'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target first makes a second unbind() throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_shopcart = null;
    target.confirm = null;
  }
}
