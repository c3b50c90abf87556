/*
 * Collects a charter-bus booking in one of two modes and posts it to the server as a new order. A
 * non-null teambean extra selects fleet mode; otherwise the line-tour extras drive the form.
 * onCreate fills the price lines and wires listeners that keep car_num, isInvoice and the totals
 * in step. Picker screens report back through onActivityResult, and the destination city is read
 * back in onResume. The submit button checks the fields, copies them into string fields, and calls
 * confirmOrder, which opens ConfirmOrderActivity when the server returns rescode 200.
 */
package com.norsavia.customer.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.OrderAddBean;
import com.norsavia.customer.entity.TeamBean;
import com.norsavia.customer.entity.XianluBean;
import com.norsavia.customer.entity.XianluCarBean;
import com.norsavia.customer.ui.CitySelect.CityPickerActivity;
import com.norsavia.customer.utils.DateUtil;
import com.norsavia.customer.utils.DensityUtil;
import com.norsavia.customer.utils.KeyboardUtils;
import com.norsavia.customer.utils.SpUtils;

import java.text.NumberFormat;
import java.util.Calendar;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 包括创建包车订单与线路包车游订单
 */
public class InputOrderActivity extends BaseActivity {
    /**
     * Each view field below is assigned by ButterKnife.bind in onCreate and stays null until that
     * call, so no listener or text may touch them earlier.
     */
    @BindView(R.id.et_peoplenum)
    EditText et_peoplenum;
    @BindView(R.id.et_carnum)
    EditText et_carnum;
    @BindView(R.id.et_linkname)
    EditText et_linkname;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_startaddress)
    EditText et_startaddress;
    @BindView(R.id.et_endaddress)
    EditText et_endaddress;
    @BindView(R.id.et_note)
    EditText et_note;
    @BindView(R.id.tv_startdate)
    TextView tv_startdate;
    @BindView(R.id.tv_enddate)
    TextView tv_enddate;
    @BindView(R.id.tv_city1)
    TextView tv_city1;
    @BindView(R.id.tv_mdcity)
    TextView tv_mdcity;
    @BindView(R.id.tv_cfcity)
    TextView tv_cfcity;
    @BindView(R.id.tv_team)
    TextView tv_team;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_carmodel)
    TextView tv_carmodel;
    @BindView(R.id.iv_fp)
    ImageView iv_fp;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_dingjin)
    TextView tv_dingjin;
    @BindView(R.id.ll_fee)
    LinearLayout ll_fee;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.iv_img1)
    ImageView iv_img1;
    @BindView(R.id.tv_xianlu)
    TextView tv_xianlu;
    @BindView(R.id.ll_xianlu)
    LinearLayout ll_xianlu;
    @BindView(R.id.ll_baoche)
    LinearLayout ll_baoche;
    @BindView(R.id.tv_xcjs)
    TextView tv_xcjs;
    @BindView(R.id.iv_lxr)
    ImageView iv_lxr;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * In fleet mode rl_mdcity is shown and tapping it opens the city picker; in line-tour mode
     * ll_mdcity is shown instead with the line's fixed destination.
     */
    @BindView(R.id.ll_mdcity)
    RelativeLayout ll_mdcity;
    @BindView(R.id.rl_mdcity)
    LinearLayout rl_mdcity;

    /**
     * Mode switch for the whole screen: when teambean is non-null every price, label and request
     * parameter comes from it; when it is null, xianluBean, xianluCarBean and lineBean must all be
     * present.
     */
    TeamBean.DataBean teambean;
    XianluBean.DataBean xianluBean;

    /**
     * Kept as a field so the close button's listener can cancel it; feeDialog builds a new one on
     * every tap.
     */
    Dialog bottomDialog;
    XianluCarBean.DataBean xianluCarBean;
    XianluCarBean.LineBean lineBean;

    /**
     * Set up in onCreate with at most two fraction digits and no grouping, so 720.0 prints as
     * "720" and 1234.5 as "1234.5", using the default locale's number symbols.
     */
    NumberFormat numberFormat;

    private Calendar selectDate;
    /**
     * The contact list also uses request code 0, the same as DATE_PICKER; onActivityResult tells
     * them apart only by result code (RESULT_OK against 2), so the date picker must keep replying
     * with 2.
     */
    private static final int DATE_PICKER = 0;
    private static final int DATE_PICKER1 = 1;
    /**
     * Filled from the form fields on submit and read by confirmOrder, so they reflect the form as
     * it stood when the button was pressed.
     */
    private String people_num;
    /**
     * Kept in step with et_carnum by the text watcher; it falls back to "1" when the field is
     * blank so the totals can still be computed.
     */
    private String car_num = "1";
    private String linkname;
    private String phone;
    private String startaddress;
    private String endaddress;
    private String note;
    private String startTime;
    private String endTime;
    /**
     * Timestamp strings from DateUtil.dateToStamp1, set only when a date picker returns; submit
     * compares them as longs.
     */
    private String begin;
    private String end;

    /**
     * Starts at 1 and is sent as is_invoice; the invoice button flips it between 1 and 0.
     */
    int isInvoice = 1;

    /**
     * Reused across submits, which is why confirmOrder clears both with setLength(0) before
     * appending.
     */
    StringBuffer includeBuffer = new StringBuffer();
    StringBuffer exclusiveBuffer = new StringBuffer();
    /**
     * Taken from the "flag1" extra; 1, 2 and 3 pick the fleet package label and are sent as
     * form_type.
     */
    int packageType=0;

    /**
     * Used only in fleet mode, read in onResume from the SpUtils key "end_city", so it refreshes
     * after returning from the city picker.
     */
    private String toCity;  //目的地城市

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_order);
        ButterKnife.bind(this);

        initTitle(R.string.inputorder);
        initBack();

        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setGroupingUsed(false);

        // Any of these extras may be absent; which ones are needed depends on whether teambean
        // came through.
        xianluCarBean = (XianluCarBean.DataBean) getIntent().getSerializableExtra("xianluCarBean");
        xianluBean = (XianluBean.DataBean) getIntent().getSerializableExtra("xianluBean");
        lineBean = (XianluCarBean.LineBean) getIntent().getSerializableExtra("lineBean");
        teambean = (TeamBean.DataBean) getIntent().getSerializableExtra("teambean");
        packageType=getIntent().getIntExtra("flag1",0);
        if (teambean == null) {  //线路包车详情进入的
            // Line-tour mode: shows the route block, hides the fleet block, and swaps the
            // destination row for its fixed form.
            ll_xianlu.setVisibility(View.VISIBLE);
            ll_baoche.setVisibility(View.GONE);
            rl_mdcity.setVisibility(View.GONE);
            ll_mdcity.setVisibility(View.VISIBLE);

            //控件赋值
            tv_cfcity.setText(lineBean.getFrom_city());
            tv_mdcity.setText(lineBean.getTo_city());
            tv_xianlu.setText(xianluBean.getLine_name() + "包车游");
            // The image path from the bean is appended to the server's base address.
            ImageLoader.getInstance().displayImage("https://charter.example/" + xianluBean.getImage(), iv_img);
            tv_xcjs.setText("行程介绍：" + xianluBean.getLine_text());

            // 用车数量默认为1
            et_carnum.setText("1");

            // The text watcher is attached further down, so the "1" set just above fires nothing
            // and the prices here are drawn directly; passenger capacity is seats minus one, e.g.
            // "19" gives 18.
            tv_carmodel.setText(xianluCarBean.getSeat_num() + "座" + xianluCarBean.getCar_model() + "（可座乘客" + (Integer.parseInt(xianluCarBean.getSeat_num()) - 1) + "人）");
            tv_price.setText("￥" + numberFormat.format(Float.parseFloat(xianluCarBean.getMoney())) + "×" + " 1");
            // Deposit is 30% of unit price times cars, e.g. money "800" with one car gives ￥240.
            tv_money.setText("￥" + numberFormat.format(Float.parseFloat(xianluCarBean.getMoney()) * Integer.parseInt(car_num) * 0.3));

            //提前预定天数显示
            if (xianluCarBean.getLimit_time().equals("0")) {
                // Limit_time values "0", "1" and "2" each pick a note; any other value leaves
                // tv_time with its layout text.
                tv_time.setText("(可当天预定)");
            } else if (xianluCarBean.getLimit_time().equals("1")) {
                tv_time.setText("(只接受提前1天以上预定车辆)");
            }else if (xianluCarBean.getLimit_time().equals("2")){
                tv_time.setText("(只接受提前2天以上预定车辆)");
            }
        } else { //车队进入的
            // Fleet mode: the reverse visibility of the line-tour branch, with the destination row
            // made tappable.
            ll_xianlu.setVisibility(View.GONE);
            ll_baoche.setVisibility(View.VISIBLE);
            rl_mdcity.setVisibility(View.VISIBLE);
            ll_mdcity.setVisibility(View.GONE);
            tv_cfcity.setText(teambean.getCity());
            // toCity is still unset here because onResume has not run yet. It is filled from
            // SpUtils afterwards.
            tv_mdcity.setText(toCity);

            // Any packageType other than 1, 2 or 3 leaves tv_xianlu unchanged.
            if (packageType==1){
                tv_xianlu.setText("接/送机包车套餐");
            }else if (packageType==2){
                tv_xianlu.setText("按日包车套餐");
            }else if (packageType==3){
                tv_xianlu.setText("往返包车套餐");
            }

            // Picks a car image by substring match on the seat count, first match wins: "33" gives
            // car2, "53" gives car4, and anything unmatched falls back to car1.
            if (teambean.getSeat_num().contains("07") || teambean.getSeat_num().contains("19") || teambean.getSeat_num().contains("23") || teambean.getSeat_num().contains("26")) {
                iv_img1.setBackgroundResource(R.mipmap.car1);
            } else if (teambean.getSeat_num().contains("31") || teambean.getSeat_num().contains("33") || teambean.getSeat_num().contains("35")) {
                iv_img1.setBackgroundResource(R.mipmap.car2);
            } else if (teambean.getSeat_num().contains("37") || teambean.getSeat_num().contains("39") || teambean.getSeat_num().contains("49")) {
                iv_img1.setBackgroundResource(R.mipmap.car3);
            } else if (teambean.getSeat_num().contains("53") || teambean.getSeat_num().contains("54") || teambean.getSeat_num().contains("55")) {
                iv_img1.setBackgroundResource(R.mipmap.car4);
            } else {
                iv_img1.setBackgroundResource(R.mipmap.car1);
            }

            //控件赋值
            tv_dingjin.setText("预付订金：" + numberFormat.format(Float.parseFloat(teambean.getMoney()) * 0.3));
            tv_team.setText(teambean.getMotorcade_name());
            // Summary line joining model, seats, base price with its mileage, and the charge per
            // extra kilometre.
            tv_text.setText(teambean.getCar_model() + "/" + teambean.getSeat_num() + "/" + teambean.getMoney() + "元" + teambean.getMileage() + "公里/每超1公里增加" + teambean.getExceed() + "元");

            // 用车数量默认为1
            et_carnum.setText("1");

            // 座位数量
            tv_carmodel.setText(teambean.getSeat_num() + "座" + teambean.getCar_model() + "（可座乘客" + (Integer.parseInt(teambean.getSeat_num()) - 1) + "人）");
            // The same one-car price and 30% deposit as the line-tour branch, drawn from the fleet
            // bean; tv_dingjin above shows that deposit without a currency sign.
            tv_price.setText("￥" + numberFormat.format(Float.parseFloat(teambean.getMoney())) + "×" + " 1");
            tv_money.setText("￥" + numberFormat.format(Float.parseFloat(teambean.getMoney()) * Integer.parseInt(car_num) * 0.3));
        }

        //费用明细弹框
        ll_fee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a fresh breakdown dialog from the current car_num and isInvoice each
                // time.
                feeDialog();
            }
        });

        //用车数量变化时更新金额
        et_carnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank field counts as one car here, but et_carnum itself stays blank, so the
                // submit check on the field text still rejects it.
                car_num = s.toString().trim();
                if (TextUtils.isEmpty(car_num)) {
                    car_num = "1";
                }
                // The trimmed text must parse as an integer for the totals to be drawn.
                int carCount = Integer.parseInt(car_num);

                // Redraws "unit price × count" and the 30% deposit from whichever bean the mode
                // uses; e.g. money "800" and 3 cars give ￥2400 total and ￥720 shown.
                if (teambean == null) {  //代表来自线路包车游
                    tv_price.setText("￥" + numberFormat.format(Float.parseFloat(xianluCarBean.getMoney())) + "×" + car_num);
                    if (isInvoice == 0) {
                        tv_money.setText("￥" + numberFormat.format(Float.parseFloat(xianluCarBean.getMoney()) * carCount * 0.3));
                    } else {

                        tv_money.setText("￥" + numberFormat.format(Float.parseFloat(xianluCarBean.getMoney()) * carCount * 0.3));
                    }
                } else {  //代表来自车队
                    tv_price.setText("￥" + numberFormat.format(Float.parseFloat(teambean.getMoney())) + "×" + car_num);
                    if (isInvoice == 0) {
                        tv_money.setText("￥" + numberFormat.format(Float.parseFloat(teambean.getMoney()) * carCount * 0.3));
                    } else {
                        tv_money.setText("￥" + numberFormat.format(Float.parseFloat(teambean.getMoney()) * carCount * 0.3));
                    }
                }
            }
        });

        //电子发票
        iv_fp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isInvoice is the electronic-invoice switch: 1 shows fp_open and 0 shows fp_close.
                // Each tap flips it and redraws the price lines with the current car_num.
                if (isInvoice == 0) {
                    isInvoice = 1;
                    iv_fp.setBackgroundResource(R.mipmap.fp_open);
                    // car_num holds the watcher's last value, so the redraw uses the count on
                    // screen, or 1 when the field is blank.
                    int carCount = Integer.parseInt(car_num);
                    if (teambean == null) {  //代表来自线路包车游
                        tv_price.setText("￥" + numberFormat.format(Float.parseFloat(xianluCarBean.getMoney())) + "×" + car_num);
                        if (isInvoice == 0) {
                            tv_money.setText("￥" + numberFormat.format(Float.parseFloat(xianluCarBean.getMoney()) * carCount * 0.3));
                        } else {

                            tv_money.setText("￥" + numberFormat.format(Float.parseFloat(xianluCarBean.getMoney()) * carCount * 0.3));
                        }
                    } else {  //代表来自车队
                        tv_price.setText("￥" + numberFormat.format(Float.parseFloat(teambean.getMoney())) + "×" + car_num);
                        if (isInvoice == 0) {
                            tv_money.setText("￥" + numberFormat.format(Float.parseFloat(teambean.getMoney()) * carCount * 0.3));
                        } else {
                            tv_money.setText("￥" + numberFormat.format(Float.parseFloat(teambean.getMoney()) * carCount * 0.3));
                        }
                    }

                } else {
                    // Switching off sets 0 and the closed image, then redraws the same price
                    // lines.
                    isInvoice = 0;
                    iv_fp.setBackgroundResource(R.mipmap.fp_close);
                    int carCount = Integer.parseInt(car_num);
                    if (teambean == null) {  //代表来自线路包车游
                        tv_price.setText("￥" + numberFormat.format(Float.parseFloat(xianluCarBean.getMoney())) + "×" + car_num);
                        if (isInvoice == 0) {
                            tv_money.setText("￥" + numberFormat.format(Float.parseFloat(xianluCarBean.getMoney()) * carCount * 0.3));
                        } else {

                            tv_money.setText("￥" + numberFormat.format(Float.parseFloat(xianluCarBean.getMoney()) * carCount * 0.3));
                        }
                    } else {  //代表来自车队
                        tv_price.setText("￥" + numberFormat.format(Float.parseFloat(teambean.getMoney())) + "×" + car_num);
                        if (isInvoice == 0) {
                            tv_money.setText("￥" + numberFormat.format(Float.parseFloat(teambean.getMoney()) * carCount * 0.3));
                        } else {
                            tv_money.setText("￥" + numberFormat.format(Float.parseFloat(teambean.getMoney()) * carCount * 0.3));
                        }
                    }
                }
            }
        });

        //联系人列表
        iv_lxr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the contact list with from = 1; the chosen name and phone come back under
                // request code 0 with RESULT_OK.
                Intent intent = new Intent(InputOrderActivity.this, LinkmanListActivity.class);
                intent.putExtra("from", 1);
                startActivityForResult(intent, 0);
            }
        });

        //起始时间选择
        tv_startdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard so it does not stay over the picker screen.
                KeyboardUtils.hideKeyboard(v);
                Intent intent = new Intent(InputOrderActivity.this,
                        Date_Picker.class);
                // Date_Picker replies with result code 2 and the chosen text under "date"; the
                // end-date picker below differs only in request code.
                startActivityForResult(intent, DATE_PICKER);
            }
        });

        tv_enddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(v);
                Intent intent = new Intent(InputOrderActivity.this,
                        Date_Picker.class);
                startActivityForResult(intent, DATE_PICKER1);
            }
        });

        //目的地私人定制包车的时候
        rl_mdcity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without waiting for a result; the picked city is read back from SpUtils
                // in onResume.
                Intent intent = new Intent(InputOrderActivity.this, CityPickerActivity.class);
                intent.putExtra("flag", 2);
                startActivity(intent);
            }
        });

        //提交到确认订单页面
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in form order and stop at the first empty field with a toast naming
                // it, so only one message shows per tap.
                if (TextUtils.isEmpty(et_peoplenum.getText().toString().trim())) {
                    Toast.makeText(InputOrderActivity.this, "请输入乘客人数!", Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(et_carnum.getText().toString().trim())) {
                    Toast.makeText(InputOrderActivity.this, "请输入用车数量!", Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(tv_startdate.getText().toString().trim())) {
                    Toast.makeText(InputOrderActivity.this, "请选择用车出发时间!", Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(tv_enddate.getText().toString().trim())) {
                    Toast.makeText(InputOrderActivity.this, "请选择用车结束时间!", Toast.LENGTH_LONG).show();
                    return;
                }

                // begin and end come from the two date pickers; equal times pass, only an end
                // earlier than the start is refused.
                if (Long.valueOf(end) < Long.valueOf(begin)) {
                    Toast.makeText(InputOrderActivity.this, "结束时间不能小于开始时间", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(et_linkname.getText().toString().trim())) {
                    Toast.makeText(InputOrderActivity.this, "请输入联系人姓名!", Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    Toast.makeText(InputOrderActivity.this, "请输入联系电话!", Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(et_startaddress.getText().toString().trim())) {
                    Toast.makeText(InputOrderActivity.this, "请输入出发地点!", Toast.LENGTH_LONG).show();
                    return;
                }

                if (TextUtils.isEmpty(et_endaddress.getText().toString().trim())) {
                    Toast.makeText(InputOrderActivity.this, "请输入目的地点!", Toast.LENGTH_LONG).show();
                    return;
                }

                // Snapshots the trimmed fields for confirmOrder; car_num is re-read here so the
                // request carries the typed count, not the watcher's blank fallback.
                people_num = et_peoplenum.getText().toString().trim();
                car_num = et_carnum.getText().toString().trim();
                linkname = et_linkname.getText().toString().trim();
                phone = et_phone.getText().toString().trim();
                startaddress = et_startaddress.getText().toString().trim();
                endaddress = et_endaddress.getText().toString().trim();
                note = et_note.getText().toString().trim();

                confirmOrder();
            }
        });
    }

    //费用明细
    private void feeDialog() {
        // A new dialog and view are inflated on every call, so the figures always match the
        // current count and invoice state.
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.fee_dialog, null);
        bottomDialog.setContentView(contentView);
        // Width is the full screen and height is the screen minus 115dp, converted to pixels by
        // DensityUtil.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = getResources().getDisplayMetrics().heightPixels - DensityUtil.dip2px(InputOrderActivity.this, 115);
        contentView.setLayoutParams(params);
        // Touching outside does nothing; only iv_close dismisses it.
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        // These locals share names with the activity's tv_dingjin and tv_money fields but point at
        // views inside the dialog, so the field versions are not changed here.
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        TextView tv_all = contentView.findViewById(R.id.tv_all);
        TextView tv_danjia = contentView.findViewById(R.id.tv_danjia);
        TextView tv_carnum = contentView.findViewById(R.id.tv_carnum);
        TextView tv_fapiao = contentView.findViewById(R.id.tv_fapiao);
        TextView tv_dingjin = contentView.findViewById(R.id.tv_dingjin);
        TextView tv_weikuan = contentView.findViewById(R.id.tv_weikuan);
        TextView tv_money = contentView.findViewById(R.id.tv_money);

        // tv_money gets the full total, tv_all and tv_dingjin the 30% deposit, and tv_weikuan the
        // rest; e.g. money "800" and car_num "3" give 2400, 720 and 1680.
        if (teambean == null) {
            // The unit price is shown as the raw bean string, not run through numberFormat.
            tv_danjia.setText("￥" + xianluCarBean.getMoney());
            tv_carnum.setText("×" + car_num);
            // With isInvoice 0 the invoice line shows ￥0.00. Otherwise tv_fapiao keeps its layout text.
            if (isInvoice == 0) {
                tv_fapiao.setText("￥0.00");
                tv_money.setText("￥" + numberFormat.format(Float.parseFloat(xianluCarBean.getMoney()) * Integer.parseInt(car_num)));
                tv_all.setText("￥" + numberFormat.format(Float.parseFloat(xianluCarBean.getMoney()) * Integer.parseInt(car_num) * 0.3));
            } else {
                tv_money.setText("￥" + numberFormat.format(Float.parseFloat(xianluCarBean.getMoney()) * Integer.parseInt(car_num)));
                tv_all.setText("￥" + numberFormat.format(Float.parseFloat(xianluCarBean.getMoney()) * Integer.parseInt(car_num) * 0.3));
            }
            tv_dingjin.setText("￥" + numberFormat.format(Float.parseFloat(xianluCarBean.getMoney()) * Integer.parseInt(car_num) * 0.3));
            // Balance is the total minus the deposit, each computed the same way as above, so
            // total = deposit + balance.
            tv_weikuan.setText("￥" + numberFormat.format(Float.parseFloat(xianluCarBean.getMoney()) * Integer.parseInt(car_num) - Float.parseFloat(xianluCarBean.getMoney()) * Integer.parseInt(car_num) * 0.3));
        } else {
            tv_danjia.setText("￥" + teambean.getMoney());
            tv_carnum.setText("×" + car_num);
            if (isInvoice == 0) {
                tv_fapiao.setText("￥0.00");
                tv_money.setText("￥" + numberFormat.format(Float.parseFloat(teambean.getMoney()) * Integer.parseInt(car_num)));
                tv_all.setText("￥" + numberFormat.format(Float.parseFloat(teambean.getMoney()) * Integer.parseInt(car_num) * 0.3));
            } else {
                tv_money.setText("￥" + numberFormat.format(Float.parseFloat(teambean.getMoney()) * Integer.parseInt(car_num)));
                tv_all.setText("￥" + numberFormat.format(Float.parseFloat(teambean.getMoney()) * Integer.parseInt(car_num) * 0.3));
            }
            tv_dingjin.setText("￥" + numberFormat.format(Float.parseFloat(teambean.getMoney()) * Integer.parseInt(car_num) * 0.3));
            tv_weikuan.setText("￥" + numberFormat.format(Float.parseFloat(teambean.getMoney()) * Integer.parseInt(car_num) - Float.parseFloat(teambean.getMoney()) * Integer.parseInt(car_num) * 0.3));
        }

        // Cancel closes the dialog; nothing on the form changes.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });

    }

    //创建订单的接口
    public void confirmOrder() {
        // Sends the order as an xUtils POST with body parameters; which ones are added depends on
        // the mode.
        RequestParams params = new RequestParams("https://charter.example/index.php/app/Order/order_add");

        // 重新提交时清空上次拼接的内容
        includeBuffer.setLength(0);
        // Without this clearing, a second submit after a failed one would append the lists again.
        exclusiveBuffer.setLength(0);

        if (teambean == null) {
            // In line-tour mode the fleet id is the car bean's user id, and line_id ties the order
            // to the route.
            params.addBodyParameter("motorcade_id", xianluCarBean.getUser_id());
            params.addBodyParameter("line_id", xianluCarBean.getId());
            // Line-tour orders use order_form 3. Fleet orders below use 2 and also send form_type
            // from packageType.
            params.addBodyParameter("order_form", "3");
            params.addBodyParameter("money", xianluCarBean.getMoney());
            // money is the unit price while reserve_money is the formatted 30% deposit for all
            // cars, e.g. "800" with 3 cars gives "720".
            params.addBodyParameter("reserve_money", numberFormat.format(Float.parseFloat(xianluCarBean.getMoney()) * Integer.parseInt(car_num) * 0.3) + "");
            // Both modes send invoice_money as "0"; the invoice choice goes only in is_invoice.
            params.addBodyParameter("invoice_money", "0");
            params.addBodyParameter("from_city", lineBean.getFrom_city());
            params.addBodyParameter("to_city", lineBean.getTo_city());
            params.addBodyParameter("seat_num", xianluCarBean.getSeat_num());

            // Joins the list with commas and drops the trailing one, e.g. ["a","b"] becomes "a,b";
            // a null or empty list leaves the parameter as an empty string.
            if (lineBean.getInclude() != null) {
                for (int i = 0; i < lineBean.getInclude().size(); i++) {
                    includeBuffer.append(lineBean.getInclude().get(i) + ",");
                }

                if (includeBuffer.length() != 0) {
                    includeBuffer.deleteCharAt(includeBuffer.length() - 1);
                }

            }

            if (lineBean.getExclusive() != null) {
                for (int i = 0; i < lineBean.getExclusive().size(); i++) {
                    exclusiveBuffer.append(lineBean.getExclusive().get(i) + ",");
                }

                if (exclusiveBuffer.length() != 0) {
                    exclusiveBuffer.deleteCharAt(exclusiveBuffer.length() - 1);
                }

            }

            params.addBodyParameter("include", includeBuffer.toString());
            params.addBodyParameter("exclusive", exclusiveBuffer.toString());

        } else {
            // form_type carries packageType, e.g. 2 for the daily package.
            params.addBodyParameter("form_type", packageType+"");
            params.addBodyParameter("motorcade_id", teambean.getUser_id());
            params.addBodyParameter("order_form", "2");
            params.addBodyParameter("money", teambean.getMoney());
            params.addBodyParameter("reserve_money", numberFormat.format(Float.parseFloat(teambean.getMoney()) * Integer.parseInt(car_num) * 0.3) + "");
            params.addBodyParameter("invoice_money", "0");
            params.addBodyParameter("from_city", teambean.getCity());
            // toCity is whatever onResume last read, which is "" when no city was stored.
            params.addBodyParameter("to_city", toCity);
            params.addBodyParameter("seat_num", teambean.getSeat_num());
            params.addBodyParameter("mileage", teambean.getMileage());
            params.addBodyParameter("car_model", teambean.getCar_model());
            params.addBodyParameter("exceed", teambean.getExceed());

            if (teambean.getInclude() != null) {
                for (int i = 0; i < teambean.getInclude().size(); i++) {
                    includeBuffer.append(teambean.getInclude().get(i) + ",");
                }

                if (includeBuffer.length() != 0) {
                    includeBuffer.deleteCharAt(includeBuffer.length() - 1);
                }

            }

            if (teambean.getExclusive() != null) {
                for (int i = 0; i < teambean.getExclusive().size(); i++) {
                    exclusiveBuffer.append(teambean.getExclusive().get(i) + ",");
                }

                if (exclusiveBuffer.length() != 0) {
                    exclusiveBuffer.deleteCharAt(exclusiveBuffer.length() - 1);
                }

            }

            params.addBodyParameter("include", includeBuffer.toString());
            params.addBodyParameter("exclusive", exclusiveBuffer.toString());

        }
        // The user id comes from SpUtils under "userid", with "" when none is stored.
        params.addBodyParameter("user_id", SpUtils.getInstance(InputOrderActivity.this).getString("userid", ""));
        params.addBodyParameter("linkman_name", linkname);   //联系人姓名
        params.addBodyParameter("linkman_phone", phone);       //联系人电话
        params.addBodyParameter("ride_num", people_num);      //乘坐人数
        params.addBodyParameter("car_num", car_num);          //用车数量
        // Sends 1 or 0 from the invoice switch as it stands at submit time.
        params.addBodyParameter("is_invoice", isInvoice + "");                 //是否开发票
        params.addBodyParameter("user_remark", note);                     //订单备注
        // The date strings are sent as the picker returned them, not as the timestamps used for
        // the order check.
        params.addBodyParameter("start_time", startTime);
        params.addBodyParameter("end_time", endTime);
        params.addBodyParameter("from_address", startaddress);            //起始地点
        params.addBodyParameter("to_address", endaddress);

        // The request runs asynchronously; the form stays on screen until a callback acts.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The response body is parsed with Gson into OrderAddBean, whose data field holds
                // the new order id.
                OrderAddBean orderAddBean = new Gson().fromJson(result + "", OrderAddBean.class);
                // Only rescode 200 moves on to ConfirmOrderActivity. This screen then finishes, so
                // back does not return to the filled form. Other codes and request errors leave
                // the user here (a request error is shown).
                if (orderAddBean.getRescode() == 200) {
                    Intent intent = new Intent(InputOrderActivity.this, ConfirmOrderActivity.class);
                    intent.putExtra("order_id", orderAddBean.getData());
                    startActivity(intent);
                    finish();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Shows the exception's text so the user sees why the request failed.
                Toast.makeText(InputOrderActivity.this, ex.toString(), Toast.LENGTH_LONG).show();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch below needs both the request code and the result code to match, so a
        // cancelled picker changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        //联系人返回赋值
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // Fills the contact fields and the matching strings; submit reads the fields again, so
            // typing over them still wins.
            linkname = data.getStringExtra("linkname");
            phone = data.getStringExtra("phone");
            et_linkname.setText(linkname);
            et_phone.setText(phone);
        }

        //时间选择返回赋值
        if (requestCode == DATE_PICKER && resultCode == 2) {
            Bundle bundle = data.getExtras();
            startTime = bundle.getString("date");
            try {
                // If the conversion throws, the trace is printed, begin keeps its previous value,
                // and the date text is still shown.
                begin = DateUtil.dateToStamp1(startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_startdate.setText(startTime);
        } else if (requestCode == DATE_PICKER1 && resultCode == 2) {
            Bundle bundle = data.getExtras();
            endTime = bundle.getString("date");
            try {
                // Same as the start date: a failed conversion leaves end as it was but still shows
                // the picked text.
                end = DateUtil.dateToStamp1(endTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_enddate.setText(endTime);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fleet mode only: reloads the destination each time the screen returns to the front,
        // which is how a city chosen in CityPickerActivity reaches toCity and tv_city1.
        if (teambean != null){
            toCity= SpUtils.getInstance(this).getString("end_city","");
            tv_city1.setText(toCity);
        }
    }
}
