/*
 * Butter Knife view binding for AnriDetailActivity. The constructor finds six views in the given
 * root by id and assigns them to the activity's fields. unbind() nulls the fields and clears
 * target, so a second unbind throws IllegalStateException.
 */
package com.norsavia.customer.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.norsavia.customer.R;
import com.norsavia.customer.widget.MyListView;
import com.shuyu.action.web.CustomActionWebView;

public class AnriDetailActivity_ViewBinding<T extends AnriDetailActivity> implements Unbinder {
  protected T target;

  public AnriDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", MaterialSpinner.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", MaterialSpinner.class);
    target.spinner3 = Utils.findRequiredViewAsType(source, R.id.spinner3, "field 'spinner3'", MaterialSpinner.class);
    target.ll_nocar = Utils.findRequiredViewAsType(source, R.id.ll_nocar, "field 'll_nocar'", LinearLayout.class);
    target.customview = Utils.findRequiredViewAsType(source, R.id.customview, "field 'customview'", CustomActionWebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.spinner1 = null;
    target.spinner2 = null;
    target.spinner3 = null;
    target.ll_nocar = null;
    target.customview = null;

    // Clearing target here is what makes the null check at the top reject a repeated unbind.
    this.target = null;
  }
}
