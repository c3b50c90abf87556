/*
 * Shows HeTongListEntity.DataBean records as read-only rows of the hetonglist_item layout, reusing
 * recycled rows through a ViewHolder held in the row's tag. getView derives every label from
 * order_form and form_type codes. It decides whether the row shows a departure address or a flight
 * number, and which arrival text appears. Unlike the invoice list, it has no click listener and no
 * selection state. The models list is kept by reference, so the caller's changes appear on the
 * next bind.
 */
package com.norsavia.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsavia.customer.R;
import com.norsavia.customer.entity.HeTongListEntity;

import java.util.ArrayList;
import java.util.List;

public class HetongListAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater layoutInflator;
    /**
     * The constructor always replaces this default, and a null argument is allowed. getCount
     * reports zero for null, while getItem and getView need a non-null list.
     */
    private List<HeTongListEntity.DataBean> models = new ArrayList<HeTongListEntity.DataBean>();
    private String call;


    public HetongListAdapter(Context context, List<HeTongListEntity.DataBean> models) {
        this.layoutInflator = LayoutInflater.from(context);
        this.context = context;
        this.models = models;
    }


    @Override
    public int getCount() {
        // With a null list the view gets zero rows, so getView is never called.
        if (models == null) {
            return 0;
        }
        return models.size();

    }

    @Override
    public Object getItem(int position) {

        return models.get(position);

    }


    /**
     * The position serves as the id, so ids shift when the list changes.
     */
    @Override
    public long getItemId(int position) {

        return position;

    }


    /**
     * Attached to the row as its tag so that a recycled row reuses these references instead of
     * searching the layout again.
     */
    class ViewHolder {
        TextView tv_type;//类型
        TextView tv_date;//时间
        TextView tv_money;//价格
        TextView tv_xianlu;//线路
        TextView tv_address;//地址
        TextView tv_address1;//到达地
        LinearLayout   ll_cfd;
        TextView tv_hbh;
        LinearLayout   ll_hbh;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflation and lookups happen only for a fresh row. A recycled row takes its holder back
        // from the tag, and all fields are rewritten below.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflator.inflate(
                    R.layout.hetonglist_item, null);
            holder.tv_type = ((TextView) convertView.findViewById(R.id.tv_type));
            holder.tv_date = ((TextView) convertView.findViewById(R.id.tv_date));
            holder.tv_money = ((TextView) convertView.findViewById(R.id.tv_money));
            holder.tv_xianlu = ((TextView) convertView.findViewById(R.id.tv_xianlu));
            holder.tv_address = ((TextView) convertView.findViewById(R.id.tv_address));
            holder.tv_address1 = ((TextView) convertView.findViewById(R.id.tv_address1));
            holder.ll_cfd = ((LinearLayout) convertView.findViewById(R.id.ll_cfd));
            holder.ll_hbh = ((LinearLayout) convertView.findViewById(R.id.ll_hbh));
            holder.tv_hbh = ((TextView) convertView.findViewById(R.id.tv_hbh));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only codes "1" to "5" set tv_type. An unknown code keeps the previous row's text in a
        // recycled view, and a null order_form throws a NullPointerException.
        if (models.get(position).getOrder_form().equals("1")) {
            holder.tv_type.setText("找调度员");
        } else if (models.get(position).getOrder_form().equals("2")) {
            holder.tv_type.setText("快速包车");
        } else if (models.get(position).getOrder_form().equals("3")) {
            holder.tv_type.setText("线路包车");
        } else if (models.get(position).getOrder_form().equals("4")) {
            holder.tv_type.setText("实时报价");
        } else if (models.get(position).getOrder_form().equals("5")) {
            holder.tv_type.setText("接机送机");
        }


        holder.tv_date.setText(models.get(position).getTime());

        // The total money is prefixed with the yuan sign and shown as it comes.
        holder.tv_money.setText("￥" + models.get(position).getTotal_money());

        // For code "2", form_type "1" and "2" pick fixed labels and any other value picks a third.
        // For code "3" the label is "from_city-to_city" plus a suffix, so "A" and "B" give "A-B"
        // and the suffix.
        if (models.get(position).getOrder_form().equals("1")) {
            holder.tv_xianlu.setText("找调度员");
        } else if (models.get(position).getOrder_form().equals("2")) {
            if (models.get(position).getForm_type().equals("1")) {
                holder.tv_xianlu.setText("接送机");
            } else if (models.get(position).getForm_type().equals("2")) {
                holder.tv_xianlu.setText("按日包车");
            } else {
                holder.tv_xianlu.setText("往返包车");
            }
        } else if (models.get(position).getOrder_form().equals("3")) {
            holder.tv_xianlu.setText(models.get(position).getFrom_city() + "-" + models.get(position).getTo_city() + "包车游");
        } else if (models.get(position).getOrder_form().equals("4")) {
            holder.tv_xianlu.setText("实时报价");
        } else if (models.get(position).getOrder_form().equals("5")) {
            if (models.get(position).getForm_type().equals("1")) {
                holder.tv_xianlu.setText("接机");
            } else {
                holder.tv_xianlu.setText("送机");
            }
        }
        // Only order_form "5" with form_type "2" shows the terminal as the arrival text. Otherwise
        // it shows "to_city-to_address".
        if (models.get(position).getOrder_form().equals("5") && models.get(position).getForm_type().equals("2")) {
            holder.tv_address1.setText(models.get(position).getTerminal());
        } else {
            holder.tv_address1.setText(models.get(position).getTo_city() + "-" + models.get(position).getTo_address());

        }


        // Order_form "5" with form_type "1" swaps the departure row for the flight row. Setting
        // both visibilities in each branch keeps recycled rows from carrying over the other
        // layout.
        if (models.get(position).getOrder_form().equals("5") && models.get(position).getForm_type().equals("1")) {
            holder.ll_cfd.setVisibility(View.GONE);
            holder.ll_hbh.setVisibility(View.VISIBLE);
            holder.tv_hbh.setText(models.get(position).getFlight());
        } else {
            holder.ll_cfd.setVisibility(View.VISIBLE);
            holder.ll_hbh.setVisibility(View.GONE);
            holder.tv_address.setText(models.get(position).getFrom_city() + "-" + models.get(position).getForm_address());
        }



        return convertView;

    }


}
