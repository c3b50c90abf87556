/*
 * Fills UpdataPwd's five annotated view fields from a root view and clears them again on unbind.
 * The constructor looks up each id and fails with an error naming the field when a view is missing
 * or of the wrong type. unbind nulls the fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.norsavia.customer.ui.updatapwd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;
import com.norsavia.customer.utils.ShowEdText;
import com.zenvolio.operation.OperationEditText;

public class UpdataPwd_ViewBinding<T extends UpdataPwd> implements Unbinder {
  protected T target;

  public UpdataPwd_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is what the lookup error reports.
    target.phone = Utils.findRequiredViewAsType(source, R.id.yzm_input_phone_et, "field 'phone'", OperationEditText.class);
    target.pwd2 = Utils.findRequiredViewAsType(source, R.id.pwd2, "field 'pwd2'", OperationEditText.class);
    target.yzm = Utils.findRequiredViewAsType(source, R.id.yzm_input_password_et, "field 'yzm'", ShowEdText.class);
    target.yzmtextview = Utils.findRequiredViewAsType(source, R.id.btn_reister_getphone_yzm1, "field 'yzmtextview'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next_btn1, "field 'next'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phone = null;
    target.pwd2 = null;
    target.yzm = null;
    target.yzmtextview = null;
    target.next = null;

    this.target = null;
  }
}
