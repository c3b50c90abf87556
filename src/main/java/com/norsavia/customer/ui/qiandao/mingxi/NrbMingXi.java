/*
 * Screen that lists the user's NRB coin history. onCreate sets up the title, the back button and a
 * vertical RecyclerView, then mingxi posts the stored username to the history endpoint through
 * xUtils. On success the JSON is parsed into MyMoneyEntity and either shown through MymoneyAdapter
 * or replaced by the no-data text. On error the exception text is shown in a toast.
 */
package com.norsavia.customer.ui.qiandao.mingxi;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.adapter.MymoneyAdapter;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.MyMoneyEntity;
import com.norsavia.customer.http.AppUrl;
import com.norsavia.customer.http.retrofit.RetrofitManager;
import com.norsavia.customer.utils.SpUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

// NRB coin history (AppUrl.YUE) listed with MymoneyAdapter.
public class NrbMingXi extends BaseActivity {
    RecyclerView recyclerView;
    TextView tv_nodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nrbmingxi_layout);
        initTitle(R.string.title_mingxi);
        initBack();
        recyclerView = findViewById(R.id.recyclerview);
        tv_nodata = findViewById(R.id.tv_nodata);
        // Without a layout manager the RecyclerView would show nothing once onSuccess sets the
        // adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mingxi();
    }

    public void mingxi() {
        // The Retrofit base URL plus AppUrl.YUE, so this plain xUtils request reaches the same
        // server as the Retrofit calls.
        RequestParams params = new RequestParams(RetrofitManager.getInstance().getNetControl().baseUrl() + AppUrl.YUE);
        // The username comes from preferences, or an empty string if none is stored.
        params.addBodyParameter("username", SpUtils.getInstance(this).getString("username", ""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyMoneyEntity entity = new Gson().fromJson("" + result, MyMoneyEntity.class);
                // The list is shown only when the list object and its array exist and the array
                // holds at least one item. A missing or empty array shows the no-data text
                // instead.
                if (entity.getList() != null && entity.getList().getArray() != null && entity.getList().getArray().size() > 0) {
                    tv_nodata.setVisibility(View.GONE);
                    recyclerView.setAdapter(new MymoneyAdapter(NrbMingXi.this, entity));
                } else {
                    tv_nodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(NrbMingXi.this, ex.toString(), Toast.LENGTH_SHORT).show();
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
