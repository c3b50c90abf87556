/*
 * Binds the views of ConfirmOrderActivity's layout to the activity's fields and releases them
 * again, following ButterKnife's Unbinder contract. The constructor looks up each view by id under
 * source and casts it to the field's type. unbind clears the same fields and then drops its own
 * reference to the activity, so each instance supports one bind followed by at most one unbind. A
 * field added to the activity needs both a lookup here and a matching null assignment in unbind,
 * or its view stays referenced after unbinding.
 */
package com.norsavia.customer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;
import com.norsavia.customer.widget.MyGridView;

public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> implements Unbinder {
  /**
   * The activity whose fields get filled. It becomes null once unbind has run, and that is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * Every lookup runs eagerly in the constructor, so the activity's fields are usable as soon as
   * this object exists. source must be a root that contains every id listed below.
   */
  public ConfirmOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field from the description
    // string, when an id is absent under source or its view is not of the given class. One missing
    // or mistyped view therefore aborts the whole binding.
    target.ll_fee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'll_fee'", LinearLayout.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_arrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow, "field 'tv_arrow'", TextView.class);
    target.tv_creattime = Utils.findRequiredViewAsType(source, R.id.tv_creattime, "field 'tv_creattime'", TextView.class);
    target.tv_ordernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tv_ordernum'", TextView.class);
    target.tv_orderform = Utils.findRequiredViewAsType(source, R.id.tv_orderform, "field 'tv_orderform'", TextView.class);
    target.tv_orderform_title = Utils.findRequiredViewAsType(source, R.id.tv_orderform_title, "field 'tv_orderform_title'", TextView.class);
    target.iv_form = Utils.findRequiredViewAsType(source, R.id.iv_form, "field 'iv_form'", ImageView.class);
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    target.tv_startaddress = Utils.findRequiredViewAsType(source, R.id.tv_startaddress, "field 'tv_startaddress'", TextView.class);
    target.tv_endaddress = Utils.findRequiredViewAsType(source, R.id.tv_endaddress, "field 'tv_endaddress'", TextView.class);
    target.tv_seat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'tv_seat'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_fapiao = Utils.findRequiredViewAsType(source, R.id.tv_fapiao, "field 'tv_fapiao'", TextView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_xcjs = Utils.findRequiredViewAsType(source, R.id.tv_xcjs, "field 'tv_xcjs'", TextView.class);
    target.tv_linkman_name = Utils.findRequiredViewAsType(source, R.id.tv_linkman_name, "field 'tv_linkman_name'", TextView.class);
    target.tv_linkman_phone = Utils.findRequiredViewAsType(source, R.id.tv_linkman_phone, "field 'tv_linkman_phone'", TextView.class);
    target.tv_baojia = Utils.findRequiredViewAsType(source, R.id.tv_baojia, "field 'tv_baojia'", TextView.class);
    target.tv_dingjin = Utils.findRequiredViewAsType(source, R.id.tv_dingjin, "field 'tv_dingjin'", TextView.class);
    target.tv_weikuan = Utils.findRequiredViewAsType(source, R.id.tv_weikuan, "field 'tv_weikuan'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);
    target.tv_fp = Utils.findRequiredViewAsType(source, R.id.tv_fp, "field 'tv_fp'", TextView.class);
    target.tv_taocan = Utils.findRequiredViewAsType(source, R.id.tv_taocan, "field 'tv_taocan'", TextView.class);
    target.iv_img1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'iv_img1'", ImageView.class);
    target.tv_dingjin1 = Utils.findRequiredViewAsType(source, R.id.tv_dingjin1, "field 'tv_dingjin1'", TextView.class);
    target.tv_team = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tv_team'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.ll_xianlu = Utils.findRequiredViewAsType(source, R.id.ll_xianlu, "field 'll_xianlu'", LinearLayout.class);
    target.ll_baoche = Utils.findRequiredViewAsType(source, R.id.ll_baoche, "field 'll_baoche'", LinearLayout.class);
    // These two ids are cast to the app's MyGridView, so the layout must declare MyGridView or a
    // subclass of it there, not a plain GridView.
    target.gridview1 = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'gridview1'", MyGridView.class);
    target.gridview2 = Utils.findRequiredViewAsType(source, R.id.gridview2, "field 'gridview2'", MyGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so a repeated call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the same fields, in the same order, that the constructor assigned, so the two lists
    // can be compared line by line when editing.
    target.ll_fee = null;
    target.tv_next = null;
    target.tv_arrow = null;
    target.tv_creattime = null;
    target.tv_ordernum = null;
    target.tv_orderform = null;
    target.tv_orderform_title = null;
    target.iv_form = null;
    target.tv_starttime = null;
    target.tv_endtime = null;
    target.tv_startaddress = null;
    target.tv_endaddress = null;
    target.tv_seat = null;
    target.tv_content = null;
    target.tv_fapiao = null;
    target.tv_line = null;
    target.iv_img = null;
    target.tv_xcjs = null;
    target.tv_linkman_name = null;
    target.tv_linkman_phone = null;
    target.tv_baojia = null;
    target.tv_dingjin = null;
    target.tv_weikuan = null;
    target.tv_money = null;
    target.tv_all = null;
    target.tv_cancel = null;
    target.ll_status = null;
    target.tv_fp = null;
    target.tv_taocan = null;
    target.iv_img1 = null;
    target.tv_dingjin1 = null;
    target.tv_team = null;
    target.tv_text = null;
    target.ll_xianlu = null;
    target.ll_baoche = null;
    target.gridview1 = null;
    target.gridview2 = null;

    // Clearing target last marks this binder as spent, which the check above relies on.
    this.target = null;
  }
}
