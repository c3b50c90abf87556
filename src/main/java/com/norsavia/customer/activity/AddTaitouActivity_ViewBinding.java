/*
 * Binds AddTaitouActivity's five view fields to views found under a root view and clears them on
 * unbind. Each lookup fails if its id is missing or the view's type differs from the one
 * requested. A second unbind finds target null and throws.
 */
package com.norsavia.customer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;

public class AddTaitouActivity_ViewBinding<T extends AddTaitouActivity> implements Unbinder {
  protected T target;

  public AddTaitouActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_taitou = Utils.findRequiredViewAsType(source, R.id.tv_taitou, "field 'tv_taitou'", EditText.class);
    target.tv_shuihao = Utils.findRequiredViewAsType(source, R.id.tv_shuihao, "field 'tv_shuihao'", EditText.class);
    // tv_phone is bound as a TextView, matching its field type in the activity, while the other
    // three inputs are bound as EditText.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", EditText.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_taitou = null;
    target.tv_shuihao = null;
    target.tv_phone = null;
    target.tv_account = null;
    target.btn_add = null;

    this.target = null;
  }
}
