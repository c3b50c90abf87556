/*
 * Drives the home screen. It inflates and binds the layout, then sends two background POSTs whose
 * callbacks fill the notice flipper, the support phone and the chat id; a third POST runs when the
 * user confirms a phone number. Other click handlers either open activities or build a charter
 * request. Two date pickers and a seat picker report back through onActivityResult, which stores
 * the chosen strings and their parsed stamps in fields. The publish button then checks those
 * fields and the text inputs in a fixed order before forwarding them to PerfectActivity. On every
 * resume, the city label is reloaded from shared preferences.
 */
package com.norsavia.customer.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.activity.BaocheActivity;
import com.norsavia.customer.activity.CankaoActivity;
import com.norsavia.customer.activity.Date_Picker;
import com.norsavia.customer.activity.LoginActivity;
import com.norsavia.customer.activity.NrbbusNews;
import com.norsavia.customer.activity.PerfectActivity;
import com.norsavia.customer.activity.SelectCarActivity;
import com.norsavia.customer.base.BaseFragment;
import com.norsavia.customer.entity.CarPicsEntity;
import com.norsavia.customer.entity.KefuPhone;
import com.norsavia.customer.entity.SuccessData;
import com.norsavia.customer.entity.ToutiaoData;
import com.norsavia.customer.ui.CitySelect.CityPickerActivity;
import com.norsavia.customer.utils.DateUtil;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.utils.loading.LoadingDialog;
import com.norsavia.customer.widget.DefineDialog;

import java.util.Calendar;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HomeFragment extends BaseFragment {
    /**
     * Request codes for the start and end date pickers. The seat picker uses the literal 2, which
     * keeps the three codes 0, 1 and 2 distinct in onActivityResult.
     */
    private static final int DATE_PICKER = 0;
    private static final int DATE_PICKER1 = 0x1;
    LinearLayout ll_nrtt;
    ViewFlipper filpper;
    ViewFlipper filpper_empty;
    TextView tv_confirm;
    EditText et_phone;
    LinearLayout ll_weixin;
    LinearLayout ll_call;
    TextView tv_call;
    LinearLayout ll_shishi;
    LinearLayout ll_yueche;
    LinearLayout ll_xianlu;
    LinearLayout ll_cankao;
    LinearLayout ll_date;
    TextView tv_date;
    TextView tv_date1;
    LinearLayout ll_city1;
    TextView tv_city1;
    LinearLayout ll_zuowei;
    EditText et_num;
    EditText et_phone1;
    Button fabu;
    EditText et_name;
    private Calendar selectDate;
    /**
     * These ten empty slots last only until news succeeds; news then replaces the array with one
     * sized to the returned title list.
     */
    private String[] items = new String[10];
    Unbinder unbinder;
    LoadingDialog dialog;
    /**
     * wx_number and call stay unset until kefuphone gets a response with code 200. The copy, dial
     * and dialog handlers read whatever they hold at click time.
     */
    String wx_number;
    String call;
    CarPicsEntity carPicsEntity;
    /**
     * begin and end hold the stamps that DateUtil.dateToStamp1 produces in onActivityResult. The
     * publish handler parses both with Long.valueOf to compare them.
     */
    String begin;
    String end;
    String city;
    String name;
    String num;
    String phone;
    int flag = 0;
    LinearLayout btn_ks;
    LinearLayout btn_zj;
    TextView tv_ks;
    TextView tv_zj;
    LinearLayout ll_ks;
    LinearLayout ll_zj;
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, null);
        // Must run before any view field is used, because it fills every bound field through
        // HomeFragment_ViewBinding. The returned Unbinder is kept in unbinder.
        unbinder = ButterKnife.bind(this, view);
        dialog = new LoadingDialog(getActivity());
        // Until news succeeds, the placeholder flipper is shown with two pages, each carrying the
        // no-notice text on both lines.
        filpper_empty.setVisibility(View.VISIBLE);
        filpper.setVisibility(View.GONE);
        for (int i=0;i<2;i++){
            View noticeView = getLayoutInflater().inflate(R.layout.flipper_layout, null);
            TextView tv1 = noticeView.findViewById(R.id.textview1);
            TextView tv2 = noticeView.findViewById(R.id.textview2);
            tv1.setText("暂无通知");
            tv2.setText("暂无通知");
            filpper_empty.addView(noticeView);
        }
        // Both requests are asynchronous and their callbacks update views later, so the listeners
        // below are attached before any data has arrived.
        news();
        kefuphone();
        ll_nrtt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NrbbusNews.class);
                startActivity(intent);
            }
        });
        //确认
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input gets its own message. Non-empty input goes to isChinaPhoneLegal, and
                // only a number that passes shows the loading dialog and calls confirmPhone, whose
                // callbacks dismiss it.
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "手机号为空！", Toast.LENGTH_LONG).show();
                } else {
                    if (isChinaPhoneLegal(et_phone.getText().toString().trim())) {
                        dialog.setMessage("正在提交").show();
                        confirmPhone();
                    } else if (!isChinaPhoneLegal(et_phone.getText().toString().trim())) {
                        Toast.makeText(getActivity(), "请检查手机号是否输入正确", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        //微信号复制
        ll_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the current wx_number and then tries to open the external app through
                // getWechatApi; the copy is made even when that app is not installed.
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(wx_number);
                Toast.makeText(getActivity(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                getWechatApi();
            }
        });
        //电话拨打
        ll_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. The number is whatever call holds at click time.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + call));
                startActivity(intent);
            }
        });
        //及时用车
        ll_shishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), BaocheActivity.class);
                // The three booking entries all open BaocheActivity and differ only in the flag
                // extra they pass: 1, 2 or 3.
                intent.putExtra("flag",1);
                startActivity(intent);
            }
        });
        //定点约车
        ll_yueche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), BaocheActivity.class);
                intent.putExtra("flag",2);
                startActivity(intent);
            }
        });
        //线路约车
        ll_xianlu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), BaocheActivity.class);
                intent.putExtra("flag",3);
                startActivity(intent);
            }
        });
        //用车参考
        ll_cankao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CankaoActivity.class);
                startActivity(intent);
            }
        });
        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Date_Picker.class);
                // The picked date comes back in onActivityResult under DATE_PICKER with result
                // code 2; the end-date picker below does the same under DATE_PICKER1.
                startActivityForResult(intent, DATE_PICKER);
            }
        });
        tv_date1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Date_Picker.class);
                startActivityForResult(intent, DATE_PICKER1);
            }
        });
        ll_city1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CityPickerActivity.class);
                // Started without expecting a result. The city label is refreshed from the
                // yongche_city preference in onResume instead of from a result intent.
                intent.putExtra("flag", 1);
                startActivity(intent);
            }
        });
        ll_zuowei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SelectCarActivity.class);
                // onActivityResult matches request code 2 together with RESULT_OK, and the cartype
                // extra it carries becomes seat.
                startActivityForResult(intent, 2);
            }
        });
        fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order and stop at the first failure: login, start
                // date, end date, end not before start, contact name, passenger count, phone. An
                // empty userid preference counts as not logged in and opens LoginActivity instead.
                if (TextUtils.isEmpty(SpUtils.getInstance(getActivity()).getString("userid", ""))) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    if (TextUtils.isEmpty(tv_date.getText().toString().trim())) {
                        Toast.makeText(getActivity(), "请选择开始时间！", Toast.LENGTH_SHORT).show();
                    } else {
                        if (TextUtils.isEmpty(tv_date1.getText().toString().trim())) {
                            Toast.makeText(getActivity(), "请选择结束时间！", Toast.LENGTH_SHORT).show();
                        } else {
                            // Compares the numeric stamps, not the displayed text. For example,
                            // begin "200" and end "150" shows the ordering error, while equal
                            // stamps pass.
                            if (Long.valueOf(end) < Long.valueOf(begin)) {
                                Toast.makeText(getActivity(), "结束时间不能小于开始时间", Toast.LENGTH_SHORT).show();
                            } else {
                                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                                    Toast.makeText(getActivity(), "请输入联系人！", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (TextUtils.isEmpty(et_num.getText().toString().trim())) {
                                        Toast.makeText(getActivity(), "请输入乘客人数！", Toast.LENGTH_SHORT).show();
                                    } else {
                                        if (TextUtils.isEmpty(et_phone1.getText().toString().trim())) {
                                            Toast.makeText(getActivity(), "请输入手机号！", Toast.LENGTH_SHORT).show();
                                        } else {
                                            city = tv_city1.getText().toString().trim();
                                            name = et_name.getText().toString().trim();
                                            num = et_num.getText().toString().trim();
                                            phone = et_phone1.getText().toString().trim();
                                            // The extras carry the raw date strings rather than
                                            // the stamps, and seat_num is an empty string unless a
                                            // seat was picked.
                                            Intent intent = new Intent(getActivity(), PerfectActivity.class);
                                            intent.putExtra("starttime", startTime);
                                            intent.putExtra("endtime", endTime);
                                            intent.putExtra("name", name);
                                            intent.putExtra("num", num);
                                            intent.putExtra("phone", phone);
                                            intent.putExtra("seat_num", seat);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Fetches the notice titles and fills the flipper. xUtils delivers CommonCallback methods on
     * the main thread, so the callback touches views directly.
     */
    public void news() {
        RequestParams params = new RequestParams("https://api.example/index.php/app/News/news_title");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ToutiaoData bean = new Gson().fromJson("" + result, ToutiaoData.class);
                // Any rescode other than 200 shows the server's resmsg. Errors and cancellations
                // are ignored, leaving whichever flipper is already showing.
                if (bean.getRescode() == 200) {
                    // size the titles to the response so the empty case is detected
                    items = new String[bean.getData().size()];
                    for (int j = 0; j < bean.getData().size(); j++) {
                        items[j] = bean.getData().get(j).getTitle();
                    }
                    // An empty title list keeps the placeholder flipper and appends two more
                    // placeholder pages to it.
                    if (items.length <= 0) {
                        filpper_empty.setVisibility(View.VISIBLE);
                        filpper.setVisibility(View.GONE);
                        for (int i=0;i<2;i++){
                            View noticeView = getLayoutInflater().inflate(R.layout.flipper_layout, null);
                            TextView tv1 = noticeView.findViewById(R.id.textview1);
                            TextView tv2 = noticeView.findViewById(R.id.textview2);
                            tv1.setText("暂无通知");
                            tv2.setText("暂无通知");
                            filpper_empty.addView(noticeView);
                        }
                    }else {
                        filpper_empty.setVisibility(View.GONE);
                        filpper.setVisibility(View.VISIBLE);
                        // Each page takes two titles: i indexes the first, the inner i += 1 the
                        // second, and the loop's own increment moves past both. With 5 titles the
                        // pages hold 0 and 1, 2 and 3, then 4 alone, and the second line of that
                        // last page is left unset.
                        for (int i = 0; i < items.length; i++) {
                            View noticeView = getLayoutInflater().inflate(R.layout.flipper_layout, null);
                            TextView tv1 = noticeView.findViewById(R.id.textview1);
                            TextView tv2 = noticeView.findViewById(R.id.textview2);
                            tv1.setText(items[i]);
                            i += 1;
                            if (i < items.length) {
                                tv2.setText(items[i]);
                            }
                            filpper.addView(noticeView);
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), bean.getResmsg(), Toast.LENGTH_LONG).show();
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

    //确认提交电话号
    public void confirmPhone() {
        // Posts the number from et_phone as the phone form field. The loading dialog opened by the
        // click handler is dismissed on success and on error, but not on cancellation.
        RequestParams params = new RequestParams("https://api.example/index.php/app/Consult/present");
        params.addBodyParameter("phone", et_phone.getText().toString().trim());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                SuccessData bean = new Gson().fromJson("" + result, SuccessData.class);
                if (bean.getRescode() == 200) {
                    // Only a 200 code clears the input, so a rejected number stays in place for
                    // correction; both branches show the server message.
                    et_phone.setText("");
                    Toast.makeText(getActivity(), bean.getResmsg(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getActivity(), bean.getResmsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialog.dismiss();
                // The raw exception text is what the user sees.
                Toast.makeText(getActivity(), ex.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    //首页客服信息获取
    public void kefuphone() {
        // Loads the support phone and chat id each time the view is created. On code 200 both
        // fields and the phone label are set; any other outcome, errors included, leaves them
        // unchanged.
        RequestParams params = new RequestParams("https://api.example/index.php/app/Index/information");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KefuPhone bean = new Gson().fromJson("" + result, KefuPhone.class);
                if (bean.getRescode() == 200) {
                    wx_number = bean.getData().getWx_number();
                    call = bean.getData().getTel();
                    tv_call.setText(bean.getData().getTel());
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
     * 进入微信
     */
    private void getWechatApi() {
        try {
            // Opens the launcher activity of a fixed external app by explicit component, and
            // NEW_TASK starts it in its own task. If the app is missing, ActivityNotFoundException
            // is caught and shown as a toast.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 拨打电话
     */

    public void Call_Dialog() {
        // Confirmation dialog before dialing. The button labelled 取消 is set as the positive button
        // and only dismisses; the one labelled 确定 is set as the negative button and opens the
        // dialer with call.
        DefineDialog.Builder builder = new DefineDialog.Builder(getActivity());
        builder.setTitle("拨打电话？").setMessage(call).setPositiveButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + call));
                        startActivity(intent);
                    }
                });
        builder.create().show();
    }

    /**
     * Raw date strings from the pickers, passed unchanged to PerfectActivity. seat starts as an
     * empty string until the seat picker returns.
     */
    String startTime;
    String endTime;
    String seat = "";

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The date pickers signal success with result code 2, not RESULT_OK. The date string is
        // shown even if stamp conversion throws; in that case begin or end keeps its earlier
        // value, which is null on first use.
        if (requestCode == DATE_PICKER && resultCode == 2) {
            startTime = data.getExtras().getString("date");
            try {
                begin = DateUtil.dateToStamp1(startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_date.setText(startTime);
        } else if (requestCode == DATE_PICKER1 && resultCode == 2) {
            endTime = data.getExtras().getString("date");
            try {
                end = DateUtil.dateToStamp1(endTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_date1.setText(endTime);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // The seat label has no bound field, so it is looked up inside ll_zuowei by id.
            seat = data.getStringExtra("cartype");
            ((TextView) ll_zuowei.findViewById(R.id.tv_zuowei)).setText(seat);
        }
    }

    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from CityPickerActivity refreshes the label. An
        // empty preference leaves the current text in place.
        String city = SpUtils.getInstance(getActivity()).getString("yongche_city", "");
        if (!TextUtils.isEmpty(city)) {
            tv_city1.setText(city);
        }
    }

}
