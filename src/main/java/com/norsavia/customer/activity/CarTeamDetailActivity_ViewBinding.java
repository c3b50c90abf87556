/*
 * Connects an activity's view fields to the views in its layout. The constructor looks up twenty
 * views by resource id under a root view and stores each in the matching field of the target.
 * unbind() later sets those fields back to null and drops the target. Construction must come
 * first, and unbind() may succeed only once.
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
import com.norsavia.customer.widget.MyListView;
import com.youth.banner.Banner;

/**
 * The type parameter accepts the activity or any subclass of it, so the same binding fills the
 * fields that a subclass inherits.
 */
public class CarTeamDetailActivity_ViewBinding<T extends CarTeamDetailActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind(), and being null is the only sign that the
   * bindings were cleared.
   */
  protected T target;

  /**
   * Every lookup searches under source, so the view hierarchy must already be inflated. If an id
   * is missing or its view is of another class, the library throws, and fields bound before that
   * point keep their values.
   */
  public CarTeamDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name only serves to name the field in the library's error message when the
    // lookup fails.
    target.viewpager1 = Utils.findRequiredViewAsType(source, R.id.viewpager1, "field 'viewpager1'", Banner.class);
    target.ll_yuding = Utils.findRequiredViewAsType(source, R.id.ll_yuding, "field 'll_yuding'", LinearLayout.class);
    target.tv_dingjin = Utils.findRequiredViewAsType(source, R.id.tv_dingjin, "field 'tv_dingjin'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_gongli = Utils.findRequiredViewAsType(source, R.id.tv_gongli, "field 'tv_gongli'", TextView.class);
    target.tv_cheliang = Utils.findRequiredViewAsType(source, R.id.tv_cheliang, "field 'tv_cheliang'", TextView.class);
    target.tv_serve = Utils.findRequiredViewAsType(source, R.id.tv_serve, "field 'tv_serve'", TextView.class);
    target.tv_team = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tv_team'", TextView.class);
    target.tv_zs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tv_zs'", TextView.class);
    target.tv_zs1 = Utils.findRequiredViewAsType(source, R.id.tv_zs1, "field 'tv_zs1'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_taocan = Utils.findRequiredViewAsType(source, R.id.tv_taocan, "field 'tv_taocan'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.ll_pinjia = Utils.findRequiredViewAsType(source, R.id.ll_pinjia, "field 'll_pinjia'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_baojia = Utils.findRequiredViewAsType(source, R.id.ll_baojia, "field 'll_baojia'", LinearLayout.class);
    target.gridview1 = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'gridview1'", MyGridView.class);
    target.gridview2 = Utils.findRequiredViewAsType(source, R.id.gridview2, "field 'gridview2'", MyGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call ends here, because the first one left target as null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releasing each view reference lets the views be collected even if the activity object lives
    // on.
    target.viewpager1 = null;
    target.ll_yuding = null;
    target.tv_dingjin = null;
    target.tv_money = null;
    target.tv_gongli = null;
    target.tv_cheliang = null;
    target.tv_serve = null;
    target.tv_team = null;
    target.tv_zs = null;
    target.tv_zs1 = null;
    target.tv_date = null;
    target.tv_taocan = null;
    target.listview = null;
    target.tv_more = null;
    target.iv_img = null;
    target.ll_pinjia = null;
    target.tv_time = null;
    target.ll_baojia = null;
    target.gridview1 = null;
    target.gridview2 = null;

    // Clearing this makes any later unbind() fail the check above instead of clearing the fields
    // again.
    this.target = null;
  }
}
