/*
 * Shows the stored user's orders in a pull-to-refresh list, or a no-data panel when no user id is
 * stored. onCreateView binds the views, hooks both swipe gestures to orderlist and picks which
 * panel to show; onVisible repeats that choice and fetches orders. orderlist posts the user id
 * with order_type "4" and, on success, replaces the contents of the shared list that the adapter
 * draws and the item-click handler reads.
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

/**
 * 全部订单
 */
public class AllFragment extends BaseFragment {
    ListView listView;
    SwipeToLoadLayout swipeToLoadLayout;
    RefreshHeaderView refreshHeaderView;
    LinearLayout ll_nodata;
    /**
     * Filled only by orderlist's success callback and read by the item-click handler to find the
     * tapped order; each AllAdapter is handed this same instance.
     */
    ArrayList<OrderListBean.DataBean> list = new ArrayList<>();
    /**
     * Stays null until a user id exists when the view is created or a non-empty response arrives,
     * which is why onSuccess checks it before notifying.
     */
    AllAdapter allAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must contain the four ids that AllFragment_ViewBinding looks up, or binding
        // fails.
        View view = inflater.inflate(R.layout.fragment_moreone, null);
        // Binding has to run before swip(), which dereferences swipeToLoadLayout and
        // refreshHeaderView; calling swip() first would throw a NullPointerException.
        ButterKnife.bind(this, view);
        // Without a stored user id only the no-data view shows. The refresh listeners are attached
        // either way, so pulling reloads once a user has logged in and onVisible shows the list.
        swip();
        if (TextUtils.isEmpty(SpUtils.getInstance(getActivity()).getString("userid", ""))) {
            ll_nodata.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);
        } else {
            swipeToLoadLayout.setVisibility(View.VISIBLE);
            ll_nodata.setVisibility(View.GONE);
            // The adapter starts on the still-empty list; rows appear only after orderlist fills
            // the list and notifies.
            allAdapter = new AllAdapter(getActivity(), list);
            listView.setAdapter(allAdapter);
        }
        // The row position indexes list directly: tapping the third row reads list.get(2).getId()
        // and passes it to OrderDetailActivity under "order_id".
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("order_id", list.get(position).getId());
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Both gestures call the same orderlist, so pulling up reloads the whole list rather than
     * appending a page, because orderlist clears the list before refilling it.
     */
    public void swip() {
        swipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);
        swipeToLoadLayout.setRefreshCompleteDelayDuration(100);
        //下拉刷新
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                orderlist();
            }
        });
        //上拉加载更多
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
        if (TextUtils.isEmpty(SpUtils.getInstance(getActivity()).getString("userid", ""))) {
            ll_nodata.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);
        } else {
            ll_nodata.setVisibility(View.GONE);
            swipeToLoadLayout.setVisibility(View.VISIBLE);
            orderlist();
        }
    }

    /*
    订单列表
     */
    public void orderlist() {
        RequestParams params = new RequestParams("https://bus-service.example/index.php/app/Order/order_list");
        params.addBodyParameter("user_id", SpUtils.getInstance(getActivity()).getString("userid", ""));
        // The same endpoint serves other order kinds; only this value differs, and
        // DaiquerenFragment sends "1".
        params.addBodyParameter("order_type", "4");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // Both indicators are reset whichever gesture started the request, since refresh
                // and load-more share this one callback.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                OrderListBean orderListBean = new Gson().fromJson("" + result, OrderListBean.class);
                // Only rescode 200 counts as success. Any other code hides the list behind the
                // no-data panel, which stays until onVisible runs again with a user id.
                if (orderListBean.getRescode() == 200) {
                    // Clearing first makes each response replace the rows: with 5 rows shown, a
                    // reply holding 3 orders leaves exactly 3.
                    list.clear();
                    // A non-empty reply gets a fresh adapter. An empty reply leaves the list
                    // cleared, and only the existing adapter, if there is one, is notified, so the
                    // old rows vanish.
                    if (!(orderListBean.getData().size() == 0)) {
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
                // On failure the list and adapter are left alone, so the previously loaded rows
                // stay on screen under the toast.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                ToastUtil.show(getActivity(), "网络错误");
            }

            // Cancellation and completion do nothing; the swipe indicators are reset only in
            // onSuccess and onError.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


}
