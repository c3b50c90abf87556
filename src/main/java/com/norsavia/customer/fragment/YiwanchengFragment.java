/*
 * Lists the user's orders of order_type 3 in a swipe-to-refresh ListView. It falls back to a
 * no-data panel when no user id is stored or the server answers with a rescode other than 200.
 * onCreateView binds the views, installs the swipe and item-click listeners, and sets an adapter
 * over list for a logged-in user. onVisible, refresh and load-more call orderlist, whose callback
 * refills list in place. Tapping a row opens OrderDetailActivity with that row's id, so list must
 * stay in step with the rows the adapter shows.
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

public class YiwanchengFragment extends BaseFragment {
    private static final String URL_ORDERLIST="https://api.example/index.php/app/Order/order_list";
    /**
     * Shared by every AllAdapter created here, by the click listener and by the response handler;
     * each successful non-empty response replaces its contents.
     */
    ArrayList<OrderListBean.DataBean>list=new ArrayList<>();
    /**
     * Stays null until set in onCreateView or by a non-empty response, which the null check before
     * notifyDataSetChanged relies on.
     */
    AllAdapter allAdapter;
    ListView listView;
    SwipeToLoadLayout swipeToLoadLayout;
    RefreshHeaderView refreshHeaderView;
    LinearLayout ll_nodata;
    public YiwanchengFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_moreone, null);
        ButterKnife.bind(this, v);
        // With no user id, the adapter is not set, but the swipe listeners and the item click
        // listener below still are, so pulling reloads once a user has logged in.
        swip();
        if (TextUtils.isEmpty(SpUtils.getInstance(getActivity()).getString("userid", ""))){
            ll_nodata.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);
        }
        else {

            swipeToLoadLayout.setVisibility(View.VISIBLE);
            ll_nodata.setVisibility(View.GONE);
            allAdapter = new AllAdapter(getActivity(),list);
            listView.setAdapter(allAdapter);
        }
        // position indexes list directly; after a response of 4 orders, tapping the third row
        // sends list.get(2).getId() as the serializable order_id extra.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getActivity(), OrderDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("order_id",list.get(position).getId());
                intent.putExtras(bundle);
                getActivity().startActivity(intent);

            }
        });
        return v;
    }
    public void swip() {
        swipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);
        swipeToLoadLayout.setRefreshCompleteDelayDuration(100);
        // Puts the layout into its refreshing state as soon as the views are set up, so the header
        // shows before the first response arrives.
        swipeToLoadLayout.setRefreshing(true);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                orderlist();
            }
        });
        // Load-more repeats the same request. With no page sent and list cleared on success, it
        // reloads all orders instead of adding a page.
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
        if (TextUtils.isEmpty(SpUtils.getInstance(getActivity()).getString("userid", ""))){
            ll_nodata.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);
        }
        else {
            ll_nodata.setVisibility(View.GONE);
            swipeToLoadLayout.setVisibility(View.VISIBLE);
            orderlist();
        }
    }
    public void orderlist(){
        RequestParams params=new RequestParams(URL_ORDERLIST);
        // Sends user_id, empty if none is stored, with order_type fixed to 3, the only filter this
        // fragment applies.
        params.addBodyParameter("user_id",SpUtils.getInstance(getActivity()).getString("userid",""));
        params.addBodyParameter("order_type","3");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The spinners stop before parsing, so the header and footer close whatever the
                // result.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                OrderListBean bean=new Gson().fromJson(""+result,OrderListBean.class);
                if (bean.getRescode()==200){
                    // Cleared first so a response replaces the entries. An empty data list leaves
                    // the current adapter, if any, showing no rows.
                    list.clear();
                    if (bean.getData().size()==0){
                    }
                    else {
                        // 2 entries arriving after 6 leave exactly 2 rows, and clicks then index
                        // only those 2.
                        for (int i=0;i<bean.getData().size();i++){
                            list.add(bean.getData().get(i));
                        }

                        allAdapter=new AllAdapter(getActivity(),list);
                        listView.setAdapter(allAdapter);
                    }
                    if (allAdapter != null) {
                        allAdapter.notifyDataSetChanged();
                    }
                }else {
                    // A non-200 rescode hides the list until onVisible or onCreateView finds a
                    // user id again; the old entries stay in list.
                    ll_nodata.setVisibility(View.VISIBLE);
                    swipeToLoadLayout.setVisibility(View.GONE);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors keep the previous rows and only stop the spinners and show a
                // toast.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                ToastUtil.show(getActivity(), "网络错误");
            }
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override//结束
            public void onFinished() {
            }
        });

    }
}
