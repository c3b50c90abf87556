/*
 * Shows a pull-to-refresh list of orders for the user id kept in SpUtils, fetched by posting that
 * id with order_type "2". onCreateView inflates the layout, lets ButterKnife fill the view fields,
 * wires the swipe gestures through swip(), and chooses between the list and the ll_nodata panel.
 * onVisible makes the same choice again and starts a load. orderlist() is the one loader: refresh,
 * load-more and onVisible all call it, and its callback refills the shared list field that both
 * the adapter and the item-click handler read.
 */
package com.norsavia.customer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.activity.OrderDetailActivity;
import com.norsavia.customer.adapter.AllAdapter;
import com.norsavia.customer.base.BaseFragment;
import com.norsavia.customer.entity.OrderListBean;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.utils.ToastUtil;
import com.norsavia.customer.utils.refreshdata.RefreshHeaderView;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class JingxingzhongFragment extends BaseFragment {
    // Views are assigned by JingxingzhongFragment_ViewBinding
    ListView listView;
    SwipeToLoadLayout swipeToLoadLayout;
    RefreshHeaderView refreshHeaderView;
    LinearLayout ll_nodata;

    AllAdapter allAdapter;
    /**
     * Rows behind the adapter and the item clicks; each successful load replaces its contents
     * rather than appending to them.
     */
    ArrayList<OrderListBean.DataBean> list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the root element of the layout are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_moreone, null);
        // Has to run before any field use below, since the view fields stay null until the binding
        // assigns them.
        ButterKnife.bind(this, view);
        // An empty stored "userid" means there is no user, and the list is then hidden. swip() runs
        // either way, so pulling reloads once a user has logged in and onVisible shows the list.
        swip();
        if (TextUtils.isEmpty(SpUtils.getInstance(getActivity()).getString("userid", ""))) {
            ll_nodata.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);
        } else {
            swipeToLoadLayout.setVisibility(View.VISIBLE);
            ll_nodata.setVisibility(View.GONE);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                // position indexes list directly; that matches the adapter's rows because the
                // adapter is built on this same list object.
                bundle.putSerializable("order_id", list.get(position).getId());
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Both gestures call orderlist(), which reloads the whole list with the same parameters, so
     * pulling up does not page in extra rows.
     */
    public void swip() {
        swipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);
        // The layout waits 100 ms after a refresh finishes before it retracts the header.
        swipeToLoadLayout.setRefreshCompleteDelayDuration(100);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                orderlist();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                orderlist();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Rechecks the stored user id each time BaseFragment reports the fragment visible, so a
        // login made after onCreateView switches the panels here and triggers a fetch.
        if (TextUtils.isEmpty(SpUtils.getInstance(getActivity()).getString("userid", ""))) {
            ll_nodata.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);
        } else {
            ll_nodata.setVisibility(View.GONE);
            swipeToLoadLayout.setVisibility(View.VISIBLE);
            orderlist();
        }
    }

    public void orderlist() {
        RequestParams params = new RequestParams("https://api.example/index.php/app/Order/order_list");
        params.addBodyParameter("user_id", SpUtils.getInstance(getActivity()).getString("userid", ""));
        // The body carries the stored user id, which is empty when there is none, and a fixed
        // order_type value.
        params.addBodyParameter("order_type", "2");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Both indicators are cleared before parsing, which stops whichever gesture
                // started this call.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                OrderListBean orderListBean = new Gson().fromJson("" + result, OrderListBean.class);

                // Only rescode 200 touches the list; any other code hides it behind ll_nodata
                // until onVisible shows it again.
                if (orderListBean.getRescode() == 200) {
                    list.clear();
                    // A new adapter is made on every non-empty load. An empty result only clears
                    // list, and the notify below then blanks an adapter kept from an earlier load;
                    // if none exists yet, no rows are shown.
                    if (orderListBean.getData().size() != 0) {
                        for (int i = 0; i < orderListBean.getData().size(); i++) {
                            list.add(orderListBean.getData().get(i));
                        }
                        allAdapter = new AllAdapter(getActivity(), list);
                        listView.setAdapter(allAdapter);

                    }
                    if (allAdapter != null) {
                        allAdapter.notifyDataSetChanged();
                    }
                } else {
                    ll_nodata.setVisibility(View.VISIBLE);
                    swipeToLoadLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request stops the indicators and shows a toast, and leaves the rows and
                // the panel visibility unchanged.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                ToastUtil.show(getActivity(), "网络错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
