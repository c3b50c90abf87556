/*
 * Connects RegistActivity's view fields to views in its inflated layout. The constructor looks up
 * each of the six fields by resource id and casts it to the field's type, and unbind clears them
 * again. A binding can be unbound only once, because unbind also drops its reference to the
 * activity.
 */
package com.norsavia.customer.ui.regist;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;
import com.norsavia.customer.utils.ShowEdText;
import com.zenvolio.operation.OperationEditText;

public class RegistActivity_ViewBinding<T extends RegistActivity> implements Unbinder {
  protected T target;

  public RegistActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.phone = Utils.findRequiredViewAsType(source, R.id.yzm_input_phone_et, "field 'phone'", OperationEditText.class);
    target.yzmbutton = Utils.findRequiredViewAsType(source, R.id.btn_reister_getphone_yzm1, "field 'yzmbutton'", TextView.class);
    target.yzmedtext = Utils.findRequiredViewAsType(source, R.id.yzm_input_password_et, "field 'yzmedtext'", ShowEdText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.next_btn1, "field 'button'", TextView.class);
    target.reigit_pwd_et = Utils.findRequiredViewAsType(source,R.id.regist_input_pwd_et,"field 'reigit_pwd_et'",EditText.class);
    target.regist_pwd2_et = Utils.findRequiredViewAsType(source,R.id.regist_input_pwd2_et,"field 'regist_pwd2_et'",EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After clearing, the activity's view fields stay null until a new binding is made.
    target.phone = null;
    target.yzmbutton = null;
    target.yzmedtext = null;
    target.button = null;
    target.reigit_pwd_et = null;
    target.regist_pwd2_et = null;

    this.target = null;
  }
}
