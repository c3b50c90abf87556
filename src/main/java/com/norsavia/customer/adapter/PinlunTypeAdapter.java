/*
 * Renders review tags as grid cells, each cell showing the tag text on a background chosen by
 * whether its PinlunTypeBean is selected. Cells are recycled through a ViewHolder kept as the view
 * tag, and the styling is reapplied on every bind.
 */
package com.norsavia.customer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norsavia.customer.R;
import com.norsavia.customer.entity.PinlunTypeBean;

import java.util.ArrayList;

public class PinlunTypeAdapter extends BaseAdapter {

    private LayoutInflater layoutInflator;
    private ArrayList<PinlunTypeBean> models;
    private Activity activity = null;

    public PinlunTypeAdapter(Activity activity, ArrayList<PinlunTypeBean> arrayList) {
        this.activity = activity;
        this.layoutInflator = LayoutInflater.from(activity);
        this.models = arrayList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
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
        // With no recycled view, the cell layout is inflated and its text and background views
        // cached in the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflator.inflate(R.layout.pinluntype_adapter, null);
            holder.tv_type = view.findViewById(R.id.tv_type);
            holder.rl_bg = view.findViewById(R.id.rl_bg);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Both states set the background and the text colour, since a recycled cell would
        // otherwise keep the other state's look: selected gives btn_bg_yellow with colorPrimary
        // text, unselected gives btn_bg_black with black text.
        if (models.get(i).isSelect()) {
            holder.rl_bg.setBackgroundResource(R.drawable.btn_bg_yellow);
            holder.tv_type.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.rl_bg.setBackgroundResource(R.drawable.btn_bg_black);
            holder.tv_type.setTextColor(activity.getResources().getColor(R.color.black));
        }
        holder.tv_type.setText(models.get(i).getType());

        return view;
    }

    class ViewHolder {
        RelativeLayout rl_bg;
        TextView tv_type;
    }
}
