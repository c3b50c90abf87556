package com.norsavia.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsavia.customer.R;
import com.norsavia.customer.entity.TixianListBean;

import java.util.List;

// Withdrawal records: amount, time and state ("1" paid out, otherwise under review).
public class TixianlistAdapter extends BaseAdapter {
    private Context context;
    private List<TixianListBean.DataBean> models;

    public TixianlistAdapter(Context context, List<TixianListBean.DataBean> models) {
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
            view = LayoutInflater.from(context).inflate(R.layout.tixianlist_item, viewGroup, false);
        }
        TixianListBean.DataBean bean = models.get(i);
        ((TextView) view.findViewById(R.id.tv_money)).setText("提现 ¥" + bean.getMoney());
        ((TextView) view.findViewById(R.id.tv_time)).setText(bean.getAdd_time());
        ((TextView) view.findViewById(R.id.tv_status)).setText("1".equals(bean.getStatus()) ? "已到账" : "审核中");
        return view;
    }
}
