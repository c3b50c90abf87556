/*
 * Shows the vehicles and drivers assigned to one order by posting the order id from the launching
 * intent to the server. Each fetch, run on every resume, pull-to-refresh and load-more, replaces
 * the contents of a single list that the adapter reads directly, then notifies the adapter. The
 * motorcade value from the latest successful response is kept in a field and passed, with the
 * tapped driver entry, to the detail screen. The generated binding class fills the view fields
 * before any listener is attached.
 */
package com.norsavia.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.adapter.CarlistAdapter;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.CarDriverBean;
import com.norsavia.customer.utils.refreshdata.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CarListActivity extends BaseActivity {
    ListView listView;
    SwipeToLoadLayout swipeToLoadLayout;
    RefreshHeaderView refreshHeaderView;
    LinearLayout img_back;

    /**
     * Owned by this activity and shared with the adapter by reference; it is only changed in place
     * (cleared and refilled), so the adapter never has to be replaced.
     */
    private List<CarDriverBean.DataBean> carDrivers = new ArrayList<>();

    CarlistAdapter carlistAdapter;
    private String order_id;
    /**
     * Taken from the most recent successful response and forwarded unchanged to the detail screen.
     */
    private String motorcade;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_list);
        // Must run before any view field is used, because the generated binding assigns listView,
        // the swipe layout, its header and the back button here.
        ButterKnife.bind(this);
        // Read once, so every later fetch posts this same order id.
        order_id = getIntent().getStringExtra("order_id");
        carlistAdapter = new CarlistAdapter(CarListActivity.this, carDrivers);
        listView.setAdapter(carlistAdapter);
        carlistAdapter.notifyDataSetChanged();
        swipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);
        // Keeps the refresh header visible for 1000 ms after refreshing is switched off.
        swipeToLoadLayout.setRefreshCompleteDelayDuration(1000);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                carlist();
            }
        });
        // Load-more runs the same full fetch as refresh, so it reloads the whole list rather than
        // appending a page.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                carlist();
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
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(CarListActivity.this, CarInfoActivity.class);
                Bundle bundle = new Bundle();
                // The position indexes carDrivers directly. The bean is Serializable, so it goes
                // into the bundle as it is.
                bundle.putSerializable("cardriver", carDrivers.get(position));
                bundle.putString("motorcade", motorcade);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate loads the list on first display and reloads it
        // each time the activity comes back to the foreground, for example after the detail screen
        // closes.
        carlist();
    }

    public void carlist() {
        RequestParams params = new RequestParams("https://bus-service.example/index.php/app/Order/look_car");
        params.addBodyParameter("order_id", order_id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Both indicators are stopped before parsing, whichever gesture started the
                // request, so neither keeps spinning when the response code is not 200.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                CarDriverBean carDriverBean = new Gson().fromJson("" + s, CarDriverBean.class);
                if (carDriverBean.getRescode() == 200) {
                    // Clearing first means an empty or missing data array leaves an empty list: a
                    // reply with three entries followed by one with none ends up showing nothing.
                    carDrivers.clear();
                    if (carDriverBean.getData() != null && carDriverBean.getData().size() != 0) {
                        for (int i = 0; i < carDriverBean.getData().size(); i++) {
                            carDrivers.add(carDriverBean.getData().get(i));
                        }
                    }
                    carlistAdapter.notifyDataSetChanged();
                    motorcade = carDriverBean.getMotorcade();
                } else {
                    // On a non-200 code the previous entries and motorcade stay as they were, and
                    // only the server message is shown.
                    Toast.makeText(CarListActivity.this, carDriverBean.getResmsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                Toast.makeText(CarListActivity.this, throwable.toString(), Toast.LENGTH_LONG).show();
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
