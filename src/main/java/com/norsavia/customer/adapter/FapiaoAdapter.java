/*
 * Turns a list of FapiaoBean.DataBean records into rows of the fapiao_item layout for an
 * AdapterView, and reports row clicks with their positions. getView reuses recycled rows through a
 * ViewHolder kept in the row's tag. It maps order_form and form_type codes to label text, and it
 * chooses between an address row and a flight row. Clicks on each row's ll_item go to one shared
 * MyClickListener, which reads the row position from the view tag. The models list is kept by
 * reference, so the caller's later edits to it, including each record's select flag, show on the
 * next bind.
 */
package com.norsavia.customer.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsavia.customer.R;
import com.norsavia.customer.entity.FapiaoBean;

import java.util.ArrayList;
import java.util.List;

public class FapiaoAdapter  extends BaseAdapter {

    Context context;
    private LayoutInflater layoutInflator;
    /**
     * The empty default is always replaced in the constructor, and the new value may be null.
     * getCount copes with null, but getItem and getView call models.get and so need a non-null
     * list.
     */
    private List<FapiaoBean.DataBean> models = new ArrayList<FapiaoBean.DataBean>();
    private String call;
    private MyClickListener mListener;

    /**
     * Only the list reference is stored. Rows reflect the caller's list as it is at the next
     * getCount or getView call.
     */
    public FapiaoAdapter(Context context, List<FapiaoBean.DataBean> models, MyClickListener listener) {
        this.layoutInflator = LayoutInflater.from(context);
        this.context = context;
        this.models = models;
        this.mListener = listener;
    }


    @Override
    public int getCount() {
        // A null list gives zero rows, so the view draws nothing and never calls getView.
        if (models == null) {
            return 0;
        }
        return models.size();

    }

    @Override
    public Object getItem(int position) {

        return models.get(position);

    }


    /**
     * The id is just the position. Ids are therefore not stable when items are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {

        return position;

    }

    /**
     * onClick needs the clicked view's tag to be an Integer row position, as getView sets on
     * ll_item. With no tag, unboxing null throws a NullPointerException, and a tag of another type
     * throws a ClassCastException.
     */
    public abstract static class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }

    /**
     * Stored as the inflated row's tag so that recycled rows skip the findViewById lookups.
     */
    class ViewHolder {
        TextView tv_type;//类型
        TextView tv_date;//时间
        TextView tv_money;//价格
        TextView tv_xianlu;//线路
        TextView tv_address;//地址
        TextView tv_address1;//到达地
        TextView tv_status;//开票状态
        LinearLayout   ll_cfd;        TextView tv_hbh;
        LinearLayout   ll_hbh;      TextView iv_check;
        LinearLayout ll_item;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new layout is inflated only when there is no recycled row. Otherwise the cached holder
        // is reused, and every field below is written again for the new position.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflator.inflate(
                    R.layout.fapiao_item, null);
            holder.tv_type = ((TextView) convertView.findViewById(R.id.tv_type));
            holder.tv_date = ((TextView) convertView.findViewById(R.id.tv_date));
            holder.tv_money = ((TextView) convertView.findViewById(R.id.tv_money));
            holder.tv_xianlu = ((TextView) convertView.findViewById(R.id.tv_xianlu));
            holder.iv_check = ((TextView) convertView.findViewById(R.id.iv_check));
            holder.ll_item = ((LinearLayout) convertView.findViewById(R.id.ll_item));
            holder.tv_address = ((TextView) convertView.findViewById(R.id.tv_address));
            holder.tv_address1 = ((TextView) convertView.findViewById(R.id.tv_address1));
            holder.tv_status = ((TextView) convertView.findViewById(R.id.tv_status));
            holder.ll_cfd = ((LinearLayout) convertView.findViewById(R.id.ll_cfd));
            holder.ll_hbh = ((LinearLayout) convertView.findViewById(R.id.ll_hbh));
            holder.tv_hbh = ((TextView) convertView.findViewById(R.id.tv_hbh));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener and position tag are set on every bind, not only at inflation. A recycled
        // row must report its current position, not the position it was first built for.
        holder.ll_item.setOnClickListener(mListener);
        holder.ll_item.setTag(position);


        // Only order_form codes "1" to "5" set tv_type. Any other code leaves the text from
        // whatever row this view showed before. A null order_form throws a NullPointerException
        // here.
        if (models.get(position).getOrder_form().equals("1")) {
            holder.tv_type.setText("找调度员");
        } else if (models.get(position).getOrder_form().equals("2")) {
            holder.tv_type.setText("快速包车");
        } else if (models.get(position).getOrder_form().equals("3")) {
            holder.tv_type.setText("线路包车");
        } else if (models.get(position).getOrder_form().equals("4")) {
            holder.tv_type.setText("实时报价");
        } else if (models.get(position).getOrder_form().equals("5")) {
            holder.tv_type.setText("接机送机");
        }


        holder.tv_date.setText(models.get(position).getTime());

        // The total money is shown with a yuan-sign prefix and no formatting.
        holder.tv_money.setText("￥" + models.get(position).getTotal_money());

        // The route label depends on order_form, refined by form_type for codes "2" and "5". For
        // code "3" it joins the two cities, so from_city "A" and to_city "B" give "A-B" followed
        // by a fixed suffix.
        if (models.get(position).getOrder_form().equals("1")) {
            holder.tv_xianlu.setText("找调度员");
        } else if (models.get(position).getOrder_form().equals("2")) {
            if (models.get(position).getForm_type().equals("1")) {
                holder.tv_xianlu.setText("接送机");
            } else if (models.get(position).getForm_type().equals("2")) {
                holder.tv_xianlu.setText("按日包车");
            } else {
                holder.tv_xianlu.setText("往返包车");
            }
        } else if (models.get(position).getOrder_form().equals("3")) {
            holder.tv_xianlu.setText(models.get(position).getFrom_city() + "-" + models.get(position).getTo_city() + "包车游");
        } else if (models.get(position).getOrder_form().equals("4")) {
            holder.tv_xianlu.setText("实时报价");
        } else if (models.get(position).getOrder_form().equals("5")) {
            if (models.get(position).getForm_type().equals("1")) {
                holder.tv_xianlu.setText("接机");
            } else {
                holder.tv_xianlu.setText("送机");
            }
        }
        // Only order_form "5" with form_type "2" shows the terminal as the arrival line. Every
        // other case shows "to_city-to_address".
        if (models.get(position).getOrder_form().equals("5") && models.get(position).getForm_type().equals("2")) {
            holder.tv_address1.setText(models.get(position).getTerminal());
        } else {
            holder.tv_address1.setText(models.get(position).getTo_city() + "-" + models.get(position).getTo_address());

        }


        // Order_form "5" with form_type "1" hides the departure row and shows the flight number
        // instead. Both visibilities are set in each branch so that a recycled row never keeps the
        // previous row's layout.
        if (models.get(position).getOrder_form().equals("5") && models.get(position).getForm_type().equals("1")) {
            holder.ll_cfd.setVisibility(View.GONE);
            holder.ll_hbh.setVisibility(View.VISIBLE);
            holder.tv_hbh.setText(models.get(position).getFlight());
        } else {
            holder.ll_cfd.setVisibility(View.VISIBLE);
            holder.ll_hbh.setVisibility(View.GONE);
            holder.tv_address.setText(models.get(position).getFrom_city() + "-" + models.get(position).getForm_address());

        }



        // The icon font is loaded from assets on every bind. The select and noselect strings are
        // drawn in it as glyphs, colored with the primary color when the record's select flag is
        // true and gray otherwise.
        Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
        holder.iv_check.setTypeface(iconfont);
        if (models.get(position).isSelect()) {
            holder.iv_check.setText(R.string.select);
            holder.iv_check.setTextColor(context.getResources().getColor(R.color.colorPrimary));

        } else {
            holder.iv_check.setText(R.string.noselect);
            holder.iv_check.setTextColor(context.getResources().getColor(R.color.gray_text));

        }


        return convertView;

    }


}
