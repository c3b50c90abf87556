package com.norsavia.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsavia.customer.R;
import com.norsavia.customer.entity.TousuListBean;

import java.util.List;

// Complaint rows: content, time and whether a result has come back.
public class TousulistAdapter extends BaseAdapter {
    private Context context;
    private List<TousuListBean.DataBean> models;

    public TousulistAdapter(Context context, List<TousuListBean.DataBean> models) {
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
            view = LayoutInflater.from(context).inflate(R.layout.tousulist_item, viewGroup, false);
        }
        TousuListBean.DataBean bean = models.get(i);
        ((TextView) view.findViewById(R.id.tv_content)).setText(bean.getContent());
        ((TextView) view.findViewById(R.id.tv_time)).setText(bean.getAdd_time());
        ((TextView) view.findViewById(R.id.tv_result)).setText(TextUtils.isEmpty(bean.getResult()) ? "待处理" : "已处理");
        return view;
    }
}
