/*
 * Lists cars with their drivers. Each row shows the seat count and brand with a passenger count,
 * the licence, the first car photo, the driver photo, and the driver's name, driving age, phone
 * and WeChat. getView reuses recycled rows through a ViewHolder in the view tag. It rewrites every
 * field on each bind, and it clears the image views when no image path is present, so no previous
 * car's pictures remain.
 */
package com.norsavia.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.norsavia.customer.R;
import com.norsavia.customer.entity.CarDriverBean;

import java.util.ArrayList;
import java.util.List;

public class CarlistAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's list by reference. A null list
     * counts as zero rows.
     */
    private List<CarDriverBean.DataBean> models = new ArrayList<CarDriverBean.DataBean>(); // 模型
    private LayoutInflater layoutInflator;
    Context context;
    private MyClickListener mListener;

    public CarlistAdapter(Context context, List<CarDriverBean.DataBean> models) {
        this.layoutInflator = LayoutInflater.from(context);
        this.context = context;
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
            convertView = layoutInflator.inflate(R.layout.carlist_item, null);// 绑定行布局
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_chepai = convertView.findViewById(R.id.tv_chepai);
            holder.tv_seat = convertView.findViewById(R.id.tv_seat);
            holder.tv_pinpai = convertView.findViewById(R.id.tv_pinpai);
            holder.iv_img = convertView.findViewById(R.id.iv_img);
            holder.iv_img1 = convertView.findViewById(R.id.iv_img1);
            holder.rl_siji = convertView.findViewById(R.id.rl_siji);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_jialing = convertView.findViewById(R.id.tv_jialing);
            holder.tv_phone = convertView.findViewById(R.id.tv_phone);
            holder.tv_wx = convertView.findViewById(R.id.tv_wx);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag(); // 获得行视图对象！
        }

        // The passenger count is the seat count minus one, a seat kept for the driver. For
        // seat_num "7" and brand "X", the title is "7座X(可座乘客6人)". A seat value that is not a whole
        // number makes parseInt throw NumberFormatException.
        holder.tv_title.setText(models.get(position).getSeat_num() + "座" + models.get(position).getBrand() + "(可座乘客" + (Integer.parseInt(models.get(position).getSeat_num()) - 1) + "人)");
        holder.tv_chepai.setText(models.get(position).getLicence());
        // The raw seat string is shown as given, without the subtraction used in the title.
        holder.tv_seat.setText(models.get(position).getSeat_num());
        holder.tv_pinpai.setText(models.get(position).getBrand());
        // Only the first car image is shown. A null or empty image list skips the load and clears
        // the view, which may be recycled from another car.
        if (models.get(position).getImg() != null && !models.get(position).getImg().isEmpty()) {
            ImageLoader.getInstance().displayImage("https://nrbus.example/" + models.get(position).getImg().get(0), holder.iv_img);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.iv_img);
            holder.iv_img.setImageDrawable(null);
        }
        // A null driver photo skips the load and clears the view. A non-null value is treated as
        // a relative path.
        if (models.get(position).getDriver_photo() != null) {
            ImageLoader.getInstance().displayImage("https://nrbus.example/" + models.get(position).getDriver_photo(), holder.iv_img1);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.iv_img1);
            holder.iv_img1.setImageDrawable(null);
        }

        // The driver's name, driving age, phone and WeChat id are set on every bind. A null value
        // sets empty text, so recycled rows do not keep another driver's details.
        holder.tv_name.setText(models.get(position).getDriver_name());
        holder.tv_jialing.setText(models.get(position).getDriver_driving_age());
        holder.tv_phone.setText(models.get(position).getDriver_phone());
        holder.tv_wx.setText(models.get(position).getDriver_weixin());

        return convertView;
    }

    class ViewHolder { // 封装控件
        TextView tv_title;
        TextView tv_chepai;
        TextView tv_seat;
        TextView tv_pinpai;
        ImageView iv_img;
        ImageView iv_img1;
        RelativeLayout rl_siji;

        TextView tv_name;
        TextView tv_jialing;
        TextView tv_phone;
        TextView tv_wx;
    }

    /**
     * A click helper that turns the clicked view's Integer tag into a position for myOnClick. It
     * throws if the tag is missing or not an Integer.
     */
    public static abstract class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }
}
