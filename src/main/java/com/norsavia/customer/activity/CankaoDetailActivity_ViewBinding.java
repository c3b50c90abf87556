/*
 * Connects CankaoDetailActivity's view fields to the views of its inflated layout, and later
 * clears them again. The constructor looks up each id under source and stores the view in the
 * matching field of target; ButterKnife's findRequiredViewAsType throws if a view is missing or
 * has the wrong type. It binds twenty-three fields, and unbind sets those same fields and the held
 * target to null, so a second unbind throws.
 */
package com.norsavia.customer.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;
import com.norsavia.customer.widget.pullLeftToRefreshLayout.PullLeftToRefreshLayout;

/**
 * Generic over T, so the same binding also serves subclasses of the activity.
 */
public class CankaoDetailActivity_ViewBinding<T extends CankaoDetailActivity> implements Unbinder{
    /**
     * Held only between construction and unbind; unbind uses null here to detect a repeated call.
     */
    protected T target;

    /**
     * source is the root view searched for each id; for an activity this is normally its decor
     * view.
     */
    public CankaoDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Writes straight into package-private fields, which is why the activity's bound fields
        // carry no private modifier and this class shares its package. The quoted field name
        // appears in the exception message if the lookup fails.
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_type1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tv_type1'", TextView.class);
        target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_chufadate = Utils.findRequiredViewAsType(source, R.id.tv_chufadate, "field 'tv_chufadate'", TextView.class);
        target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
        target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_cartype = Utils.findRequiredViewAsType(source, R.id.tv_cartype, "field 'tv_cartype'", TextView.class);
        target.tv_team = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tv_team'", TextView.class);
        target.tv_feature = Utils.findRequiredViewAsType(source, R.id.tv_feature, "field 'tv_feature'", TextView.class);
        target.tv_plname = Utils.findRequiredViewAsType(source, R.id.tv_plname, "field 'tv_plname'", TextView.class);
        target.tv_plphone = Utils.findRequiredViewAsType(source, R.id.tv_plphone, "field 'tv_plphone'", TextView.class);
        target.tv_pltime = Utils.findRequiredViewAsType(source, R.id.tv_pltime, "field 'tv_pltime'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        // Each lookup checks the type given as the last argument, so a change of view class in the
        // layout must also be made here and in the field type.
        target.ll_pl = Utils.findRequiredViewAsType(source, R.id.ll_pl, "field 'll_pl'", LinearLayout.class);
        target.plrl2 = Utils.findRequiredViewAsType(source, R.id.plrl2, "field 'plrl2'", PullLeftToRefreshLayout.class);
        target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
        target.tv_kfphone = Utils.findRequiredViewAsType(source, R.id.tv_kfphone, "field 'tv_kfphone'", TextView.class);
        target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", TextView.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, because every reference below has already been cleared
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the views lets the activity outlive its view tree without holding it.
        target.tv_type = null;
        target.tv_type1 = null;
        target.tv_title1 = null;
        target.tv_address = null;
        target.tv_num = null;
        target.tv_chufadate = null;
        target.tv_info = null;
        target.tv_note = null;
        target.tv_money = null;
        target.tv_cartype = null;
        target.tv_team = null;
        target.tv_feature = null;
        target.tv_plname = null;
        target.tv_plphone = null;
        target.tv_pltime = null;
        target.tv_content = null;
        target.ll_pl = null;
        target.plrl2 = null;
        target.rv2 = null;
        target.tv_kfphone = null;
        target.tv_wx = null;
        target.et_phone = null;
        target.tv_confirm = null;
        // Cleared last, so the guard above fires on any later call.
        this.target = null;
    }
}
