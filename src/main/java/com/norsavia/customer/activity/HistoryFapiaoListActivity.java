/*
 * Loads the stored user's invoice history from AppUrl.HISTORYFAPIAOLIST into a list shared with
 * HistoryFapiaoAdapter, and a tapped row opens FapiaoDetailActivity. The load runs once in
 * onCreate, not in onResume, so the list is not refreshed when returning from the detail screen. A
 * 200 reply replaces the rows, and null data leaves an empty list with the tv_nodata view showing.
 * Any other code keeps the old rows and shows the server's message.
 */
package com.norsavia.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.adapter.HistoryFapiaoAdapter;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.HistoryFapiaoBean;
import com.norsavia.customer.http.AppUrl;
import com.norsavia.customer.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/** The stored user's past invoice requests; a row opens FapiaoDetailActivity. */
public class HistoryFapiaoListActivity extends BaseActivity {
    ListView listview;
    List<HistoryFapiaoBean.DataBean> list = new ArrayList<>();
    HistoryFapiaoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_fapiao_list);
        initTitle(R.string.title_historyfapiao);
        initBack();
        listview = findViewById(R.id.listview);
        listview.setEmptyView(findViewById(R.id.tv_nodata));
        // The adapter holds the same list object that historylist() clears and refills, so calling
        // notifyDataSetChanged is enough to redraw.
        adapter = new HistoryFapiaoAdapter(this, list);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HistoryFapiaoListActivity.this, FapiaoDetailActivity.class);
                // The row's bean goes to the detail screen as extra "bean".
                // HistoryFapiaoBean.DataBean must therefore be Serializable or Parcelable, the
                // only object types this putExtra accepts.
                intent.putExtra("bean", list.get(position));
                startActivity(intent);
            }
        });
        historylist();
    }

    /**
     * Posts only user_id. When no id is stored, the empty default is still sent, and the server's
     * reply decides what is shown.
     */
    public void historylist() {
        RequestParams params = new RequestParams(AppUrl.HISTORYFAPIAOLIST);
        params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid", ""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                HistoryFapiaoBean bean = new Gson().fromJson("" + result, HistoryFapiaoBean.class);
                if (bean.getRescode() == 200) {
                    list.clear();
                    if (bean.getData() != null) {
                        list.addAll(bean.getData());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(HistoryFapiaoListActivity.this, bean.getResmsg(), Toast.LENGTH_SHORT).show();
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
