/*
 * Looks up the eight views of MyNRBActivity in the inflated layout, stores them in its
 * package-visible fields, and clears them again on unbind. The constructor must run before the
 * activity touches any of these fields, because onCreate uses them right after ButterKnife.bind.
 * unbind nulls each field and then the held target.
 */
package com.norsavia.customer.ui.qiandao;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;

public class MyNRBActivity_ViewBinding<T extends MyNRBActivity> implements Unbinder {
    protected T target;

    public MyNRBActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.day_qiandao = Utils.findRequiredViewAsType(source, R.id.day_qiandao, "field 'day_qiandao'", TextView.class);
        target.qiandao_tv = Utils.findRequiredViewAsType(source, R.id.qiandao_tv, "field 'qiandao_tv'", TextView.class);
        // The overlay field addnrb is bound to the layout id qiandao_donghua, so here the field
        // name and the id differ.
        target.addnrb = Utils.findRequiredViewAsType(source, R.id.qiandao_donghua, "field 'addnrb'", RelativeLayout.class);
        target.nrb_num = Utils.findRequiredViewAsType(source, R.id.nrb_num, "field 'nrb_num'", TextView.class);
        target.nrbadd = Utils.findRequiredViewAsType(source, R.id.nrbadd_tv, "field 'nrbadd'", TextView.class);
        target.jilu = Utils.findRequiredViewAsType(source, R.id.qiandaojilu, "field 'jilu'", TextView.class);
        target.mingxi = Utils.findRequiredViewAsType(source, R.id.mingxi, "field 'mingxi'", TextView.class);
        target.nrshangcheng = Utils.findRequiredViewAsType(source, R.id.nrshangcheng, "field 'nrshangcheng'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first call sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.day_qiandao = null;
        target.qiandao_tv = null;
        target.addnrb = null;
        target.nrb_num = null;
        target.nrbadd = null;
        target.jilu = null;
        target.mingxi = null;
        target.nrshangcheng = null;

        this.target = null;
    }
}
