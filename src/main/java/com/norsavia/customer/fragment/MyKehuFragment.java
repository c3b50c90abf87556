/*
 * Shows the logged-in user's partner list in a ListView inside a swipe-to-refresh layout, or a
 * no-data panel when no user id is stored. onCreateView binds the views and installs the swipe
 * listeners. onVisible, pull-to-refresh and load-more each call partnerlist, which posts the
 * stored user id. On a 200 rescode its callback replaces the contents of the shared list and hands
 * it to a new adapter. The views must be bound before any of these run, since every path reaches
 * ll_nodata, swipeToLoadLayout or listView.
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
import com.norsavia.customer.adapter.MyKehuAdapter;
import com.norsavia.customer.base.BaseFragment;
import com.norsavia.customer.entity.PartnerListBean;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.utils.ToastUtil;
import com.norsavia.customer.utils.refreshdata.RefreshHeaderView;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyKehuFragment extends BaseFragment {
    private static final String URL_PARTNERLIST="https://api.example/index.php/app/User/partner_list";
    /**
     * Backing rows for the list; the same object is passed to every MyKehuAdapter created here and
     * is refilled in place by each successful response.
     */
    ArrayList<PartnerListBean.DataBean>list=new ArrayList<>();
    /**
     * Null until onCreateView finds a user id or a response carries at least one entry; the null
     * check in onSuccess depends on this.
     */
    MyKehuAdapter myKehuAdapter;
    ListView listView;
    SwipeToLoadLayout swipeToLoadLayout;
    RefreshHeaderView refreshHeaderView;
    LinearLayout ll_nodata;
    public MyKehuFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters are not resolved against
        // container and nothing is attached here.
        View v = inflater.inflate(R.layout.fragment_moretwo, null);
        ButterKnife.bind(this, v);
        // An empty or absent "userid" counts as no user. The adapter is then not set up in this
        // call; the swipe listeners are, so pulling reloads once a user has logged in.
        swip();
        if (TextUtils.isEmpty(SpUtils.getInstance(getActivity()).getString("userid", ""))){
            ll_nodata.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);

        }
        else {
            swipeToLoadLayout.setVisibility(View.VISIBLE);
            ll_nodata.setVisibility(View.GONE);
            myKehuAdapter=new MyKehuAdapter(getActivity(),list);
            listView.setAdapter(myKehuAdapter);
        }
        return v;
    }
    public void swip() {
        swipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);
        // Sets a 100 ms delay that applies once a refresh completes.
        swipeToLoadLayout.setRefreshCompleteDelayDuration(100);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                partnerlist();
            }
        });
        // Load-more sends the same request as refresh. No page is sent and the handler clears the
        // list, so it reloads the whole list instead of appending a further page.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                partnerlist();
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
            partnerlist();
        }
    }
    public void partnerlist(){
        RequestParams params=new RequestParams(URL_PARTNERLIST);
        // user_id is an empty string when none is stored.
        params.addBodyParameter("user_id",SpUtils.getInstance(getActivity()).getString("userid",""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Both swipe states are reset before parsing, so the header and footer close
                // whatever the response holds.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                PartnerListBean bean=new Gson().fromJson(""+result,PartnerListBean.class);
                if (bean.getRescode()==200){
                    // Cleared first so a response replaces the entries instead of appending. An
                    // empty data list leaves the list empty under the current adapter, if any.
                    list.clear();
                    if (bean.getData().size()==0){

                    }else {
                        // Each entry is copied into list, then a new adapter over list replaces
                        // the one on listView; a response with 3 entries after one with 5 leaves 3
                        // rows.
                        for (int i=0;i<bean.getData().size();i++){
                            list.add(bean.getData().get(i));
                        }
                        myKehuAdapter=new MyKehuAdapter(getActivity(),list);
                        listView.setAdapter(myKehuAdapter);
                    }
                    if (myKehuAdapter != null) {
                        myKehuAdapter.notifyDataSetChanged();
                    }

                }else {
                    // Any rescode other than 200 hides the list and shows the no-data panel while
                    // keeping the rows in list; only onVisible or onCreateView with a user id
                    // shows the list again.
                    ll_nodata.setVisibility(View.VISIBLE);
                    swipeToLoadLayout.setVisibility(View.GONE);
                }

            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network failure the spinners stop and a toast is shown; list and the
                // adapter are left as they were, so earlier rows stay on screen.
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
