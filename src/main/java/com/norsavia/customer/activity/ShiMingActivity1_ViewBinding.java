/*
 * Binds ShiMingActivity1's views for ButterKnife. The constructor looks up 16 views in source by
 * id, casts each one to the given class and assigns it to the matching field on target. unbind
 * nulls those same fields and then drops target, so each binding can be cleared only once.
 */
package com.norsavia.customer.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;

public class ShiMingActivity1_ViewBinding<T extends ShiMingActivity1> implements Unbinder {
  /**
   * Holds the activity until unbind. A null value means the bindings have already been cleared.
   */
  protected T target;

  public ShiMingActivity1_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'radioButton2'", RadioButton.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name_shiming, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone_shiming, "field 'phone'", EditText.class);
    target.shenfen = Utils.findRequiredViewAsType(source, R.id.shenfen_shiming, "field 'shenfen'", EditText.class);
    target.gongsi = Utils.findRequiredViewAsType(source, R.id.gongsi_shiming, "field 'gongsi'", EditText.class);
    target.daima = Utils.findRequiredViewAsType(source, R.id.daima_shiming, "field 'daima'", EditText.class);
    target.radioGroup2 = Utils.findRequiredViewAsType(source, R.id.radioGroup2, "field 'radioGroup2'", RadioGroup.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.button3, "field 'radioButton3'", RadioButton.class);
    target.radioButton4 = Utils.findRequiredViewAsType(source, R.id.button4, "field 'radioButton4'", RadioButton.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.tijiao_shiing, "field 'button'", TextView.class);
    target.ll_faren = Utils.findRequiredViewAsType(source, R.id.ll_faren, "field 'll_faren'", LinearLayout.class);
    target.ll_dailiren = Utils.findRequiredViewAsType(source, R.id.ll_dailiren, "field 'll_dailiren'", LinearLayout.class);
    target.cb_faren = Utils.findRequiredViewAsType(source, R.id.cb_faren, "field 'cb_faren'", CheckBox.class);
    target.cb_dailiren = Utils.findRequiredViewAsType(source, R.id.cb_dailiren, "field 'cb_dailiren'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes a second unbind call fail fast rather than silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioGroup1 = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.name = null;
    target.phone = null;
    target.shenfen = null;
    target.gongsi = null;
    target.daima = null;
    target.radioGroup2 = null;
    target.radioButton3 = null;
    target.radioButton4 = null;
    target.button = null;
    target.ll_faren = null;
    target.ll_dailiren = null;
    target.cb_faren = null;
    target.cb_dailiren = null;

    // Dropping the reference last means the binding no longer keeps the activity reachable after
    // unbind.
    this.target = null;
  }
}
