/*
 * Drives a list of customer orders. getView reuses rows through a ViewHolder and fills each one
 * from a KehuOrderBean.DataBean: order number, user, total and money strings as received, a
 * formatted order time, and a rate label chosen by the order's type field.
 */
package com.norsavia.customer.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsavia.customer.R;
import com.norsavia.customer.entity.KehuOrderBean;
import com.norsavia.customer.utils.DateUtil;

import java.text.NumberFormat;
import java.util.ArrayList;

public class KehuOrderAdapter extends BaseAdapter {
    private Activity activity = null;
    private LayoutInflater layoutInflator;
    private ArrayList<KehuOrderBean.DataBean> models;
    NumberFormat numberFormat;
    Dialog bottomDialog;
    int pos = 0;

    public KehuOrderAdapter(Activity activity, ArrayList<KehuOrderBean.DataBean> models) {
        this.activity = activity;
        this.layoutInflator = LayoutInflater.from(activity);
        this.models = models;
        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setGroupingUsed(false);
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView assume it exists.
        return models == null ? 0 : models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the row's root layout parameters from XML are ignored.
            convertView = layoutInflator.inflate(R.layout.kehuorder_adapter, null);
            holder.tv_ordernum = convertView.findViewById(R.id.tv_ordernum);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_totalmoney = convertView.findViewById(R.id.tv_totalmoney);
            holder.tv_type = convertView.findViewById(R.id.tv_type);
            holder.tv_money = convertView.findViewById(R.id.tv_money);
            holder.tv_date = convertView.findViewById(R.id.tv_date);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_ordernum.setText(models.get(position).getOrder_sun());
        holder.tv_name.setText(models.get(position).getOrder_user());
        // Both amounts are shown exactly as the bean supplies them, without formatting.
        holder.tv_totalmoney.setText(models.get(position).getTotal_money());
        holder.tv_money.setText(models.get(position).getMoney());
        // The raw order_time value is converted to display text by DateUtil.stampToDate.
        holder.tv_date.setText(DateUtil.stampToDate(models.get(position).getOrder_time()));

        // Type "0" gets the first-order label with its extra fixed amount; any other value,
        // including an empty string, gets the plain rate. getType must not return null.
        if (models.get(position).getType().equals("0")) {
            holder.tv_type.setText("5% + 30元（首单）");
        } else {
            holder.tv_type.setText("5%");
        }
        return convertView;
    }


    class ViewHolder {
        TextView tv_ordernum;
        TextView tv_name;
        TextView tv_totalmoney;
        TextView tv_type;
        TextView tv_money;
        TextView tv_date;


    }
}
