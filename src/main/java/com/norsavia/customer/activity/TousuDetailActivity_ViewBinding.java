/*
 * Binds the three TextViews of TousuDetailActivity by id and clears them in unbind. As with the
 * other binding, a missing or mistyped view throws during construction, and calling unbind a
 * second time throws IllegalStateException.
 */
package com.norsavia.customer.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;

public class TousuDetailActivity_ViewBinding<T extends TousuDetailActivity> implements Unbinder {
  protected T target;

  public TousuDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_content = null;
    target.tv_time = null;
    target.tv_result = null;

    this.target = null;
  }
}
