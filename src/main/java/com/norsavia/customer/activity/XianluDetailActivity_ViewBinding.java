/*
 * Wires the ten views of XianluDetailActivity from source into its fields in the constructor and
 * sets the same ten fields back to null in unbind(). Every lookup is required, so a layout missing
 * one of these ids, or holding a different view class under it, fails while the activity is being
 * bound rather than later.
 */
package com.norsavia.customer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;
import com.norsavia.customer.widget.MyGridView;
import com.norsavia.customer.widget.MyListView;
import com.youth.banner.Banner;

public class XianluDetailActivity_ViewBinding<T extends XianluDetailActivity> implements Unbinder {
  protected T target;

  public XianluDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewpager1 = Utils.findRequiredViewAsType(source, R.id.viewpager1, "field 'viewpager1'", Banner.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_miliege = Utils.findRequiredViewAsType(source, R.id.tv_miliege, "field 'tv_miliege'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // Three fields take MyGridView and listview takes MyListView. The layout must declare those
    // classes under these ids, not the plain framework widgets, or the typed lookup fails.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.gridview1 = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'gridview1'", MyGridView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.gridview2 = Utils.findRequiredViewAsType(source, R.id.gridview2, "field 'gridview2'", MyGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind() throw instead of running again.
    this.target = null;

    target.viewpager1 = null;
    target.tv_title1 = null;
    target.iv_img = null;
    target.tv_miliege = null;
    target.tv_content = null;
    target.gridview = null;
    target.gridview1 = null;
    target.tv_num = null;
    target.listview = null;
    target.gridview2 = null;
  }
}
