/*
 * Lists the current user's complaints and opens TousuDetailActivity for a tapped row. tousulist()
 * posts the stored user id, and on a 200 reply refills the complaints list in place, then notifies
 * the adapter that holds that list. It runs on every onResume and on both pull-to-refresh and
 * load-more, so load-more reloads the whole list instead of appending a page. Both callbacks stop
 * the refresh and load-more indicators before handling the reply.
 */
package com.norsavia.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.adapter.TousulistAdapter;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.TousuListBean;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.utils.refreshdata.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TousuListActivity extends BaseActivity {

    @BindView(R.id.img_back)
    LinearLayout img_back;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView refreshHeaderView;
    /**
     * The same list object is given to TousulistAdapter, so it is refilled in place and never
     * reassigned; a new list would leave the adapter showing the old one.
     */
    private List<TousuListBean.DataBean> complaints = new ArrayList<>();
    private String order_id;
    TousulistAdapter tousulistAdapter;
    private String motorcade;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tousu_list);
        ButterKnife.bind(this);
        tousulistAdapter=new TousulistAdapter(TousuListActivity.this,complaints);
        listView.setAdapter(tousulistAdapter);
        tousulistAdapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);
        swipeToLoadLayout.setRefreshCompleteDelayDuration(1000);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                tousulist();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                tousulist();
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(TousuListActivity.this,TousuDetailActivity.class);
                Bundle bundle=new Bundle();
                // The list position maps directly to the complaints index. TousuDetailActivity
                // reads the entry back under the same "tousu" key.
                bundle.putSerializable("tousu",complaints.get(position));
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time this screen comes back to the foreground, as
        // well as on first start.
        tousulist();
    }

    public void tousulist() {
        RequestParams params = new RequestParams("https://nrbus.example/index.php/app/Complain/complain_list");
        params.addBodyParameter("user_id", SpUtils.getInstance(TousuListActivity.this).getString("userid",""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The indicators are stopped first, so they end whatever the reply code turns out
                // to be.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                TousuListBean tousuListBean = new Gson().fromJson("" + result, TousuListBean.class);
                if (tousuListBean.getRescode() == 200) {
                    // The list is cleared only on a 200 reply: null or empty data leaves it empty,
                    // while a non-200 reply keeps the previous rows and only shows the server
                    // message.
                    complaints.clear();
                  if(tousuListBean.getData()!=null){
                      if (tousuListBean.getData().size()==0){
                      }else {
                          for (int i=0;i<tousuListBean.getData().size();i++){
                              complaints.add(tousuListBean.getData().get(i));
                          }
                      }
                  }
                  // The adapter is notified after every 200 reply, including an empty one, so
                  // stale rows disappear.
                  tousulistAdapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(TousuListActivity.this, tousuListBean.getResmsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                Toast.makeText(TousuListActivity.this, ex.toString(), Toast.LENGTH_LONG).show();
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
