/*
 * Builds the rows of a quote list. Each row shows a fleet name, a booking deadline, a price styled
 * by whether the quote is still valid, and a selection mark drawn from an icon font. Taps go three
 * ways. The image area goes to the MyClickListener supplied by the caller, which reads the row
 * position from the view tag. The details area opens BaojiaDetailActivity with the row's bean. The
 * customer-service area, visible only on expired quotes, fetches a phone number from the server
 * and opens the dialer with it.
 */
package com.norsavia.customer.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.activity.BaojiaDetailActivity;
import com.norsavia.customer.entity.BaojiaBean;
import com.norsavia.customer.entity.KefuPhone;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BaojiaAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's list by reference, so changes the
     * caller makes show after notifyDataSetChanged.
     */
    private List<BaojiaBean.DataBean> models = new ArrayList<BaojiaBean.DataBean>(); // 模型
    private LayoutInflater layoutInflator;
    Context context;
    private MyClickListener mListener;
    /**
     * Holds the phone number from the latest successful fetch in kefuphone, and is overwritten on
     * each one.
     */
    private String call;

    public BaojiaAdapter(Context context, List<BaojiaBean.DataBean> models, MyClickListener listener) {
        this.layoutInflator = LayoutInflater.from(context);
        this.context = context;
        this.models = models;
        this.mListener = listener;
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
            // With a null root, the item root's layout params from XML are not applied, so the row
            // takes default sizing from the list.
            convertView = layoutInflator.inflate(R.layout.baojia_item, null);// 绑定行布局
            holder.tv_team = convertView.findViewById(R.id.tv_team);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.tv_money = convertView.findViewById(R.id.tv_money);
            holder.ll_xiangqing = convertView.findViewById(R.id.ll_xiangqing);
            holder.iv_check = convertView.findViewById(R.id.iv_check);
            holder.ll_img = convertView.findViewById(R.id.ll_img);
            holder.ll_kefu = convertView.findViewById(R.id.ll_kefu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag(); // 获得行视图对象！
        }
        // One listener serves every row. The tag is reset on each bind, so a recycled view reports
        // its current position, which MyClickListener unboxes.
        holder.ll_img.setOnClickListener(mListener);
        holder.ll_img.setTag(position);

        holder.tv_team.setText(models.get(position).getMotorcade_name());
        // An invalid value of "0" marks the quote as expired: the price turns gray with an expired
        // note, and the customer-service entry is shown. Any other value shows the price in the
        // primary color and hides that entry. Both branches set visibility and color, because a
        // recycled row keeps the previous row's state.
        if (models.get(position).getInvalid().equals("0")) {
            holder.ll_kefu.setVisibility(View.VISIBLE);
            holder.tv_date.setText(models.get(position).getEnd_times() + "前接受预定");
            holder.tv_money.setTextColor(context.getResources().getColor(R.color.gray));
            holder.tv_money.setText("￥" + models.get(position).getMoney() + "  （已失效）");
        } else {
            holder.ll_kefu.setVisibility(View.GONE);
            holder.tv_date.setText(models.get(position).getEnd_times() + "前接受预定");
            holder.tv_money.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tv_money.setText("￥" + models.get(position).getMoney() );
        }

        // The mark is a glyph from the asset icon font, so its text comes from a string resource
        // and its color shows the selection state.
        Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
        holder.iv_check.setTypeface(iconfont);
        if (models.get(position).isSelect()) {
            holder.iv_check.setText(R.string.select);
            holder.iv_check.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.iv_check.setText(R.string.noselect);
            holder.iv_check.setTextColor(context.getResources().getColor(R.color.gray_text));
        }

        holder.ll_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BaojiaDetailActivity.class);
                Bundle bundle = new Bundle();
                // The bean goes whole as a Serializable extra under the key "bean", so the cast
                // throws if DataBean does not implement Serializable.
                bundle.putSerializable("bean", (Serializable) models.get(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        holder.ll_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kefuphone();
            }
        });
        return convertView;
    }

    // 从服务器获取客服电话
    public void kefuphone(){
        // Posts with no parameters and parses the reply as KefuPhone. ACTION_DIAL only fills the
        // number into the dialer, so the user still has to place the call.
        RequestParams params = new RequestParams("https://nrbus.example/index.php/app/Index/information");
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KefuPhone bean = new Gson().fromJson("" + result, KefuPhone.class);
                // Only rescode 200 opens the dialer. Any other code ends without feedback.
                if (bean.getRescode() == 200) {
                    call=bean.getData().getTel();
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + call));
                    context.startActivity(intent);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network or parse failure shows the exception text in a long toast.
                Toast.makeText(context, ex.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    class ViewHolder { // 封装控件
        TextView tv_team;
        TextView tv_date;
        TextView tv_money;
        TextView iv_check;
        LinearLayout ll_xiangqing;
        LinearLayout ll_img;
        LinearLayout ll_kefu;
    }

    public static abstract class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The clicked view's tag must be an Integer position. A missing or other tag throws on
            // the cast or the unboxing.
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }
}
