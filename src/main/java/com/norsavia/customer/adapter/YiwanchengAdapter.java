/*
 * Binds a list of order records to list rows and turns each record's string codes into labels, a
 * coloured status badge, a price and a date range. getView recycles row views through a ViewHolder
 * stored as the row's tag, then fills every field from the record at that position. Each row has
 * three tappable areas: the details area opens the order detail screen, the vehicle area picks a
 * prompt dialog or the car list from the order's state, and the review area, shown only for
 * unreviewed orders, opens the review screen. The adapter keeps the caller's list by reference, so
 * rows always reflect its current contents.
 */
package com.norsavia.customer.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.norsavia.customer.activity.PinlunActivity;
import com.norsavia.customer.entity.OrderListBean;
import com.norsavia.customer.utils.DensityUtil;
import com.norsavia.customer.widget.DefineDialog1;

import java.util.ArrayList;

public class YiwanchengAdapter extends BaseAdapter {
    /**
     * The host activity is used to inflate the dialog layouts, as the context for every dialog and
     * to start every screen launched from a row.
     */
    private Activity activity = null;
    /**
     * Created once in the constructor from the activity and reused for every row inflation.
     */
    private LayoutInflater layoutInflator;
    /**
     * The caller's list itself, not a copy; click listeners read from it at tap time.
     */
    private ArrayList<OrderListBean.DataBean> models;
    /**
     * Holds the vehicle-arrangement dialog most recently built by anPaiDialog, so its confirm
     * button can cancel it later.
     */
    Dialog bottomDialog;

    // 构造方法(构造参数为该界面的activity和订单列表)
    public YiwanchengAdapter(Activity activity, ArrayList<OrderListBean.DataBean> list) {
        this.activity = activity;
        layoutInflator = LayoutInflater.from(activity);
        models = list;
    }

    // 返回条目数量
    @Override
    public int getCount() {
        // A null list is treated as empty, so the list shows no rows instead of throwing.
        if (models == null) {
            return 0;
        }
        return models.size();
    }

    // 返回条目的某一内容
    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    // 返回条目的id
    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids are stable only while the list order is
        // unchanged.
        return position;
    }

    // 返回对应条目的view
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A null convertView means no recycled row is available, so a new one is inflated and its
        // child views are looked up once; recycled rows reuse the cached lookups from their tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflator.inflate(R.layout.yiwancheng_adapter, null);
            viewHolder.tv_type=convertView.findViewById(R.id.tv_type);
            viewHolder.tv_status=convertView.findViewById(R.id.tv_status);
            viewHolder.tv_xianlu=convertView.findViewById(R.id.tv_xianlu);
            viewHolder.tv_money=convertView.findViewById(R.id.tv_money);
            viewHolder.tv_address=convertView.findViewById(R.id.tv_address);
            viewHolder.tv_address1=convertView.findViewById(R.id.tv_address1);
            viewHolder.tv_date=convertView.findViewById(R.id.tv_date);
            viewHolder.ll_xiangqing=convertView.findViewById(R.id.ll_xiangqing);
            viewHolder.ll_cheliang=convertView.findViewById(R.id.ll_cheliang);
            viewHolder.ll_pinjia=convertView.findViewById(R.id.ll_pinjia);
            // The holder is stored on the row view so the else branch can recover it when this
            // view comes back as convertView.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //1找调度员；2快速包车；3线路包车；4实时报价
        if (models.get(position).getOrder_form().equals("1")) {
            viewHolder.tv_type.setText("找调度员");
        } else if (models.get(position).getOrder_form().equals("2")) {
            viewHolder.tv_type.setText("快速包车");
        } else if (models.get(position).getOrder_form().equals("3")) {
            viewHolder.tv_type.setText("线路包车");
        }else if (models.get(position).getOrder_form().equals("4")) {
            viewHolder.tv_type.setText("实时报价");
        }
        //审核状态:0未审核;2审核不通过;其余按order_type显示
        if (models.get(position).getStatus().equals("0")) {
            // The review status is checked before order_type, so status "0" or "2" shows the
            // review badge whatever order_type holds. For example, status "1", order_type "2" and
            // order_form "4" reach the order_type branch and show "已报价" in red on pale pink.
            viewHolder.tv_status.setText("未审核");
            viewHolder.tv_status.setTextColor(0xff666666);
            viewHolder.tv_status.setBackgroundColor(0xffeeeeee);
        } else if (models.get(position).getStatus().equals("2")) {
            viewHolder.tv_status.setText("审核不通过");
            viewHolder.tv_status.setTextColor(0xff666666);
            viewHolder.tv_status.setBackgroundColor(0xffeeeeee);
        } else if (models.get(position).getOrder_type().equals("0") || models.get(position).getOrder_type().equals("1")) {
            if (models.get(position).getOrder_form().equals("1") || models.get(position).getOrder_form().equals("4")) {
                // Forms 1 and 4 are the quote-based forms, so order_type "0" or "1" reads as
                // awaiting a quote for them and as awaiting confirmation for forms 2 and 3.
                viewHolder.tv_status.setText("待报价");
                viewHolder.tv_status.setTextColor(0xffff0000);
                viewHolder.tv_status.setBackgroundColor(0xffffebeb);
            } else {
                viewHolder.tv_status.setText("待确认");
                viewHolder.tv_status.setTextColor(0xffff0000);
                viewHolder.tv_status.setBackgroundColor(0xffffebeb);
            }
        } else if (models.get(position).getOrder_type().equals("2")) {
            if (models.get(position).getOrder_form().equals("1") || models.get(position).getOrder_form().equals("4")) {
                viewHolder.tv_status.setText("已报价");
                viewHolder.tv_status.setTextColor(0xffff0000);
                viewHolder.tv_status.setBackgroundColor(0xffffebeb);
            } else {
                viewHolder.tv_status.setText("已预定");
                viewHolder.tv_status.setTextColor(0xffff0000);
                viewHolder.tv_status.setBackgroundColor(0xffffebeb);
            }
        } else if (models.get(position).getOrder_type().equals("3")) {
                viewHolder.tv_status.setText("确定报价");
                viewHolder.tv_status.setTextColor(0xffff0000);
                viewHolder.tv_status.setBackgroundColor(0xffffebeb);
        }else if (models.get(position).getOrder_type().equals("4")) {
            viewHolder.tv_status.setText("待支付");
            viewHolder.tv_status.setTextColor(0xffff0000);
            viewHolder.tv_status.setBackgroundColor(0xffffebeb);
        }else if (models.get(position).getOrder_type().equals("5")) {
            viewHolder.tv_status.setText("等待签署合同");
            viewHolder.tv_status.setTextColor(0xffff0000);
            viewHolder.tv_status.setBackgroundColor(0xffffebeb);
        }else if (models.get(position).getOrder_type().equals("6")) {
            viewHolder.tv_status.setText("等待确认");
            viewHolder.tv_status.setTextColor(0xffff0000);
            viewHolder.tv_status.setBackgroundColor(0xffffebeb);
        }else if (models.get(position).getOrder_type().equals("7")) {
            viewHolder.tv_status.setText("安排车辆成功");
            viewHolder.tv_status.setTextColor(0xffff0000);
            viewHolder.tv_status.setBackgroundColor(0xffffebeb);
        }else if (models.get(position).getOrder_type().equals("8")) {
            viewHolder.tv_status.setText("用户确认车辆");
            viewHolder.tv_status.setTextColor(0xffff0000);
            viewHolder.tv_status.setBackgroundColor(0xffffebeb);
        }else if (models.get(position).getOrder_type().equals("9")) {
            viewHolder.tv_status.setText("进行中");
            viewHolder.tv_status.setTextColor(0xffff0000);
            viewHolder.tv_status.setBackgroundColor(0xffffebeb);
        }else if (models.get(position).getOrder_type().equals("10")) {
            viewHolder.tv_status.setText("已完成");
            // Completed is the only state drawn in green on pale green; the states in progress use
            // red on pale pink.
            viewHolder.tv_status.setTextColor(0xff00be3a);
            viewHolder.tv_status.setBackgroundColor(0xffd3fce3);
        }else if (models.get(position).getOrder_type().equals("11")) {
            viewHolder.tv_status.setText("订单拒绝服务");
            viewHolder.tv_status.setTextColor(0xffff0000);
            viewHolder.tv_status.setBackgroundColor(0xffffebeb);
        }else if (models.get(position).getOrder_type().equals("12")) {
            viewHolder.tv_status.setText("订单未通过审核");
            // Rejected and cancelled states share the grey-on-light-grey style used for the
            // unreviewed badges.
            viewHolder.tv_status.setTextColor(0xff666666);
            viewHolder.tv_status.setBackgroundColor(0xffeeeeee);
        }else if (models.get(position).getOrder_type().equals("13")) {
            viewHolder.tv_status.setText("申请取消订单");
            viewHolder.tv_status.setTextColor(0xffff0000);
            viewHolder.tv_status.setBackgroundColor(0xffffebeb);
        }else if (models.get(position).getOrder_type().equals("14")) {
            viewHolder.tv_status.setText("已取消");
            viewHolder.tv_status.setTextColor(0xff666666);
            viewHolder.tv_status.setBackgroundColor(0xffeeeeee);
        }

        //1找调度员；2快速包车；3线路包车；4实时报价
        if (models.get(position).getOrder_form().equals("1")) {
            // The route label comes from order_form, and for forms 2 and 3 it is refined by
            // further fields of the record.
            viewHolder.tv_xianlu.setText("找调度员");
        } else if (models.get(position).getOrder_form().equals("2")) {
            if (models.get(position).getForm_type().equals("1")) {
                // Within quick charter, form_type "1" and "2" pick their labels, and any other
                // value, including an unexpected one, falls through to the round-trip label.
                viewHolder.tv_xianlu.setText("接送机");
            } else if (models.get(position).getForm_type().equals("2")) {
                viewHolder.tv_xianlu.setText("按日包车");
            } else {
                viewHolder.tv_xianlu.setText("往返包车");
            }
        } else if (models.get(position).getOrder_form().equals("3")) {
            // Builds the label from the two city fields, so from_city "A" and to_city "B" give
            // "A-B包车游".
            viewHolder.tv_xianlu.setText(models.get(position).getFrom_city() + "-" + models.get(position).getTo_city() + "包车游");
        }else if (models.get(position).getOrder_form().equals("4")) {
            viewHolder.tv_xianlu.setText("实时报价");
        }

        if (models.get(position).getOrder_form().equals("1") || models.get(position).getOrder_form().equals("4")) {
            // The quote-based forms 1 and 4 show a fixed placeholder instead of the money field.
            viewHolder.tv_money.setText("--.--");
        } else {
            viewHolder.tv_money.setText(models.get(position).getMoney());
        }
        viewHolder.tv_address.setText(models.get(position).getFrom_address());
        viewHolder.tv_address1.setText(models.get(position).getTo_address());
        // Start and end time are joined as they come from the record, with no date formatting
        // applied.
        viewHolder.tv_date.setText(models.get(position).getStart_time() + "-" + models.get(position).getEnd_time());
        if (models.get(position).getIs_appraise().equals("0")) {
            // The review entry is offered only while is_appraise is "0"; any other value hides it
            // and frees its space.
            viewHolder.ll_pinjia.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ll_pinjia.setVisibility(View.GONE);
        }

        // Listeners are set again on every getView call, so a recycled row always acts on its
        // current position instead of the one it was first built for.
        viewHolder.ll_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(activity, OrderDetailActivity.class);
                Bundle bundle=new Bundle();
                // The id goes in through a Bundle, while the other two listeners use putExtra
                // directly; both end up in the intent extras under the same "order_id" key.
                bundle.putSerializable("order_id",models.get(position).getId());
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });

        viewHolder.ll_cheliang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The vehicle area's action depends on order_type: "4" shows the payment prompt,
                // "6" shows the arrangement dialog, and "5" shows the contract prompt only when
                // pay_type is "0" and the arrangement dialog otherwise. For example, order_type
                // "5" with pay_type "1" opens the arrangement dialog.
                if (models.get(position).getOrder_type().equals("4")) {
                    payDialog(activity);
                }else if(models.get(position).getOrder_type().equals("5")){
                    if(models.get(position).getPay_type().equals("0")){
                        qianshuDialog(activity);
                    }else{
                        anPaiDialog();
                    }
                }else if(models.get(position).getOrder_type().equals("6")){
                    anPaiDialog();
                }else{
                    // Every other order_type, including the review states, opens the car list for
                    // this order.
                    Intent intent = new Intent(activity, CarListActivity.class);
                    intent.putExtra("order_id", models.get(position).getId());
                    activity.startActivity(intent);
                }
            }
        });

        viewHolder.ll_pinjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(activity, PinlunActivity.class);
                // The review screen gets the same order id key as the other screens launched from
                // the row.
                intent.putExtra("order_id", models.get(position).getId());
                activity.startActivity(intent);
            }
        });


        return convertView;
    }

    /**
     * Holds the child views of one row so that recycled rows skip the findViewById calls; it
     * exists only as a row view's tag.
     */
    class ViewHolder {
        TextView tv_type,tv_status,tv_xianlu,tv_money,tv_address,tv_address1,tv_date;
        LinearLayout ll_xiangqing,ll_cheliang,ll_pinjia;
    }
    /**
     * Shows a titled prompt that the deposit has not been paid. Each of its two buttons only
     * dismisses the dialog, and no other action is taken from here.
     */
    public void payDialog(Activity activity) {
        final DefineDialog1 dialog = new DefineDialog1.Builder(activity).setTitle("温馨提示").setMessage("您还没有支付订金，快去支付吧~")
                .setPositiveButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                            }
                        })
                .setNegativeButton("确定", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();

                    }
                })
                .create();
        // The dialog is made non-cancelable before it is shown.
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Same layout and button handling as payDialog, with a message about the unsigned contract
     * instead.
     */
    public void qianshuDialog(Activity activity) {
        final DefineDialog1 dialog = new DefineDialog1.Builder(activity).setTitle("温馨提示").setMessage("您还没有签署合同，快去签署吧~")
                .setPositiveButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                            }
                        })
                .setNegativeButton("确定", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                })
                .create();
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Builds a new dialog with the bottom-dialog style on each call and stores it in bottomDialog.
     * The content view's layout params are read after setContentView, which supplies them; their
     * width is set to the full screen width in pixels, and their bottom margin to 8dp converted to
     * pixels through DensityUtil, before they are applied back.
     */
    private void anPaiDialog() {
        //创建Dialog并设置样式主题
        bottomDialog = new Dialog(activity, R.style.BottomDialog);
        //填充对话框的布局
        View contentView = LayoutInflater.from(activity).inflate(R.layout.anpai_dialog, null);
        //将布局设置给Dialog
        bottomDialog.setContentView(contentView);
        //获取布局参数
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        //设置宽度
        params.width = activity.getResources().getDisplayMetrics().widthPixels;
        //设置下外边距
        params.bottomMargin = DensityUtil.dip2px(activity, 8f);
        //将属性设置给布局
        contentView.setLayoutParams(params);
        // Tapping outside the dialog closes it as well as the confirm button.
        bottomDialog.setCanceledOnTouchOutside(true);//点击外部可取消
        //居中显示
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        //设置弹出动画
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        //显示
        bottomDialog.show();
        // The confirm button is looked up in this dialog's own content view, so each new dialog
        // wires its own button.
        LinearLayout ll_confirm = contentView.findViewById(R.id.ll_confirm);
        ll_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels through the field, which at that point refers to the latest dialog built
                // by anPaiDialog.
                bottomDialog.cancel();
            }
        });
    }

}
