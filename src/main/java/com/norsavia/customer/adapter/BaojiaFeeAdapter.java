/*
 * Shows a list of fee names, each beside an icon chosen from the name. getView reuses recycled
 * rows through a ViewHolder kept in the view tag. It then sets the name text and matches it
 * against fixed fee labels to pick a mipmap background, falling back to the divider color.
 */
package com.norsavia.customer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsavia.customer.R;

import java.util.List;

public class BaojiaFeeAdapter extends BaseAdapter {
    /**
     * A null list counts as zero rows in getCount, but getItem and getView expect it to be
     * non-null and to hold non-null names, since equals is called on each one.
     */
    private List<String> models; // 模型
    private LayoutInflater layoutInflator;
    private Activity activity = null;

    public BaojiaFeeAdapter(Activity activity, List<String> models) {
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
            // Inflating with a null root drops the row root's XML layout params, so the list
            // applies its default sizing.
            convertView = layoutInflator.inflate(R.layout.baojiafee_adapter, null);// 绑定行布局
            holder.tv_type = convertView.findViewById(R.id.tv_type);
            holder.iv_img = convertView.findViewById(R.id.iv_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag(); // 获得行视图对象！
        }
        // The name text is set before the icon is chosen, so both always reflect the same position
        // even on a recycled row.
        holder.tv_type.setText(models.get(position));

        // The icon is chosen by an exact match on the fee name. Any difference in wording or
        // spacing matches none of these branches and shows the plain background of the layout.
        if(models.get(position).equals( "专属司机费")){
            holder.iv_img.setBackgroundResource(R.mipmap.zssjf);
        }else if(models.get(position).equals( "车辆使用费")){
            holder.iv_img.setBackgroundResource(R.mipmap.clsyf);
        }else if(models.get(position).equals( "油费")){
            holder.iv_img.setBackgroundResource(R.mipmap.yf);
        }else if(models.get(position).equals( "司机工作餐")){
            holder.iv_img.setBackgroundResource(R.mipmap.sjgzc);
        }else if(models.get(position).equals( "停车费")){
            holder.iv_img.setBackgroundResource(R.mipmap.tcf);
        }else if(models.get(position).equals( "路桥费")){
            holder.iv_img.setBackgroundResource(R.mipmap.lqf);
        }else if(models.get(position).equals( "司机住宿费")){
            holder.iv_img.setBackgroundResource(R.mipmap.drxc);
        }else{
            // Every branch sets a background, so a recycled row never keeps the icon of the fee it
            // showed before.
            holder.iv_img.setBackgroundResource(R.color.divider);
        }
        return convertView;
    }

    class ViewHolder { // 封装控件
        TextView tv_type;
        ImageView iv_img;
    }
}
