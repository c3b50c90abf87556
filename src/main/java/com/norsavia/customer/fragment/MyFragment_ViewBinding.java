/*
 * Looks up each view of MyFragment's layout by resource id, stores it in the matching field of the
 * target fragment, and clears those fields again on unbind. The constructor must run against the
 * inflated layout before the fragment uses any of the fields. Each lookup is required, so the
 * layout must contain every listed id with a view of the listed class. unbind may run only once
 * per binding, because a second call finds the stored target already null and throws.
 */
package com.norsavia.customer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;

/**
 * T lets one binding serve MyFragment or a subclass; target is the instance whose fields get
 * filled, and it is null once unbind has run.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  protected T target;

  /**
   * Runs the lookups in order against source. The first id that is absent, or that holds a view of
   * another class, makes Utils throw with the field description in the message, and every field
   * after it stays unset.
   */
  public MyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.touxiang = Utils.findRequiredViewAsType(source, R.id.index_my_list1_touxiang, "field 'touxiang'", ImageView.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.user_my, "field 'user'", TextView.class);
    target.shiming = Utils.findRequiredViewAsType(source, R.id.shiming, "field 'shiming'", TextView.class);
    target.mydata = Utils.findRequiredViewAsType(source, R.id.mydata, "field 'mydata'", ImageView.class);
    target.tuichu = Utils.findRequiredViewAsType(source, R.id.tuichu, "field 'tuichu'", TextView.class);
    target.dingdan = Utils.findRequiredViewAsType(source, R.id.mydingdan, "field 'dingdan'", LinearLayout.class);
    target.hetong = Utils.findRequiredViewAsType(source, R.id.chakanhetong, "field 'hetong'", LinearLayout.class);
    target.fankui = Utils.findRequiredViewAsType(source, R.id.yijianfankui, "field 'fankui'", LinearLayout.class);
    target.tousu = Utils.findRequiredViewAsType(source, R.id.tousu, "field 'tousu'", LinearLayout.class);
    target.mynrb = Utils.findRequiredViewAsType(source, R.id.my_nrb, "field 'mynrb'", TextView.class);
    target.youhuiquan = Utils.findRequiredViewAsType(source, R.id.youhuiquan, "field 'youhuiquan'", LinearLayout.class);
    target.dingdanfapiao = Utils.findRequiredViewAsType(source, R.id.dingdanfapiao, "field 'dingdanfapiao'", LinearLayout.class);
    target.myhuodong = Utils.findRequiredViewAsType(source, R.id.myhuodong, "field 'myhuodong'", LinearLayout.class);
    target.tixian = Utils.findRequiredViewAsType(source, R.id.tixian_lin, "field 'tixian'", LinearLayout.class);
    target.tv_zs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tv_zs'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.iv_hhr = Utils.findRequiredViewAsType(source, R.id.iv_hhr, "field 'iv_hhr'", ImageView.class);
    target.iv_zq = Utils.findRequiredViewAsType(source, R.id.iv_zq, "field 'iv_zq'", ImageView.class);
    target.ll_yqzq = Utils.findRequiredViewAsType(source, R.id.ll_yqzq, "field 'll_yqzq'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    target.ll_dlr = Utils.findRequiredViewAsType(source, R.id.ll_dlr, "field 'll_dlr'", LinearLayout.class);
    target.ll_shouyi = Utils.findRequiredViewAsType(source, R.id.ll_shouyi, "field 'll_shouyi'", LinearLayout.class);
    target.ll_fapiao = Utils.findRequiredViewAsType(source, R.id.ll_fapiao, "field 'll_fapiao'", LinearLayout.class);
    target.ll_yhq = Utils.findRequiredViewAsType(source, R.id.ll_yhq, "field 'll_yhq'", LinearLayout.class);
    target.iv_lv = Utils.findRequiredViewAsType(source, R.id.iv_lv, "field 'iv_lv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This null check makes a repeated unbind fail with an IllegalStateException instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so the fragment keeps no reference to
    // views of a layout being torn down; a field added to the constructor needs a matching line in
    // this list.
    target.touxiang = null;
    target.user = null;
    target.shiming = null;
    target.mydata = null;
    target.tuichu = null;
    target.dingdan = null;
    target.hetong = null;
    target.fankui = null;
    target.tousu = null;
    target.mynrb = null;
    target.youhuiquan = null;
    target.dingdanfapiao = null;
    target.myhuodong = null;
    target.tixian = null;
    target.tv_zs = null;
    target.iv_img = null;
    target.iv_hhr = null;
    target.iv_zq = null;
    target.ll_yqzq = null;
    target.ll_bottom = null;
    target.iv_bottom = null;
    target.ll_dlr = null;
    target.ll_shouyi = null;
    target.ll_fapiao = null;
    target.ll_yhq = null;
    target.iv_lv = null;

    // Dropping the target last is what marks this binding as spent for the check above.
    this.target = null;
  }
}
