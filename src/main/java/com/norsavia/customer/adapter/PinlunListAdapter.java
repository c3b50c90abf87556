/*
 * Shows review rows in a ListView: the reviewer's phone text, the date, a star rating, a portrait
 * loaded through Universal Image Loader, and a two-column grid of the review's tags. For each row,
 * getView turns the non-empty strings of the entry's content list into PinlunTypeBean items marked
 * selected and gives them to a new PinlunTypeAdapter set on that row's grid. Row views are
 * recycled through a ViewHolder kept as the view tag, while the grid's adapter is replaced on
 * every bind.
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

public class PinlunListAdapter extends BaseAdapter {

    private LayoutInflater layoutInflator;
    private ArrayList<PinlunListBean.DataBean> models;
    private Activity activity = null;
    /**
     * The tag list of the row bound last: getView builds a new one for each row and hands it to
     * that row's PinlunTypeAdapter, so every row's grid keeps its own tags.
     */
    private ArrayList<PinlunTypeBean> pinlunTypeBeans = new ArrayList<PinlunTypeBean>();
    /**
     * Holds the PinlunTypeAdapter built for the row bound last; each row's grid keeps its own
     * instance.
     */
    PinlunTypeAdapter adapter;

    public PinlunListAdapter(Activity activity, ArrayList<PinlunListBean.DataBean> arrayList) {
        this.activity = activity;
        this.layoutInflator = LayoutInflater.from(activity);
        this.models = arrayList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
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
        // The rating string is parsed as an integer for the star widget, so "4" sets mark 4, while
        // "4.5" or null makes parseInt throw.
        holder.star.setMark(Integer.parseInt(models.get(i).getRating()));
        // Uses the ImageLoader singleton, which must be initialised before the first row binds or
        // displayImage throws.
        ImageLoader.getInstance().displayImage(models.get(i).getPortrait(), holder.iv_img);
        pinlunTypeBeans = new ArrayList<PinlunTypeBean>();
        for (int j = 0; j < models.get(i).getContent().size(); j++) {
            // Empty strings are skipped, so content ["clean", "", "on time"] yields two tags;
            // every kept tag is marked selected, which PinlunTypeAdapter draws with the yellow
            // background.
            if (!models.get(i).getContent().get(j).equals("")) {
                PinlunTypeBean pinlunTypeBean = new PinlunTypeBean();
                pinlunTypeBean.setType(models.get(i).getContent().get(j));
                pinlunTypeBean.setSelect(true);
                pinlunTypeBeans.add(pinlunTypeBean);
            }
        }
        adapter = new PinlunTypeAdapter(activity, pinlunTypeBeans);
        // The column count and a fresh adapter are applied on every bind, so a recycled grid never
        // keeps the tags of the row it showed before.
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
