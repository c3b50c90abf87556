/*
 * Binds review rows like the full review list (phone text, date, star rating, portrait through
 * Universal Image Loader, two-column tag grid), but getCount caps the rows at two, so only the
 * first two entries are ever shown. Each bind builds the row's tag list from the non-empty content
 * strings and sets it on the grid through a new PinlunTypeAdapter. Row views are recycled through
 * a ViewHolder kept as the view tag.
 */
package com.norsavia.customer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norsavia.customer.R;
import com.norsavia.customer.entity.PinlunListBean;
import com.norsavia.customer.entity.PinlunTypeBean;
import com.norsavia.customer.widget.MyGridView;
import com.norsavia.customer.widget.Star1;

import java.util.ArrayList;

public class PinlunListAdapter1 extends BaseAdapter {

    private LayoutInflater layoutInflator;
    private ArrayList<PinlunListBean.DataBean> models;
    private Activity activity = null;
    /**
     * Rebuilt on every getView call, so after binding it holds the tags of the row bound last.
     */
    private ArrayList<PinlunTypeBean> pinlunTypeBeans = new ArrayList<PinlunTypeBean>();
    PinlunTypeAdapter adapter;

    public PinlunListAdapter1(Activity activity, ArrayList<PinlunListBean.DataBean> arrayList) {
        this.activity = activity;
        this.layoutInflator = LayoutInflater.from(activity);
        this.models = arrayList;
    }

    @Override
    public int getCount() {
        if (models == null) {
            return 0;
        } else if (models.size() <= 2) {
            return models.size();
        } else {
            return 2;
        }
    }

    @Override
    public Object getItem(int i) {
        return models.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // With no recycled view, the layout is inflated and its five children cached in a new
        // holder stored as the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflator.inflate(R.layout.pinlunlist_adapter, null);
            holder.iv_img = view.findViewById(R.id.iv_img);
            holder.tv_phone = view.findViewById(R.id.tv_phone);
            holder.tv_date = view.findViewById(R.id.tv_date);
            holder.star = view.findViewById(R.id.star);
            holder.gridview = view.findViewById(R.id.gridview);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tv_phone.setText(models.get(i).getPhone());
        holder.tv_date.setText(models.get(i).getAdd_time());
        // Parses the rating as an integer for the star widget: "3" sets mark 3, while a decimal or
        // null value makes parseInt throw.
        holder.star.setMark(Integer.parseInt(models.get(i).getRating()));
        ImageLoader.getInstance().displayImage(models.get(i).getPortrait(), holder.iv_img);
        // A new list is built for each row, then passed to a new PinlunTypeAdapter for that row's
        // grid.
        pinlunTypeBeans = new ArrayList<PinlunTypeBean>();
        for (int j = 0; j < models.get(i).getContent().size(); j++) {
            // Empty strings are dropped, so content ["a", "", "b"] gives two tags, each marked
            // selected and so drawn in the selected style.
            if (!models.get(i).getContent().get(j).equals("")) {
                PinlunTypeBean pinlunTypeBean = new PinlunTypeBean();
                pinlunTypeBean.setType(models.get(i).getContent().get(j));
                pinlunTypeBean.setSelect(true);
                pinlunTypeBeans.add(pinlunTypeBean);
            }
        }
        adapter = new PinlunTypeAdapter(activity, pinlunTypeBeans);
        // The column count and adapter are set on every bind, so a recycled grid always shows the
        // current row's tags.
        holder.gridview.setNumColumns(2);
        holder.gridview.setAdapter(adapter);
        return view;
    }

    class ViewHolder {
        ImageView iv_img;
        TextView tv_phone,tv_date;
        Star1 star;
        MyGridView gridview;
    }
}
