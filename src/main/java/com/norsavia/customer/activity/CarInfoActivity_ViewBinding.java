/*
 * Connects CarInfoActivity's twelve view fields to its layout and clears them again. The
 * constructor finds each id under source and assigns the view to the matching field; ButterKnife's
 * findRequiredViewAsType throws if an id is absent or the view has another type. unbind nulls the
 * same twelve fields and the held target, so it can run only once.
 */
package com.norsavia.customer.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;
import com.youth.banner.Banner;

public class CarInfoActivity_ViewBinding<T extends CarInfoActivity> implements Unbinder{
    /**
     * Kept until unbind; null afterwards marks the binding as cleared.
     */
    protected T target;

    public CarInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The banner is bound as the Banner class; a layout view of another class makes this
        // lookup throw.
        target.viewpager1 = Utils.findRequiredViewAsType(source, R.id.viewpager1, "field 'viewpager1'", Banner.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_img = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tv_img'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_chepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tv_chepai'", TextView.class);
        target.tv_seat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'tv_seat'", TextView.class);
        target.tv_cheliang = Utils.findRequiredViewAsType(source, R.id.tv_cheliang, "field 'tv_cheliang'", TextView.class);
        target.tv_serve = Utils.findRequiredViewAsType(source, R.id.tv_serve, "field 'tv_serve'", TextView.class);
        target.tv_team = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tv_team'", TextView.class);
        target.tv_zs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tv_zs'", TextView.class);
        target.tv_zs1 = Utils.findRequiredViewAsType(source, R.id.tv_zs1, "field 'tv_zs1'", TextView.class);
        // The back control is bound as a LinearLayout, which matches the field type in the
        // activity.
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws instead of nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewpager1 = null;
        target.tv_name = null;
        target.tv_img = null;
        target.tv_phone = null;
        target.tv_chepai = null;
        target.tv_seat = null;
        target.tv_cheliang = null;
        target.tv_serve = null;
        target.tv_team = null;
        target.tv_zs = null;
        target.tv_zs1 = null;
        target.img_back = null;
        // Cleared after the fields, so any later unbind call fails the guard above.
        this.target = null;
    }
}
