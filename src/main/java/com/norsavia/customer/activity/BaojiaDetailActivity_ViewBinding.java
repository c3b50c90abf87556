package com.norsavia.customer.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;
import com.norsavia.customer.widget.MyGridView;

/**
 * The type parameter allows BaojiaDetailActivity or a subclass as the target.
 */
public class BaojiaDetailActivity_ViewBinding<T extends BaojiaDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Looks up the six views of the detail screen under source and assigns them to the activity's
   * fields. Each lookup throws IllegalStateException if the id is missing or has the wrong type.
   */
  public BaojiaDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_team = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tv_team'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    // The field gridView is bound to R.id.gridview and gridView1 to R.id.gridview1. The XML ids
    // differ in case from the field names.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", MyGridView.class);
    target.gridView1 = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'gridView1'", MyGridView.class);
  }

  @Override
  public void unbind() {
    // Clears the six fields and then the stored target. A second call finds target null and
    // throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_team = null;
    target.tv_money = null;
    target.tv_date = null;
    target.tv_note = null;
    target.gridView = null;
    target.gridView1 = null;

    this.target = null;
  }
}
