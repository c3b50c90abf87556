/*
 * Binds a list of order beans to recycled list rows, showing order kind, a status badge, a route
 * label, price, addresses and time span for each. Each row's quote button chooses by order form
 * and order_type between a "no quote yet" dialog, the quote list screen, or a price breakdown
 * dialog, and its details button opens the order detail screen. Rows are reused through a
 * ViewHolder kept in the row's tag, so every bind must set every field it depends on. The price
 * breakdown dialog reads its order through the shared field pos, which each click handler sets
 * just before calling it.
 */
package com.norsavia.customer.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsavia.customer.R;
import com.norsavia.customer.activity.BaojiaListActivity;
import com.norsavia.customer.activity.OrderDetailActivity;
import com.norsavia.customer.entity.OrderListBean;
import com.norsavia.customer.utils.DensityUtil;
import com.norsavia.customer.widget.DefineDialog1;

import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * List adapter over an activity-owned list of orders; the activity is used both for inflating rows
 * and for starting screens and dialogs from click handlers.
 */
public class DaiquerenAdapter extends BaseAdapter {
    private LayoutInflater layoutInflator;
    /**
     * Backing list, kept as passed in; a null list is treated as empty by getCount.
     */
    private ArrayList<OrderListBean.DataBean> models;
    private Activity activity = null;
    /**
     * Reassigned on each chejiaDialog call; the close button cancels whatever dialog this field
     * holds when it is tapped.
     */
    Dialog bottomDialog;
    /**
     * Default-locale number format capped at two fraction digits, e.g. 3.14159 becomes "3.14" and
     * 530.0 becomes "530".
     */
    NumberFormat numberFormat;

    public DaiquerenAdapter(Activity activity,
                            ArrayList<OrderListBean.DataBean> models) {
        this.activity = activity;
        this.layoutInflator = LayoutInflater.from(activity);
        this.models = models;
        numberFormat= NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);
    }

    /**
     * Returns 0 for a null list so the list view shows nothing instead of calling getView.
     */
    public int getCount() {
        if (models == null)
            return 0;
        else
            return models.size();
    }

    public Object getItem(int i) {
        return models.get(i);
    }

    /**
     * The position doubles as the id, so ids are only stable while the list is not reordered.
     */
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = null;
        final ViewHolder holder;

        // A fresh row gets its child views looked up once and cached in a holder; a recycled row
        // reuses the holder from its tag.
        if(convertView==null){

            holder = new ViewHolder();
            row = layoutInflator.inflate(R.layout.daiqueren_adapter,null);
            holder.tv_type = row.findViewById(R.id.tv_type);
            holder.tv_status = row.findViewById(R.id.tv_status);
            holder.tv_xianlu = row.findViewById(R.id.tv_xianlu);
            holder.tv_money = row.findViewById(R.id.tv_money);
            holder.tv_address = row.findViewById(R.id.tv_address);
            holder.tv_address1 = row.findViewById(R.id.tv_address1);
            holder.tv_price = row.findViewById(R.id.tv_price);
            holder.tv_date = row.findViewById(R.id.tv_date);

            holder.ll_baojia = row.findViewById(R.id.ll_baojia);
            holder.ll_xiangqing = row.findViewById(R.id.ll_xiangqing);

            // Storing the holder in the tag is what lets the recycled branch below cast getTag
            // back to ViewHolder.
            row.setTag(holder);
        }else{
            row = convertView;
            holder = (ViewHolder) row.getTag();

        }

        // Order form codes "1" to "4" each get a label; any other value leaves the text the
        // recycled row already had.
        if (models.get(position).getOrder_form().equals("1")){
            holder.tv_type.setText("找调度员");
        }else if(models.get(position).getOrder_form().equals("2")){
            holder.tv_type.setText("快速包车");
        }else if(models.get(position).getOrder_form().equals("3")){
            holder.tv_type.setText("线路包车");
        }else if(models.get(position).getOrder_form().equals("4")){
            holder.tv_type.setText("实时报价");
        }

        // Status "0" and "2" win over order_type; only other statuses fall through to the
        // order_type chain. Example: status "1", order_type "2", form "4" shows "已报价", while form
        // "2" with the same values shows "已预定".
        if (models.get(position).getStatus().equals("0")){
            holder.tv_status.setText("未审核");
            holder.tv_status.setTextColor(0xFF666666);
            holder.tv_status.setBackgroundColor(0xFFEEEEEE);
        }else  if (models.get(position).getStatus().equals("2")){
            holder.tv_status.setText("审核不通过");
            holder.tv_status.setTextColor(0xFF666666);
            holder.tv_status.setBackgroundColor(0xFFEEEEEE);
        }else  if (models.get(position).getOrder_type().equals("0")||models.get(position).getOrder_type().equals("1")){
            // Forms "1" and "4" are quote-driven, so order types 0 and 1 show awaiting-quote
            // wording rather than awaiting-confirmation wording.
            if (models.get(position).getOrder_form().equals("1")||models.get(position).getOrder_form().equals("4")){
                holder.tv_status.setText("待报价");
                holder.tv_status.setTextColor(0xffFF0000);
                holder.tv_status.setBackgroundColor(0xFFFFEBEB);
            }else {
                holder.tv_status.setText("待确认");
                holder.tv_status.setTextColor(0xffFF0000);
                holder.tv_status.setBackgroundColor(0xFFFFEBEB);
            }
        }else  if (models.get(position).getOrder_type().equals("2")){
            if (models.get(position).getOrder_form().equals("1")||models.get(position).getOrder_form().equals("4")){
                holder.tv_status.setText("已报价");
                holder.tv_status.setTextColor(0xffFF0000);
                holder.tv_status.setBackgroundColor(0xFFFFEBEB);
            }else {
                holder.tv_status.setText("已预定");
                holder.tv_status.setTextColor(0xffFF0000);
                holder.tv_status.setBackgroundColor(0xFFFFEBEB);
            }
        }else  if (models.get(position).getOrder_type().equals("3")){
            holder.tv_status.setText("等待车队接单");
            holder.tv_status.setTextColor(0xffFF0000);
            holder.tv_status.setBackgroundColor(0xFFFFEBEB);
        }else  if (models.get(position).getOrder_type().equals("4")){
            holder.tv_status.setText("待支付");
            holder.tv_status.setTextColor(0xffFF0000);
            holder.tv_status.setBackgroundColor(0xFFFFEBEB);
        }else  if (models.get(position).getOrder_type().equals("5")){
            holder.tv_status.setText("等待签署合同");
            holder.tv_status.setTextColor(0xffFF0000);
            holder.tv_status.setBackgroundColor(0xFFFFEBEB);
        }else  if (models.get(position).getOrder_type().equals("6")){
            holder.tv_status.setText("等待确认");
            holder.tv_status.setTextColor(0xffFF0000);
            holder.tv_status.setBackgroundColor(0xFFFFEBEB);
        }else  if (models.get(position).getOrder_type().equals("7")){
            holder.tv_status.setText("安排车辆成功");
            holder.tv_status.setTextColor(0xffFF0000);
            holder.tv_status.setBackgroundColor(0xFFFFEBEB);
        }else  if (models.get(position).getOrder_type().equals("8")){
            holder.tv_status.setText("用户确认车辆");
            holder.tv_status.setTextColor(0xffFF0000);
            holder.tv_status.setBackgroundColor(0xFFFFEBEB);
        }else  if (models.get(position).getOrder_type().equals("9")){
            holder.tv_status.setText("进行中");
            holder.tv_status.setTextColor(0xffFF0000);
            holder.tv_status.setBackgroundColor(0xFFFFEBEB);
        }else  if (models.get(position).getOrder_type().equals("10")){
            // Completed is the only order_type drawn in the green colour pair; the others use red
            // or grey.
            holder.tv_status.setText("已完成");
            holder.tv_status.setTextColor(0xFF00BE3A);
            holder.tv_status.setBackgroundColor(0xFFD3FCE3);
        }else  if (models.get(position).getOrder_type().equals("11")){
            holder.tv_status.setText("订单拒绝服务");
            holder.tv_status.setTextColor(0xffFF0000);
            holder.tv_status.setBackgroundColor(0xFFFFEBEB);
        }else  if (models.get(position).getOrder_type().equals("12")){
            holder.tv_status.setText("订单未通过审核");
            holder.tv_status.setTextColor(0xFF666666);
            holder.tv_status.setBackgroundColor(0xFFEEEEEE);
        }else  if (models.get(position).getOrder_type().equals("13")){
            holder.tv_status.setText("申请取消订单");
            holder.tv_status.setTextColor(0xffFF0000);
            holder.tv_status.setBackgroundColor(0xFFFFEBEB);
        }else  if (models.get(position).getOrder_type().equals("14")){
            holder.tv_status.setText("已取消");
            holder.tv_status.setTextColor(0xFF666666);
            holder.tv_status.setBackgroundColor(0xFFEEEEEE);
        }

        // Form "2" picks its label from form_type, and any form_type other than "1" or "2" falls
        // to the last label.
        if (models.get(position).getOrder_form().equals("1")){
            holder.tv_xianlu.setText("找调度员");
        }else if (models.get(position).getOrder_form().equals("2")){
            if (models.get(position).getForm_type().equals("1")){
                holder.tv_xianlu.setText("接送机");
            }else  if (models.get(position).getForm_type().equals("2")){
                holder.tv_xianlu.setText("按日包车");
            }else {
                holder.tv_xianlu.setText("往返包车");
            }
        }else if (models.get(position).getOrder_form().equals("3")){
            // Route orders show "from-to" cities joined with a dash, e.g. from "A" to "B" gives
            // "A-B包车游".
            holder.tv_xianlu.setText(models.get(position).getFrom_city()+"-"+models.get(position).getTo_city()+"包车游");
        }else if (models.get(position).getOrder_form().equals("4")){
            holder.tv_xianlu.setText("实时报价");
        }

        // Quote-driven forms have no fixed amount yet, so a placeholder replaces the money and the
        // button reads as viewing quotes instead of car price.
        if (models.get(position).getOrder_form().equals("1")||models.get(position).getOrder_form().equals("4")){
            holder.tv_money.setText("--.--");
            holder.tv_price.setText("查看报价");
        }else {
            holder.tv_money.setText(models.get(position).getMoney());
            holder.tv_price.setText("查看车价");
        }
        holder.tv_address.setText(models.get(position).getFrom_address());
        holder.tv_address1.setText(models.get(position).getTo_address());

        holder.tv_date.setText(models.get(position).getStart_time()+"-"+models.get(position).getEnd_time());

        // A new listener is attached on every bind so it captures this call's position; reusing an
        // old one would act on the row's previous order.
        holder.ll_baojia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quote-driven orders branch on order_type as a number: below 2 shows the waiting
                // dialog, exactly 2 opens the quote list, above 2 shows the price breakdown. A
                // non-numeric order_type makes parseInt throw.
                if (models.get(position).getOrder_form().equals("1")||models.get(position).getOrder_form().equals("4")){
                    if (Integer.parseInt(models.get(position).getOrder_type())<2){
                        baojiaDialog(activity);
                    }else if (Integer.parseInt(models.get(position).getOrder_type())==2){
                        Intent intent = new Intent(activity, BaojiaListActivity.class);
                        intent.putExtra("order_id",models.get(position).getId());
                        activity.startActivity(intent);
                    }else if (Integer.parseInt(models.get(position).getOrder_type())>2){
                        // pos must be set before chejiaDialog runs, because the dialog reads the
                        // order only through pos.
                        pos = position;
                        chejiaDialog();
                    }
                }else {
                    pos = position;
                    chejiaDialog();
                }
            }
        });

        holder.ll_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                // Passes the order id under "order_id", the same key the quote list screen
                // receives it under.
                bundle.putSerializable("order_id", models.get(position).getId());
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });

        return row;
    }
    /**
     * Position of the order the price dialog shows; written by the quote click handler, read only
     * in chejiaDialog.
     */
    int pos = 0;
    /**
     * Builds and shows the price breakdown dialog for the order at pos, filling its amounts from
     * the bean's string fields parsed as floats; any non-numeric amount makes parseFloat throw
     * before the labels are set.
     */
    private void chejiaDialog() {
        bottomDialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.chejia_dialog, null);
        bottomDialog.setContentView(contentView);
        // The layout params exist only after setContentView, so they are read here and widened to
        // the full screen width with an 8dp bottom margin.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        layoutParams.bottomMargin = DensityUtil.dip2px(activity, 8f);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // The dialog is shown before its labels are filled; the text set below still appears
        // because it updates the already attached views.
        bottomDialog.show();

        TextView tv_all = contentView.findViewById(R.id.tv_all);
        TextView tv_danjia = contentView.findViewById(R.id.tv_danjia);
        TextView tv_fapiao = contentView.findViewById(R.id.tv_fapiao);
        TextView tv_dingjin = contentView.findViewById(R.id.tv_dingjin);
        TextView tv_weikuan = contentView.findViewById(R.id.tv_weikuan);
        TextView tv_money = contentView.findViewById(R.id.tv_money);
        TextView tv_pay = contentView.findViewById(R.id.tv_pay);

        // order_type "5" to "10" (from waiting for the contract to completed) is labelled as paid;
        // every other value shows as unpaid.
        int orderType = Integer.parseInt(models.get(pos).getOrder_type());
        if (orderType>=5&&orderType<=10){
            tv_pay.setText("（订单已支付）");
            tv_pay.setTextColor(activity.getResources().getColor(R.color.gray_text));
        }else {
            tv_pay.setText("（订单未支付）");
            tv_pay.setTextColor(activity.getResources().getColor(R.color.red));
        }

        // Total is reserve plus invoice amount, e.g. reserve "500" and invoice "30" show "￥530".
        tv_all.setText("￥"+numberFormat.format((Float.parseFloat(models.get(pos).getReserve_money())+Float.parseFloat(models.get(pos).getInvoice_money()))));
        // Unit price is printed from Float.toString without the formatter, so "800" displays as
        // "￥800.0".
        tv_danjia.setText("￥"+Float.parseFloat(models.get(pos).getMoney()));
        tv_fapiao.setText("￥"+numberFormat.format(Float.parseFloat(models.get(pos).getInvoice_money())));
        tv_dingjin.setText("￥"+numberFormat.format(Float.parseFloat(models.get(pos).getReserve_money())));
        // Balance is total minus reserve minus invoice, e.g. total "2000", reserve "500", invoice
        // "30" gives "￥1,470" in a grouping locale.
        tv_weikuan.setText("￥"+numberFormat.format((Float.parseFloat(models.get(pos).getTotal_money())-Float.parseFloat(models.get(pos).getReserve_money())-Float.parseFloat(models.get(pos).getInvoice_money()))));
        tv_money.setText("￥"+numberFormat.format(Float.parseFloat(models.get(pos).getTotal_money())));

        TextView tvClose = contentView.findViewById(R.id.tv_close);
        // The close label is drawn with an icon font loaded from assets, so its text is a glyph
        // from that font.
        Typeface fontFace = Typeface.createFromAsset(activity.getAssets(), "iconfont.ttf");
        tvClose.setTypeface(fontFace);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.cancel();
            }
        });
    }

    /**
     * Shows the "no quote yet" notice; both buttons only dismiss it, and it cannot be cancelled by
     * back or outside touch. The parameter shadows the activity field.
     */
    public void baojiaDialog(Activity activity) {
        DefineDialog1 alertDialog = new DefineDialog1.Builder(activity).setTitle("温馨提示")
                .setMessage("暂无车队报价，请耐心等待~")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Caches the row's child views so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView tv_type;
        TextView tv_status;
        TextView tv_xianlu;
        TextView tv_money;
        TextView tv_address;
        TextView tv_address1;
        TextView tv_price;
        TextView tv_date;

        LinearLayout ll_baojia;
        LinearLayout ll_xiangqing;
    }
}
