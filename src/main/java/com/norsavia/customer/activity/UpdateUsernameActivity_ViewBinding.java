/*
 * Assigns the name edit text and the submit button of an UpdateUsernameActivity from the source
 * view by id. unbind nulls both fields and forgets the target, so a second unbind throws an
 * IllegalStateException.
 */
package com.norsavia.customer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;

public class UpdateUsernameActivity_ViewBinding<T extends UpdateUsernameActivity> implements Unbinder {
  protected T target;

  public UpdateUsernameActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails immediately if newphone_et is missing from the inflated layout or is not an
    // EditText.
    target.editText = Utils.findRequiredViewAsType(source, R.id.newphone_et, "field 'editText'", EditText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.tijiao_up, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.button = null;
  }
}
