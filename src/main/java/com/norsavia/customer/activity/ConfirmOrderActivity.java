/*
 * Shows one coach-hire order, fetched by the id passed in the launching intent, and lets the user
 * open a fee breakdown, confirm the trip or cancel the order. onResume calls orderdetail(), which
 * posts the id to the server, parses the JSON reply with Gson into orderDetailBean and fills the
 * bound views. feeDialog() later reads that same stored bean, so the breakdown always reflects the
 * most recent successful fetch. cancelorder() posts the id to a second endpoint and closes the
 * screen when the reply carries code 200. numberFormat is set up in onCreate and shared by both
 * the detail screen and the fee sheet.
 */
package com.norsavia.customer.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norsavia.customer.R;
import com.norsavia.customer.adapter.BaojiaFeeAdapter;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.LiuchengBean;
import com.norsavia.customer.entity.OrderAddBean;
import com.norsavia.customer.entity.OrderDetailBean;
import com.norsavia.customer.utils.DensityUtil;
import com.norsavia.customer.widget.DefineDialog;
import com.norsavia.customer.widget.LiuchengDialog;
import com.norsavia.customer.widget.MyGridView;

import java.text.NumberFormat;
import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 确认行程
 */
public class ConfirmOrderActivity extends BaseActivity {
    /**
     * Read once from the intent in onCreate and sent as the "order_id" body parameter by both
     * orderdetail() and cancelorder(); if the extra is absent, both requests carry a null id.
     */
    private String order_id;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.ll_fee)
    LinearLayout ll_fee;
    @BindView(R.id.ll_status)
    LinearLayout ll_status;
    LiuchengDialog liuchengDialog;
    /**
     * Receives three step entries in fixed order during onCreate; no other method shown here reads
     * it.
     */
    ArrayList<LiuchengBean> arrayList = new ArrayList<LiuchengBean>();
    /**
     * Replaced with a new Dialog on every fee tap; the close button's listener reads this field,
     * so it always cancels the sheet created most recently.
     */
    Dialog bottomDialog;
    private OrderAddBean orderAddBean;
    /**
     * Null until the first detail response is parsed, and overwritten on every later fetch;
     * feeDialog() depends on it, so the fee sheet stays closed until a response has arrived.
     */
    OrderDetailBean orderDetailBean;
    BaojiaFeeAdapter includeFeeAdapter, exclusiveFeeAdapter;
    /**
     * Fee grids that orderdetail() sets to two columns each, with included fees in the first and
     * excluded fees in the second.
     */
    MyGridView gridview1, gridview2;
    @BindView(R.id.iv_img1)
    ImageView iv_img1;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_linkman_name)
    TextView tv_linkman_name;
    @BindView(R.id.tv_linkman_phone)
    TextView tv_linkman_phone;
    @BindView(R.id.tv_taocan)
    TextView tv_taocan;
    @BindView(R.id.tv_baojia)
    TextView tv_baojia;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_fapiao)
    TextView tv_fapiao;
    @BindView(R.id.tv_dingjin)
    TextView tv_dingjin;
    @BindView(R.id.tv_dingjin1)
    TextView tv_dingjin1;
    @BindView(R.id.tv_fp)
    TextView tv_fp;
    @BindView(R.id.tv_weikuan)
    TextView tv_weikuan;
    @BindView(R.id.tv_creattime)
    TextView tv_creattime;
    @BindView(R.id.tv_ordernum)
    TextView tv_ordernum;
    @BindView(R.id.tv_starttime)
    TextView tv_starttime;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;
    @BindView(R.id.tv_startaddress)
    TextView tv_startaddress;
    @BindView(R.id.tv_endaddress)
    TextView tv_endaddress;
    @BindView(R.id.tv_team)
    TextView tv_team;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_seat)
    TextView tv_seat;
    @BindView(R.id.ll_xianlu)
    LinearLayout ll_xianlu;
    @BindView(R.id.ll_baoche)
    LinearLayout ll_baoche;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.tv_xcjs)
    TextView tv_xcjs;
    @BindView(R.id.iv_form)
    ImageView iv_form;
    @BindView(R.id.tv_arrow)
    TextView tv_arrow;
    @BindView(R.id.tv_orderform)
    TextView tv_orderform;
    @BindView(R.id.tv_orderform_title)
    TextView tv_orderform_title;
    /**
     * Shared formatter for every amount that is run through format(), used both in the detail
     * callback and in the fee sheet.
     */
    NumberFormat numberFormat;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_order);
        ButterKnife.bind(this);
        initTitle(R.string.order);
        initBack();
        // Limits output to two decimals and turns off digit grouping, so 1234.567f prints as
        // "1234.57" and 12500f as "12500", with no thousands separator.
        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setGroupingUsed(false);
        order_id = getIntent().getStringExtra("order_id");
        // Three step entries are built and appended in submission, payment, completion order.
        LiuchengBean liuchengBean = new LiuchengBean();
        liuchengBean.setName("订单提交成功！");
        liuchengBean.setTime("2019-06-25");
        LiuchengBean liuchengBean1 = new LiuchengBean();
        liuchengBean1.setName("订单支付成功！");
        liuchengBean1.setTime("2019-06-28");
        LiuchengBean liuchengBean2 = new LiuchengBean();
        liuchengBean2.setName("订单完成！");
        liuchengBean2.setTime("2019-06-30");
        arrayList.add(liuchengBean);
        arrayList.add(liuchengBean1);
        arrayList.add(liuchengBean2);
        // Only the fee row, the confirm button and the cancel button get working listeners; the
        // status row's listener has an empty body.
        ll_fee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feeDialog();
            }
        });
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog(ConfirmOrderActivity.this);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelorder();
            }
        });
        ll_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Builds a new bottom sheet on every tap, showing the fee breakdown. It reads the amounts from
     * the last detail response, so it does nothing until orderdetail() has filled orderDetailBean
     * with an order.
     */
    private void feeDialog() {
        // Returns without showing anything when no detail response has been parsed yet or the
        // response had no data object.
        if (orderDetailBean == null || orderDetailBean.getData() == null) {
            return;
        }
        //底部弹出dialog
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.fee_dialog, null);
        bottomDialog.setContentView(contentView);
        // The cast works because setContentView has already attached the inflated view to the
        // dialog, which gives it layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // The sheet spans the full screen width and is 115dp shorter than the screen height.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = getResources().getDisplayMetrics().heightPixels -
                        DensityUtil.dip2px(this, 115.0f);
        contentView.setLayoutParams(layoutParams);
        // Taps outside the sheet do not close it, so the close icon is the only way out apart from
        // the back key.
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        // These locals shadow the activity's bound fields with the same names and point at views
        // inside the sheet, not on the main screen.
        TextView tv_all = contentView.findViewById(R.id.tv_all);
        TextView tv_danjia = contentView.findViewById(R.id.tv_danjia);
        TextView tv_carnum = contentView.findViewById(R.id.tv_carnum);
        TextView tv_fapiao = contentView.findViewById(R.id.tv_fapiao);
        TextView tv_dingjin = contentView.findViewById(R.id.tv_dingjin);
        TextView tv_weikuan = contentView.findViewById(R.id.tv_weikuan);
        TextView tv_money = contentView.findViewById(R.id.tv_money);
        // Amount paid up front is deposit plus invoice fee: a reserve_money of "300" and an
        // invoice_money of "150" show as "￥450".
        tv_all.setText("￥" + numberFormat.format(Float.parseFloat(orderDetailBean.getData().getReserve_money()) + Float.parseFloat
                (orderDetailBean.getData().getInvoice_money())));
        // Not passed through numberFormat, so a unit price of "1000" shows as "￥1000.0".
        tv_danjia.setText("￥" + Float.parseFloat(orderDetailBean.getData().getMoney()));
        tv_carnum.setText("×" + orderDetailBean.getData().getCar_num());
        tv_fapiao.setText("￥" + numberFormat.format(Float.parseFloat(orderDetailBean.getData().getInvoice_money())));
        tv_dingjin.setText("￥" + numberFormat.format(Float.parseFloat(orderDetailBean.getData().getReserve_money())));
        // The balance here is unit price times car count minus deposit: a money of "1000", a
        // car_num of "2" and a reserve_money of "300" give 1000×2−300 and show as "￥1700". All
        // three strings must parse as numbers.
        tv_weikuan.setText("￥" + numberFormat.format(Float.parseFloat(orderDetailBean.getData().getMoney()) *
                Integer.parseInt(orderDetailBean.getData().getCar_num()) - Float.parseFloat(orderDetailBean.getData()
                .getReserve_money())));
        // The sheet's total is the server's total_money, reformatted, and is not recomputed from
        // the lines above it.
        tv_money.setText("￥" + numberFormat.format(Float.parseFloat(orderDetailBean.getData().getTotal_money())));
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels through the field, not a captured local, which works because each tap
                // reassigns the field before attaching this listener.
                bottomDialog.cancel();
            }
        });
    }

    /**
     * The button passed to setPositiveButton only dismisses the dialog; the one passed to
     * setNegativeButton dismisses it and also closes this activity.
     */
    public void confirmDialog(Activity activity) {
        DefineDialog dialog = new DefineDialog.Builder(activity)
                .setTitle("温馨提示")
                .setMessage("订单提交成功，请等待车辆服务商确认！")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .create();
        // Non-cancelable, so the back key cannot close the prompt and one of the two buttons must
        // be pressed.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Posts the order id and, on a 200 reply, fills every detail view from the parsed bean.
     * Because onResume calls it, each return to this screen refetches the order and replaces
     * orderDetailBean.
     */
    public void orderdetail() {
        RequestParams params = new RequestParams("https://coach-hire.example/index.php/app/Order/order_details");
        params.addBodyParameter("order_id", order_id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The raw reply replaces the stored bean before the code is checked, so a non-200
                // reply also becomes what feeDialog() reads next.
                orderDetailBean = new Gson().fromJson("" + result, OrderDetailBean.class);
                // Any other code leaves the views as they were, either layout defaults or the
                // previous fetch's values.
                if (orderDetailBean.getRescode() == 200) {
                    Typeface iconfont = Typeface.createFromAsset(ConfirmOrderActivity.this.getAssets(), "iconfont.ttf");
                    tv_arrow.setTypeface(iconfont);
                    tv_creattime.setText(orderDetailBean.getData().getAdd_time());
                    tv_ordernum.setText(orderDetailBean.getData().getOrder_sun());
                    // order_form "1" to "4" picks the label, section title and icon. Any other
                    // value leaves those three views unchanged.
                    if (orderDetailBean.getData().getOrder_form().equals("1")) {
                        tv_orderform.setText("找调度员");
                        tv_orderform_title.setText("找调度员行程信息");
                        iv_form.setBackgroundResource(R.mipmap.baojia);
                    } else if (orderDetailBean.getData().getOrder_form().equals("2")) {
                        tv_orderform.setText("快速包车");
                        tv_orderform_title.setText("快速包车行程信息");
                        iv_form.setBackgroundResource(R.mipmap.kuaisubaoche);
                    } else if (orderDetailBean.getData().getOrder_form().equals("3")) {
                        tv_orderform.setText("线路包车");
                        tv_orderform_title.setText("线路包车行程信息");
                        iv_form.setBackgroundResource(R.mipmap.xianlubaoche);
                    } else if (orderDetailBean.getData().getOrder_form().equals("4")) {
                        tv_orderform.setText("实时报价");
                        tv_orderform_title.setText("实时报价行程信息");
                        iv_form.setBackgroundResource(R.mipmap.baojia);
                    }
                    tv_starttime.setText(orderDetailBean.getData().getStart_time());
                    tv_endtime.setText(orderDetailBean.getData().getEnd_time());
                    tv_startaddress.setText(orderDetailBean.getData().getFrom_address());
                    tv_endaddress.setText(orderDetailBean.getData().getTo_address());
                    // Joins rider count, seat count and car count; 30 riders, seat_num "33" and
                    // car_num "2" show as "30人/33座×2".
                    tv_seat.setText(orderDetailBean.getData().getRide_num() + "人/" + orderDetailBean.getData()
                            .getSeat_num() + "座×" + orderDetailBean.getData().getCar_num());
                    tv_content.setText(orderDetailBean.getData().getUser_remark());
                    // Only the exact string "1" shows the invoice as issued; every other value,
                    // including an empty one, shows it as not issued.
                    if (orderDetailBean.getData().getIs_invoice().equals("1")) {
                        tv_fapiao.setText("开具");
                    } else {
                        tv_fapiao.setText("未开具");
                    }
                    // Form "3" shows only the route section, form "2" only the charter section,
                    // and every other form hides both.
                    if (orderDetailBean.getData().getOrder_form().equals("3")) {
                        ll_xianlu.setVisibility(View.VISIBLE);
                        ll_baoche.setVisibility(View.GONE);
                    } else if (orderDetailBean.getData().getOrder_form().equals("2")) {
                        ll_xianlu.setVisibility(View.GONE);
                        ll_baoche.setVisibility(View.VISIBLE);
                    } else {
                        ll_xianlu.setVisibility(View.GONE);
                        ll_baoche.setVisibility(View.GONE);
                    }
                    // Matching uses substring checks in this order, so the first group whose code
                    // appears anywhere in seat_num wins; "49座" picks car3, and a seat_num that
                    // matches no group falls back to car1.
                    if (orderDetailBean.getData().getSeat_num().contains("07") || orderDetailBean.getData().getSeat_num()
                            .contains("19") || orderDetailBean.getData().getSeat_num().contains("23") || orderDetailBean.getData().getSeat_num().contains("26")) {
                        iv_img1.setBackgroundResource(R.mipmap.car1);
                    } else if (orderDetailBean.getData().getSeat_num().contains("31") || orderDetailBean.getData()
                            .getSeat_num().contains("33") || orderDetailBean.getData().getSeat_num().contains("35")) {
                        iv_img1.setBackgroundResource(R.mipmap.car2);
                    } else if (orderDetailBean.getData().getSeat_num().contains("37") || orderDetailBean.getData()
                            .getSeat_num().contains("39") || orderDetailBean.getData().getSeat_num().contains("49")) {
                        iv_img1.setBackgroundResource(R.mipmap.car3);
                    } else if (orderDetailBean.getData().getSeat_num().contains("53") || orderDetailBean.getData()
                            .getSeat_num().contains("54") || orderDetailBean.getData().getSeat_num().contains("55")) {
                        iv_img1.setBackgroundResource(R.mipmap.car4);
                    } else {
                        iv_img1.setBackgroundResource(R.mipmap.car1);
                    }
                    // An empty form_type skips the package label entirely, and a value other than
                    // "1" to "3" leaves it unchanged.
                    if (!TextUtils.isEmpty(orderDetailBean.getData().getForm_type())) {
                        if (orderDetailBean.getData().getForm_type().equals("1")) {
                            tv_taocan.setText("接/送机包车套餐");
                        } else if (orderDetailBean.getData().getForm_type().equals("2")) {
                            tv_taocan.setText("按日包车套餐");
                        } else if (orderDetailBean.getData().getForm_type().equals("3")) {
                            tv_taocan.setText("往返包车套餐");
                        }
                    }
                    // Unlike the fee sheet, these labels print the server strings as received,
                    // without numberFormat.
                    tv_dingjin1.setText("预付订金：" + orderDetailBean.getData().getReserve_money());
                    tv_team.setText(orderDetailBean.getData().getMotorcade_name());
                    // Builds one line from model, seats, price, included mileage and the
                    // per-kilometre surcharge.
                    tv_text.setText(orderDetailBean.getData().getCar_model() + "/" + orderDetailBean
                            .getData().getSeat_num() + "/" + orderDetailBean.getData().getMoney() + "元" + orderDetailBean
                            .getData().getMileage() + "公里/每超1公里增加" + orderDetailBean.getData().getExceed() + "元");
                    tv_line.setText(orderDetailBean.getData().getFrom_city() + "到" + orderDetailBean
                            .getData().getTo_city() + "包车游");
                    tv_xcjs.setText(orderDetailBean.getData().getLine_text());
                    // The image path from the response is treated as relative and prefixed with
                    // the server base before loading; an empty path skips loading and keeps
                    // whatever iv_img already shows.
                    if (!TextUtils.isEmpty(orderDetailBean.getData().getLine_image())) {
                        ImageLoader.getInstance().displayImage("https://coach-hire.example/" + orderDetailBean.getData().getLine_image(),
                                iv_img);
                    }
                    tv_linkman_name.setText("联系人：" + orderDetailBean.getData().getLinkman_name());
                    tv_linkman_phone.setText(orderDetailBean.getData().getLinkman_phone());
                    tv_baojia.setText("￥" + orderDetailBean.getData().getMoney());
                    tv_dingjin.setText("￥" + orderDetailBean.getData().getReserve_money());
                    tv_fp.setText("￥" + orderDetailBean.getData().getInvoice_money());
                    // The balance on this screen is total minus deposit minus invoice fee: a
                    // total_money of "2500", a reserve_money of "300" and an invoice_money of
                    // "150" show as "￥2050".
                    tv_weikuan.setText("￥" + numberFormat.format(Float.parseFloat(orderDetailBean.getData().getTotal_money
                            ()) - Float.parseFloat(orderDetailBean.getData().getReserve_money()) - Float
                            .parseFloat(orderDetailBean.getData().getInvoice_money())));
                    tv_money.setText("￥" + orderDetailBean.getData().getTotal_money());
                    // Same sum as the fee sheet's header: deposit plus invoice fee.
                    tv_all.setText("￥" + numberFormat.format(Float.parseFloat(orderDetailBean.getData()
                            .getReserve_money()) + Float.parseFloat(orderDetailBean.getData().getInvoice_money())));
                    // Each fetch builds fresh adapters from the response's include and exclusive
                    // lists.
                    includeFeeAdapter = new BaojiaFeeAdapter(ConfirmOrderActivity.this,
                            orderDetailBean.getData().getInclude());
                    gridview1.setNumColumns(2);
                    gridview1.setAdapter(includeFeeAdapter);
                    exclusiveFeeAdapter = new BaojiaFeeAdapter(ConfirmOrderActivity.this,
                            orderDetailBean.getData().getExclusive());
                    gridview2.setNumColumns(2);
                    gridview2.setAdapter(exclusiveFeeAdapter);
                }
            }

            // Errors, cancellation and completion are not handled, so a failed request leaves the
            // screen as it was and gives no message.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * On a 200 reply, shows a short success toast and closes the activity; any other reply leaves
     * the user on this screen with no message.
     */
    public void cancelorder() {
        RequestParams params = new RequestParams("https://coach-hire.example/index.php/app/Order/order_cancel");
        params.addBodyParameter("order_id", order_id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Parsed into a separate bean, so cancelling never overwrites orderDetailBean.
                orderAddBean = new Gson().fromJson("" + result, OrderAddBean.class);
                if (orderAddBean.getRescode() == 200) {
                    Toast.makeText(ConfirmOrderActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate has read order_id and configured numberFormat, both of which the
        // request and its callback need.
        orderdetail();
    }
}
