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
import com.norsavia.customer.entity.XianluBean;

import java.util.List;

// Route grid cells: picture, name and mileage.
public class XianluAdapter extends BaseAdapter {
    private Context context;
    private List<XianluBean.DataBean> models;

    public XianluAdapter(Context context, List<XianluBean.DataBean> models) {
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
            view = LayoutInflater.from(context).inflate(R.layout.xianlu_item, viewGroup, false);
        }
        XianluBean.DataBean bean = models.get(i);
        ImageView iv_img = (ImageView) view.findViewById(R.id.iv_img);
        if (TextUtils.isEmpty(bean.getImage())) {
            iv_img.setImageResource(R.mipmap.default_logo);
        } else {
            ImageLoader.getInstance().displayImage("https://coach-service.example/" + bean.getImage(), iv_img);
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getLine_name());
        ((TextView) view.findViewById(R.id.tv_mileage)).setText("约" + bean.getMileage() + "公里");
        return view;
    }
}
