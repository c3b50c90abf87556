package com.norsavia.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norsavia.customer.R;
import com.norsavia.customer.entity.XianluCarBean;

import java.util.List;

// Fleet offers for one route: first car picture, fleet, car, price and service dates.
public class XianluCarAdapter extends BaseAdapter {
    private Context context;
    private List<XianluCarBean.DataBean> models;

    public XianluCarAdapter(Context context, List<XianluCarBean.DataBean> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getCount() {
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
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.xianlucar_item, viewGroup, false);
        }
        XianluCarBean.DataBean bean = models.get(i);
        ImageView iv_img = (ImageView) view.findViewById(R.id.iv_img);
        if (bean.getImage() == null || bean.getImage().isEmpty() || TextUtils.isEmpty(bean.getImage().get(0))) {
            iv_img.setImageResource(R.mipmap.default_logo);
        } else {
            ImageLoader.getInstance().displayImage("https://service.example/" + bean.getImage().get(0), iv_img);
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getMotorcade_name());
        ((TextView) view.findViewById(R.id.tv_car)).setText(bean.getCar_model() + " " + bean.getSeat_num() + "座");
        ((TextView) view.findViewById(R.id.tv_money)).setText("¥" + bean.getMoney());
        ((TextView) view.findViewById(R.id.tv_time)).setText(bean.getStart_time() + " 至 " + bean.getEnd_time());
        return view;
    }
}
