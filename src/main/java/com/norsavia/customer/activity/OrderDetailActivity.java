/*
 * Shows one order's details, fetched from the server by order_id, and lets the user pay, cancel,
 * open a fee breakdown, play voice notes or dial a phone number. onCreate binds the views and
 * wires the click listeners. onResume calls orderdetail, which posts order_id and, on a response
 * with rescode 200, stores orderDetailBean, fills the views and creates numberFormat and the
 * adapters. The listeners on ll_fee, tv_next and tv_cancel read that shared state. order_form
 * picks the layout variant and its labels, while order_type picks the status text and what the
 * bottom button does.
 */
package com.norsavia.customer.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norsavia.customer.R;
import com.norsavia.customer.adapter.BaojiaFeeAdapter;
import com.norsavia.customer.adapter.VoiceAdapter;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.LiuchengBean;
import com.norsavia.customer.entity.MessageBean;
import com.norsavia.customer.entity.OrderAddBean;
import com.norsavia.customer.entity.OrderDetailBean;
import com.norsavia.customer.ui.alipay.AlipayActivity;
import com.norsavia.customer.utils.AppCache;
import com.norsavia.customer.utils.DensityUtil;
import com.norsavia.customer.widget.DefineDialog;
import com.norsavia.customer.widget.DefineDialog1;
import com.norsavia.customer.widget.LiuchengDialog;
import com.norsavia.customer.widget.MyGridView;
import com.norsavia.customer.widget.MyListView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_ordernum)
    TextView tv_ordernum;
    @BindView(R.id.tv_creattime)
    TextView tv_creattime;
    @BindView(R.id.tv_orderform)
    TextView tv_orderform;
    @BindView(R.id.tv_orderform_title)
    TextView tv_orderform_title;
    @BindView(R.id.iv_form)
    ImageView iv_form;
    @BindView(R.id.tv_mddtext)
    TextView tv_mddtext;
    @BindView(R.id.tv_starttime)
    TextView tv_starttime;
    @BindView(R.id.tv_startaddress)
    TextView tv_startaddress;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;
    @BindView(R.id.tv_endaddress)
    TextView tv_endaddress;
    @BindView(R.id.ll_zuowei)
    LinearLayout ll_zuowei;
    @BindView(R.id.tv_seat)
    TextView tv_seat;
    @BindView(R.id.tv_fapiao)
    TextView tv_fapiao;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_dingjin1)
    TextView tv_dingjin1;
    @BindView(R.id.ll_hbh)
    LinearLayout ll_hbh;
    @BindView(R.id.tv_hbh)
    TextView tv_hbh;
    @BindView(R.id.tv_taocan)
    TextView tv_taocan;
    @BindView(R.id.tv_team)
    TextView tv_team;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.gridview1)
    MyGridView gridview1;
    @BindView(R.id.gridview2)
    MyGridView gridview2;
    @BindView(R.id.tv_xcjs)
    TextView tv_xcjs;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_linkman_name)
    TextView tv_linkman_name;
    @BindView(R.id.tv_linkman_phone)
    TextView tv_linkman_phone;
    @BindView(R.id.tv_baojia)
    TextView tv_baojia;
    @BindView(R.id.tv_dingjin)
    TextView tv_dingjin;
    @BindView(R.id.tv_weikuan)
    TextView tv_weikuan;
    @BindView(R.id.tv_fp)
    TextView tv_fp;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.ll_fee)
    LinearLayout ll_fee;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.iv_img1)
    ImageView iv_img1;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_arrow)
    TextView tv_arrow;
    @BindView(R.id.ll_status)
    LinearLayout ll_status;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.ll_enddate)
    LinearLayout ll_enddate;
    @BindView(R.id.tv_kfp)
    TextView tv_kfp;
    @BindView(R.id.line_enddate)
    View line_enddate;
    @BindView(R.id.ll_xianlu)
    LinearLayout ll_xianlu;
    @BindView(R.id.ll_num)
    LinearLayout ll_num;
    @BindView(R.id.tv_datetext)
    TextView tv_datetext;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.ll_yongchetype)
    LinearLayout ll_yongchetype;
    @BindView(R.id.tv_yongchetype)
    TextView tv_yongchetype;
    @BindView(R.id.ll_cfdd)
    LinearLayout ll_cfdd;
    @BindView(R.id.ll_mdd)
    LinearLayout ll_mdd;
    @BindView(R.id.message_list)
    MyListView message_list;
    @BindView(R.id.ll_yuyin)
    LinearLayout ll_yuyin;
    @BindView(R.id.ll_baoche)
    LinearLayout ll_baoche;

    /**
     * adapter, includeFeeAdapter, exclusiveFeeAdapter and numberFormat are created only inside a successful detail response,
     * so code that uses them must run after that response.
     */
    VoiceAdapter adapter;
    BaojiaFeeAdapter includeFeeAdapter;
    BaojiaFeeAdapter exclusiveFeeAdapter;
    /**
     * Holds the most recently opened fee dialog so its close icon can cancel it. Each feeDialog
     * call replaces it with a new dialog.
     */
    Dialog bottomDialog;
    NumberFormat numberFormat;
    /**
     * Read from the launching intent under the key order_id. It is sent with the detail and cancel
     * requests and passed on to the cancel screen.
     */
    private String order_id;
    /**
     * Replaced by every detail response, including one whose rescode is not 200. For that reason
     * the click guards check both null and the code.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Parsed from the cancel response, where only its rescode is read.
     */
    private OrderAddBean orderAddBean;
    LiuchengDialog liuchengDialog;
    ArrayList<LiuchengBean> liuchengList=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView so the bound fields resolve against the
        // inflated layout.
        setContentView(R.layout.order_detail);
        ButterKnife.bind(this);
        initTitle(R.string.order);
        initBack();
        // onResume always runs after onCreate, so this value is set before orderdetail first posts
        // it.
        order_id = getIntent().getStringExtra("order_id");


        // Fills liuchengList with three fixed LiuchengBean entries, in order, each with a name and
        // a time.
        LiuchengBean liuchengBean1=new LiuchengBean();
        liuchengBean1.setName("订单提交成功！");
        liuchengBean1.setTime("2019-06-25");
        LiuchengBean liuchengBean2=new LiuchengBean();
        liuchengBean2.setName("订单支付成功！");
        liuchengBean2.setTime("2019-06-28");
        LiuchengBean liuchengBean3=new LiuchengBean();
        liuchengBean3.setName("订单完成！");
        liuchengBean3.setTime("2019-06-30");
        liuchengList.add(liuchengBean1);
        liuchengList.add(liuchengBean2);
        liuchengList.add(liuchengBean3);

        // The fee breakdown reads orderDetailBean and numberFormat, so a tap before the detail request has
        // succeeded does nothing; the same holds for the bottom button and the cancel button.
        ll_fee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetailBean == null || orderDetailBean.getRescode() != 200) {
                    return;
                }
                feeDialog();
            }
        });

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetailBean == null || orderDetailBean.getRescode() != 200) {
                    return;
                }
                // Order type 4 is the state in which orderdetail labels tv_next as the pay button.
                // The handler opens AlipayActivity with the order number, id and amounts, then
                // finishes this screen, so pressing back from payment does not return here.
                if (orderDetailBean.getData().getOrder_type().equals("4")){
                    Intent intent=new Intent(OrderDetailActivity.this,AlipayActivity.class);
                    intent.putExtra("ordernumber",orderDetailBean.getData().getOrder_sun());
                    intent.putExtra("order_id",orderDetailBean.getData().getId());
                    // The price is built by string concatenation of a float sum, not through numberFormat.
                    // For example, reserve "200" and invoice "50" give "250.0".
                    intent.putExtra("price",""+(Float.parseFloat(orderDetailBean.getData().getReserve_money())+Float.parseFloat(orderDetailBean.getData().getInvoice_money())));
                    // baojia and dingjin are passed as the raw server strings, with no formatting.
                    intent.putExtra("baojia",orderDetailBean.getData().getMoney());
                    intent.putExtra("dingjin",orderDetailBean.getData().getReserve_money());
                    // The balance here is total minus deposit minus invoice fee, rounded by numberFormat.
                    // For example, 1000 - 200 - 50 gives "750". Each money field must parse as a
                    // float, because parseFloat throws on empty or non-numeric text.
                    intent.putExtra("weikuan",numberFormat.format(Float.parseFloat(orderDetailBean.getData().getTotal_money())-Float.parseFloat(orderDetailBean.getData().getReserve_money())-Float.parseFloat(orderDetailBean.getData().getInvoice_money())));
                    intent.putExtra("fp",orderDetailBean.getData().getInvoice_money());
                    intent.putExtra("money",orderDetailBean.getData().getTotal_money());
                    startActivity(intent);
                    finish();
                }else if (orderDetailBean.getData().getOrder_type().equals("5")){
                    qianshuDialog(OrderDetailActivity.this);
                }else if (orderDetailBean.getData().getOrder_type().equals("6")){
                    querenDialog(OrderDetailActivity.this);
                }else {
                    confirmDialog(OrderDetailActivity.this);
                }


            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetailBean == null || orderDetailBean.getRescode() != 200) {
                    return;
                }
                // Confirming in cancelDialog opens CancelOrderActivity. It does not call
                // cancelorder directly.
                cancelDialog(OrderDetailActivity.this);

            }
        });
        ll_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //联系人电话
        tv_linkman_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number comes from orderDetailBean as it stood after the last detail
                // response. ACTION_DIAL only fills in the dialer, and the user still has to press
                // call.
                Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderDetailBean.getData().getLinkman_phone()));
                startActivity(intent);
            }
        });
        //客服开票电话
        tv_kfp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Opens the dialer with a fixed service number, which the user must still confirm
                 // by pressing call.
                 Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                 startActivity(intent);
            }
        });

    }

    /**
     * Builds a full-width dialog from fee_dialog, sized to the screen height minus 115dp, and
     * fills it from orderDetailBean through numberFormat. It must only run after a successful
     * detail response, because both of those are created there. The ll_fee guard is what ensures
     * this.
     */
    private void feeDialog() {
        //定义大小dialog
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.fee_dialog, null);
        bottomDialog.setContentView(contentView);
        // The params are read after setContentView because a view inflated with a null parent has
        // no layout params until it is attached. The dialog's container then gives it params that
        // can be cast to MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        // For example, if dip2px yields 345 px on a 1920-px-tall screen, the dialog content is
        // 1575 px tall.
        layoutParams.height = getResources().getDisplayMetrics().heightPixels - DensityUtil.dip2px(this, 115f);
        contentView.setLayoutParams(layoutParams);
        // Touching outside does not close the dialog. The close icon or the back key do.
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        ImageView iv_close = contentView.findViewById(R.id.iv_close);

        // These locals shadow the activity's bound fields of the same names. The writes below
        // therefore change only the dialog's views.
        TextView tv_all = contentView.findViewById(R.id.tv_all);
        TextView tv_danjia = contentView.findViewById(R.id.tv_danjia);
        TextView tv_carnum = contentView.findViewById(R.id.tv_carnum);
        TextView tv_fapiao = contentView.findViewById(R.id.tv_fapiao);
        TextView tv_dingjin = contentView.findViewById(R.id.tv_dingjin);
        TextView tv_weikuan = contentView.findViewById(R.id.tv_weikuan);
        TextView tv_money = contentView.findViewById(R.id.tv_money);

        // The prepaid sum is the deposit plus the invoice fee. For example, 200 and 50 give ￥250.
        tv_all.setText("￥" + numberFormat.format(Float.parseFloat(orderDetailBean.getData().getReserve_money()) + Float.parseFloat(orderDetailBean.getData().getInvoice_money())));
        tv_danjia.setText("￥" + numberFormat.format(Float.parseFloat(orderDetailBean.getData().getMoney())));
        // car_num is shown as sent, but the balance line below also parses it with
        // Integer.parseInt, so it must be a whole number.
        tv_carnum.setText("×" + orderDetailBean.getData().getCar_num());
        tv_fapiao.setText("￥" + numberFormat.format(Float.parseFloat(orderDetailBean.getData().getInvoice_money())));
        tv_dingjin.setText("￥" + numberFormat.format(Float.parseFloat(orderDetailBean.getData().getReserve_money())));
        // This balance is the per-car quote times the car count minus the deposit, leaving out the
        // invoice fee. For example, 400 × 3 − 200 gives ￥1000. The main screen's balance is
        // instead computed from the total.
        tv_weikuan.setText("￥" + numberFormat.format(Float.parseFloat(orderDetailBean.getData().getMoney()) * Integer.parseInt(orderDetailBean.getData().getCar_num()) - Float.parseFloat(orderDetailBean.getData().getReserve_money())));
        tv_money.setText("￥" + numberFormat.format(Float.parseFloat(orderDetailBean.getData().getTotal_money())));


        // Cancels the dialog held in bottomDialog, which is this one unless feeDialog has been
        // called again since.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.cancel();

            }
        });

    }

    /**
     * The message depends on the order: order_form 2 or 3, or order_type 3, gives the "wait for
     * the service provider to confirm" text, and anything else gives "wait for a fleet quote".
     * Both buttons only dismiss. setCancelable(false) means the back key cannot close it, so a
     * button must be pressed.
     */
    public void confirmDialog(Activity activity) {
        String content="";
        if (orderDetailBean.getData().getOrder_form().equals("2")||orderDetailBean.getData().getOrder_form().equals("3")||orderDetailBean.getData().getOrder_type().equals("3")){
            content="订单提交成功，请等待车辆服务商确认！";
        }else {
            content="订单提交成功，请等待车队报价！";
        }
        DefineDialog1 dialog = new DefineDialog1.Builder(activity).setTitle("温馨提示").setMessage(content).setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        }).create();
        dialog.setCancelable(false);
        dialog.show();

    }


    /**
     * Posts order_id to the detail endpoint through xUtils. xUtils delivers CommonCallback results
     * on the main thread, which is why the views are updated directly inside onSuccess.
     */
    public void orderdetail() {
        RequestParams requestParams = new RequestParams("https://api.example/index.php/app/Order/order_details");
        requestParams.addBodyParameter("order_id", order_id);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Gson maps the body into OrderDetailBean. The field is replaced before the
                // rescode check, so a failed response also turns the click guards off.
                orderDetailBean = new Gson().fromJson("" + result, OrderDetailBean.class);
                if (orderDetailBean.getRescode() == 200) {
                    // tv_arrow gets the icon font from assets so its text draws as a glyph. The
                    // font is loaded again on every successful response.
                    Typeface iconfont = Typeface.createFromAsset(getAssets(),
                            "iconfont.ttf");
                    tv_arrow.setTypeface(iconfont);
                    tv_creattime.setText(orderDetailBean.getData().getAdd_time());
                    tv_ordernum.setText(orderDetailBean.getData().getOrder_sun());
                    // order_form picks the heading text and the icon. Values outside 1 to 5 leave
                    // both as the layout or an earlier response set them.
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
                    }else if (orderDetailBean.getData().getOrder_form().equals("5")) {
                        tv_orderform.setText("接机送机");
                        tv_orderform_title.setText("接机送机行程信息");
                        iv_form.setBackgroundResource(R.mipmap.jiesongji);
                    }
                    // Voice rows appear only for form 4 with a non-null voice list. Each path gets
                    // the server base prepended and is paired by index with voice_duration, so
                    // that list must be at least as long. For form 4 with no voice list, ll_yuyin
                    // keeps its current visibility.
                    if (orderDetailBean.getData().getOrder_form().equals("4")){
                        if (orderDetailBean.getData().getVoice()!=null){
                            ll_yuyin.setVisibility(View.VISIBLE);
                            List<MessageBean> list = new ArrayList<>();
                            for (int i=0;i<orderDetailBean.getData().getVoice().size();i++){
                                MessageBean messageBean=new MessageBean();
                                messageBean.path= "https://api.example/"+orderDetailBean.getData().getVoice().get(i);
                                messageBean.second=(orderDetailBean.getData().getVoice_duration().get(i));
                                list.add(messageBean);
                            }
                            adapter = new VoiceAdapter(OrderDetailActivity.this, list);
                            message_list.setAdapter(adapter);
                            // A tap hands the row's image view to the play service, stops any
                            // running voice animation, then plays the path. When AppCache has no
                            // play service, the tap does nothing.
                            adapter.setOnItemClickLister(new VoiceAdapter.onItemClickLister() {
                                @Override
                                public void onItemClick(ImageView imageView, String voicePath, int position) {
                                    if (AppCache.getPlayService() != null) {
                                        AppCache.getPlayService().setImageView(imageView);
                                        AppCache.getPlayService().stopPlayVoiceAnimation();
                                        AppCache.getPlayService().play(voicePath);
                                    }
                                }
                            });
                        }
                    }else {
                        ll_yuyin.setVisibility(View.GONE);
                    }
                    // For form 5, form_type 1 is airport pickup: the origin row is hidden, the
                    // flight number is shown, and the destination is city-address. Any other
                    // form_type is drop-off: the origin is shown and the destination is the
                    // terminal. In both cases the end-date row is hidden.
                    if (orderDetailBean.getData().getOrder_form().equals("5")){
                        ll_yongchetype.setVisibility(View.VISIBLE);
                        ll_enddate.setVisibility(View.GONE);
                        line_enddate.setVisibility(View.GONE);
                        if (orderDetailBean.getData().getForm_type().equals("1")){
                            tv_yongchetype.setText("接机");
                            ll_cfdd.setVisibility(View.GONE);
                            tv_mddtext.setText("目的地点");
                            tv_endaddress.setText(orderDetailBean.getData().getTo_city() + "-" + orderDetailBean.getData().getTo_address());
                            ll_hbh.setVisibility(View.VISIBLE);
                            tv_hbh.setText(orderDetailBean.getData().getFlight());
                        }else {
                            tv_yongchetype.setText("送机");
                            ll_cfdd.setVisibility(View.VISIBLE);
                            ll_hbh.setVisibility(View.GONE);
                            tv_mddtext.setText("到达机场/航站楼");
                            tv_endaddress.setText(orderDetailBean.getData().getTerminal());
                        }
                        tv_datetext.setText("用车时间：");
                    }else {
                        ll_yongchetype.setVisibility(View.GONE);
                        ll_enddate.setVisibility(View.VISIBLE);
                        line_enddate.setVisibility(View.VISIBLE);
                        tv_datetext.setText("起始日期：");
                        tv_mddtext.setText("到达地点");
                        tv_endaddress.setText(orderDetailBean.getData().getTo_city() + "-" + orderDetailBean.getData().getTo_address());
                    }
                    tv_starttime.setText(orderDetailBean.getData().getStart_time());
                    tv_endtime.setText(orderDetailBean.getData().getEnd_time());
                    tv_startaddress.setText(orderDetailBean.getData().getFrom_city() + "-" + orderDetailBean.getData().getFrom_address());
                    // Forms 2 and 3 show seats as riders/seats×cars. For example, ride 10, seat 19
                    // and car 2 give "10人/19座×2". Forms 1, 4 and 5 show only the rider count.
                    // Other forms leave these rows as they were.
                    if (orderDetailBean.getData().getOrder_form().equals("2")||orderDetailBean.getData().getOrder_form().equals("3")){
                        ll_zuowei.setVisibility(View.VISIBLE);
                        ll_num.setVisibility(View.GONE);
                        ll_xianlu.setVisibility(View.VISIBLE);
                        tv_seat.setText(orderDetailBean.getData().getRide_num()+"人/"+orderDetailBean.getData().getSeat_num()+"座×"+orderDetailBean.getData().getCar_num());
                    }else if (orderDetailBean.getData().getOrder_form().equals("4")||orderDetailBean.getData().getOrder_form().equals("1")||orderDetailBean.getData().getOrder_form().equals("5")){
                        ll_zuowei.setVisibility(View.GONE);
                        ll_num.setVisibility(View.VISIBLE);
                        ll_xianlu.setVisibility(View.GONE);
                        tv_num.setText(orderDetailBean.getData().getRide_num()+"人");
                    }
                    tv_content.setText(orderDetailBean.getData().getUser_remark());
                    // Only the exact value "1" counts as invoiced. Any other value shows as not
                    // invoiced.
                    if (orderDetailBean.getData().getIs_invoice().equals("1")) {
                        tv_fapiao.setText("开具");
                    } else {
                        tv_fapiao.setText("未开具");
                    }
                    // This block overrides the ll_xianlu visibility set just above. Only form 3
                    // shows the line section, and only form 2 shows the charter section.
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
                    // The car image is chosen by substrings of seat_num, checked in order so the
                    // first matching group wins. For example, "33座" matches the second group and
                    // shows car2. A non-empty value that matches nothing gets car1. An empty
                    // seat_num leaves the image unchanged.
                    if (!TextUtils.isEmpty(orderDetailBean.getData().getSeat_num())) {
                        if (orderDetailBean.getData().getSeat_num().contains("07") || orderDetailBean.getData().getSeat_num().contains("19") || orderDetailBean.getData().getSeat_num().contains("23") || orderDetailBean.getData().getSeat_num().contains("26")) {
                            iv_img1.setBackgroundResource(R.mipmap.car1);
                        } else if (orderDetailBean.getData().getSeat_num().contains("31") || orderDetailBean.getData().getSeat_num().contains("33") || orderDetailBean.getData().getSeat_num().contains("35")) {
                            iv_img1.setBackgroundResource(R.mipmap.car2);
                        } else if (orderDetailBean.getData().getSeat_num().contains("37") || orderDetailBean.getData().getSeat_num().contains("39") || orderDetailBean.getData().getSeat_num().contains("49")) {
                            iv_img1.setBackgroundResource(R.mipmap.car3);
                        } else if (orderDetailBean.getData().getSeat_num().contains("53") || orderDetailBean.getData().getSeat_num().contains("54") || orderDetailBean.getData().getSeat_num().contains("55")) {
                            iv_img1.setBackgroundResource(R.mipmap.car4);
                        } else {
                            iv_img1.setBackgroundResource(R.mipmap.car1);
                        }
                    }
                    // form_type 1, 2 and 3 pick the package label. Other or empty values leave
                    // tv_taocan as it was.
                    if (!TextUtils.isEmpty(orderDetailBean.getData().getForm_type())) {
                        if (orderDetailBean.getData().getForm_type().equals("1")) {
                            tv_taocan.setText("接/送机包车套餐");
                        } else if (orderDetailBean.getData().getForm_type().equals("2")) {
                            tv_taocan.setText("按日包车套餐");
                        } else if (orderDetailBean.getData().getForm_type().equals("3")) {
                            tv_taocan.setText("往返包车套餐");
                        }
                    }
                    tv_dingjin1.setText("预付订金：" + orderDetailBean.getData().getReserve_money());
                    tv_team.setText(orderDetailBean.getData().getMotorcade_name());
                    // The description concatenates model, seats, price, included mileage and the
                    // per-kilometre surcharge exactly as the server sent them.
                    tv_text.setText(orderDetailBean.getData().getCar_model() + "/" + orderDetailBean.getData().getSeat_num() + "/" + orderDetailBean.getData().getMoney() + "元" + orderDetailBean.getData().getMileage() + "公里/每超1公里增加" + orderDetailBean.getData().getExceed() + "元");
                    tv_line.setText(orderDetailBean.getData().getFrom_city() + "到" + orderDetailBean.getData().getTo_city() + "包车游");
                    tv_xcjs.setText(orderDetailBean.getData().getLine_text());
                    // The line image is loaded through Universal Image Loader only when a path is
                    // present, so an empty path keeps the previous image.
                    if (!TextUtils.isEmpty(orderDetailBean.getData().getLine_image())) {
                        ImageLoader.getInstance().displayImage("https://api.example/" + orderDetailBean.getData().getLine_image(), iv_img);
                    }
                    tv_linkman_name.setText("联系人：" + orderDetailBean.getData().getLinkman_name());
                    tv_linkman_phone.setText(orderDetailBean.getData().getLinkman_phone());
                    // Uses the default locale, at most two fraction digits and no grouping. For
                    // example, 1234.567 formats as 1234.57. Under some locales the decimal
                    // separator is a comma.
                    numberFormat = NumberFormat.getNumberInstance();
                    numberFormat.setMaximumFractionDigits(2);
                    numberFormat.setGroupingUsed(false);
                    // Quote, deposit, invoice fee and total are shown as the server sent them.
                    // Only the balance and the prepaid sum go through numberFormat.
                    tv_baojia.setText("￥" + orderDetailBean.getData().getMoney());
                    tv_dingjin.setText("￥" + orderDetailBean.getData().getReserve_money());
                    // Uses the same formula as the weikuan extra that tv_next passes to payment.
                    tv_weikuan.setText("￥" + numberFormat.format(Float.parseFloat(orderDetailBean.getData().getTotal_money()) - Float.parseFloat(orderDetailBean.getData().getReserve_money())-Float.parseFloat(orderDetailBean.getData().getInvoice_money())));
                    tv_fp.setText("￥" + orderDetailBean.getData().getInvoice_money());
                    tv_money.setText("￥" + orderDetailBean.getData().getTotal_money());
                    tv_all.setText("￥" + numberFormat.format(Float.parseFloat(orderDetailBean.getData().getReserve_money()) + Float.parseFloat(orderDetailBean.getData().getInvoice_money())));
                    //可否取消订单
                    if (Integer.parseInt(orderDetailBean.getData().getOrder_type()) > 9) {
                        tv_cancel.setVisibility(View.GONE);
                    } else {
                        tv_cancel.setVisibility(View.VISIBLE);
                    }
                    if (Integer.parseInt(orderDetailBean.getData().getOrder_type()) > 5) {
                        rl_bottom.setVisibility(View.GONE);
                    } else {
                        rl_bottom.setVisibility(View.VISIBLE);
                    }
                    // Only type 4 gets the primary colour and a live pay action. Type 5 reads
                    // "confirm vehicle", types 6 to 8 read "in progress" and type 9 reads
                    // "completed". Every other type shows a waiting status chosen by form and
                    // type, yet keeps the pay label, and tv_next routes it to confirmDialog.
                    if (orderDetailBean.getData().getOrder_type().equals("4")){
                        tv_next.setBackgroundResource(R.color.colorPrimary);
                        tv_status.setText("等待客户支付");
                        tv_next.setText("去支付");
                    }else if (orderDetailBean.getData().getOrder_type().equals("5")){
                        tv_next.setBackgroundResource(R.color.gray_text);
                        tv_status.setText("等待车队安排车辆");
                        tv_next.setText("确认车辆");
                    }else if (orderDetailBean.getData().getOrder_type().equals("6")||orderDetailBean.getData().getOrder_type().equals("7")||orderDetailBean.getData().getOrder_type().equals("8")){//进行中
                        tv_next.setBackgroundResource(R.color.gray_text);
                        tv_status.setText("订单进行中");
                        tv_next.setText("进行中");
                    }else if (orderDetailBean.getData().getOrder_type().equals("9")){//已完成
                        tv_next.setBackgroundResource(R.color.gray_text);
                        tv_status.setText("订单已完成");
                        tv_next.setText("已完成");
                    } else {
                        tv_next.setBackgroundResource(R.color.gray_text);
                        if (orderDetailBean.getData().getOrder_form().equals("2")||orderDetailBean.getData().getOrder_form().equals("3")){
                            tv_status.setText("等待服务商确认");
                        }else if(orderDetailBean.getData().getOrder_type().equals("3")) {
                            tv_status.setText("等待车队接单");
                        }else {
                            tv_status.setText("等待车队报价");
                        }
                        tv_next.setText("去支付");
                    }
                    // Included and excluded fee items each fill a two-column grid. The adapters
                    // are rebuilt on every successful response.
                    includeFeeAdapter = new BaojiaFeeAdapter(OrderDetailActivity.this, orderDetailBean.getData().getInclude());
                    gridview1.setNumColumns(2);
                    gridview1.setAdapter(includeFeeAdapter);
                    exclusiveFeeAdapter = new BaojiaFeeAdapter(OrderDetailActivity.this, orderDetailBean.getData().getExclusive());
                    gridview2.setNumColumns(2);
                    gridview2.setAdapter(exclusiveFeeAdapter);
                }
            }

            // Network errors are ignored, so the views and orderDetailBean keep whatever state
            // they had.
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
     * Posts order_id to the cancel endpoint. On rescode 200 it shows a toast and finishes the
     * screen.
     */
    public void cancelorder() {
        RequestParams requestParams = new RequestParams("https://api.example/index.php/app/Order/order_cancel");
        requestParams.addBodyParameter("order_id", order_id);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Any other rescode, like an error or a cancellation, leaves the screen open with
                // no message.
                orderAddBean = new Gson().fromJson("" + result, OrderAddBean.class);
                if (orderAddBean.getRescode() == 200) {
                    Toast.makeText(OrderDetailActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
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

    /**
     * Confirming opens CancelOrderActivity with the order id, number, start time and type. This
     * screen stays underneath, and onResume refreshes it when the user comes back.
     */
    public void cancelDialog(Activity activity) {
        DefineDialog dialog = new DefineDialog.Builder(activity).setTitle("温馨提示").setMessage("确定取消订单吗？").setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                Intent intent = new Intent(OrderDetailActivity.this, CancelOrderActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("order", orderDetailBean.getData().getOrder_sun());
                intent.putExtra("time", orderDetailBean.getData().getStart_time());
                intent.putExtra("order_type", orderDetailBean.getData().getOrder_type());
                startActivity(intent);
            }
        }).create();
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Shown by tv_next when order_type is 5. Both buttons only dismiss, and the back key cannot
     * close it.
     */
    public void qianshuDialog(Activity activity) {
        DefineDialog1 dialog = new DefineDialog1.Builder(activity).setTitle("温馨提示").setMessage("我们会尽快为您安排车辆\n请耐心等待").setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        }).create();
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Shown by tv_next when order_type is 6. Both buttons only dismiss, and the back key cannot
     * close it.
     */
    public void querenDialog(Activity activity) {
        DefineDialog1 dialog = new DefineDialog1.Builder(activity).setTitle("车辆确认成功").setMessage("温馨提示您：请与司机保持联系\n避免延误您的行程！").setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                dialog.dismiss();
            }
        }).create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Requesting here rather than in onCreate means every return to the screen, such as coming
     * back from CancelOrderActivity, fetches the detail again and rebuilds the views and adapters.
     */
    @Override
    protected void onResume() {
        super.onResume();
        orderdetail();
    }
}
