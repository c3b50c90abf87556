/*
 * Connects FapiaoActivity's view fields to the views of its layout and later releases them.
 * ButterKnife.bind(this) in the activity finds this class by the activity's class name plus the
 * _ViewBinding suffix. The constructor looks up each view by its R.id inside source and stores it,
 * cast to the field's type, directly into the target's fields; this direct assignment is why those
 * fields cannot be private. unbind sets every one of those fields and its own target reference to
 * null, so a second unbind throws. Adding a view field means adding a line to both the constructor
 * and unbind, and the layout must contain the id.
 */
package com.norsavia.customer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;

public class FapiaoActivity_ViewBinding<T extends FapiaoActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as already cleared.
   */
  protected T target;

  public FapiaoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.tv_qy = Utils.findRequiredViewAsType(source, R.id.tv_qy, "field 'tv_qy'", TextView.class);
    target.tv_gr = Utils.findRequiredViewAsType(source, R.id.tv_gr, "field 'tv_gr'", TextView.class);
    target.tv_taitou_arrow = Utils.findRequiredViewAsType(source, R.id.tv_taitou_arrow, "field 'tv_taitou_arrow'", TextView.class);
    target.tv_taitou = Utils.findRequiredViewAsType(source, R.id.tv_taitou, "field 'tv_taitou'", TextView.class);
    target.tv_shuihao = Utils.findRequiredViewAsType(source, R.id.tv_shuihao, "field 'tv_shuihao'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_detail_arrow = Utils.findRequiredViewAsType(source, R.id.tv_detail_arrow, "field 'tv_detail_arrow'", TextView.class);
    target.tv_youji = Utils.findRequiredViewAsType(source, R.id.tv_youji, "field 'tv_youji'", TextView.class);
    target.tv_ziqu = Utils.findRequiredViewAsType(source, R.id.tv_ziqu, "field 'tv_ziqu'", TextView.class);
    target.tv_address_arrow = Utils.findRequiredViewAsType(source, R.id.tv_address_arrow, "field 'tv_address_arrow'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.ll_qy = Utils.findRequiredViewAsType(source, R.id.ll_qy, "field 'll_qy'", LinearLayout.class);
    target.ll_gr = Utils.findRequiredViewAsType(source, R.id.ll_gr, "field 'll_gr'", LinearLayout.class);
    target.rl_taitou = Utils.findRequiredViewAsType(source, R.id.rl_taitou, "field 'rl_taitou'", RelativeLayout.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    target.ll_youji = Utils.findRequiredViewAsType(source, R.id.ll_youji, "field 'll_youji'", LinearLayout.class);
    target.ll_ziqu = Utils.findRequiredViewAsType(source, R.id.ll_ziqu, "field 'll_ziqu'", LinearLayout.class);
    target.tv_teamname = Utils.findRequiredViewAsType(source, R.id.tv_teamname, "field 'tv_teamname'", TextView.class);
    target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
    target.tv_linkman_name = Utils.findRequiredViewAsType(source, R.id.tv_linkman_name, "field 'tv_linkman_name'", TextView.class);
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    target.tv_linkman_phone = Utils.findRequiredViewAsType(source, R.id.tv_linkman_phone, "field 'tv_linkman_phone'", TextView.class);
    // ll_1, ll_2, ll_3 and ll_taitou are the panels the activity swaps between, so each must exist
    // in the layout even while hidden.
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    target.ll_taitou = Utils.findRequiredViewAsType(source, R.id.ll_taitou, "field 'll_taitou'", LinearLayout.class);
    target.et_taitou = Utils.findRequiredViewAsType(source, R.id.et_taitou, "field 'et_taitou'", EditText.class);
    target.et_note = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'et_note'", EditText.class);
    target.tv_kpf = Utils.findRequiredViewAsType(source, R.id.tv_kpf, "field 'tv_kpf'", TextView.class);
    target.ll_xq = Utils.findRequiredViewAsType(source, R.id.ll_xq, "field 'll_xq'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local first so the null check and the clearing below act on the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any listener still calling the activity's view fields would find null, so unbind
    // belongs only where those views are no longer used.
    target.tv_qy = null;
    target.tv_gr = null;
    target.tv_taitou_arrow = null;
    target.tv_taitou = null;
    target.tv_shuihao = null;
    target.tv_phone = null;
    target.tv_account = null;
    target.tv_money = null;
    target.tv_detail_arrow = null;
    target.tv_youji = null;
    target.tv_ziqu = null;
    target.tv_address_arrow = null;
    target.tv_name = null;
    target.tv_call = null;
    target.tv_address = null;
    target.tv_confirm = null;
    target.ll_qy = null;
    target.ll_gr = null;
    target.rl_taitou = null;
    target.ll_detail = null;
    target.ll_youji = null;
    target.ll_ziqu = null;
    target.tv_teamname = null;
    target.tv_company_address = null;
    target.tv_linkman_name = null;
    target.rl_address = null;
    target.tv_linkman_phone = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.ll_taitou = null;
    target.et_taitou = null;
    target.et_note = null;
    target.tv_kpf = null;
    target.ll_xq = null;

    // Clearing target here is what makes a repeated unbind hit the IllegalStateException above.
    this.target = null;
  }
}
