/*
 * Loads the reviews for the id passed in the "id" extra and shows them in a list, with a no-data
 * label when the list ends up empty. onCreate binds the adapter to the list field once, then calls
 * pinlunlist(). The POST reply refills that same list in place, so the adapter and the callback
 * always share one list object.
 */
package com.norsavia.customer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.adapter.PinlunListAdapter;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.PinlunListBean;
import com.norsavia.customer.http.AppUrl;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

// All reviews of a fleet (extra "id" = the fleet's user_id).
public class PinlunListActivity extends BaseActivity {
    ListView listview;
    TextView tv_nodata;
    /**
     * Handed to the adapter by reference, so replies must be copied into it rather than assigned
     * to the field.
     */
    ArrayList<PinlunListBean.DataBean> list = new ArrayList<>();
    PinlunListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pinlunlist_layout);
        initTitle(R.string.title_pinlunlist);
        initBack();
        listview = findViewById(R.id.listview);
        tv_nodata = findViewById(R.id.tv_nodata);
        adapter = new PinlunListAdapter(this, list);
        listview.setAdapter(adapter);
        pinlunlist();
    }

    public void pinlunlist() {
        RequestParams params = new RequestParams(AppUrl.LOOKPINLUN);
        params.addBodyParameter("id", getIntent().getStringExtra("id"));
        // type is fixed at 1 for every request sent from this screen.
        params.addBodyParameter("type", "1");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                PinlunListBean bean = new Gson().fromJson("" + s, PinlunListBean.class);
                // Only a 200 code with non-null data replaces the rows. Any other parsed reply
                // keeps what is already shown, which on the first load is nothing.
                if (bean.getRescode() == 200 && bean.getData() != null) {
                    list.clear();
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                }
                // Runs after every parsed reply, failures included, so the label shows whenever no
                // rows are held. onError only shows a toast and leaves the label as it was.
                tv_nodata.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(PinlunListActivity.this, ex.toString(), Toast.LENGTH_SHORT).show();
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
