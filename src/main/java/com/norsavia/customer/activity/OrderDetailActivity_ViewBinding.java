/*
 * Binds each view field of an OrderDetailActivity to the view with the matching id under a given
 * root, and later releases those fields. The constructor looks up every id in turn and writes each
 * result straight into the activity's fields, so those fields are usable only after it returns.
 * unbind sets the same fields back to null and then drops the stored activity. That makes a
 * binding single-use: unbind must follow construction and can succeed at most once.
 */
package com.norsavia.customer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;
import com.norsavia.customer.widget.MyGridView;
import com.norsavia.customer.widget.MyListView;

/**
 * The type parameter lets one binding serve OrderDetailActivity or any subclass of it. The fields
 * it writes are assigned directly from this class, so they must be accessible from this package
 * and cannot be private.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Holds the activity between construction and unbind. It is null afterwards, and that null is
   * how unbind detects a second call.
   */
  protected T target;

  /**
   * source is the root searched for every id. Every lookup below is required, so the layout must
   * contain all these ids with compatible view types. Otherwise construction throws partway, and
   * the fields assigned before the failing one stay set.
   */
  public OrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts the view to the given class. A
    // missing view or a view of another type throws IllegalStateException, and the quoted text
    // names the field in that message. For example, if R.id.ll_fee resolved to a TextView, the
    // cast to LinearLayout would fail here.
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
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.tv_fp = Utils.findRequiredViewAsType(source, R.id.tv_fp, "field 'tv_fp'", TextView.class);
    target.ll_zuowei = Utils.findRequiredViewAsType(source, R.id.ll_zuowei, "field 'll_zuowei'", LinearLayout.class);
    target.ll_num = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'll_num'", LinearLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.ll_xianlu = Utils.findRequiredViewAsType(source, R.id.ll_xianlu, "field 'll_xianlu'", LinearLayout.class);
    target.ll_baoche = Utils.findRequiredViewAsType(source, R.id.ll_baoche, "field 'll_baoche'", LinearLayout.class);
    target.tv_taocan = Utils.findRequiredViewAsType(source, R.id.tv_taocan, "field 'tv_taocan'", TextView.class);
    target.iv_img1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'iv_img1'", ImageView.class);
    target.tv_dingjin1 = Utils.findRequiredViewAsType(source, R.id.tv_dingjin1, "field 'tv_dingjin1'", TextView.class);
    target.tv_team = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tv_team'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.ll_yuyin = Utils.findRequiredViewAsType(source, R.id.ll_yuyin, "field 'll_yuyin'", LinearLayout.class);
    // message_list and the two grids use the app's own MyListView and MyGridView classes. The
    // views in the layout must be of those types or their subclasses, not plain ListView or
    // GridView, or the cast fails.
    target.message_list = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'message_list'", MyListView.class);
    target.gridview1 = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'gridview1'", MyGridView.class);
    target.gridview2 = Utils.findRequiredViewAsType(source, R.id.gridview2, "field 'gridview2'", MyGridView.class);
    target.ll_yongchetype = Utils.findRequiredViewAsType(source, R.id.ll_yongchetype, "field 'll_yongchetype'", LinearLayout.class);
    target.tv_yongchetype = Utils.findRequiredViewAsType(source, R.id.tv_yongchetype, "field 'tv_yongchetype'", TextView.class);
    target.tv_datetext = Utils.findRequiredViewAsType(source, R.id.tv_datetext, "field 'tv_datetext'", TextView.class);
    target.ll_enddate = Utils.findRequiredViewAsType(source, R.id.ll_enddate, "field 'll_enddate'", LinearLayout.class);
    target.ll_cfdd = Utils.findRequiredViewAsType(source, R.id.ll_cfdd, "field 'll_cfdd'", LinearLayout.class);
    target.ll_mdd = Utils.findRequiredViewAsType(source, R.id.ll_mdd, "field 'll_mdd'", LinearLayout.class);
    target.tv_mddtext = Utils.findRequiredViewAsType(source, R.id.tv_mddtext, "field 'tv_mddtext'", TextView.class);
    target.ll_hbh = Utils.findRequiredViewAsType(source, R.id.ll_hbh, "field 'll_hbh'", LinearLayout.class);
    target.tv_hbh = Utils.findRequiredViewAsType(source, R.id.tv_hbh, "field 'tv_hbh'", TextView.class);
    // line_enddate is declared as a plain View, so this uses findRequiredView. That call only
    // checks that the id exists and does no cast.
    target.line_enddate = Utils.findRequiredView(source, R.id.line_enddate, "field 'line_enddate'");
    target.tv_kfp = Utils.findRequiredViewAsType(source, R.id.tv_kfp, "field 'tv_kfp'", TextView.class);
  }

  /**
   * Clears every field the constructor set, in the same order, so the activity no longer holds its
   * views through them. From then on the fields read null and must not be used.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing. For
    // example, calling unbind twice fails on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Any field added to the constructor must be nulled here too, or it keeps pointing at its view
    // after unbind.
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
    target.tv_status = null;
    target.rl_bottom = null;
    target.tv_fp = null;
    target.ll_zuowei = null;
    target.ll_num = null;
    target.tv_num = null;
    target.ll_xianlu = null;
    target.ll_baoche = null;
    target.tv_taocan = null;
    target.iv_img1 = null;
    target.tv_dingjin1 = null;
    target.tv_team = null;
    target.tv_text = null;
    target.ll_yuyin = null;
    target.message_list = null;
    target.gridview1 = null;
    target.gridview2 = null;
    target.ll_yongchetype = null;
    target.tv_yongchetype = null;
    target.tv_datetext = null;
    target.ll_enddate = null;
    target.ll_cfdd = null;
    target.ll_mdd = null;
    target.tv_mddtext = null;
    target.ll_hbh = null;
    target.tv_hbh = null;
    target.line_enddate = null;
    target.tv_kfp = null;

    // Dropping the activity reference is what arms the guard above for any later call. The resets
    // above go through the local copy taken at the start, so they do not depend on this field.
    this.target = null;
  }
}
