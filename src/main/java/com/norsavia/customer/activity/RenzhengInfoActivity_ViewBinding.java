/*
 * ButterKnife view binding for RenzhengInfoActivity. It assigns each view field from the inflated
 * layout when the activity calls ButterKnife.bind(this) in onCreate, and nulls the fields again on
 * unbind. The constructor must run after setContentView, because it looks every view up in source.
 */
package com.norsavia.customer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;

public class RenzhengInfoActivity_ViewBinding<T extends RenzhengInfoActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  protected T target;

  /**
   * Each lookup is a required one, so a view that is missing from the layout or has a different
   * class makes ButterKnife throw during binding instead of leaving a null field.
   */
  public RenzhengInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Two fields use ids that differ from their names: name comes from R.id.name_shiming and
    // shenfen from R.id.shenfen_shiming. Keep these in step if the layout ids change.
    target.name = Utils.findRequiredViewAsType(source, R.id.name_shiming, "field 'name'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
    target.shenfen = Utils.findRequiredViewAsType(source, R.id.shenfen_shiming, "field 'shenfen'", TextView.class);
    target.et_kkdz = Utils.findRequiredViewAsType(source, R.id.et_kkdz, "field 'et_kkdz'", TextView.class);
    target.et_yhkh = Utils.findRequiredViewAsType(source, R.id.et_yhkh, "field 'et_yhkh'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", TextView.class);
    target.et_linkman = Utils.findRequiredViewAsType(source, R.id.et_linkman, "field 'et_linkman'", TextView.class);
    target.et_phone1 = Utils.findRequiredViewAsType(source, R.id.et_phone1, "field 'et_phone1'", TextView.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", TextView.class);
    target.et_khdw = Utils.findRequiredViewAsType(source, R.id.et_khdw, "field 'et_khdw'", TextView.class);
    target.et_kkdz1 = Utils.findRequiredViewAsType(source, R.id.et_kkdz1, "field 'et_kkdz1'", TextView.class);
    target.et_yhkh1 = Utils.findRequiredViewAsType(source, R.id.et_yhkh1, "field 'et_yhkh1'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", TextView.class);
    target.ll_gr = Utils.findRequiredViewAsType(source, R.id.ll_gr, "field 'll_gr'", LinearLayout.class);
    target.ll_qy = Utils.findRequiredViewAsType(source, R.id.ll_qy, "field 'll_qy'", LinearLayout.class);
    target.btn_qz = Utils.findRequiredViewAsType(source, R.id.btn_qz, "field 'btn_qz'", Button.class);
    target.iv_qz = Utils.findRequiredViewAsType(source, R.id.iv_qz, "field 'iv_qz'", ImageView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.rl_qz = Utils.findRequiredViewAsType(source, R.id.rl_qz, "field 'rl_qz'", RelativeLayout.class);
    target.img_set = Utils.findRequiredViewAsType(source, R.id.img_set, "field 'img_set'", TextView.class);
  }

  /**
   * Clears every bound field so the activity no longer holds references to its views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.et_phone = null;
    target.shenfen = null;
    target.et_kkdz = null;
    target.et_yhkh = null;
    target.iv_img = null;
    target.et_company = null;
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
    target.btn_qz = null;
    target.iv_qz = null;
    target.tv_code = null;
    target.rl_qz = null;
    target.img_set = null;

    // Clearing target last makes the guard above work for any later call.
    this.target = null;
  }
}
