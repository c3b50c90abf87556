/*
 * Binds AddLinkmanActivity's four view fields to views found under a root view and clears them on
 * unbind. The constructor fails if an id is missing or a view has a different type. unbind may run
 * only once: a second call finds target null and throws.
 */
package com.norsavia.customer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;

public class AddLinkmanActivity_ViewBinding<T extends AddLinkmanActivity> implements Unbinder {
  protected T target;

  public AddLinkmanActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when a lookup fails.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", EditText.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_phone = null;
    target.tv_note = null;
    target.btn_add = null;

    this.target = null;
  }
}
