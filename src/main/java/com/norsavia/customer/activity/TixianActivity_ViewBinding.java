/*
 * Binds the withdrawal screen's text views, amount field, withdraw button and two tappable rows
 * onto the target activity's fields, and nulls them again on unbind. The constructor runs against
 * the inflated layout. unbind() clears the stored target, so it works only once.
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

public class TixianActivity_ViewBinding<T extends TixianActivity> implements Unbinder {
  protected T target;

  public TixianActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.ll_mycard = Utils.findRequiredViewAsType(source, R.id.ll_mycard, "field 'll_mycard'", LinearLayout.class);
    // The button field tixian is found under the id my_tixian, not under an id matching its name.
    target.tixian = Utils.findRequiredViewAsType(source, R.id.my_tixian, "field 'tixian'", Button.class);
    target.tv_tixian = Utils.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tv_tixian'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.ll_txjl = Utils.findRequiredViewAsType(source, R.id.ll_txjl, "field 'll_txjl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_yue = null;
    target.tv_all = null;
    target.ll_mycard = null;
    target.tixian = null;
    target.tv_tixian = null;
    target.et_money = null;
    target.ll_txjl = null;

    this.target = null;
  }
}
