/*
 * Fills each withdrawal row with the amount, the time and a state label. The "1".equals(...)
 * comparison sends a null status to the under-review label instead of throwing.
 */
package com.norsavia.customer.adapter;

import android.content.Context;

import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.norsavia.customer.R;
import com.norsavia.customer.entity.TixianListBean;

import java.util.List;

// Withdrawal records: amount, time and state ("1" paid out, otherwise under review).
public class TixianlistAdapter extends CommonAdapter<TixianListBean.DataBean> {

    public TixianlistAdapter(Context context, List<TixianListBean.DataBean> models) {
        super(context, models, R.layout.tixianlist_item);
    }

    @Override
    public void convert(ViewHolder holder, TixianListBean.DataBean bean, int position) {
        // A money value of 100.00 shows as 提现 ¥100.00.
        holder.setText(R.id.tv_money, "提现 ¥" + bean.getMoney());
        holder.setText(R.id.tv_time, bean.getAdd_time());
        holder.setText(R.id.tv_status, "1".equals(bean.getStatus()) ? "已到账" : "审核中");
    }
}
