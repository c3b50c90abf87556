/*
 * Fills each complaint row with its content, its time and a handled or pending label.
 */
package com.norsavia.customer.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.norsavia.customer.R;
import com.norsavia.customer.entity.TousuListBean;

import java.util.List;

// Complaint rows: content, time and whether a result has come back.
public class TousulistAdapter extends CommonAdapter<TousuListBean.DataBean> {

    public TousulistAdapter(Context context, List<TousuListBean.DataBean> models) {
        super(context, models, R.layout.tousulist_item);
    }

    @Override
    public void convert(ViewHolder holder, TousuListBean.DataBean bean, int position) {
        holder.setText(R.id.tv_content, bean.getContent());
        holder.setText(R.id.tv_time, bean.getAdd_time());
        // TextUtils.isEmpty treats both null and "" as no result yet, so either shows the pending
        // label; any other text shows the handled label.
        holder.setText(R.id.tv_result, TextUtils.isEmpty(bean.getResult()) ? "待处理" : "已处理");
    }
}
