/*
 * Assigns InputOrderActivity's thirty-one view fields from its layout and sets them back to null
 * on unbind. The constructor needs every listed id to be present with a compatible type; otherwise
 * ButterKnife throws, with the quoted field text in the message. Because this class writes the
 * fields directly, they must be visible from this package on the activity.
 */
package com.norsavia.customer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;

/**
 * Holds the activity in target only between construction and unbind.
 */
public class InputOrderActivity_ViewBinding<T extends InputOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Lookups run in the order written. The first missing or mistyped view stops the constructor and
   * leaves the later fields unassigned.
   */
  public InputOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_fee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'll_fee'", LinearLayout.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.iv_fp = Utils.findRequiredViewAsType(source, R.id.iv_fp, "field 'iv_fp'", ImageView.class);
    target.iv_lxr = Utils.findRequiredViewAsType(source, R.id.iv_lxr, "field 'iv_lxr'", ImageView.class);
    target.tv_startdate = Utils.findRequiredViewAsType(source, R.id.tv_startdate, "field 'tv_startdate'", TextView.class);
    target.tv_enddate = Utils.findRequiredViewAsType(source, R.id.tv_enddate, "field 'tv_enddate'", TextView.class);
    target.tv_xcjs = Utils.findRequiredViewAsType(source, R.id.tv_xcjs, "field 'tv_xcjs'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_xianlu = Utils.findRequiredViewAsType(source, R.id.tv_xianlu, "field 'tv_xianlu'", TextView.class);
    target.tv_carmodel = Utils.findRequiredViewAsType(source, R.id.tv_carmodel, "field 'tv_carmodel'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // The seven fields from et_peoplenum through et_note are bound as EditText, so the layout must
    // provide editable text views under those ids.
    target.et_peoplenum = Utils.findRequiredViewAsType(source, R.id.et_peoplenum, "field 'et_peoplenum'", EditText.class);
    target.et_carnum = Utils.findRequiredViewAsType(source, R.id.et_carnum, "field 'et_carnum'", EditText.class);
    target.et_linkname = Utils.findRequiredViewAsType(source, R.id.et_linkname, "field 'et_linkname'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_startaddress = Utils.findRequiredViewAsType(source, R.id.et_startaddress, "field 'et_startaddress'", EditText.class);
    target.et_endaddress = Utils.findRequiredViewAsType(source, R.id.et_endaddress, "field 'et_endaddress'", EditText.class);
    target.et_note = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'et_note'", EditText.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.ll_xianlu = Utils.findRequiredViewAsType(source, R.id.ll_xianlu, "field 'll_xianlu'", LinearLayout.class);
    target.ll_baoche = Utils.findRequiredViewAsType(source, R.id.ll_baoche, "field 'll_baoche'", LinearLayout.class);
    target.iv_img1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'iv_img1'", ImageView.class);
    target.tv_dingjin = Utils.findRequiredViewAsType(source, R.id.tv_dingjin, "field 'tv_dingjin'", TextView.class);
    target.tv_team = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tv_team'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    // rl_mdcity is looked up as a LinearLayout and ll_mdcity, below, as a RelativeLayout. The type
    // check follows the class argument, not the prefix of the field name.
    target.rl_mdcity = Utils.findRequiredViewAsType(source, R.id.rl_mdcity, "field 'rl_mdcity'", LinearLayout.class);
    target.tv_city1 = Utils.findRequiredViewAsType(source, R.id.tv_city1, "field 'tv_city1'", TextView.class);
    target.ll_mdcity = Utils.findRequiredViewAsType(source, R.id.ll_mdcity, "field 'll_mdcity'", RelativeLayout.class);
    target.tv_mdcity = Utils.findRequiredViewAsType(source, R.id.tv_mdcity, "field 'tv_mdcity'", TextView.class);
    target.tv_cfcity = Utils.findRequiredViewAsType(source, R.id.tv_cfcity, "field 'tv_cfcity'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_fee = null;
    target.tv_next = null;
    target.iv_fp = null;
    target.iv_lxr = null;
    target.tv_startdate = null;
    target.tv_enddate = null;
    target.tv_xcjs = null;
    target.iv_img = null;
    target.tv_xianlu = null;
    target.tv_carmodel = null;
    target.tv_price = null;
    target.et_peoplenum = null;
    target.et_carnum = null;
    target.et_linkname = null;
    target.et_phone = null;
    target.et_startaddress = null;
    target.et_endaddress = null;
    target.et_note = null;
    target.tv_money = null;
    target.ll_xianlu = null;
    target.ll_baoche = null;
    target.iv_img1 = null;
    target.tv_dingjin = null;
    target.tv_team = null;
    target.tv_text = null;
    target.rl_mdcity = null;
    target.tv_city1 = null;
    target.ll_mdcity = null;
    target.tv_mdcity = null;
    target.tv_cfcity = null;
    target.tv_time = null;

    // Clearing the reference last releases the binder's hold on the activity and marks this binder
    // as used up.
    this.target = null;
  }
}
