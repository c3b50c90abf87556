/*
 * Fills each fleet offer row with the first car picture, the fleet name, the model with its seat
 * count, the price and the service dates.
 */
package com.norsavia.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norsavia.customer.R;
import com.norsavia.customer.entity.XianluCarBean;

import java.util.List;

// Fleet offers for one route: first car picture, fleet, car, price and service dates.
public class XianluCarAdapter extends CommonAdapter<XianluCarBean.DataBean> {

    public XianluCarAdapter(Context context, List<XianluCarBean.DataBean> models) {
        super(context, models, R.layout.xianlucar_item);
    }

    @Override
    public void convert(ViewHolder holder, XianluCarBean.DataBean bean, int position) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        // The checks short-circuit in order, so a null list, an empty list or an empty first entry
        // each fall back to default_logo without indexing a missing element. Only the first
        // picture is ever loaded.
        if (bean.getImage() == null || bean.getImage().isEmpty() || TextUtils.isEmpty(bean.getImage().get(0))) {
            iv_img.setImageResource(R.mipmap.default_logo);
        } else {
            ImageLoader.getInstance().displayImage("https://service.example/" + bean.getImage().get(0), iv_img);
        }
        holder.setText(R.id.tv_name, bean.getMotorcade_name());
        // A car_model of Coach with seat_num 45 shows as Coach 45座.
        holder.setText(R.id.tv_car, bean.getCar_model() + " " + bean.getSeat_num() + "座");
        holder.setText(R.id.tv_money, "¥" + bean.getMoney());
        // Start and end are joined as start 至 end; null values print as the text null.
        holder.setText(R.id.tv_time, bean.getStart_time() + " 至 " + bean.getEnd_time());
    }
}
