/*
 * Lists TeamBean.DataBean entries in a ListView, each row giving the motorcade name, a picture
 * picked from the seat number string, a summary of model, seats, price and mileage terms, and a
 * deposit worked out as 0.3 times the price. Rows are recycled through a ViewHolder kept as the
 * view tag, and every field is rebound on each call.
 */
package com.norsavia.customer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsavia.customer.R;
import com.norsavia.customer.entity.TeamBean;

import java.text.NumberFormat;
import java.util.ArrayList;

public class TeamAdapter extends BaseAdapter {

    private LayoutInflater layoutInflator;
    private ArrayList<TeamBean.DataBean> models;
    private Activity activity = null;

    public TeamAdapter(Activity activity, ArrayList<TeamBean.DataBean> arrayList) {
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
            view = layoutInflator.inflate(R.layout.team_adapter, null);
            holder.tv_dingjin = view.findViewById(R.id.tv_dingjin);
            holder.tv_team = view.findViewById(R.id.tv_team);
            holder.iv_img = view.findViewById(R.id.iv_img);
            holder.tv_text = view.findViewById(R.id.tv_text);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (models.size() != 0) {
            // A new formatter is built on each bind, limited to two fraction digits with no
            // grouping, and it uses the default locale's decimal separator.
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMaximumFractionDigits(2);
            numberFormat.setGroupingUsed(false);
            // The price string is parsed as a float and multiplied by 0.3: "199" gives 59.7 and
            // shows 预付订金：￥59.7, and "1000" shows ￥300. A price that is not a number makes
            // parseFloat throw.
            holder.tv_dingjin.setText("预付订金：￥" + numberFormat.format(Float.parseFloat(models.get(i).getMoney()) * 0.3));

            // The picture is chosen by matching substrings of the seat number in order, and the
            // first hit wins: "33" picks car2, "49" picks car3, "55" picks car4, and "12" matches
            // nothing and falls back to car1. Because contains is used, "190" matches "19" and
            // gets car1.
            if (models.get(i).getSeat_num().contains("07") || models.get(i).getSeat_num().contains("19") ||
                    models.get(i).getSeat_num().contains("23") || models.get(i).getSeat_num().contains("26")) {
                holder.iv_img.setBackgroundResource(R.mipmap.car1);
            } else if (models.get(i).getSeat_num().contains("31") || models.get(i).getSeat_num().contains("33") ||
                    models.get(i).getSeat_num().contains("35")) {
                holder.iv_img.setBackgroundResource(R.mipmap.car2);
            } else if (models.get(i).getSeat_num().contains("37") || models.get(i).getSeat_num().contains("39") ||
                    models.get(i).getSeat_num().contains("49")) {
                holder.iv_img.setBackgroundResource(R.mipmap.car3);
            } else if (models.get(i).getSeat_num().contains("53") || models.get(i).getSeat_num().contains("54") ||
                    models.get(i).getSeat_num().contains("55")) {
                holder.iv_img.setBackgroundResource(R.mipmap.car4);
            } else {
                holder.iv_img.setBackgroundResource(R.mipmap.car1);
            }

            holder.tv_team.setText(models.get(i).getMotorcade_name());
            // The parts are joined as, for example, model "X", seats "33", money "800", mileage
            // "100" and exceed "5" giving X/33座/800元100公里/每超1公里增加5元; nothing separates the price
            // from the mileage.
            holder.tv_text.setText(models.get(i).getCar_model() + "/" + models.get(i).getSeat_num() + "座/" + models.get(i).getMoney() + "元" +
                    models.get(i).getMileage() + "公里/每超1公里增加" + models.get(i).getExceed() + "元");
        }
        return view;
    }

    class ViewHolder {
        TextView tv_dingjin,tv_team,tv_text;
        ImageView iv_img;
    }
}
