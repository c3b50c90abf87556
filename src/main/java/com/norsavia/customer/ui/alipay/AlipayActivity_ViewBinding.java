/*
 * Butter Knife binding for AlipayActivity. The constructor looks up fifteen views in the source
 * hierarchy by id and assigns them to the activity's fields. unbind later sets those same fields
 * back to null and clears target, so each binding can be released once.
 */
package com.norsavia.customer.ui.alipay;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;

public class AlipayActivity_ViewBinding<T extends AlipayActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, and that null is what marks the
   * binding as already cleared.
   */
  protected T target;

  public AlipayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text names the field in that error.
    target.alipay_money = Utils.findRequiredViewAsType(source, R.id.alipay_money, "field 'alipay_money'", TextView.class);
    // The two payment RadioButtons are bound from ids alipay_zfb and alipay_wx into fields named
    // zfb and wx, so the ids and field names differ here.
    target.zfb = Utils.findRequiredViewAsType(source, R.id.alipay_zfb, "field 'zfb'", RadioButton.class);
    target.wx = Utils.findRequiredViewAsType(source, R.id.alipay_wx, "field 'wx'", RadioButton.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    // The RadioGroup that holds the payment buttons is bound under the id radiogroup into the
    // field radioGroup.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.tv_baojia = Utils.findRequiredViewAsType(source, R.id.tv_baojia, "field 'tv_baojia'", TextView.class);
    target.tv_dingjin = Utils.findRequiredViewAsType(source, R.id.tv_dingjin, "field 'tv_dingjin'", TextView.class);
    target.tv_weikuan = Utils.findRequiredViewAsType(source, R.id.tv_weikuan, "field 'tv_weikuan'", TextView.class);
    target.tv_fp = Utils.findRequiredViewAsType(source, R.id.tv_fp, "field 'tv_fp'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_zong = Utils.findRequiredViewAsType(source, R.id.tv_zong, "field 'tv_zong'", TextView.class);
    target.rl_hongbao = Utils.findRequiredViewAsType(source, R.id.rl_hongbao, "field 'rl_hongbao'", RelativeLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_yhq = Utils.findRequiredViewAsType(source, R.id.tv_yhq, "field 'tv_yhq'", TextView.class);
    target.rl_img = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rl_img'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to the views, so the views are not held
    // by the activity once the layout is gone.
    target.alipay_money = null;
    target.zfb = null;
    target.wx = null;
    target.tv_next = null;
    target.radioGroup = null;
    target.tv_baojia = null;
    target.tv_dingjin = null;
    target.tv_weikuan = null;
    target.tv_fp = null;
    target.tv_money = null;
    target.tv_zong = null;
    target.rl_hongbao = null;
    target.tv_num = null;
    target.tv_yhq = null;
    target.rl_img = null;

    this.target = null;
  }
}
