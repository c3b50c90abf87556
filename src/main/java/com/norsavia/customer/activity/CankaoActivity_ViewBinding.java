/*
 * ButterKnife binding for CankaoActivity. The constructor finds each view in source by id and
 * writes it into the activity's package-visible fields. unbind() later sets those same fields to
 * null.
 */
package com.norsavia.customer.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norsavia.customer.R;
import com.norsavia.customer.utils.refreshdata.RefreshHeaderView;
import com.norsavia.customer.widget.MyGridView;

/**
 * The type parameter lets this binding also serve subclasses of CankaoActivity.
 */
public class CankaoActivity_ViewBinding<T extends CankaoActivity> implements Unbinder {
  /**
   * Held until unbind(). Null afterwards marks the bindings as already cleared.
   */
  protected T target;

  public CankaoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has another type. The
    // quoted string names the field in that error.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.ll_city = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'll_city'", LinearLayout.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.rl_xianlu = Utils.findRequiredViewAsType(source, R.id.rl_xianlu, "field 'rl_xianlu'", RelativeLayout.class);
    target.rl_shishi = Utils.findRequiredViewAsType(source, R.id.rl_shishi, "field 'rl_shishi'", RelativeLayout.class);
    target.rl_renxin = Utils.findRequiredViewAsType(source, R.id.rl_renxin, "field 'rl_renxin'", RelativeLayout.class);
    target.rl_diaodu = Utils.findRequiredViewAsType(source, R.id.rl_diaodu, "field 'rl_diaodu'", RelativeLayout.class);
    // The indicator views are looked up as plain View, since the activity only changes their
    // visibility.
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
    target.view_3 = Utils.findRequiredView(source, R.id.view_3, "field 'view_3'");
    target.view_4 = Utils.findRequiredView(source, R.id.view_4, "field 'view_4'");
    target.view_5 = Utils.findRequiredView(source, R.id.view_5, "field 'view_5'");
    // listview and refreshHeaderView use the swipe_target and swipe_refresh_header ids, which
    // SwipeToLoadLayout looks for on its content and header children.
    target.listview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listview'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.refreshHeaderView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'refreshHeaderView'", RefreshHeaderView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound field to null, so the activity no longer refers to these views after
    // unbind.
    target.gridview = null;
    target.ll_city = null;
    target.tv_city = null;
    target.rl_all = null;
    target.rl_xianlu = null;
    target.rl_shishi = null;
    target.rl_renxin = null;
    target.rl_diaodu = null;
    target.view_1 = null;
    target.view_2 = null;
    target.view_3 = null;
    target.view_4 = null;
    target.view_5 = null;
    target.listview = null;
    target.swipeToLoadLayout = null;
    target.refreshHeaderView = null;
    target.ll_nodata = null;
  }
}
