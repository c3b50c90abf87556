/*
 * Runs a vehicle booking screen with four tab panels (layout_1 to layout_4), picked first by the
 * "flag" intent extra and then by tapping the tab rows. Each onResume fires five independent POST
 * requests, and their callbacks fill the entity fields and attach the grid and the three
 * horizontal adapters. The city strip adapter writes province and calls linelist, so picking a
 * city reloads the route grid. Dates come back from Date_Picker through onActivityResult and are
 * checked by the fabu handler, while fabu1 checks the pickup or drop-off form chosen by formType
 * and posts it through confirmOrder. A separate chain made of toUploadFile and mHandler uploads
 * the messageBeans recordings one after another.
 */
package com.norsavia.customer.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.norsavia.customer.adapter.XianluAdapter;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.CarPicsEntity;
import com.norsavia.customer.entity.CitysBean;
import com.norsavia.customer.entity.MessageBean;
import com.norsavia.customer.entity.OrderAddBean;
import com.norsavia.customer.entity.PinjiaEntity;
import com.norsavia.customer.entity.QuickStateEntity;
import com.norsavia.customer.entity.SuccessData;
import com.norsavia.customer.entity.XianluBean;
import com.norsavia.customer.ui.CitySelect.CityPickerActivity;
import com.norsavia.customer.utils.AppCache;
import com.norsavia.customer.utils.DateUtil;
import com.norsavia.customer.utils.PlayService;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.widget.DefineDialog1;
import com.norsavia.customer.widget.MyGridView;
import com.norsavia.customer.widget.Star;
import com.norsavia.customer.widget.YuyinDialog;
import com.norsavia.customer.widget.pullLeftToRefreshLayout.PullLeftToRefreshLayout;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import rx.Observer;

public class BaocheActivity extends BaseActivity {
    /**
     * Request code for the start date; its result fills startTime, begin, tv_date and tv_date2, so
     * one pick feeds both the first form and the fabu1 form.
     */
    private static final int DATE_PICKER = 0;
    /**
     * Request code for the end date; only tv_date1 uses it, so it is the only path that sets
     * endTime and end.
     */
    private static final int DATE_PICKER1 = 1;
    @BindView(R.id.ll_city)
    LinearLayout ll_city;
    @BindView(R.id.iv_shishi)
    ImageView iv_shishi;
    @BindView(R.id.iv_yueche)
    ImageView iv_yueche;
    @BindView(R.id.iv_xianlu)
    ImageView iv_xianlu;
    @BindView(R.id.iv_diaodu)
    ImageView iv_diaodu;
    @BindView(R.id.ll_jsj)
    LinearLayout ll_jsj;
    @BindView(R.id.ll_wangcheng)
    LinearLayout ll_wangcheng;
    @BindView(R.id.ll_anri)
    LinearLayout ll_anri;
    @BindView(R.id.ll_city1)
    LinearLayout ll_city1;
    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    @BindView(R.id.ll_date1)
    LinearLayout ll_date1;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_city1)
    TextView tv_city1;
    @BindView(R.id.tv_city2)
    TextView tv_city2;
    @BindView(R.id.tv_city3)
    TextView tv_city3;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.fabu)
    Button fabu;
    @BindView(R.id.fabu1)
    Button fabu1;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_name1)
    EditText et_name1;
    @BindView(R.id.et_num1)
    EditText et_num1;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_phone2)
    EditText et_phone2;
    @BindView(R.id.et_hbh)
    EditText et_hbh;
    @BindView(R.id.et_hzl)
    EditText et_hzl;
    @BindView(R.id.et_mdaddress)
    EditText et_mdaddress;
    @BindView(R.id.et_cfaddress)
    EditText et_cfaddress;
    @BindView(R.id.et_content)
    EditText et_content;
    /**
     * The four tab panels; every tab handler and every non-zero onCreate branch shows exactly one
     * of them and hides the other three.
     */
    @BindView(R.id.layout_1)
    LinearLayout layout_1;
    @BindView(R.id.layout_2)
    RelativeLayout layout_2;
    @BindView(R.id.layout_3)
    LinearLayout layout_3;
    @BindView(R.id.layout_4)
    LinearLayout layout_4;
    /**
     * Horizontal strips for the city list, car pictures and pinjia entries; each stays without an
     * adapter until its request succeeds.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    /**
     * Pull-left wrappers around rv, rv1 and rv2; their refresh callbacks only show a toast and do
     * not request data again.
     */
    @BindView(R.id.plrl)
    PullLeftToRefreshLayout plrl;
    @BindView(R.id.plrl1)
    PullLeftToRefreshLayout plrl1;
    @BindView(R.id.plrl2)
    PullLeftToRefreshLayout plrl2;
    @BindView(R.id.ll_xianlu)
    LinearLayout ll_xianlu;
    @BindView(R.id.ll_diaodu)
    LinearLayout ll_diaodu;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.ll_tuijian)
    LinearLayout ll_tuijian;
    @BindView(R.id.ll_yueche)
    LinearLayout ll_yueche;
    @BindView(R.id.ll_shishi)
    LinearLayout ll_shishi;
    @BindView(R.id.tv_miliage)
    TextView tv_miliage;
    @BindView(R.id.tv_miliage1)
    TextView tv_miliage1;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money1)
    TextView tv_money1;
    @BindView(R.id.tv_note)
    TextView tv_note;
    @BindView(R.id.tv_note1)
    TextView tv_note1;
    @BindView(R.id.tv_money2)
    TextView tv_money2;
    @BindView(R.id.tv_note2)
    TextView tv_note2;
    /**
     * Two-column grid backed by list through XianluAdapter; the item click reads list at the same
     * position the adapter shows.
     */
    @BindView(R.id.gridview)
    MyGridView gridview;
    /**
     * Pickup and drop-off toggles; they swap which address, city and flight or terminal rows are
     * visible and set formType.
     */
    @BindView(R.id.ll_jieji)
    LinearLayout ll_jieji;
    @BindView(R.id.ll_songji)
    LinearLayout ll_songji;
    @BindView(R.id.ll_hbh)
    LinearLayout ll_hbh;
    @BindView(R.id.ll_hzl)
    LinearLayout ll_hzl;
    @BindView(R.id.ll_fromaddress)
    LinearLayout ll_fromaddress;
    @BindView(R.id.ll_toaddress)
    LinearLayout ll_toaddress;
    @BindView(R.id.ll_fromcity)
    LinearLayout ll_fromcity;
    @BindView(R.id.ll_tocity)
    LinearLayout ll_tocity;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    /**
     * Trimmed snapshot of the first form, taken only when a fabu submit passes every check.
     */
    private String name, num, phone, city;
    /**
     * Last parsed quickstate response; it stays null until that request first succeeds, which is
     * why the three detail click handlers check it before reading a section.
     */
    QuickStateEntity quickStateEntity;
    /**
     * Last parsed city list; PullAdapter reads it directly and flips its select flags in place, so
     * the adapter and this object share the selection state.
     */
    CitysBean citysBean;
    /**
     * Raw date strings from Date_Picker; they are forwarded unchanged to PerfectActivity, while
     * begin and end hold the converted stamps.
     */
    String startTime, endTime;
    private Calendar selectDate;
    PinjiaEntity pinjiaEntity;
    /**
     * Sent by linelist as the province body parameter; PullAdapter sets it to the selected city
     * name when binding or clicking, and sets it to an empty string when the selection is cleared.
     */
    private String province;//选择城市
    /**
     * Current tab, 1 to 4, seeded from the intent extra with 0 as default; confirmOrder sends
     * invoice_money "0" only while it is still 0.
     */
    private int flag = 0;
    private int formType = 1;//1接机  2送机
    private int flag3 = 0;
    CarPicsEntity carPicsEntity;
    XianluAdapter xianluAdapter;
    /**
     * Backing list of the route grid; linelist clears and refills this same instance so an
     * existing adapter sees the new rows after notifyDataSetChanged.
     */
    private ArrayList<XianluBean.DataBean> list = new ArrayList<>();
    /**
     * Comma-joined upload replies, assigned only when the handler receives what 1 after the last
     * recording is uploaded.
     */
    private String voice;
    /**
     * Recordings to upload; their path fields are sent in index order, with count as the cursor.
     */
    List<MessageBean> messageBeans = new ArrayList<>();
    /**
     * resmsg from the latest successful upload, read by mHandler when it appends to buffer.
     */
    private String res;
    /**
     * Number of uploads that have succeeded, which is also the index of the next recording to
     * send.
     */
    int count = 0;
    private StringBuffer buffer = new StringBuffer();

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so each step of the upload chain continues there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // With three recordings, replies a, b and c give: after a, count is 1, so what 0
            // appends "a," and uploads index 1; after b the same appends "b,"; after c, count
            // equals size 3, so what 1 appends "c" without a comma and voice becomes "a,b,c".
            switch (msg.what) {
                case 0:
                    buffer.append(res).append(",");
                    toUploadFile(messageBeans.get(count).path);
                    break;
                case 1:
                    buffer.append(res);
                    voice = buffer.toString();
                    Log.e("voice", voice);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Created and bound in onCreate and unbound in onDestroy; the same instance must be passed to
     * both calls.
     */
    PlayServiceConnection mPlayServiceConnection;
    YuyinDialog yuyinDialog;
    /**
     * Stamp strings made by DateUtil.dateToStamp1 from the picked dates; the fabu handler compares
     * them as Long values.
     */
    private String begin, end;
    String wx_number;

    /**
     * Binds views, sets up the starting tab from the intent, binds PlayService and registers every
     * click handler; data loading is left to onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baoche);
        // ButterKnife.bind must run after setContentView so that every @BindView field used by the
        // listeners below is filled.
        ButterKnife.bind(this);
        initBack();
        // Asks for storage read and audio record permissions; the outcome is not acted on here.
        getPermissions();
        // When the extra is missing, flag is 0 and none of the branches below runs, so the title
        // and panel visibility stay as the layout defines them.
        flag = getIntent().getIntExtra("flag", 0);
        // Each branch gives the chosen tab's icon its own background, gives the other three their
        // alternate backgrounds, and shows only the matching panel; the tab click handlers further
        // down repeat the same steps.
        if (flag == 1) {
            initTitle(R.string.baojia);
            iv_shishi.setBackgroundResource(R.mipmap.shishibaojia);
            iv_yueche.setBackgroundResource(R.mipmap.jieji1);
            iv_xianlu.setBackgroundResource(R.mipmap.xianlu1);
            iv_diaodu.setBackgroundResource(R.mipmap.yueche1);
            layout_1.setVisibility(View.VISIBLE);
            layout_2.setVisibility(View.GONE);
            layout_3.setVisibility(View.GONE);
            layout_4.setVisibility(View.GONE);
        } else if (flag == 2) {
            initTitle(R.string.yueche);
            iv_shishi.setBackgroundResource(R.mipmap.shishibaojia1);
            iv_yueche.setBackgroundResource(R.mipmap.jieji);
            iv_xianlu.setBackgroundResource(R.mipmap.xianlu1);
            iv_diaodu.setBackgroundResource(R.mipmap.yueche1);
            layout_1.setVisibility(View.GONE);
            layout_2.setVisibility(View.VISIBLE);
            layout_3.setVisibility(View.GONE);
            layout_4.setVisibility(View.GONE);
        } else if (flag == 3) {
            initTitle(R.string.xianlu);
            iv_shishi.setBackgroundResource(R.mipmap.shishibaojia1);
            iv_yueche.setBackgroundResource(R.mipmap.jieji1);
            iv_xianlu.setBackgroundResource(R.mipmap.xianlu);
            iv_diaodu.setBackgroundResource(R.mipmap.yueche1);
            layout_1.setVisibility(View.GONE);
            layout_2.setVisibility(View.GONE);
            layout_3.setVisibility(View.VISIBLE);
            layout_4.setVisibility(View.GONE);
        }
        // BIND_AUTO_CREATE creates PlayService if it is not running; once connected,
        // PlayServiceConnection publishes the service through AppCache.
        Intent mIntent = new Intent();
        mIntent.setClass(BaocheActivity.this, PlayService.class);
        mPlayServiceConnection = new PlayServiceConnection();
        bindService(mIntent, mPlayServiceConnection, Context.BIND_AUTO_CREATE);
        // Layout managers are set now, while the adapters are attached later by citys, pics and
        // pinjia when their responses arrive.
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        plrl.setOnRefreshListener(new PullLeftToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Toast.makeText(BaocheActivity.this, "刷新数据成功", Toast.LENGTH_SHORT).show();
            }
        });
        rv1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        plrl1.setOnRefreshListener(new PullLeftToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Toast.makeText(BaocheActivity.this, "刷新数据成功", Toast.LENGTH_SHORT).show();
            }
        });
        rv2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        plrl2.setOnRefreshListener(new PullLeftToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Toast.makeText(BaocheActivity.this, "刷新数据成功", Toast.LENGTH_SHORT).show();
            }
        });
        // City pickers are opened with startActivity and give no result back here; onResume
        // re-reads the stored "city" and "yongche_city" values each time this screen returns. Flag
        // 0 is used for ll_city and ll_fromcity, and flag 1 for ll_city1 and ll_tocity.
        ll_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent3 = new Intent(BaocheActivity.this, CityPickerActivity.class);
                intent3.putExtra("flag", 0);
                startActivity(intent3);
            }
        });
        ll_city1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent3 = new Intent(BaocheActivity.this, CityPickerActivity.class);
                intent3.putExtra("flag", 1);
                startActivity(intent3);
            }
        });
        ll_fromcity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent3 = new Intent(BaocheActivity.this, CityPickerActivity.class);
                intent3.putExtra("flag", 0);
                startActivity(intent3);
            }
        });
        ll_tocity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent3 = new Intent(BaocheActivity.this, CityPickerActivity.class);
                intent3.putExtra("flag", 1);
                startActivity(intent3);
            }
        });

        //开始日期
        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tv_date and ll_date1 both use DATE_PICKER, so either one sets the start date.
                Intent mIntent = new Intent(BaocheActivity.this, Date_Picker.class);
                startActivityForResult(mIntent, DATE_PICKER);
            }
        });
        tv_date1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(BaocheActivity.this, Date_Picker.class);
                startActivityForResult(mIntent, DATE_PICKER1);
            }
        });
        // ll_date1 reuses DATE_PICKER, so its result updates the start fields, not the end fields.
        ll_date1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(BaocheActivity.this, Date_Picker.class);
                startActivityForResult(mIntent, DATE_PICKER);
            }
        });
        // An empty stored userid sends the user to LoginActivity. Otherwise the checks run in
        // order and the first failure shows its toast and stops, so at most one message appears
        // per tap.
        fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userid = SpUtils.getInstance(BaocheActivity.this).getString("userid", "");
                if (TextUtils.isEmpty(userid)) {
                    Intent intent = new Intent(BaocheActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    if (TextUtils.isEmpty(tv_date.getText().toString().trim())) {
                        Toast.makeText(BaocheActivity.this, "请选择开始时间！", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(tv_date1.getText().toString().trim())) {
                        Toast.makeText(BaocheActivity.this, "请选择结束时间！", Toast.LENGTH_SHORT).show();
                    } else if (Long.valueOf(end) < Long.valueOf(begin)) {
                        Toast.makeText(BaocheActivity.this, "结束时间不能小于开始时间", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                        Toast.makeText(BaocheActivity.this, "请输入联系人！", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(et_num.getText().toString().trim())) {
                        Toast.makeText(BaocheActivity.this, "请输入人数！", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                        Toast.makeText(BaocheActivity.this, "请输入手机号！", Toast.LENGTH_SHORT).show();
                    } else {
                        // The intent carries the raw startTime and endTime strings together with
                        // the trimmed name, count and phone.
                        city = tv_city1.getText().toString().trim();
                        name = et_name.getText().toString().trim();
                        num = et_num.getText().toString().trim();
                        phone = et_phone.getText().toString().trim();
                        Intent intent = new Intent(BaocheActivity.this, PerfectActivity.class);
                        intent.putExtra("starttime", startTime);
                        intent.putExtra("endtime", endTime);
                        intent.putExtra("name", name);
                        intent.putExtra("num", num);
                        intent.putExtra("phone", phone);
                        startActivity(intent);
                    }
                }
            }
        });
        // Tab handlers repeat the onCreate branches and also update flag, so later code such as
        // confirmOrder sees the tab currently shown.
        ll_shishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTitle(R.string.baojia);
                flag = 1;
                iv_shishi.setBackgroundResource(R.mipmap.shishibaojia);
                iv_yueche.setBackgroundResource(R.mipmap.jieji1);
                iv_xianlu.setBackgroundResource(R.mipmap.xianlu1);
                iv_diaodu.setBackgroundResource(R.mipmap.yueche1);
                layout_1.setVisibility(View.VISIBLE);
                layout_2.setVisibility(View.GONE);
                layout_3.setVisibility(View.GONE);
                layout_4.setVisibility(View.GONE);
            }
        });
        ll_yueche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTitle(R.string.yueche);
                flag = 2;
                iv_shishi.setBackgroundResource(R.mipmap.shishibaojia1);
                iv_yueche.setBackgroundResource(R.mipmap.jieji);
                iv_xianlu.setBackgroundResource(R.mipmap.xianlu1);
                iv_diaodu.setBackgroundResource(R.mipmap.yueche1);
                layout_1.setVisibility(View.GONE);
                layout_2.setVisibility(View.VISIBLE);
                layout_3.setVisibility(View.GONE);
                layout_4.setVisibility(View.GONE);
            }
        });
        ll_xianlu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTitle(R.string.xianlu);
                flag = 3;
                iv_shishi.setBackgroundResource(R.mipmap.shishibaojia1);
                iv_yueche.setBackgroundResource(R.mipmap.jieji1);
                iv_xianlu.setBackgroundResource(R.mipmap.xianlu);
                iv_diaodu.setBackgroundResource(R.mipmap.yueche1);
                layout_1.setVisibility(View.GONE);
                layout_2.setVisibility(View.GONE);
                layout_3.setVisibility(View.VISIBLE);
                layout_4.setVisibility(View.GONE);
            }
        });
        // This tab is the only one that sets flag 4 and shows layout_4; it reuses the yueche title
        // string.
        ll_diaodu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTitle(R.string.yueche);
                flag = 4;
                iv_shishi.setBackgroundResource(R.mipmap.shishibaojia1);
                iv_yueche.setBackgroundResource(R.mipmap.jieji1);
                iv_xianlu.setBackgroundResource(R.mipmap.xianlu1);
                iv_diaodu.setBackgroundResource(R.mipmap.yueche);
                layout_1.setVisibility(View.GONE);
                layout_2.setVisibility(View.GONE);
                layout_3.setVisibility(View.GONE);
                layout_4.setVisibility(View.VISIBLE);
            }
        });

        // ll_jsj, ll_anri and ll_wangcheng open AnriDetailActivity with flag 1, 2 and 3. The
        // content, mileage and money extras are added only when quickstate has loaded that
        // section; otherwise only the flag is sent.
        ll_jsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BaocheActivity.this, AnriDetailActivity.class);
                intent.putExtra("flag", 1);
                if (quickStateEntity != null && quickStateEntity.getJiesong() != null) {
                    intent.putExtra("content", quickStateEntity.getJiesong().getContent());
                    intent.putExtra("mileage", quickStateEntity.getJiesong().getMileage());
                    intent.putExtra("money", quickStateEntity.getJiesong().getMoney());
                }
                startActivity(intent);
            }
        });
        ll_wangcheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BaocheActivity.this, AnriDetailActivity.class);
                intent.putExtra("flag", 3);
                if (quickStateEntity != null && quickStateEntity.getWangfan() != null) {
                    intent.putExtra("content", quickStateEntity.getWangfan().getContent());
                    intent.putExtra("mileage", quickStateEntity.getWangfan().getMileage());
                    intent.putExtra("money", quickStateEntity.getWangfan().getMoney());
                }
                startActivity(intent);
            }
        });
        ll_anri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BaocheActivity.this, AnriDetailActivity.class);
                intent.putExtra("flag", 2);
                if (quickStateEntity != null && quickStateEntity.getRizu() != null) {
                    intent.putExtra("content", quickStateEntity.getRizu().getContent());
                    intent.putExtra("mileage", quickStateEntity.getRizu().getMileage());
                    intent.putExtra("money", quickStateEntity.getRizu().getMoney());
                }
                startActivity(intent);
            }
        });
        // Passes the route at this position as a Serializable extra; this works because list is
        // the same object the grid's adapter displays.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BaocheActivity.this, XianluDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("xianluBean", list.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // ll_all and ll_tuijian only swap their two backgrounds; neither one reloads or filters
        // the grid.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_all.setBackgroundResource(R.mipmap.btn_yellow1);
                ll_tuijian.setBackgroundResource(R.mipmap.btn_gray1);
            }
        });
        ll_tuijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_all.setBackgroundResource(R.mipmap.btn_gray1);
                ll_tuijian.setBackgroundResource(R.mipmap.btn_yellow1);
            }
        });
        // Pickup mode: flight number, destination city and destination address are shown, terminal
        // and departure address are hidden. formType records the mode for validation and for
        // confirmOrder.
        ll_jieji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_hbh.setVisibility(View.VISIBLE);
                ll_hzl.setVisibility(View.GONE);
                ll_tocity.setVisibility(View.VISIBLE);
                ll_toaddress.setVisibility(View.VISIBLE);
                ll_fromaddress.setVisibility(View.GONE);
                ll_top.setBackgroundResource(R.mipmap.iv_left);
                formType = 1;
            }
        });
        // Drop-off mode, the mirror of pickup: the terminal and departure address rows are shown,
        // the flight row and destination rows are hidden, and the top background changes.
        ll_songji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_hbh.setVisibility(View.GONE);
                ll_hzl.setVisibility(View.VISIBLE);
                ll_tocity.setVisibility(View.GONE);
                ll_toaddress.setVisibility(View.GONE);
                ll_fromaddress.setVisibility(View.VISIBLE);
                ll_top.setBackgroundResource(R.mipmap.iv_right);
                formType = 2;
            }
        });
        // Requires a stored userid like fabu. Both modes check start date, contact name, phone,
        // car city and passenger count; pickup also needs the flight number (checked first),
        // destination city and address, and drop-off needs the terminal (checked first) and
        // departure address. Only a fully valid form reaches confirmOrder.
        fabu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userid = SpUtils.getInstance(BaocheActivity.this).getString("userid", "");
                if (TextUtils.isEmpty(userid)) {
                    Intent intent = new Intent(BaocheActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    if (formType == 1) {
                        if (TextUtils.isEmpty(et_hbh.getText().toString().trim())) {
                            Toast.makeText(BaocheActivity.this, "请输入航班号！", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(tv_date2.getText().toString().trim())) {
                            Toast.makeText(BaocheActivity.this, "请选择开始时间！", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(et_name1.getText().toString().trim())) {
                            Toast.makeText(BaocheActivity.this, "请输入联系人姓名！", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(et_phone2.getText().toString().trim())) {
                            Toast.makeText(BaocheActivity.this, "请输入手机号！", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(tv_city2.getText().toString().trim())) {
                            Toast.makeText(BaocheActivity.this, "请选择用车城市！", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(et_num1.getText().toString().trim())) {
                            Toast.makeText(BaocheActivity.this, "请输入人数！", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(tv_city3.getText().toString().trim())) {
                            Toast.makeText(BaocheActivity.this, "请选择目的地城市！", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(et_mdaddress.getText().toString().trim())) {
                            Toast.makeText(BaocheActivity.this, "请输入目的地地址！", Toast.LENGTH_SHORT).show();
                        } else {
                            confirmOrder();
                        }
                    } else {
                        if (TextUtils.isEmpty(et_hzl.getText().toString().trim())) {
                            Toast.makeText(BaocheActivity.this, "请输入机场/航站楼！", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(tv_date2.getText().toString().trim())) {
                            Toast.makeText(BaocheActivity.this, "请选择开始时间！", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(et_name1.getText().toString().trim())) {
                            Toast.makeText(BaocheActivity.this, "请输入联系人姓名！", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(et_phone2.getText().toString().trim())) {
                            Toast.makeText(BaocheActivity.this, "请输入手机号！", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(tv_city2.getText().toString().trim())) {
                            Toast.makeText(BaocheActivity.this, "请选择用车城市！", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(et_num1.getText().toString().trim())) {
                            Toast.makeText(BaocheActivity.this, "请输入人数！", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(et_cfaddress.getText().toString().trim())) {
                            Toast.makeText(BaocheActivity.this, "请输入出发地地址！", Toast.LENGTH_SHORT).show();
                        } else {
                            confirmOrder();
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs on first display and after every return from a picker or detail screen, so the five
     * requests below run again each time; their callbacks finish in no fixed order.
     */
    @Override
    public void onResume() {
        super.onResume();
        String city = SpUtils.getInstance(BaocheActivity.this).getString("city", "");
        // An empty stored value leaves the current text as it is; a non-empty one fills both
        // copies, one per form.
        if (!TextUtils.isEmpty(city)) {
            tv_city.setText(city);
            tv_city2.setText(city);
        }
        String city1 = SpUtils.getInstance(BaocheActivity.this).getString("yongche_city", "");
        if (!TextUtils.isEmpty(city1)) {
            tv_city1.setText(city1);
            tv_city3.setText(city1);
        }
        // linelist sends whatever province holds at this moment; a later bind of a selected city
        // in PullAdapter can change it, and a city tap then reloads the routes.
        quickstate();
        citys();
        linelist();
        pics();
        pinjia();
    }

    //录音内部文件夹请求
    private void getPermissions() {
        // onNext gets one combined Boolean for both permissions; both branches are empty, so the
        // screen carries on the same way whether or not they were granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.RECORD_AUDIO)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                        } else {
                        }
                    }
                });
    }

    /**
     * Reads the whole file into a buffer sized from file.length() and returns it Base64-encoded
     * with DEFAULT flags, which add line breaks; any I/O exception goes to the caller.
     */
    public static String encodeBase64File(String path) throws Exception {
        File file = new File(path);
        FileInputStream inputFile = new FileInputStream(file);
        byte[] buffer = new byte[(int) file.length()];
        inputFile.read(buffer);
        inputFile.close();
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    /**
     * Uploads one recording as a Base64 data URI in the img field. If encoding throws, the empty
     * encodeString is sent after the prefix. Only a rescode of 200 moves the chain forward; any
     * other code stops it without a message, and transport errors show the exception text as a
     * toast.
     */
    public void toUploadFile(String url) {
        RequestParams params = new RequestParams("https://coach-service.example/index.php/app/Pic/card_pic");
        String encodeString = "";
        try {
            encodeString = encodeBase64File(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.addBodyParameter("img", "data:audio/amr;base64," + encodeString);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SuccessData successData = new Gson().fromJson(result + "", SuccessData.class);
                if (successData.getRescode() == 200) {
                    res = successData.getResmsg();
                    count++;
                    // Success advances count before this check, so count now counts the finished
                    // uploads; it equals the size only after the last recording.
                    if (count == messageBeans.size()) {
                        Message message = new Message();
                        message.what = 1;
                        mHandler.sendMessage(message);
                    } else {
                        Message message = new Message();
                        message.what = 0;
                        mHandler.sendMessage(message);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(BaocheActivity.this, ex.toString(), Toast.LENGTH_SHORT).show();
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
     * Fills the three price cards. The entity is stored even when rescode is not 200, so the
     * detail click handlers may still read its sections.
     */
    public void quickstate() {
        RequestParams params = new RequestParams("https://coach-service.example/index.php/app/EmptyCar/empty_car_menu");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                quickStateEntity = new Gson().fromJson(result + "", QuickStateEntity.class);
                if (quickStateEntity.getRescode() == 200) {
                    // A missing section or an empty money value shows the no-vehicle note. For
                    // example, jiesong with money "" still sets the mileage text and a bare
                    // currency sign, but the note switches to the fallback.
                    if (quickStateEntity.getJiesong() != null) {
                        tv_miliage.setText("市区单趟，里程约" + quickStateEntity.getJiesong().getMileage() + "公里");
                        tv_money.setText("￥" + quickStateEntity.getJiesong().getMoney());
                        if (TextUtils.isEmpty(quickStateEntity.getJiesong().getMoney())) {
                            tv_note.setText("暂无车辆");
                        } else {
                            tv_note.setText("车/起");
                        }
                    } else {
                        tv_note.setText("暂无车辆");
                    }
                    if (quickStateEntity.getWangfan() != null) {
                        tv_miliage1.setText("市区往返用车，往返里程约" + quickStateEntity.getWangfan().getMileage() + "公里");
                        tv_money1.setText("￥" + quickStateEntity.getWangfan().getMoney());
                        if (TextUtils.isEmpty(quickStateEntity.getWangfan().getMoney())) {
                            tv_note1.setText("暂无车辆");
                        } else {
                            tv_note1.setText("车/起");
                        }
                    } else {
                        tv_note1.setText("暂无车辆");
                    }
                    // The rizu card has no mileage line; only its price and note are set.
                    if (quickStateEntity.getRizu() != null) {
                        tv_money2.setText("￥" + quickStateEntity.getRizu().getMoney());
                        if (TextUtils.isEmpty(quickStateEntity.getRizu().getMoney())) {
                            tv_note2.setText("暂无车辆");
                        } else {
                            tv_note2.setText("车/起");
                        }
                    } else {
                        tv_note2.setText("暂无车辆");
                    }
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
     * Each success attaches a new PullAdapter over the freshly parsed citysBean, so selection
     * flags come back as the server sent them.
     */
    public void citys() {
        RequestParams params = new RequestParams("https://coach-service.example/index.php/app/City/city_list");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                citysBean = new Gson().fromJson(result + "", CitysBean.class);
                if (citysBean.getRescode() == 200) {
                    rv.setAdapter(new PullAdapter());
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
     * Date_Picker reports success with resultCode 2; any other code, for example after backing
     * out, leaves every date field as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//传回时间
        switch (requestCode) {
            case DATE_PICKER:
                if (resultCode == 2) {
                    Bundle bundle = data.getExtras();
                    String date = bundle.getString("date");
                    startTime = date;
                    // If the conversion throws, the previous stamp stays in begin while the text
                    // fields still show the new date.
                    try {
                        begin = DateUtil.dateToStamp1(startTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_date.setText(date);
                    tv_date2.setText(date);
                }
                break;
            case DATE_PICKER1:
                if (resultCode == 2) {
                    Bundle bundle = data.getExtras();
                    String date = bundle.getString("date");
                    endTime = date;
                    try {
                        end = DateUtil.dateToStamp1(endTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_date1.setText(date);
                }
                break;
        }
    }

    /**
     * On rescode 200 list is cleared first. A new adapter and the two-column setting are applied
     * only when rows arrive; with zero rows, an earlier adapter is just notified, so the grid
     * empties instead of showing stale routes.
     */
    public void linelist() {
        RequestParams params = new RequestParams("https://coach-service.example/index.php/app/Line/line_list");
        params.addBodyParameter("province", province);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                XianluBean xianluBean = new Gson().fromJson(result + "", XianluBean.class);
                if (xianluBean.getRescode() == 200) {
                    list.clear();
                    if (xianluBean.getData().size() != 0) {
                        for (int i = 0; i < xianluBean.getData().size(); i++) {
                            list.add(xianluBean.getData().get(i));
                        }
                        xianluAdapter = new XianluAdapter(BaocheActivity.this, list);
                        gridview.setNumColumns(2);
                        gridview.setAdapter(xianluAdapter);
                    }
                    if (xianluAdapter != null) {
                        xianluAdapter.notifyDataSetChanged();
                    }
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
     * Attaches PullAdapter1 when the car picture request succeeds; each item is bound from four
     * image entries.
     */
    public void pics() {
        RequestParams params = new RequestParams("https://coach-service.example/index.php/app/Car/car_pic");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                carPicsEntity = new Gson().fromJson(result + "", CarPicsEntity.class);
                if (carPicsEntity.getRescode() == 200) {
                    rv1.setAdapter(new PullAdapter1());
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
     * Attaches PullAdapter2 over the parsed pinjia data when the response code is 200.
     */
    public void pinjia() {
        RequestParams params = new RequestParams("https://coach-service.example/index.php/app/VirtualOrder/virtual_appraise");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                pinjiaEntity = new Gson().fromJson(result + "", PinjiaEntity.class);
                if (pinjiaEntity.getRescode() == 200) {
                    rv2.setAdapter(new PullAdapter2());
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
     * 打开微信，未安装时提示
     */
    private void getWechatApi() {
        // Targets one explicit launcher component in its own task; if that package or activity is
        // missing, startActivity throws ActivityNotFoundException and a long toast is shown
        // instead.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * City strip adapter reading citysBean live. Binding a selected item copies its name into
     * province, so after a full rebind province matches the ticked item.
     */
    public class PullAdapter extends RecyclerView.Adapter<PullAdapter.PullrHolder> {

        @Override
        public PullAdapter.PullrHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pull_city, parent, false);
            return new PullrHolder(view);
        }

        @Override
        public void onBindViewHolder(final PullAdapter.PullrHolder holder, final int position) {
            // getImg holds a path that is joined to the service host before ImageLoader fetches
            // it.
            ImageLoader.getInstance().displayImage("https://coach-service.example/" + citysBean.getData().get(position).getImg(), holder.iv_img);
            holder.tv_name.setText(citysBean.getData().get(position).getName());
            if (citysBean.getData().get(position).isSelect()) {
                holder.iv_select.setVisibility(View.VISIBLE);
                province = citysBean.getData().get(position).getName();
            } else {
                holder.iv_select.setVisibility(View.GONE);
            }
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the ticked city clears it, blanks province and reloads routes.
                    // Tapping another one ticks only that item, so with A, B and B ticked, a tap
                    // on A ticks A, unticks B and calls linelist once; notifyDataSetChanged then
                    // redraws every tick.
                    if (citysBean.getData().get(position).isSelect()) {
                        citysBean.getData().get(position).setSelect(false);
                        province = "";
                        linelist();
                    } else {
                        for (int i = 0; i < citysBean.getData().size(); i++) {
                            if (i == position) {
                                citysBean.getData().get(i).setSelect(true);
                                province = citysBean.getData().get(i).getName();
                                linelist();
                            } else {
                                citysBean.getData().get(i).setSelect(false);
                            }
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return citysBean.getData().size();
        }

        public class PullrHolder extends RecyclerView.ViewHolder {
            ImageView iv_img, iv_select;
            TextView tv_name;
            LinearLayout ll_item;

            public PullrHolder(View itemView) {
                super(itemView);
                iv_img = itemView.findViewById(R.id.iv_img);
                tv_name = itemView.findViewById(R.id.tv_name);
                iv_select = itemView.findViewById(R.id.iv_select);
                ll_item = itemView.findViewById(R.id.ll_item);
            }
        }

    }

    /**
     * Each row shows four car images; binding reads indices 0 to 3, so every item's image list
     * must have at least four entries.
     */
    public class PullAdapter1 extends RecyclerView.Adapter<PullAdapter1.PullrHolder> {

        @Override
        public PullAdapter1.PullrHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pull_home_img, parent, false);
            return new PullrHolder(view);
        }

        @Override
        public void onBindViewHolder(PullAdapter1.PullrHolder holder, final int position) {
            ImageLoader.getInstance().displayImage("https://coach-service.example/" + carPicsEntity.getData().get(position).getImg().get(0), holder.iv_img1);
            ImageLoader.getInstance().displayImage("https://coach-service.example/" + carPicsEntity.getData().get(position).getImg().get(1), holder.iv_img2);
            ImageLoader.getInstance().displayImage("https://coach-service.example/" + carPicsEntity.getData().get(position).getImg().get(2), holder.iv_img3);
            ImageLoader.getInstance().displayImage("https://coach-service.example/" + carPicsEntity.getData().get(position).getImg().get(3), holder.iv_img4);
        }

        @Override
        public int getItemCount() {
            return carPicsEntity.getData().size();
        }

        public class PullrHolder extends RecyclerView.ViewHolder {
            ImageView iv_img1, iv_img2, iv_img3, iv_img4;

            public PullrHolder(View itemView) {
                super(itemView);
                iv_img1 = itemView.findViewById(R.id.iv_img1);
                iv_img2 = itemView.findViewById(R.id.iv_img2);
                iv_img3 = itemView.findViewById(R.id.iv_img3);
                iv_img4 = itemView.findViewById(R.id.iv_img4);
            }
        }

    }

    /**
     * Evaluation strip adapter over pinjiaEntity, one card per entry.
     */
    public class PullAdapter2 extends RecyclerView.Adapter<PullAdapter2.PullrHolder> {

        @Override
        public PullAdapter2.PullrHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pull_pinjia, parent, false);
            return new PullrHolder(view);
        }

        @Override
        public void onBindViewHolder(PullAdapter2.PullrHolder holder, final int position) {
            // An empty image path skips the load call for this row.
            if (!TextUtils.isEmpty(pinjiaEntity.getData().get(position).getImg())) {
                ImageLoader.getInstance().displayImage("https://coach-service.example/" + pinjiaEntity.getData().get(position).getImg(), holder.iv_img);
            }
            // getRating must be a plain integer string because Integer.parseInt turns it into the
            // star count.
            holder.star.setMark(Integer.parseInt(pinjiaEntity.getData().get(position).getRating()));
            holder.tv_name.setText(pinjiaEntity.getData().get(position).getUser_name());
            holder.tv_phone.setText(pinjiaEntity.getData().get(position).getUser_phone());
            holder.tv_content.setText(pinjiaEntity.getData().get(position).getContent());
            holder.tv_time.setText("--" + pinjiaEntity.getData().get(position).getAdd_time());
        }

        @Override
        public int getItemCount() {
            return pinjiaEntity.getData().size();
        }

        public class PullrHolder extends RecyclerView.ViewHolder {
            ImageView iv_img;
            Star star;
            TextView tv_name, tv_phone, tv_time, tv_content;

            public PullrHolder(View itemView) {
                super(itemView);
                iv_img = itemView.findViewById(R.id.iv_img);
                star = itemView.findViewById(R.id.star);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_phone = itemView.findViewById(R.id.tv_phone);
                tv_content = itemView.findViewById(R.id.tv_content);
                tv_time = itemView.findViewById(R.id.tv_time);
            }
        }

    }

    /**
     * 用车成功提示框
     */
    public void successDialog(Activity activity) {
        DefineDialog1 defineDialog = new DefineDialog1.Builder(activity).setTitle("提交成功")
                .setMessage("我们会尽快为您审核，请耐心等待")
                .setPositiveButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        })
                .setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        })
                .create();
        defineDialog.setCancelable(false);
        defineDialog.show();
    }

    /**
     * Posts the fabu1 form with order_form fixed at "5" and is_invoice at "1", leaving the
     * motorcade, line, price and voice fields empty. start_time is the untrimmed tv_date2 text.
     * Only a rescode of 200 shows successDialog; other codes and transport errors end quietly.
     */
    public void confirmOrder() {
        RequestParams params = new RequestParams("https://coach-service.example/index.php/app/Order/order_add");
        params.addBodyParameter("motorcade_id", "");
        params.addBodyParameter("line_id", "");
        params.addBodyParameter("user_id", SpUtils.getInstance(BaocheActivity.this).getString("userid", ""));
        params.addBodyParameter("order_form", "5");
        params.addBodyParameter("linkman_name", et_name1.getText().toString().trim());
        params.addBodyParameter("linkman_phone", et_phone2.getText().toString().trim());
        params.addBodyParameter("ride_num", et_num1.getText().toString().trim());
        params.addBodyParameter("car_num", "");
        params.addBodyParameter("money", "");
        params.addBodyParameter("reserve_money", "");
        // invoice_money is "0" only when the screen was opened without a flag extra and no tab has
        // been tapped since; any other tab sends it empty.
        if (flag == 0) {
            params.addBodyParameter("invoice_money", "0");
        } else {
            params.addBodyParameter("invoice_money", "");
        }
        params.addBodyParameter("is_invoice", "1");
        params.addBodyParameter("user_remark", et_content.getText().toString().trim());
        params.addBodyParameter("start_time", tv_date2.getText().toString());
        params.addBodyParameter("end_time", "");
        params.addBodyParameter("from_city", tv_city2.getText().toString().trim());
        params.addBodyParameter("seat_num", "");
        params.addBodyParameter("voice", "");
        params.addBodyParameter("voice_duration", "");
        // form_type mirrors formType: "1" sends flight, to_city and to_address; "2" sends terminal
        // and from_address.
        if (formType == 1) {
            params.addBodyParameter("form_type", "1");
            params.addBodyParameter("flight", et_hbh.getText().toString().trim());
            params.addBodyParameter("to_city", tv_city3.getText().toString().trim());
            params.addBodyParameter("to_address", et_mdaddress.getText().toString().trim());
            params.addBodyParameter("from_address", "");
        } else {
            params.addBodyParameter("form_type", "2");
            params.addBodyParameter("terminal", et_hzl.getText().toString().trim());
            params.addBodyParameter("to_city", "");
            params.addBodyParameter("to_address", "");
            params.addBodyParameter("from_address", et_cfaddress.getText().toString().trim());
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                OrderAddBean orderAddBean = new Gson().fromJson(result + "", OrderAddBean.class);
                if (orderAddBean.getRescode() == 200) {
                    successDialog(BaocheActivity.this);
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
     * Keeps the bound PlayService in AppCache so other code can reach it; the binder must be a
     * PlayService.PlayBinder or the cast throws.
     */
    private class PlayServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PlayService playService = ((PlayService.PlayBinder) service).getService();
            Log.e("onServiceConnected----", "onServiceConnected");
            AppCache.setPlayService(playService);
        }

        /**
         * Only logs; the reference already placed in AppCache is left as it is.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("onServiceDisconnected--", "onServiceDisconnected");
        }
    }

    /**
     * Unbinds the connection set up in onCreate so the activity does not keep its binding after it
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(mPlayServiceConnection);
    }
}
