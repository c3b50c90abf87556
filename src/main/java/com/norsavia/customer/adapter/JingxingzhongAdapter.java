/*
 * Drives a ListView of the customer's orders. getView reuses each row through a ViewHolder and
 * fills it from one OrderListBean.DataBean: the order-form label, a status badge chosen by status
 * and then order_type, a route line, an amount and the addresses and dates. It also shows or hides
 * the quote, price, vehicle and complaint action rows by order_form and order_type. Tapping a row
 * opens an activity or a dialog. The price buttons first store the row index in pos, which
 * chejiaDialog then reads, and each bottom sheet is kept in bottomDialog so its close button can
 * cancel it.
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
import com.norsavia.customer.activity.CarListActivity;
import com.norsavia.customer.activity.OrderDetailActivity;
import com.norsavia.customer.activity.TousuActivity;
import com.norsavia.customer.entity.OrderListBean;
import com.norsavia.customer.utils.DensityUtil;
import com.norsavia.customer.widget.DefineDialog1;

import java.text.NumberFormat;
import java.util.ArrayList;

public class JingxingzhongAdapter extends BaseAdapter {
    /**
     * Serves as the context for inflating views, starting activities, building dialogs and reading
     * resources and assets.
     */
    private Activity activity = null;
    private LayoutInflater layoutInflator;
    /**
     * The caller's list is held by reference; only getCount tolerates null, and every other method
     * assumes the list exists and that the index is in range.
     */
    private ArrayList<OrderListBean.DataBean> models;

    /**
     * Holds the most recently built bottom sheet; each new sheet replaces it, and close handlers
     * cancel whatever it refers to when they run.
     */
    Dialog bottomDialog;
    /**
     * Default-locale number format with at most two fraction digits and grouping left on, e.g.
     * 1234.567 becomes "1,234.57" in an English locale.
     */
    NumberFormat numberFormat;
    /**
     * Index of the row whose price button was tapped last; it must be set before chejiaDialog
     * runs, because that method takes no argument and reads models.get(pos).
     */
    int pos = 0;

    public JingxingzhongAdapter(Activity activity, ArrayList<OrderListBean.DataBean> models) {
        this.activity = activity;
        this.layoutInflator = LayoutInflater.from(activity);
        this.models = models;
        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty list.
        return models == null ? 0 : models.size();
    }

    @Override
    public Object getItem(int position) {
        // ArrayList.get throws IndexOutOfBoundsException for a position outside 0..size-1.
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids move whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the row's root layout parameters from XML are not
            // applied.
            convertView = layoutInflator.inflate(R.layout.jingxingzhong_adapter, null);
            holder.tv_type = convertView.findViewById(R.id.tv_type);
            holder.tv_status = convertView.findViewById(R.id.tv_status);
            holder.tv_xianlu = convertView.findViewById(R.id.tv_xianlu);
            holder.tv_money = convertView.findViewById(R.id.tv_money);
            holder.tv_address = convertView.findViewById(R.id.tv_address);
            holder.tv_address1 = convertView.findViewById(R.id.tv_address1);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.ll_xiangqing = convertView.findViewById(R.id.ll_xiangqing);
            holder.ll_chejia = convertView.findViewById(R.id.ll_chejia);
            holder.ll_baojia = convertView.findViewById(R.id.ll_baojia);
            holder.ll_cheliang = convertView.findViewById(R.id.ll_cheliang);
            holder.ll_tousu = convertView.findViewById(R.id.ll_tousu);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //订单形式  1为找调度员  2为快速包车  3为线路包车  4为实时报价
        if (models.get(position).getOrder_form().equals("1")) {
            // For an order_form outside "1".."4", tv_type keeps whatever text the recycled row
            // last had.
            holder.tv_type.setText("找调度员");
        } else if (models.get(position).getOrder_form().equals("2")) {
            holder.tv_type.setText("快速包车");
        } else if (models.get(position).getOrder_form().equals("3")) {
            holder.tv_type.setText("线路包车");
        } else if (models.get(position).getOrder_form().equals("4")) {
            holder.tv_type.setText("实时报价");
        }

        // status "0" and "2" take priority; order_type sets the badge only when status is neither.
        // Active states are red on pale red, rejected or cancelled states grey, and type "10"
        // green. E.g. status "1", order_type "2", order_form "4" gives "已报价".
        if (models.get(position).getStatus().equals("0")) {
            holder.tv_status.setText("未审核");
            holder.tv_status.setTextColor(0xff666666);
            holder.tv_status.setBackgroundColor(0xffeeeeee);
        } else if (models.get(position).getStatus().equals("2")) {
            holder.tv_status.setText("审核不通过");
            holder.tv_status.setTextColor(0xff666666);
            holder.tv_status.setBackgroundColor(0xffeeeeee);
        } else if (models.get(position).getOrder_type().equals("0") || models.get(position).getOrder_type().equals("1")) {
            if (models.get(position).getOrder_form().equals("1") || models.get(position).getOrder_form().equals("4")) {
                holder.tv_status.setText("待报价");
                holder.tv_status.setTextColor(0xffff0000);
                holder.tv_status.setBackgroundColor(0xffffebeb);
            } else {
                holder.tv_status.setText("待确认");
                holder.tv_status.setTextColor(0xffff0000);
                holder.tv_status.setBackgroundColor(0xffffebeb);
            }
        } else if (models.get(position).getOrder_type().equals("2")) {
            if (models.get(position).getOrder_form().equals("1") || models.get(position).getOrder_form().equals("4")) {
                holder.tv_status.setText("已报价");
                holder.tv_status.setTextColor(0xffff0000);
                holder.tv_status.setBackgroundColor(0xffffebeb);
            } else {
                holder.tv_status.setText("已预定");
                holder.tv_status.setTextColor(0xffff0000);
                holder.tv_status.setBackgroundColor(0xffffebeb);
            }
        } else if (models.get(position).getOrder_type().equals("3")) {
            holder.tv_status.setText("确定报价");
            holder.tv_status.setTextColor(0xffff0000);
            holder.tv_status.setBackgroundColor(0xffffebeb);
        } else if (models.get(position).getOrder_type().equals("4")) {
            holder.tv_status.setText("待支付");
            holder.tv_status.setTextColor(0xffff0000);
            holder.tv_status.setBackgroundColor(0xffffebeb);
        } else if (models.get(position).getOrder_type().equals("5")) {
            holder.tv_status.setText("等待签署合同");
            holder.tv_status.setTextColor(0xffff0000);
            holder.tv_status.setBackgroundColor(0xffffebeb);
        } else if (models.get(position).getOrder_type().equals("6")) {
            holder.tv_status.setText("等待车队派车");
            holder.tv_status.setTextColor(0xffff0000);
            holder.tv_status.setBackgroundColor(0xffffebeb);
        } else if (models.get(position).getOrder_type().equals("7")) {
            // Order types "7", "8" and "9" all share one label and style.
            holder.tv_status.setText("进行中");
            holder.tv_status.setTextColor(0xffff0000);
            holder.tv_status.setBackgroundColor(0xffffebeb);
        } else if (models.get(position).getOrder_type().equals("8")) {
            holder.tv_status.setText("进行中");
            holder.tv_status.setTextColor(0xffff0000);
            holder.tv_status.setBackgroundColor(0xffffebeb);
        } else if (models.get(position).getOrder_type().equals("9")) {
            holder.tv_status.setText("进行中");
            holder.tv_status.setTextColor(0xffff0000);
            holder.tv_status.setBackgroundColor(0xffffebeb);
        } else if (models.get(position).getOrder_type().equals("10")) {
            holder.tv_status.setText("已完成");
            holder.tv_status.setTextColor(0xff00be3a);
            holder.tv_status.setBackgroundColor(0xffd3fce3);
        } else if (models.get(position).getOrder_type().equals("11")) {
            holder.tv_status.setText("订单拒绝服务");
            holder.tv_status.setTextColor(0xffff0000);
            holder.tv_status.setBackgroundColor(0xffffebeb);
        } else if (models.get(position).getOrder_type().equals("12")) {
            holder.tv_status.setText("订单未通过审核");
            holder.tv_status.setTextColor(0xff666666);
            holder.tv_status.setBackgroundColor(0xffeeeeee);
        } else if (models.get(position).getOrder_type().equals("13")) {
            holder.tv_status.setText("申请取消订单");
            holder.tv_status.setTextColor(0xffff0000);
            holder.tv_status.setBackgroundColor(0xffffebeb);
        } else if (models.get(position).getOrder_type().equals("14")) {
            holder.tv_status.setText("已取消");
            holder.tv_status.setTextColor(0xff666666);
            holder.tv_status.setBackgroundColor(0xffeeeeee);
        }

        if (models.get(position).getOrder_form().equals("1")) {
            // For form "2", any form_type other than "1" or "2" falls to the last label; form "3"
            // joins the from and to cities with "-" before a fixed suffix.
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
        }
        // Forms "1" and "4" show the quote row and hide the price row, and they mask the amount as
        // "--.--" while order_type is below 3. E.g. type "2" shows "--.--" and type "3" shows the
        // money string. order_type must be a numeric string, since Integer.parseInt throws
        // otherwise.
        if (models.get(position).getOrder_form().equals("1") || models.get(position).getOrder_form().equals("4")) {
            if (Integer.parseInt(models.get(position).getOrder_type()) < 3) {
                holder.tv_money.setText("--.--");
            } else {
                holder.tv_money.setText(models.get(position).getMoney());
            }
            holder.ll_baojia.setVisibility(View.VISIBLE);
            holder.ll_chejia.setVisibility(View.GONE);
        } else {
            // Other forms always show the raw money string and swap the rows the other way round.
            holder.tv_money.setText(models.get(position).getMoney());
            holder.ll_baojia.setVisibility(View.GONE);
            holder.ll_chejia.setVisibility(View.VISIBLE);
        }

        holder.tv_address.setText(models.get(position).getFrom_address());
        holder.tv_address1.setText(models.get(position).getTo_address());
        // The start and end times are shown as given, joined by "-".
        holder.tv_date.setText(models.get(position).getStart_time() + "-" + models.get(position).getEnd_time());

        // The vehicle action is shown only for order types 4 through 10 inclusive.
        if (Integer.parseInt(models.get(position).getOrder_type()) >= 4 && Integer.parseInt(models.get(position).getOrder_type()) <= 10) {
            holder.ll_cheliang.setVisibility(View.VISIBLE);
        } else {
            holder.ll_cheliang.setVisibility(View.GONE);
        }

        // The complaint action is shown only for types 4 through 9, so a completed order (type 10)
        // keeps the vehicle row but loses the complaint row.
        if (Integer.parseInt(models.get(position).getOrder_type()) > 3 && Integer.parseInt(models.get(position).getOrder_type()) < 10) {
            holder.ll_tousu.setVisibility(View.VISIBLE);
        } else {
            holder.ll_tousu.setVisibility(View.GONE);
        }

        holder.ll_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen receives the id under "order_id" through a Bundle.
                bundle.putSerializable("order_id", models.get(position).getId());
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
        holder.ll_chejia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is stored first because chejiaDialog looks the order up through pos.
                pos = position;
                chejiaDialog();
            }
        });
        holder.ll_baojia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;
                chejiaDialog();
            }
        });
        holder.ll_cheliang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches on order_type: "4" shows the deposit reminder; "5" shows the contract
                // reminder when pay_type is "0" and the arrangement sheet otherwise; "6" shows the
                // arrangement sheet; the remaining visible types (7 to 10) open the vehicle list.
                if (models.get(position).getOrder_type().equals("4")) {
                    payDialog(activity);
                } else if (models.get(position).getOrder_type().equals("5")) {
                    if (models.get(position).getPay_type().equals("0")) {
                        qianshuDialog(activity);
                    } else {
                        anPaiDialog();
                    }
                } else if (models.get(position).getOrder_type().equals("6")) {
                    anPaiDialog();
                } else {
                    Intent intent = new Intent(activity, CarListActivity.class);
                    // Here the id goes in as a plain extra under "order_id", without a Bundle.
                    intent.putExtra("order_id", models.get(position).getId());
                    activity.startActivity(intent);
                }
            }
        });
        holder.ll_tousu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, TousuActivity.class);
                // The complaint screen is started with no order data.
                activity.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Shows a modal deposit reminder; setCancelable(false) stops the back key from closing it, so
     * the user must press one of its buttons, and either button closes it.
     */
    public void payDialog(Activity activity) {
        DefineDialog1 dialog = new DefineDialog1.Builder(activity)

                .setTitle("温馨提示")
                .setMessage("您还没有支付订金，快去支付吧~")
                .setPositiveButton("取消",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                .setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                dialogInterface.dismiss();
                            }
                        })

                .create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Same modal pattern as payDialog, with the contract-signing message.
     */
    public void qianshuDialog(Activity activity) {
        DefineDialog1 dialog = new DefineDialog1.Builder(activity)

                .setTitle("温馨提示")
                .setMessage("您还没有签署合同，快去签署吧~")
                .setPositiveButton("取消",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                .setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                dialogInterface.dismiss();
                            }
                        })

                .create();
        dialog.setCancelable(false);
        dialog.show();
    }

    private void chejiaDialog() {
        // A new Dialog is built on each call and stored in bottomDialog, replacing the previous
        // reference.
        bottomDialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.chejia_dialog, null);
        bottomDialog.setContentView(contentView);
        // setContentView must come first: it attaches contentView to the dialog window, so
        // getLayoutParams returns margin-capable params instead of null and the cast holds.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // The sheet spans the full screen width and has an 8dp bottom margin, converted to pixels
        // by DensityUtil.
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        layoutParams.bottomMargin = DensityUtil.dip2px(activity, 8);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        // The window is centred, whatever the style's name suggests.
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // The sheet is shown before its texts are filled; the TextViews below belong to the
        // displayed view, so setting them afterwards updates what the user sees.
        bottomDialog.show();
        TextView tv_all = contentView.findViewById(R.id.tv_all);
        TextView tv_danjia = contentView.findViewById(R.id.tv_danjia);
        TextView tv_fapiao = contentView.findViewById(R.id.tv_fapiao);
        TextView tv_dingjin = contentView.findViewById(R.id.tv_dingjin);
        TextView tv_weikuan = contentView.findViewById(R.id.tv_weikuan);
        TextView tv_money = contentView.findViewById(R.id.tv_money);
        TextView tv_pay = contentView.findViewById(R.id.tv_pay);

        // Only order_type "5" is labelled as paid, in grey; every other type is labelled unpaid,
        // in red.
        if (models.get(pos).getOrder_type().equals("5")) {
            tv_pay.setText("（订单已支付）");
            tv_pay.setTextColor(activity.getResources().getColor(R.color.gray_text));
        } else {
            tv_pay.setText("（订单未支付）");
            tv_pay.setTextColor(activity.getResources().getColor(R.color.red));
        }
        // The first line shows the sum of reserve_money and invoice_money, e.g. "300" and "20"
        // give "￥320". Every amount string must parse as a float, or Float.parseFloat throws.
        tv_all.setText("￥" + numberFormat.format(Float.parseFloat(models.get(pos).getReserve_money()) + Float.parseFloat(models.get(pos).getInvoice_money())));
        // The unit price skips numberFormat and uses Float's own text, so "1500" shows as
        // "￥1500.0".
        tv_danjia.setText("￥" + Float.parseFloat(models.get(pos).getMoney()));
        tv_fapiao.setText("￥" + numberFormat.format(Float.parseFloat(models.get(pos).getInvoice_money())));
        tv_dingjin.setText("￥" + numberFormat.format(Float.parseFloat(models.get(pos).getReserve_money())));
        // The balance is the total minus the deposit and the invoice amount, e.g. 2000 − 300 − 20
        // gives "￥1,680" where the locale groups thousands.
        tv_weikuan.setText("￥" + numberFormat.format(Float.parseFloat(models.get(pos).getTotal_money()) - Float.parseFloat(models.get(pos).getReserve_money()) - Float.parseFloat(models.get(pos).getInvoice_money())));
        tv_money.setText("￥" + numberFormat.format(Float.parseFloat(models.get(pos).getTotal_money())));

        TextView tv_close = contentView.findViewById(R.id.tv_close);
        // The close glyph comes from an icon font in assets, which is loaded again on every call.
        Typeface iconfont=Typeface.createFromAsset(activity.getAssets(), "iconfont.ttf");
        tv_close.setTypeface(iconfont);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels the sheet that bottomDialog refers to at the moment of the tap.
                bottomDialog.cancel();
            }
        });
    }

    private void anPaiDialog() {
        // Builds the arrangement sheet the same way as chejiaDialog, with its own layout and the
        // same width, margin, centring and animation steps.
        bottomDialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.anpai_dialog, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        layoutParams.bottomMargin = DensityUtil.dip2px(activity, 8);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        LinearLayout ll_confirm = contentView.findViewById(R.id.ll_confirm);
        ll_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming only closes the sheet.
                bottomDialog.cancel();

            }
        });

    }

    /**
     * Caches each row's view lookups, so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        TextView tv_type;
        TextView tv_status;
        TextView tv_xianlu;
        TextView tv_money;
        TextView tv_address;
        TextView tv_address1;
        TextView tv_date;
        LinearLayout ll_xiangqing;
        LinearLayout ll_chejia;
        LinearLayout ll_baojia;
        LinearLayout ll_cheliang;
        LinearLayout ll_tousu;

    }
}
