/*
 * Binds the views of the BaocheActivity screen into that activity's fields when ButterKnife binds
 * the activity, and clears them again on unbind. The constructor looks up every view by resource
 * id under the given root view and casts it to the field's type. unbind() sets each of those
 * fields back to null and then drops its own reference to the activity. The binding is single use:
 * after unbind() it cannot be unbound a second time. Each field this class assigns must stay
 * non-private in the activity and keep a type that matches the view in the layout.
 */
package com.norsavia.customer.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;
import com.norsavia.customer.widget.MyGridView;
import com.norsavia.customer.widget.pullLeftToRefreshLayout.PullLeftToRefreshLayout;

/**
 * The type parameter lets the same binding serve BaocheActivity or a subclass of it, so the fields
 * are written directly on the subclass instance.
 */
public class BaocheActivity_ViewBinding<T extends BaocheActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind(). Null here marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which throws IllegalStateException if
   * the id is absent under source or the view is not of the requested class. The quoted field text
   * is used in that error message. A layout without any one of these ids therefore makes the
   * activity fail at bind time rather than later with a NullPointerException.
   */
  public BaocheActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // City rows and their text views. ll_city pairs with tv_city and ll_city1 with tv_city1.
    target.ll_city = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'll_city'", LinearLayout.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.ll_city1 = Utils.findRequiredViewAsType(source, R.id.ll_city1, "field 'll_city1'", LinearLayout.class);
    target.tv_city1 = Utils.findRequiredViewAsType(source, R.id.tv_city1, "field 'tv_city1'", TextView.class);
    // Three date text views plus two date rows. Their names have to match the fields in
    // BaocheActivity exactly.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_date1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tv_date1'", TextView.class);
    target.tv_date2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tv_date2'", TextView.class);
    target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    target.ll_date1 = Utils.findRequiredViewAsType(source, R.id.ll_date1, "field 'll_date1'", LinearLayout.class);
    // Three PullLeftToRefreshLayout containers, each followed by a RecyclerView (plrl/rv,
    // plrl1/rv1, plrl2/rv2). The pairing comes only from the order of the lookups here.
    target.plrl = Utils.findRequiredViewAsType(source, R.id.plrl, "field 'plrl'", PullLeftToRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.plrl1 = Utils.findRequiredViewAsType(source, R.id.plrl1, "field 'plrl1'", PullLeftToRefreshLayout.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.plrl2 = Utils.findRequiredViewAsType(source, R.id.plrl2, "field 'plrl2'", PullLeftToRefreshLayout.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    // Four rows and four ImageViews with matching suffixes (shishi, yueche, xianlu, diaodu), bound
    // in the same order.
    target.ll_shishi = Utils.findRequiredViewAsType(source, R.id.ll_shishi, "field 'll_shishi'", LinearLayout.class);
    target.ll_yueche = Utils.findRequiredViewAsType(source, R.id.ll_yueche, "field 'll_yueche'", LinearLayout.class);
    target.ll_xianlu = Utils.findRequiredViewAsType(source, R.id.ll_xianlu, "field 'll_xianlu'", LinearLayout.class);
    target.ll_diaodu = Utils.findRequiredViewAsType(source, R.id.ll_diaodu, "field 'll_diaodu'", LinearLayout.class);
    target.iv_shishi = Utils.findRequiredViewAsType(source, R.id.iv_shishi, "field 'iv_shishi'", ImageView.class);
    target.iv_yueche = Utils.findRequiredViewAsType(source, R.id.iv_yueche, "field 'iv_yueche'", ImageView.class);
    target.iv_xianlu = Utils.findRequiredViewAsType(source, R.id.iv_xianlu, "field 'iv_xianlu'", ImageView.class);
    target.iv_diaodu = Utils.findRequiredViewAsType(source, R.id.iv_diaodu, "field 'iv_diaodu'", ImageView.class);
    // Of the four layout_N containers, only layout_2 is a RelativeLayout. Changing its type in XML
    // without changing this class throws at bind time.
    target.layout_1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout_1'", LinearLayout.class);
    target.layout_2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout_2'", RelativeLayout.class);
    target.layout_3 = Utils.findRequiredViewAsType(source, R.id.layout_3, "field 'layout_3'", LinearLayout.class);
    target.layout_4 = Utils.findRequiredViewAsType(source, R.id.layout_4, "field 'layout_4'", LinearLayout.class);
    // Further LinearLayout rows (anri, jsj, wangcheng, all, tuijian), looked up under the same
    // source view.
    target.ll_anri = Utils.findRequiredViewAsType(source, R.id.ll_anri, "field 'll_anri'", LinearLayout.class);
    target.ll_jsj = Utils.findRequiredViewAsType(source, R.id.ll_jsj, "field 'll_jsj'", LinearLayout.class);
    target.ll_wangcheng = Utils.findRequiredViewAsType(source, R.id.ll_wangcheng, "field 'll_wangcheng'", LinearLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.ll_tuijian = Utils.findRequiredViewAsType(source, R.id.ll_tuijian, "field 'll_tuijian'", LinearLayout.class);
    // Text views for mileage and money values. There are two mileage and three money fields.
    target.tv_miliage = Utils.findRequiredViewAsType(source, R.id.tv_miliage, "field 'tv_miliage'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_miliage1 = Utils.findRequiredViewAsType(source, R.id.tv_miliage1, "field 'tv_miliage1'", TextView.class);
    target.tv_money1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tv_money1'", TextView.class);
    target.tv_money2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tv_money2'", TextView.class);
    // gridview is the project's own MyGridView widget. fabu and fabu1 are the two Buttons in this
    // layout.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.fabu = Utils.findRequiredViewAsType(source, R.id.fabu, "field 'fabu'", Button.class);
    // EditText inputs bound as EditText, so the activity can read their text directly. The tv_note
    // fields that follow are plain TextViews.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_phone2 = Utils.findRequiredViewAsType(source, R.id.et_phone2, "field 'et_phone2'", EditText.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_name1 = Utils.findRequiredViewAsType(source, R.id.et_name1, "field 'et_name1'", EditText.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    target.tv_note1 = Utils.findRequiredViewAsType(source, R.id.tv_note1, "field 'tv_note1'", TextView.class);
    target.tv_note2 = Utils.findRequiredViewAsType(source, R.id.tv_note2, "field 'tv_note2'", TextView.class);
    // The hbh and hzl rows are bound together with their EditTexts, so the activity can show or
    // hide a whole row while reading the inner field.
    target.ll_hbh = Utils.findRequiredViewAsType(source, R.id.ll_hbh, "field 'll_hbh'", LinearLayout.class);
    target.et_hbh = Utils.findRequiredViewAsType(source, R.id.et_hbh, "field 'et_hbh'", EditText.class);
    target.ll_hzl = Utils.findRequiredViewAsType(source, R.id.ll_hzl, "field 'll_hzl'", LinearLayout.class);
    target.et_hzl = Utils.findRequiredViewAsType(source, R.id.et_hzl, "field 'et_hzl'", EditText.class);
    // City and address inputs. tv_city2 sits after ll_fromcity and tv_city3 after ll_tocity.
    target.ll_fromcity = Utils.findRequiredViewAsType(source, R.id.ll_fromcity, "field 'll_fromcity'", LinearLayout.class);
    target.tv_city2 = Utils.findRequiredViewAsType(source, R.id.tv_city2, "field 'tv_city2'", TextView.class);
    target.et_num1 = Utils.findRequiredViewAsType(source, R.id.et_num1, "field 'et_num1'", EditText.class);
    target.ll_tocity = Utils.findRequiredViewAsType(source, R.id.ll_tocity, "field 'll_tocity'", LinearLayout.class);
    target.tv_city3 = Utils.findRequiredViewAsType(source, R.id.tv_city3, "field 'tv_city3'", TextView.class);
    target.et_mdaddress = Utils.findRequiredViewAsType(source, R.id.et_mdaddress, "field 'et_mdaddress'", EditText.class);
    target.et_cfaddress = Utils.findRequiredViewAsType(source, R.id.et_cfaddress, "field 'et_cfaddress'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // Second button plus the jieji, songji, fromaddress, toaddress and top rows. These complete
    // the set of fields that unbind() must clear.
    target.fabu1 = Utils.findRequiredViewAsType(source, R.id.fabu1, "field 'fabu1'", Button.class);
    target.ll_jieji = Utils.findRequiredViewAsType(source, R.id.ll_jieji, "field 'll_jieji'", LinearLayout.class);
    target.ll_songji = Utils.findRequiredViewAsType(source, R.id.ll_songji, "field 'll_songji'", LinearLayout.class);
    target.ll_fromaddress = Utils.findRequiredViewAsType(source, R.id.ll_fromaddress, "field 'll_fromaddress'", LinearLayout.class);
    target.ll_toaddress = Utils.findRequiredViewAsType(source, R.id.ll_toaddress, "field 'll_toaddress'", LinearLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
  }

  /**
   * Nulls every field that the constructor assigned, so the activity no longer points at its
   * views. Any field added to the constructor needs a matching null here.
   */
  @Override
  public void unbind() {
    // Copies the field to a local first, so the fields below are cleared on the activity captured
    // at construction.
    T target = this.target;
    // A second unbind() finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_city = null;
    target.tv_city = null;
    target.ll_city1 = null;
    target.tv_city1 = null;
    target.tv_date = null;
    target.tv_date1 = null;
    target.tv_date2 = null;
    target.ll_date = null;
    target.ll_date1 = null;
    target.plrl = null;
    target.rv = null;
    target.plrl1 = null;
    target.rv1 = null;
    target.plrl2 = null;
    target.rv2 = null;
    target.ll_shishi = null;
    target.ll_yueche = null;
    target.ll_xianlu = null;
    target.ll_diaodu = null;
    target.iv_shishi = null;
    target.iv_yueche = null;
    target.iv_xianlu = null;
    target.iv_diaodu = null;
    target.layout_1 = null;
    target.layout_2 = null;
    target.layout_3 = null;
    target.layout_4 = null;
    target.ll_anri = null;
    target.ll_jsj = null;
    target.ll_wangcheng = null;
    target.ll_all = null;
    target.ll_tuijian = null;
    target.tv_miliage = null;
    target.tv_money = null;
    target.tv_miliage1 = null;
    target.tv_money1 = null;
    target.tv_money2 = null;
    target.gridview = null;
    target.fabu = null;
    target.et_phone = null;
    target.et_phone2 = null;
    target.et_num = null;
    target.et_name = null;
    target.et_name1 = null;
    target.tv_note = null;
    target.tv_note1 = null;
    target.tv_note2 = null;
    target.ll_hbh = null;
    target.et_hbh = null;
    target.ll_hzl = null;
    target.et_hzl = null;
    target.ll_fromcity = null;
    target.tv_city2 = null;
    target.et_num1 = null;
    target.ll_tocity = null;
    target.tv_city3 = null;
    target.et_mdaddress = null;
    target.et_cfaddress = null;
    target.et_content = null;
    target.fabu1 = null;
    target.ll_jieji = null;
    target.ll_songji = null;
    target.ll_fromaddress = null;
    target.ll_toaddress = null;
    target.ll_top = null;

    // Clearing the stored target last is what arms the guard above against repeated calls.
    this.target = null;
  }
}
