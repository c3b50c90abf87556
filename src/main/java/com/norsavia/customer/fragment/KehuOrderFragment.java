/*
 * Shows a pull-to-refresh list of KehuOrderBean rows for the user id kept in SpUtils, posting only
 * that id in the request body. onCreateView inflates and binds the layout. Only when a user id is
 * stored does it show the list and wire the swipe gestures through swip(). onVisible repeats the
 * check and starts a load. orderlist() refills the shared list field and builds a new
 * KehuOrderAdapter over it.
 */
package com.norsavia.customer.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.adapter.KehuOrderAdapter;
import com.norsavia.customer.base.BaseFragment;
import com.norsavia.customer.entity.KehuOrderBean;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.utils.refreshdata.RefreshHeaderView;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class KehuOrderFragment extends BaseFragment {
    // Views are assigned by KehuOrderFragment_ViewBinding
    ListView listView;
    SwipeToLoadLayout swipeToLoadLayout;
    RefreshHeaderView refreshHeaderView;
    LinearLayout ll_nodata;

    KehuOrderAdapter kehuOrderAdapter;
    /**
     * Rows behind the adapter; each successful load replaces its contents instead of appending.
     */
    ArrayList<KehuOrderBean.DataBean> list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_morethree, null);
        // Binding has to come first, because the view fields are null until it runs.
        ButterKnife.bind(this, view);
        if (TextUtils.isEmpty(SpUtils.getInstance(getActivity()).getString("userid", ""))) {
            ll_nodata.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);
        } else {
            swipeToLoadLayout.setVisibility(View.VISIBLE);
            ll_nodata.setVisibility(View.GONE);
            // The listeners are set only on this branch, so a fragment created with no stored user
            // id keeps unwired swipe gestures even after onVisible shows the list.
            swip();
        }
        return view;
    }

    /**
     * Both gestures call orderlist(), which fetches the full list again, so pulling up reloads
     * rather than pages.
     */
    public void swip() {
        swipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);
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
        // Runs on each visibility report from BaseFragment; it switches the panels by the current
        // user id and fetches when one exists.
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
        RequestParams params = new RequestParams("https://api.example/index.php/app/Bill/partner_money_list");
        params.addBodyParameter("user_id", SpUtils.getInstance(getActivity()).getString("userid", ""));
        // The request sends only the stored user id, which is empty if none is kept.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The indicators are reset first, so both gestures end whatever the response
                // contains.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                KehuOrderBean kehuOrderBean = new Gson().fromJson("" + result, KehuOrderBean.class);

                // A rescode other than 200 hides the list behind ll_nodata until onVisible shows
                // it again.
                if (kehuOrderBean.getRescode() == 200) {
                    list.clear();
                    // Every non-empty result gets a fresh adapter. An empty one only clears list,
                    // and the notify below empties any adapter kept from before.
                    if (kehuOrderBean.getData().size() != 0) {
                        for (int i = 0; i < kehuOrderBean.getData().size(); i++) {
                            list.add(kehuOrderBean.getData().get(i));
                        }
                        kehuOrderAdapter = new KehuOrderAdapter(getActivity(), list);
                        listView.setAdapter(kehuOrderAdapter);

                    }

                    if (kehuOrderAdapter != null) {
                        kehuOrderAdapter.notifyDataSetChanged();
                    }
                } else {
                    ll_nodata.setVisibility(View.VISIBLE);
                    swipeToLoadLayout.setVisibility(View.GONE);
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
}
