/*
 * Binds TousuActivity's twelve @BindView fields to the views with matching ids inside source, and
 * unbind sets the same twelve fields back to null. Each lookup uses findRequiredViewAsType, which
 * throws if the id is absent or the view has another type; the description string names the field
 * in that error.
 */
package com.norsavia.customer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;
import com.norsavia.customer.widget.MyGridView;

public class TousuActivity_ViewBinding<T extends TousuActivity> implements Unbinder {
  protected T target;

  public TousuActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.btnMuilt = Utils.findRequiredViewAsType(source, R.id.btnMuilt, "field 'btnMuilt'", Button.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", EditText.class);
    target.ll_driver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'll_driver'", LinearLayout.class);
    target.ll_car = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'll_car'", LinearLayout.class);
    target.ll_serve = Utils.findRequiredViewAsType(source, R.id.ll_serve, "field 'll_serve'", LinearLayout.class);
    target.ll_else = Utils.findRequiredViewAsType(source, R.id.ll_else, "field 'll_else'", LinearLayout.class);
    target.tv_driver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tv_driver'", TextView.class);
    target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
    target.tv_serve = Utils.findRequiredViewAsType(source, R.id.tv_serve, "field 'tv_serve'", TextView.class);
    target.tv_else = Utils.findRequiredViewAsType(source, R.id.tv_else, "field 'tv_else'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once per binding: target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnMuilt = null;
    target.gridView = null;
    target.confirm = null;
    target.et_text = null;
    target.ll_driver = null;
    target.ll_car = null;
    target.ll_serve = null;
    target.ll_else = null;
    target.tv_driver = null;
    target.tv_car = null;
    target.tv_serve = null;
    target.tv_else = null;

    // Dropping the reference lets the activity be collected even if this binding object outlives
    // it.
    this.target = null;
  }
}
