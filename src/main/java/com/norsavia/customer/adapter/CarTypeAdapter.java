/*
 * Shows car types as rows whose background marks selection. Each row's text is the type name. The
 * background is the primary color when the bean's select flag is set and the divider color
 * otherwise. Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.norsavia.customer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norsavia.customer.R;
import com.norsavia.customer.entity.CarTypeBean;

import java.util.ArrayList;

public class CarTypeAdapter extends BaseAdapter {
    /**
     * The caller's list is held by reference, so flipping a bean's flag in it changes what the
     * next redraw shows.
     */
    private ArrayList<CarTypeBean> models; // 模型
    private LayoutInflater layoutInflator;
    private Activity activity = null;

    public CarTypeAdapter(Activity activity, ArrayList<CarTypeBean> models) {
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
            // With a null root, the row root's XML layout params are not applied.
            convertView = layoutInflator.inflate(R.layout.cartype_adapter, null);// 绑定行布局
            holder.tv_type = convertView.findViewById(R.id.tv_type);
            holder.rl_bg = convertView.findViewById(R.id.rl_bg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag(); // 获得行视图对象！
        }
        // Both branches set the background, so a recycled row never keeps another row's color. The
        // flag is read only at bind time, so a change appears once the list redraws, for example
        // after notifyDataSetChanged.
        if (models.get(position).isSelect()) {
            holder.rl_bg.setBackgroundResource(R.color.colorPrimary);
        } else {
            holder.rl_bg.setBackgroundResource(R.color.divider);
        }

        holder.tv_type.setText(models.get(position).getType());
        return convertView;
    }

    class ViewHolder { // 封装控件
        TextView tv_type;
        RelativeLayout rl_bg;
    }
}
