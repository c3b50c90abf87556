/*
 * Lists orders fetched for the stored user id and lets the user choose one before opening the
 * invoice request screen. The list object is shared by reference with FapiaoAdapter. The network
 * callback and the click listener change it in place and then call notifyDataSetChanged. pos holds
 * the single selected index, or -1 for none, and it gates the next button. Each onResume resets
 * pos and fetches the list again, so coming back from a later screen reloads the data.
 */
package com.norsavia.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.adapter.FapiaoAdapter;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.FapiaoBean;
import com.norsavia.customer.utils.SpUtils;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FapiaoListActivity extends BaseActivity {
    /**
     * ButterKnife.bind assigns this field in onCreate, so it is null before that call.
     */
    ListView listview;

    TextView tv_next;

    ArrayList<FapiaoBean.DataBean> list = new ArrayList<>();
    FapiaoAdapter adapter;
    /**
     * Index into list of the chosen item; -1 means that nothing is selected.
     */
    private int pos = -1;
    private String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fapiaolist);
        initTitle(R.string.order1);
        initBack();
        TextView tv_set = findViewById(R.id.img_set);
        tv_set.setVisibility(View.VISIBLE);
        tv_set.setText("历史发票");
        // Binding must follow setContentView, because the binder looks for the views in the
        // inflated layout.
        ButterKnife.bind(this);

        order_id = getIntent().getStringExtra("order_id");
        adapter = new FapiaoAdapter(this, list, mListener);
        listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no selection the user sees a toast and nothing opens.
                if (pos == -1) {
                    Toast.makeText(FapiaoListActivity.this, "请选择发票！", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(FapiaoListActivity.this, FapiaoActivity.class);
                // The selected item's motorcade id, total money and order id are passed as extras
                // to FapiaoActivity.
                intent.putExtra("motorcade_id", list.get(pos).getMotorcade_id());
                intent.putExtra("money", list.get(pos).getTotal_money());
                intent.putExtra("order_id", list.get(pos).getOrder_id());
                startActivity(intent);
            }
        });

        // The title bar's text view is reused as a button that opens the history invoice list.
        tv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FapiaoListActivity.this, HistoryFapiaoListActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Keeps at most one row selected. Tapping the selected row clears it and sets pos to -1.
     * Tapping any other row selects it and clears every other row's flag. For example, with three
     * rows and row 1 selected, tapping row 2 leaves only row 2 selected and pos at 2.
     */
    private FapiaoAdapter.MyClickListener mListener = new FapiaoAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            if (v.getId() == R.id.ll_item) {
                if (list.get(position).isSelect()) {
                    list.get(position).setSelect(false);
                    pos = -1;
                } else {

                    for (int i = 0; i < list.size(); i++) {
                        if (i == position) {
                            list.get(i).setSelect(true);
                            pos = position;

                        } else {
                            list.get(i).setSelect(false);

                        }
                    }

                }
                adapter.notifyDataSetChanged();
            }
        }
    };


    /**
     * Posts the saved user id, or an empty string if none is stored. On rescode 200 it replaces
     * the list contents with the returned entries, and an empty data array leaves the list empty.
     * Any other rescode, or an error, leaves the list as it was.
     */
    public void fapiaolist() {

        RequestParams params = new RequestParams("https://bus-app.example/index.php/app/Invoice/order_list");
        params.addBodyParameter("user_id", SpUtils.getInstance(FapiaoListActivity.this).getString("userid", ""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                FapiaoBean fapiaoBean = new Gson().fromJson("" + result, FapiaoBean.class);
                if (fapiaoBean.getRescode() == 200) {
                    list.clear();
                    if (fapiaoBean.getData().size() != 0) {
                        for (int i = 0; i < fapiaoBean.getData().size(); i++) {
                            list.add(fapiaoBean.getData().get(i));
                        }

                    }
                    adapter.notifyDataSetChanged();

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

    @Override
    protected void onResume() {
        super.onResume();
        // Reset before the refetch, because the list is about to be replaced and an old index
        // could then point at a different order.
        pos = -1;
        fapiaolist();
    }
}
