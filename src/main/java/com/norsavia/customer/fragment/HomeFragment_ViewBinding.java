/*
 * Assigns HomeFragment's view fields from the inflated home layout by id, and clears them again.
 * ButterKnife.bind in HomeFragment finds and builds this class by its name and returns it as the
 * Unbinder. The constructor must receive the home layout, and unbind may be called only once.
 */
package com.norsavia.customer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * A required lookup throws IllegalStateException naming the field when its id is missing or
   * holds a view of another type. A layout change that drops one of these views therefore fails as
   * soon as the fragment binds.
   */
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_nrtt = Utils.findRequiredViewAsType(source, R.id.ll_nrtt, "field 'll_nrtt'", LinearLayout.class);
    target.filpper = Utils.findRequiredViewAsType(source, R.id.filpper, "field 'filpper'", ViewFlipper.class);
    target.filpper_empty = Utils.findRequiredViewAsType(source, R.id.filpper_empty, "field 'filpper_empty'", ViewFlipper.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    // et_phone is bound to yzm_input_phone_et, while et_phone1 is bound to the id et_phone.
    // Swapping these changes which input the confirm and publish handlers read.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.yzm_input_phone_et, "field 'et_phone'", EditText.class);
    target.ll_weixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'll_weixin'", LinearLayout.class);
    target.ll_call = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'll_call'", LinearLayout.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
    target.ll_shishi = Utils.findRequiredViewAsType(source, R.id.ll_shishi, "field 'll_shishi'", LinearLayout.class);
    target.ll_yueche = Utils.findRequiredViewAsType(source, R.id.ll_yueche, "field 'll_yueche'", LinearLayout.class);
    target.ll_xianlu = Utils.findRequiredViewAsType(source, R.id.ll_xianlu, "field 'll_xianlu'", LinearLayout.class);
    target.ll_cankao = Utils.findRequiredViewAsType(source, R.id.ll_cankao, "field 'll_cankao'", LinearLayout.class);
    target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_date1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tv_date1'", TextView.class);
    target.ll_city1 = Utils.findRequiredViewAsType(source, R.id.ll_city1, "field 'll_city1'", LinearLayout.class);
    target.tv_city1 = Utils.findRequiredViewAsType(source, R.id.tv_city1, "field 'tv_city1'", TextView.class);
    target.ll_zuowei = Utils.findRequiredViewAsType(source, R.id.ll_zuowei, "field 'll_zuowei'", LinearLayout.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.et_phone1 = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone1'", EditText.class);
    target.fabu = Utils.findRequiredViewAsType(source, R.id.fabu, "field 'fabu'", Button.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // These six lookups are optional: a missing id leaves the field null instead of failing.
    target.btn_ks = Utils.findOptionalViewAsType(source, R.id.btn_ks, "field 'btn_ks'", LinearLayout.class);
    target.btn_zj = Utils.findOptionalViewAsType(source, R.id.btn_zj, "field 'btn_zj'", LinearLayout.class);
    target.tv_ks = Utils.findOptionalViewAsType(source, R.id.tv_ks, "field 'tv_ks'", TextView.class);
    target.tv_zj = Utils.findOptionalViewAsType(source, R.id.tv_zj, "field 'tv_zj'", TextView.class);
    target.ll_ks = Utils.findOptionalViewAsType(source, R.id.ll_ks, "field 'll_ks'", LinearLayout.class);
    target.ll_zj = Utils.findOptionalViewAsType(source, R.id.ll_zj, "field 'll_zj'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is set to null so the fragment stops holding its views; any handler that reads a
    // field after this gets null.
    target.ll_nrtt = null;
    target.filpper = null;
    target.filpper_empty = null;
    target.tv_confirm = null;
    target.et_phone = null;
    target.ll_weixin = null;
    target.ll_call = null;
    target.tv_call = null;
    target.ll_shishi = null;
    target.ll_yueche = null;
    target.ll_xianlu = null;
    target.ll_cankao = null;
    target.ll_date = null;
    target.tv_date = null;
    target.tv_date1 = null;
    target.ll_city1 = null;
    target.tv_city1 = null;
    target.ll_zuowei = null;
    target.et_num = null;
    target.et_phone1 = null;
    target.fabu = null;
    target.et_name = null;
    target.btn_ks = null;
    target.btn_zj = null;
    target.tv_ks = null;
    target.tv_zj = null;
    target.ll_ks = null;
    target.ll_zj = null;

    // Clearing the reference marks the binding as released, which the check above relies on.
    this.target = null;
  }
}
