/*
 * Binds ShopXiangqing's banner, text, list and button fields to views of its layout by id, and
 * releases them on unbind.
 */
package com.norsavia.customer.ui.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;
import com.youth.banner.Banner;

public class ShopXiangqing_ViewBinding<T extends ShopXiangqing> implements Unbinder {
  protected T target;

  /**
   * Every lookup here is required, so a layout that lacks any of these ids, or holds a view of
   * another type there, throws when the activity binds.
   */
  public ShopXiangqing_ViewBinding(T target, View source) {
    this.target = target;

    // Field names need not match ids; for example, banner comes from banner_shop. The quoted
    // string is used only in the error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_shop, "field 'banner'", Banner.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_shop, "field 'title'", TextView.class);
    target.content_shop = Utils.findRequiredViewAsType(source, R.id.content_shop, "field 'content_shop'", TextView.class);
    target.nrb = Utils.findRequiredViewAsType(source, R.id.nrb_shop, "field 'nrb'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.img_recy, "field 'recyclerView'", RecyclerView.class);
    target.nrbdh = Utils.findRequiredViewAsType(source, R.id.nrbdh, "field 'nrbdh'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.title = null;
    target.content_shop = null;
    target.nrb = null;
    target.recyclerView = null;
    target.nrbdh = null;

    this.target = null;
  }
}
