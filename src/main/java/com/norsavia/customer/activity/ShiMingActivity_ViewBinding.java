/*
 * Binds ShiMingActivity's views for ButterKnife. The constructor looks up 25 views in source by id
 * and assigns each one, cast to the class given in that call, to the matching field on target.
 * unbind sets the same 25 fields to null and clears target, and a second call throws. The views
 * include text fields, two image views, several LinearLayout containers and one Button.
 */
package com.norsavia.customer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;

public class ShiMingActivity_ViewBinding<T extends ShiMingActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. Null here is the "already cleared" state checked
   * at the top of unbind.
   */
  protected T target;

  public ShiMingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or has another view class, so the layout
    // must hold all 25 ids with these types.
    target.name = Utils.findRequiredViewAsType(source, R.id.name_shiming, "field 'name'", EditText.class);
    // et_phone is cast to TextView, while et_phone1 and the other et_ fields are cast to EditText.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
    target.shenfen = Utils.findRequiredViewAsType(source, R.id.shenfen_shiming, "field 'shenfen'", EditText.class);
    target.et_kkdz = Utils.findRequiredViewAsType(source, R.id.et_kkdz, "field 'et_kkdz'", EditText.class);
    target.et_yhkh = Utils.findRequiredViewAsType(source, R.id.et_yhkh, "field 'et_yhkh'", EditText.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.iv_img1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'iv_img1'", ImageView.class);
    target.et_linkman = Utils.findRequiredViewAsType(source, R.id.et_linkman, "field 'et_linkman'", EditText.class);
    target.et_phone1 = Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'et_phone1'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_khdw = Utils.findRequiredViewAsType(source, R.id.et_khdw, "field 'et_khdw'", EditText.class);
    target.et_kkdz1 = Utils.findRequiredViewAsType(source, R.id.et_kkdz1, "field 'et_kkdz1'", EditText.class);
    target.et_yhkh1 = Utils.findRequiredViewAsType(source, R.id.et_yhkh1, "field 'et_yhkh1'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.ll_gr = Utils.findRequiredViewAsType(source, R.id.ll_gr, "field 'll_gr'", LinearLayout.class);
    target.ll_qy = Utils.findRequiredViewAsType(source, R.id.ll_qy, "field 'll_qy'", LinearLayout.class);
    // btn_gr and btn_qy are looked up as LinearLayout, not as Button.
    target.btn_gr = Utils.findRequiredViewAsType(source, R.id.btn_gr, "field 'btn_gr'", LinearLayout.class);
    target.btn_qy = Utils.findRequiredViewAsType(source, R.id.btn_qy, "field 'btn_qy'", LinearLayout.class);
    target.tv_gr = Utils.findRequiredViewAsType(source, R.id.tv_gr, "field 'tv_gr'", TextView.class);
    target.tv_qy = Utils.findRequiredViewAsType(source, R.id.tv_qy, "field 'tv_qy'", TextView.class);
    // The same tijiao_shiing id is cast to TextView in ShiMingActivity1_ViewBinding. Each binding
    // checks the class only against its own source view tree.
    target.button = Utils.findRequiredViewAsType(source, R.id.tijiao_shiing, "field 'button'", Button.class);
    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws rather than nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.et_phone = null;
    target.shenfen = null;
    target.et_kkdz = null;
    target.et_yhkh = null;
    target.iv_img = null;
    target.iv_img1 = null;
    target.et_linkman = null;
    target.et_phone1 = null;
    target.et_email = null;
    target.et_khdw = null;
    target.et_kkdz1 = null;
    target.et_yhkh1 = null;
    target.tv_address = null;
    target.et_address = null;
    target.ll_gr = null;
    target.ll_qy = null;
    target.btn_gr = null;
    target.btn_qy = null;
    target.tv_gr = null;
    target.tv_qy = null;
    target.button = null;
    target.et_company = null;
    target.et_code = null;
    target.ll_title = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
