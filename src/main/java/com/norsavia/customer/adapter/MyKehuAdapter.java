/*
 * Lists PartnerListBean.DataBean entries in a ListView, each row showing a rank starting at 1, the
 * user name, an order count and a portrait. Rows are recycled through a ViewHolder cached as the
 * view's tag, so findViewById runs only when a row is first inflated. Portraits are loaded through
 * xUtilsImageUtils, with a bundled image for entries that have none.
 */
package com.norsavia.customer.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsavia.customer.R;
import com.norsavia.customer.entity.PartnerListBean;
import com.norsavia.customer.utils.xUtilsImageUtils;

import java.text.NumberFormat;
import java.util.ArrayList;

public class MyKehuAdapter extends BaseAdapter {

    private LayoutInflater layoutInflator;
    private ArrayList<PartnerListBean.DataBean> models;
    private Activity activity = null;
    NumberFormat numberFormat;
    int pos = 0;
    Dialog bottomDialog;

    public MyKehuAdapter(Activity activity, ArrayList<PartnerListBean.DataBean> arrayList) {
        this.activity = activity;
        this.layoutInflator = LayoutInflater.from(activity);
        this.models = arrayList;
        // Formats with at most two fraction digits and no grouping separators in the default
        // locale, so 1234.567 would print as 1234.57 where the locale uses a dot.
        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setGroupingUsed(false);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        if (models == null) {
            return 0;
        }
        return models.size();
    }

    @Override
    public Object getItem(int i) {
        return models.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means nothing to recycle, so the layout is inflated and its four children
        // cached; otherwise the holder in the tag is reused.
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflator.inflate(R.layout.mykehu_adapter, null);
            holder.tv_num = view.findViewById(R.id.tv_num);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_order = view.findViewById(R.id.tv_order);
            holder.iv_img = view.findViewById(R.id.iv_img);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The addition runs before the string concatenation, so row 0 shows "1" and row 9 shows
        // "10".
        holder.tv_num.setText(i + 1 + "");
        holder.tv_name.setText(models.get(i).getUser_name());
        holder.tv_order.setText(models.get(i).getOrder_count());

        // A null or empty portrait URL falls back to the bundled default_logo, set as background,
        // with the image a reused row showed cleared. Any other value is loaded through
        // xUtilsImageUtils.
        if (TextUtils.isEmpty(models.get(i).getPortrait())) {
            holder.iv_img.setImageDrawable(null);
            holder.iv_img.setBackgroundResource(R.mipmap.default_logo);
        } else {
            xUtilsImageUtils.display(holder.iv_img, models.get(i).getPortrait(), true);
        }

        return view;
    }

    class ViewHolder {
        TextView tv_num,tv_name,tv_order;
        ImageView iv_img;
    }
}
