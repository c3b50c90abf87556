/*
 * Binds fourteen views from a source view into PerfectActivity's fields and clears them again on
 * unbind. The constructor resolves each id with Utils.findRequiredViewAsType, which throws an
 * exception naming the field when the view is absent or of the wrong type. The layout must
 * therefore contain every id with a matching widget class. unbind() may run only once, because a
 * second call finds target already null and throws IllegalStateException.
 */
package com.norsavia.customer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;

public class PerfectActivity_ViewBinding<T extends PerfectActivity> implements Unbinder {
  /**
   * Holds the activity from binding until unbind(). A null value afterwards marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Fields are bound in the order listed. If an id is missing, the exception stops binding at that
   * field, and the fields after it stay unset.
   */
  public PerfectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.iv_fp = Utils.findRequiredViewAsType(source, R.id.iv_fp, "field 'iv_fp'", ImageView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_fabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tv_fabu'", TextView.class);
    target.rl_cfcity = Utils.findRequiredViewAsType(source, R.id.rl_cfcity, "field 'rl_cfcity'", RelativeLayout.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.rl_mdcity = Utils.findRequiredViewAsType(source, R.id.rl_mdcity, "field 'rl_mdcity'", RelativeLayout.class);
    target.tv_city1 = Utils.findRequiredViewAsType(source, R.id.tv_city1, "field 'tv_city1'", TextView.class);
    target.et_startaddress = Utils.findRequiredViewAsType(source, R.id.et_startaddress, "field 'et_startaddress'", EditText.class);
    target.et_endaddress = Utils.findRequiredViewAsType(source, R.id.et_endaddress, "field 'et_endaddress'", EditText.class);
    target.ll_yuyin = Utils.findRequiredViewAsType(source, R.id.ll_yuyin, "field 'll_yuyin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated unbind() hits the
    // check above. Nulling each field lets the activity stop holding its views.
    this.target = null;

    target.tv_date = null;
    target.tv_name = null;
    target.tv_num = null;
    target.tv_phone = null;
    target.iv_fp = null;
    target.et_content = null;
    target.tv_fabu = null;
    target.rl_cfcity = null;
    target.tv_city = null;
    target.rl_mdcity = null;
    target.tv_city1 = null;
    target.et_startaddress = null;
    target.et_endaddress = null;
    target.ll_yuyin = null;
  }
}
