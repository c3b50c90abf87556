/*
 * Shows the user's withdrawal records in a pull-to-refresh list. Opening or resuming the screen,
 * pulling down and pulling up all call tixianlist(). That method posts the same request and, on
 * success, replaces the whole list contents with the reply. The list given to the adapter is
 * changed in place and the adapter is then notified. The back row finishes the activity.
 */
package com.norsavia.customer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.adapter.TixianlistAdapter;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.TixianListBean;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.utils.refreshdata.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TixianListActivity extends BaseActivity {
    ListView listView;
    SwipeToLoadLayout swipeToLoadLayout;
    RefreshHeaderView refreshHeaderView;
    LinearLayout img_back;
    TixianlistAdapter tixianlistAdapter;
    private String motorcade, order_id;
    /**
     * Passed to the adapter at creation and never reassigned, only cleared and refilled.
     */
    private List<TixianListBean.DataBean> withdrawals = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tixian_list);
        ButterKnife.bind(this);
        tixianlistAdapter = new TixianlistAdapter(TixianListActivity.this, withdrawals);
        listView.setAdapter(tixianlistAdapter);
        tixianlistAdapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);
        // Delay in milliseconds that the layout uses when a refresh completes.
        swipeToLoadLayout.setRefreshCompleteDelayDuration(1000);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                tixianlist();

            }
        });
        // Load-more sends the same request with no page or offset, so it reloads the full list
        // rather than appending to it.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                tixianlist();

            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        tixianlist();


    }

    /**
     * Request for the full record list of the stored user id. It carries no paging, so every call
     * returns and shows the same complete set.
     */
    public void tixianlist() {


        RequestParams params = new RequestParams("https://service.example/index.php/app/Bill/user_getmoney_list");
        params.addBodyParameter("user_id", SpUtils.getInstance(TixianListActivity.this).getString("userid", ""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Both indicators are switched off first, which stops whichever gesture started
                // the call.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                TixianListBean tixianListBean = new Gson().fromJson("" + result, TixianListBean.class);
                if (tixianListBean.getRescode() == 200) {
                    // Only a 200 reply clears the list. With any other code, the earlier rows stay
                    // on screen beside the message.
                    withdrawals.clear();
                    // Null or empty data leaves the list empty after the clear.
                    if (tixianListBean.getData() != null) {
                        if (tixianListBean.getData().size() != 0) {
                            for (int i = 0; i < tixianListBean.getData().size(); i++) {

                                withdrawals.add(tixianListBean.getData().get(i));
                            }
                        }
                    }
                    tixianlistAdapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(TixianListActivity.this, tixianListBean.getResmsg(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors also switch off both indicators, otherwise the refresh or load-more
                // spinner would keep running.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                Toast.makeText(TixianListActivity.this, ex.toString(), Toast.LENGTH_LONG).show();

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
