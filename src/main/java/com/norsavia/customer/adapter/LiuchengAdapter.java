/*
 * Feeds a ListView with LiuchengBean rows, each showing a name and a time beside one of several
 * marker layouts picked by the row's position. A row view is inflated only when no recycled one is
 * offered, and its children are cached in a ViewHolder stored as the view's tag, so a reused row
 * is only rebound. The list passed to the constructor is kept by reference, so the caller's later
 * changes to it show after the adapter is told the data changed.
 */
package com.norsavia.customer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsavia.customer.R;
import com.norsavia.customer.entity.LiuchengBean;

import java.util.ArrayList;

public class LiuchengAdapter extends BaseAdapter {

    private LayoutInflater layoutInflator;
    private ArrayList<LiuchengBean> models;
    private Activity activity = null;

    public LiuchengAdapter(Activity activity, ArrayList<LiuchengBean> arrayList) {
        this.activity = activity;
        this.layoutInflator = LayoutInflater.from(activity);
        this.models = arrayList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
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
        // The position doubles as the id, so ids shift whenever entries are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means no recycled row is available, so the layout is inflated and its
        // children looked up once; otherwise the holder saved in the tag is reused and no lookups
        // repeat.
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflator.inflate(R.layout.liucheng_adapter, null);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_time = view.findViewById(R.id.tv_time);

            holder.ll_one = view.findViewById(R.id.ll_one);
            holder.ll_two = view.findViewById(R.id.ll_two);
            holder.ll_three = view.findViewById(R.id.ll_three);
            holder.ll_four = view.findViewById(R.id.ll_four);
            holder.ll_five = view.findViewById(R.id.ll_five);
            holder.ll_six = view.findViewById(R.id.ll_six);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (models.get(i).isSelect()) {
        }

        // Every branch sets all six markers because a recycled row keeps the visibility it had for
        // its last position. With three items, row 0 shows ll_one, row 1 shows ll_two and row 2
        // shows ll_six, while ll_three to ll_five stay hidden in every case. A one-item list takes
        // this first branch, so its only row shows ll_one rather than ll_six.
        if (i == 0) {
            holder.ll_one.setVisibility(View.VISIBLE);
            holder.ll_two.setVisibility(View.GONE);
            holder.ll_three.setVisibility(View.GONE);
            holder.ll_four.setVisibility(View.GONE);
            holder.ll_five.setVisibility(View.GONE);
            holder.ll_six.setVisibility(View.GONE);
        } else if (i == models.size() - 1) {
            holder.ll_one.setVisibility(View.GONE);
            holder.ll_two.setVisibility(View.GONE);
            holder.ll_three.setVisibility(View.GONE);
            holder.ll_four.setVisibility(View.GONE);
            holder.ll_five.setVisibility(View.GONE);
            holder.ll_six.setVisibility(View.VISIBLE);
        } else {
            holder.ll_one.setVisibility(View.GONE);
            holder.ll_two.setVisibility(View.VISIBLE);
            holder.ll_three.setVisibility(View.GONE);
            holder.ll_four.setVisibility(View.GONE);
            holder.ll_five.setVisibility(View.GONE);
            holder.ll_six.setVisibility(View.GONE);
        }
        holder.tv_name.setText(models.get(i).getName());
        holder.tv_time.setText(models.get(i).getTime());

        return view;
    }

    class ViewHolder {
        TextView tv_name,tv_time;
        LinearLayout ll_one,ll_two,ll_three,ll_four,ll_five,ll_six;
    }
}
