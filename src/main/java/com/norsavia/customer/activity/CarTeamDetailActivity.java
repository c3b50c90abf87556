/*
 * Shows one charter offer in one of two modes, chosen by whether a team entry came in the intent.
 * Without it, the screen describes a route charter from the route-car and line entries, with a
 * picture carousel and no quote section. With it, the screen shows a fixed picture picked from the
 * seat count, the included and excluded fee grids, and a package label chosen by the flag extra.
 * Both modes show the price, a deposit of 0.3 times the price, mileage, service period and booking
 * limit. The same null check later decides what the booking button forwards and whose reviews are
 * fetched, and one review request is sent at the end of onCreate.
 */
package com.norsavia.customer.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.adapter.BaojiaFeeAdapter;
import com.norsavia.customer.adapter.PinlunListAdapter1;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.PinlunListBean;
import com.norsavia.customer.entity.TeamBean;
import com.norsavia.customer.entity.XianluBean;
import com.norsavia.customer.entity.XianluCarBean;
import com.norsavia.customer.utils.ImageLoader.GlideImageLoader;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.widget.MyGridView;
import com.norsavia.customer.widget.MyListView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CarTeamDetailActivity extends BaseActivity {

    @BindView(R.id.tv_zs)
    TextView tv_zs;
    @BindView(R.id.tv_zs1)
    TextView tv_zs1;
    @BindView(R.id.tv_taocan)
    TextView tv_taocan;
    @BindView(R.id.ll_baojia)
    LinearLayout ll_baojia;
    @BindView(R.id.gridview1)
    MyGridView gridview1;
    @BindView(R.id.gridview2)
    MyGridView gridview2;
    @BindView(R.id.tv_team)
    TextView tv_team; //车队名称

    @BindView(R.id.viewpager1)
    Banner viewpager1;  // 包车详情的广告轮播
    @BindView(R.id.iv_img)
    ImageView iv_img;   // 默认的图片
    @BindView(R.id.tv_money)
    TextView tv_money;  // 两类包车的价格显示
    @BindView(R.id.tv_dingjin)
    TextView tv_dingjin;// 两类包车的定金金额显示
    @BindView(R.id.tv_time)
    TextView tv_time;   // 预定时限

    @BindView(R.id.ll_yuding)
    LinearLayout ll_yuding;
    @BindView(R.id.ll_pinjia)
    LinearLayout ll_pinjia;
    @BindView(R.id.listview)
    MyListView listview;

    @BindView(R.id.tv_more)
    TextView tv_more;

    @BindView(R.id.tv_cheliang)
    TextView tv_cheliang;   // 座位数，服务车辆
    @BindView(R.id.tv_gongli)
    TextView tv_gongli;     // 公里数
    @BindView(R.id.tv_serve)
    TextView tv_serve;      // 服务特点
    @BindView(R.id.tv_date)
    TextView tv_date;       // 服务日期



    /**
     * Adapters for the two fee grids; created only in team mode.
     */
    BaojiaFeeAdapter includeFeeAdapter;
    BaojiaFeeAdapter exclusiveFeeAdapter;
    XianluCarBean.DataBean xianluCarBean;
    XianluBean.DataBean xianluBean;
    XianluCarBean.LineBean lineBean;
    /**
     * Null selects route-charter mode, and every later branch in this class tests it again.
     */
    TeamBean.DataBean teamBean;
    /**
     * Package kind from the intent, 0 when absent; only 1, 2 and 3 set a package label, and the
     * value is forwarded under flag1 when booking.
     */
    int flag = 0;

    PinlunListAdapter1 pinlunListAdapter;

    /**
     * Review entries shared with the review adapter, cleared and refilled on each successful
     * request.
     */
    private ArrayList<PinlunListBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carteam_detail);
        ButterKnife.bind(this);
        initTitle(R.string.carteam);
        initBack();
        // tv_zs and tv_zs1 draw their text as glyphs from this bundled icon font.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");   //得到字体库
        tv_zs.setTypeface(iconfont);
        tv_zs1.setTypeface(iconfont);
        // Route mode reads the detail and lineBean entries below and forwards xianluBean only when
        // booking; team mode uses only teambean.
        xianluCarBean = (XianluCarBean.DataBean) getIntent().getSerializableExtra("detail");
        xianluBean = (XianluBean.DataBean) getIntent().getSerializableExtra("xianluBean");
        lineBean = (XianluCarBean.LineBean) getIntent().getSerializableExtra("lineBean");
        teamBean = (TeamBean.DataBean) getIntent().getSerializableExtra("teambean");
        flag = getIntent().getIntExtra("flag", 0);
        // 设置保留两位小数
        NumberFormat nFormat = NumberFormat.getNumberInstance();
        nFormat.setMaximumFractionDigits(2);
        // With grouping off, large deposits print with no locale separator, e.g. 12000 × 0.3 shows
        // as 3600 rather than with a thousands mark.
        nFormat.setGroupingUsed(false);
        // 如果是线路包车
        if (teamBean == null) {
            iv_img.setVisibility(View.GONE);
            viewpager1.setVisibility(View.VISIBLE);
            // 隐藏报价内容
            ll_baojia.setVisibility(View.GONE);
            List<String> images = new ArrayList<>();
            // An empty path keeps an empty string in its slot, so carousel positions line up with
            // the source list; non-empty paths are prefixed with the server base address.
            if (xianluCarBean.getImage() != null) {
                for (int i = 0; i < xianluCarBean.getImage().size(); i++) {
                    if (TextUtils.isEmpty(xianluCarBean.getImage().get(i))) {
                        images.add("");
                    } else {
                        images.add("https://bus-service.example/" + xianluCarBean.getImage().get(i));
                    }
                }
            } else {
                // With no image list, the default logo replaces the carousel, which is still
                // configured below with an empty list while hidden.
                iv_img.setVisibility(View.VISIBLE);
                viewpager1.setVisibility(View.GONE);
                iv_img.setBackgroundResource(R.mipmap.default_logo);
            }
            viewpager1.setImageLoader(new GlideImageLoader());
            viewpager1.setImages(images);
            viewpager1.setBannerAnimation(Transformer.DepthPage);
            viewpager1.setDelayTime(3000);
            viewpager1.setIndicatorGravity(BannerConfig.CENTER);
            viewpager1.start();

            tv_money.setText("￥" + xianluCarBean.getMoney());
            // The deposit is the parsed price times 0.3, shown with at most two decimals: a price
            // of "100" gives 30.000000000000004 in double arithmetic, which formats to "30".
            tv_dingjin.setText("￥" + nFormat.format(Float.parseFloat(xianluCarBean.getMoney()) * 0.3));
            tv_cheliang.setText("服务车辆：" + xianluCarBean.getSeat_num() + "座" + xianluCarBean.getCar_model());
            tv_gongli.setText("包含公里数：" + lineBean.getMileage() + "公里");
            tv_serve.setText("服务特点：" + xianluCarBean.getServe());
            tv_date.setText("车辆服务时间：" + xianluCarBean.getStart_time() + "至" + xianluCarBean.getEnd_time());
            tv_team.setText(xianluCarBean.getMotorcade_name());
            tv_taocan.setText("报价来自：" + lineBean.getFrom_city() + " 线路包车套餐");

            // Only the limits 0, 1 and 2 have a text; any other value leaves tv_time as the layout
            // set it.
            if (xianluCarBean.getLimit_time().equals("0")){
                tv_time.setText("可当天预定");
            }else if (xianluCarBean.getLimit_time().equals("1")){
                tv_time.setText("只接受提前1天预定");
            }else if (xianluCarBean.getLimit_time().equals("2")){
                tv_time.setText("只接受提前2天预定");
            }

        } else {
            iv_img.setVisibility(View.VISIBLE);
            viewpager1.setVisibility(View.GONE);

            ll_baojia.setVisibility(View.VISIBLE);
            // Each grid gets two columns and its own adapter over the team's included or excluded
            // fee list.
            includeFeeAdapter = new BaojiaFeeAdapter(this, teamBean.getInclude());
            gridview1.setNumColumns(2);
            gridview1.setAdapter(includeFeeAdapter);
            exclusiveFeeAdapter = new BaojiaFeeAdapter(this, teamBean.getExclusive());
            gridview2.setNumColumns(2);
            gridview2.setAdapter(exclusiveFeeAdapter);

            // 图片设置
            if (teamBean.getSeat_num().contains("07") || teamBean.getSeat_num().contains("19") || teamBean.getSeat_num().contains("23") || teamBean.getSeat_num().contains("26")) {
                iv_img.setBackgroundResource(R.mipmap.car1);
            } else if (teamBean.getSeat_num().contains("31") || teamBean.getSeat_num().contains("33") || teamBean.getSeat_num().contains("35")) {
                iv_img.setBackgroundResource(R.mipmap.car2);
            } else if (teamBean.getSeat_num().contains("37") || teamBean.getSeat_num().contains("39")|| teamBean.getSeat_num().contains("49")) {
                iv_img.setBackgroundResource(R.mipmap.car3);
            } else if (teamBean.getSeat_num().contains("53") || teamBean.getSeat_num().contains("54")|| teamBean.getSeat_num().contains("55")) {
                iv_img.setBackgroundResource(R.mipmap.car4);
            } else {
                // Seat strings matching none of the substrings above, e.g. "45", also get car1;
                // because the tests use contains and run in order, "190" matches "19" in the first
                // group and gets car1 too.
                iv_img.setBackgroundResource(R.mipmap.car1);

            }

            // Flags 1, 2 and 3 label airport transfer, daily and round-trip packages; any other
            // flag leaves the package label as the layout set it.
            if (flag == 1) {
                tv_taocan.setText("报价来自：" + teamBean.getCity() + " 接/送机包车套餐");
            } else if (flag == 2) {
                tv_taocan.setText("报价来自：" + teamBean.getCity() + " 按日包车套餐");
            } else if (flag == 3) {
                tv_taocan.setText("报价来自：" + teamBean.getCity() + " 往返包车套餐");
            }

            // Same deposit rule as route mode: the team price times 0.3, with at most two
            // decimals.
            tv_dingjin.setText("￥" + nFormat.format(Float.parseFloat(teamBean.getMoney()) * 0.3));
            tv_money.setText("￥" + teamBean.getMoney());

            tv_gongli.setText("包含公里数：" + teamBean.getMileage() + "公里");
            tv_date.setText("车辆服务时间：" + teamBean.getStart_time() + "-" + teamBean.getEnd_time());
            tv_cheliang.setText("服务车辆：" + teamBean.getSeat_num() + "座" + teamBean.getCar_model());
            // TextUtils.isEmpty also covers null, so a missing content field shows the label alone
            // instead of appending the word null.
            if (TextUtils.isEmpty(teamBean.getContent())) {
                tv_serve.setText("服务特点：");
            } else {
                tv_serve.setText("服务特点：" + teamBean.getContent());
            }

            tv_team.setText(teamBean.getMotorcade_name());
            if (teamBean.getLimit_time().equals("0")){
                tv_time.setText("可当天预定");
            }else if (teamBean.getLimit_time().equals("1")){
                tv_time.setText("只接受提前1天预定");
            }else if (teamBean.getLimit_time().equals("2")){
                tv_time.setText("只接受提前2天预定");
            }
        }

        ll_yuding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or empty stored user id counts as logged out; the login screen opens
                // without finishing this one, so this screen stays on the back stack.
                if (TextUtils.isEmpty(SpUtils.getInstance(CarTeamDetailActivity.this).getString("userid", ""))) {
                    Intent intent = new Intent(CarTeamDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(CarTeamDetailActivity.this, InputOrderActivity.class);
                    Bundle bundle = new Bundle();
                    // Forwards the entries this screen was built from, keyed by mode; in team mode
                    // the flag travels under flag1, not flag.
                    if (teamBean == null) {
                        bundle.putSerializable("xianluCarBean", xianluCarBean);
                        bundle.putSerializable("xianluBean", xianluBean);
                        bundle.putSerializable("lineBean", lineBean);
                    } else {
                        bundle.putSerializable("teambean", teamBean);
                        bundle.putInt("flag1", flag);
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // This screen closes once the order form starts, so going back from the form
                    // skips these details.
                    finish();
                }
            }
        });

        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarTeamDetailActivity.this, PinlunListActivity.class);
                if (teamBean == null) {
                    // Reviews are looked up by the user id carried by the offer entry, the same id
                    // that pinlunlist posts.
                    intent.putExtra("id", xianluCarBean.getUser_id());
                } else {
                    intent.putExtra("id", teamBean.getUser_id());
                }
                startActivity(intent);
            }
        });

        pinlunlist();
    }

    //开始自动翻页
    @Override
    protected void onStart() {
        super.onStart();
        // Autoplay runs only while the activity is visible; onStop pauses it again.
        viewpager1.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
//结束轮播
        viewpager1.stopAutoPlay();
    }

    public void pinlunlist() {
        // Requests reviews for the offer's user id with type 1; it is called once, at the end of
        // onCreate, after the mode fields are set.
        RequestParams params = new RequestParams("https://bus-service.example/index.php/app/Order/look_order_appraise");
        if (teamBean == null) {
            params.addBodyParameter("id", xianluCarBean.getUser_id());
        } else {
            params.addBodyParameter("id", teamBean.getUser_id());
        }
        params.addBodyParameter("type", "1");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                PinlunListBean pinlunListBean = new Gson().fromJson("" + s, PinlunListBean.class);
                // Only a 200 code changes the list; any other code hides the review section.
                if (pinlunListBean.getRescode() == 200) {
                    list.clear();
                    if (pinlunListBean.getData().size() != 0) {
                        for (int i = 0; i < pinlunListBean.getData().size(); i++) {
                            list.add(pinlunListBean.getData().get(i));
                        }
                        // A new adapter is built and attached for each non-empty reply; an empty
                        // reply keeps whatever adapter was attached before.
                        pinlunListAdapter = new PinlunListAdapter1(CarTeamDetailActivity.this, list);
                        listview.setAdapter(pinlunListAdapter);
                    }
                    // The more link appears only past two reviews: two reviews hide it, three show
                    // it.
                    if (list.size() <= 2) {
                        tv_more.setVisibility(View.GONE);
                    } else {
                        tv_more.setVisibility(View.VISIBLE);
                    }
                    // 没有评论时适配器尚未创建
                    if (pinlunListAdapter != null) {
                        pinlunListAdapter.notifyDataSetChanged();
                    }
                    // The whole review section is hidden when the reply has no entries.
                    if (list.size() == 0) {
                        ll_pinjia.setVisibility(View.GONE);
                    } else {
                        ll_pinjia.setVisibility(View.VISIBLE);
                    }
                } else {
                    ll_pinjia.setVisibility(View.GONE);
                }
            }

            // Failures and cancellations do nothing, so the review section stays as the layout set
            // it.
            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
