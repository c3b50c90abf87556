/*
 * Fills each route cell with its picture, name and approximate mileage. The picture falls back to
 * a bundled logo.
 */
package com.norsavia.customer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norsavia.customer.R;
import com.norsavia.customer.entity.XianluBean;

import java.util.List;

// Route grid cells: picture, name and mileage.
public class XianluAdapter extends CommonAdapter<XianluBean.DataBean> {

    public XianluAdapter(Context context, List<XianluBean.DataBean> models) {
        super(context, models, R.layout.xianlu_item);
    }

    @Override
    public void convert(ViewHolder holder, XianluBean.DataBean bean, int position) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        // A null or empty image shows default_logo. Otherwise the relative path is appended to a
        // fixed server prefix and loaded through Universal Image Loader's shared instance.
        if (TextUtils.isEmpty(bean.getImage())) {
            iv_img.setImageResource(R.mipmap.default_logo);
        } else {
            ImageLoader.getInstance().displayImage("https://coach-service.example/" + bean.getImage(), iv_img);
        }
        holder.setText(R.id.tv_name, bean.getLine_name());
        // A mileage of 120 gives 约120公里.
        holder.setText(R.id.tv_mileage, "约" + bean.getMileage() + "公里");
    }
}
