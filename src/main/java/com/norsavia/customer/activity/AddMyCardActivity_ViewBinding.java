/*
 * Binds AddMyCardActivity's thirteen view fields to views found under a root view and clears them
 * on unbind. Each lookup fails if its id is missing or the view has a different type than the one
 * requested. unbind sets every field and then target to null, so calling it a second time throws.
 */
package com.norsavia.customer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;

public class AddMyCardActivity_ViewBinding<T extends AddMyCardActivity> implements Unbinder {
  protected T target;

  public AddMyCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_gr = Utils.findRequiredViewAsType(source, R.id.ll_gr, "field 'll_gr'", LinearLayout.class);
    target.ll_gs = Utils.findRequiredViewAsType(source, R.id.ll_gs, "field 'll_gs'", LinearLayout.class);
    target.cb_gr = Utils.findRequiredViewAsType(source, R.id.cb_gr, "field 'cb_gr'", CheckBox.class);
    target.cb_gs = Utils.findRequiredViewAsType(source, R.id.cb_gs, "field 'cb_gs'", CheckBox.class);
    target.tv_cardtype = Utils.findRequiredViewAsType(source, R.id.tv_cardtype, "field 'tv_cardtype'", TextView.class);
    // The id tv_cardnum is bound to the field et_cardnum, which the activity uses as an EditText.
    // The type check fails if the view in the layout is not an EditText.
    target.et_cardnum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'et_cardnum'", EditText.class);
    target.ll_khh = Utils.findRequiredViewAsType(source, R.id.ll_khh, "field 'll_khh'", LinearLayout.class);
    target.et_khh = Utils.findRequiredViewAsType(source, R.id.et_khh, "field 'et_khh'", EditText.class);
    target.ll_ckr = Utils.findRequiredViewAsType(source, R.id.ll_ckr, "field 'll_ckr'", LinearLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.ll_khdw = Utils.findRequiredViewAsType(source, R.id.ll_khdw, "field 'll_khdw'", LinearLayout.class);
    target.et_khdw = Utils.findRequiredViewAsType(source, R.id.et_khdw, "field 'et_khdw'", EditText.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", Button.class);
  }

  @Override
  public void unbind() {
    // target is copied into a local before the null test, so the clearing below works on a target
    // already known to be non-null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_gr = null;
    target.ll_gs = null;
    target.cb_gr = null;
    target.cb_gs = null;
    target.tv_cardtype = null;
    target.et_cardnum = null;
    target.ll_khh = null;
    target.et_khh = null;
    target.ll_ckr = null;
    target.et_name = null;
    target.ll_khdw = null;
    target.et_khdw = null;
    target.btn_add = null;

    // Setting target to null last drops the reference to the activity. It is also what the check
    // above detects on a repeated call.
    this.target = null;
  }
}
