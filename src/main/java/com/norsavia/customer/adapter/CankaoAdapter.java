/*
 * Lists reference trips. Each row shows the offered price, an image loaded from the server, a
 * route title, the seat count with the brand, and a line of source, days and start time. Rows are
 * recycled through a ViewHolder stored in the view tag, and ImageLoader fetches the image
 * asynchronously into the row's ImageView.
 */
package com.norsavia.customer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norsavia.customer.R;
import com.norsavia.customer.entity.CankaoListBean;

import java.util.ArrayList;

public class CankaoAdapter extends BaseAdapter {
    /**
     * The caller's list is held by reference. A null list yields zero rows, while the other
     * methods assume it is non-null.
     */
    private ArrayList<CankaoListBean.DataBean> models; // 模型
    private LayoutInflater layoutInflator;
    private Activity activity = null;

    public CankaoAdapter(Activity activity, ArrayList<CankaoListBean.DataBean> models) {
        this.activity = activity;
        this.layoutInflator = LayoutInflater.from(activity);
        this.models = models;
    }

    @Override
    public int getCount() {
        if (models == null)
            return 0;
        else
            return models.size(); // 总数！
    }

    @Override
    public Object getItem(int position) {
        return models.get(position); // 获取已经编制好的每一行位置
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // 节约资源，只进行绘制当前屏幕最大个数的子视图！
        if (convertView == null) {
            holder = new ViewHolder();
            // A null root means the row root's XML layout params are not applied.
            convertView = layoutInflator.inflate(R.layout.cankao_adapter, null);// 绑定行布局
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_cartype = convertView.findViewById(R.id.tv_cartype);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.tv_money = convertView.findViewById(R.id.tv_money);
            holder.iv_img = convertView.findViewById(R.id.iv_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag(); // 获得行视图对象！
        }
        if (models.size() != 0) {
            holder.tv_money.setText("￥" + models.get(position).getOffer());
            // The bean's image value is appended to the server base address, so it must be a
            // relative path.
            ImageLoader.getInstance().displayImage("https://nrbus.example/"+models.get(position).getImage(), holder.iv_img);
            // The cities are joined with a dash and the route follows with no separator: from "A",
            // to "B" and route "X" give "A-BX".
            holder.tv_title.setText(models.get(position).getFrom_city() + "-" + models.get(position).getTo_city() + models.get(position).getRoute());
            // Seat count "45" and brand "Y" give "45座Y".
            holder.tv_cartype.setText(models.get(position).getSeat_num() + "座" + models.get(position).getBrand());
            // Source "S", 3 days and start "08:00" give "S | 3日 | 08:00".
            holder.tv_date.setText(models.get(position).getSource() + " | " + models.get(position).getDays() + "日 | " + models.get(position).getStart_time());
        }

        return convertView;
    }

    class ViewHolder { // 封装控件
        TextView tv_title;
        TextView tv_cartype;
        TextView tv_date;
        TextView tv_money;
        ImageView iv_img;
    }
}
