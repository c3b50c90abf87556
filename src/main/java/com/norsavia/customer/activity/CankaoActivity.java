/*
 * Shows a list fetched from the server that the user filters by vehicle size and service category.
 * The grid click handler and the five category tabs only change the shared fields car_type and
 * type and their selection markers, then call cankaolist(). cankaolist() posts both fields and
 * rebuilds the shared list that cankaoAdapter reads. Pull-to-refresh, load-more and every onResume
 * call the same method, so each fetch replaces the whole list rather than adding a page.
 * ButterKnife.bind must run before any listener is wired, because every view field starts out
 * null.
 */
package com.norsavia.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.adapter.CankaoAdapter;
import com.norsavia.customer.adapter.CarTypeAdapter;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.CankaoListBean;
import com.norsavia.customer.entity.CarTypeBean;
import com.norsavia.customer.ui.CitySelect.CityPickerActivity;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.utils.refreshdata.RefreshHeaderView;
import com.norsavia.customer.widget.MyGridView;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//参考运力
public class CankaoActivity extends BaseActivity {
    /**
     * View fields filled in by the ButterKnife binding class during ButterKnife.bind(this) and
     * cleared again by its unbind().
     */
    MyGridView gridview;
    LinearLayout ll_city;
    TextView tv_city;
    RelativeLayout rl_all;
    RelativeLayout rl_xianlu;
    RelativeLayout rl_shishi;
    RelativeLayout rl_renxin;
    RelativeLayout rl_diaodu;
    View view_1;
    View view_2;
    View view_3;
    View view_4;
    View view_5;
    ListView listview;
    SwipeToLoadLayout swipeToLoadLayout;
    RefreshHeaderView refreshHeaderView;
    LinearLayout ll_nodata;
    /**
     * The five grid options built in onCreate. A position in this list is the number sent as
     * car_type, so the order of the adds below fixes the codes.
     */
    private ArrayList<CarTypeBean> carTypeBeans = new ArrayList<>();
    CarTypeAdapter adapter;
    CankaoAdapter cankaoAdapter;
    /**
     * Backing list shared with cankaoAdapter. cankaolist() clears and refills it in place, so the
     * adapter keeps the same reference, and row clicks index straight into it.
     */
    private ArrayList<CankaoListBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cankao);
        initTitle(R.string.cankao);
        initBack();
        // Must follow setContentView and come before any view field is used, or every field below
        // is still null.
        ButterKnife.bind(this);

        // The first option starts selected to match the default car_type of 0.
        CarTypeBean carTypeBean1 = new CarTypeBean();
        carTypeBean1.setType("全部车型");
        carTypeBean1.setSelect(true);
        CarTypeBean carTypeBean2 = new CarTypeBean();
        carTypeBean2.setType("5-7座小型商务车");
        carTypeBean2.setSelect(false);
        CarTypeBean carTypeBean3 = new CarTypeBean();
        carTypeBean3.setType("9-19座大型商务车");
        carTypeBean3.setSelect(false);
        CarTypeBean carTypeBean4 = new CarTypeBean();
        carTypeBean4.setType("23-33座中巴车");
        carTypeBean4.setSelect(false);
        CarTypeBean carTypeBean5 = new CarTypeBean();
        carTypeBean5.setType("37-57座大巴车");
        carTypeBean5.setSelect(false);
        carTypeBeans.add(carTypeBean1);
        carTypeBeans.add(carTypeBean2);
        carTypeBeans.add(carTypeBean3);
        carTypeBeans.add(carTypeBean4);
        carTypeBeans.add(carTypeBean5);
        adapter = new CarTypeAdapter(CankaoActivity.this, carTypeBeans);
        gridview.setNumColumns(3);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Leaves exactly one option selected, and cankaolist() runs once because only one
                // index matches. For example, tapping the third cell (position 2) marks it, sets
                // car_type to 2, and the request posts "2".
                for (int i = 0; i < carTypeBeans.size(); i++) {
                    if (i == position) {
                        carTypeBeans.get(i).setSelect(true);
                        car_type = i;
                        cankaolist();
                    } else {
                        carTypeBeans.get(i).setSelect(false);
                    }
                }
                // Redraws once after the loop, so both the old and the new highlight change
                // together.
                adapter.notifyDataSetChanged();
            }
        });

        cankaoAdapter = new CankaoAdapter(CankaoActivity.this, list);
        listview.setAdapter(cankaoAdapter);
        swipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);
        // Sets how long the header stays after refreshing stops, before it hides.
        swipeToLoadLayout.setRefreshCompleteDelayDuration(100);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh() {//刷新
                cankaolist();
            }
        });
        // The request carries no page parameter, so load-more fetches the same full list and
        // replaces the current rows instead of appending to them.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            public void onLoadMore() {//加载，重新请求整个列表
                cankaolist();
            }
        });

        ll_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen city is shown by onResume, which reads the "city" preference when
                // this screen comes back to the front.
                Intent intent = new Intent(CankaoActivity.this, CityPickerActivity.class);
                intent.putExtra("flag", 0);
                startActivity(intent);
            }
        });

        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab shows only its own indicator view, sets type and reloads. This tab
                // resets type to its starting value, the empty string.
                view_1.setVisibility(View.VISIBLE);
                view_2.setVisibility(View.GONE);
                view_3.setVisibility(View.GONE);
                view_4.setVisibility(View.GONE);
                view_5.setVisibility(View.GONE);
                type = "";
                cankaolist();
            }
        });

        rl_shishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view_1.setVisibility(View.GONE);
                view_2.setVisibility(View.VISIBLE);
                view_3.setVisibility(View.GONE);
                view_4.setVisibility(View.GONE);
                view_5.setVisibility(View.GONE);
                type = "实时报价";
                cankaolist();
            }
        });

        rl_xianlu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view_1.setVisibility(View.GONE);
                view_2.setVisibility(View.GONE);
                view_3.setVisibility(View.VISIBLE);
                view_4.setVisibility(View.GONE);
                view_5.setVisibility(View.GONE);
                type = "线路包车";
                cankaolist();
            }
        });

        rl_renxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view_1.setVisibility(View.GONE);
                view_2.setVisibility(View.GONE);
                view_3.setVisibility(View.GONE);
                view_4.setVisibility(View.VISIBLE);
                view_5.setVisibility(View.GONE);
                type = "快速包车";
                cankaolist();
            }
        });

        rl_diaodu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view_1.setVisibility(View.GONE);
                view_2.setVisibility(View.GONE);
                view_3.setVisibility(View.GONE);
                view_4.setVisibility(View.GONE);
                view_5.setVisibility(View.VISIBLE);
                type = "找调度员";
                cankaolist();
            }
        });

        // position indexes list directly, which holds only while the ListView has no header rows.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(CankaoActivity.this, CankaoDetailActivity.class);
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Read by cankaolist() at each request and changed only by the category tabs.
     */
    private String type = "";//类别
    /**
     * Index into carTypeBeans, where 0 is the first option, and changed only by the grid click
     * handler.
     */
    private int car_type = 0;//车型 全部，

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first load happens here, and the list is
        // fetched again each time the screen returns.
        String city = SpUtils.getInstance(this).getString("city", "");
        if (!TextUtils.isEmpty(city))
            tv_city.setText(city);
        cankaolist();
    }

    public void cankaolist() {
        // Builds a new request on every call. Earlier requests are not cancelled, so when several
        // are in flight each response replaces the list as it arrives.
        RequestParams requestParams = new RequestParams("https://coach-service.example/index.php/app/VirtualOrder/order_list");
        requestParams.addBodyParameter("type", type);
        requestParams.addBodyParameter("car_type", car_type + "");
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Both spinners stop before parsing, so they end even when rescode is not 200.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                CankaoListBean cankaoListBean = new Gson().fromJson(s + "", CankaoListBean.class);
                // 200 marks success. Any other code shows the server's resmsg and leaves the
                // current rows as they are.
                if (cankaoListBean.getRescode() == 200) {
                    if (cankaoListBean.getData().size() != 0) {
                        ll_nodata.setVisibility(View.GONE);
                        swipeToLoadLayout.setVisibility(View.VISIBLE);
                        // Clearing and copying keeps the same list object that the adapter and the
                        // row click handler hold.
                        list.clear();
                        for (int i = 0; i < cankaoListBean.getData().size(); i++) {
                            list.add(cankaoListBean.getData().get(i));
                        }
                        cankaoAdapter.notifyDataSetChanged();
                    } else {
                        // On an empty result the old rows stay in list but are hidden with the
                        // layout. A later non-empty result makes the layout visible again.
                        ll_nodata.setVisibility(View.VISIBLE);
                        swipeToLoadLayout.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(CankaoActivity.this, cankaoListBean.getResmsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // Stops both spinners so the gesture can be repeated. The list keeps its previous
                // contents.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                Toast.makeText(CankaoActivity.this, throwable.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
            }
        });
    }
}
