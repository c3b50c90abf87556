/*
 * Lists the quotes for the order whose id arrives in the "order_id" extra and lets the user pick
 * one of them to confirm. onCreate attaches an adapter to the shared list and calls baojialist(),
 * which posts the order id and refills the same list in place. Row clicks come back through
 * mListener, which keeps at most one quote selected and records its index in pos. The next button
 * checks pos and the quote's invalid flag before baojiaconfirm() posts the chosen quote's id and
 * closes the screen on success.
 */
package com.norsavia.customer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.adapter.BaojiaAdapter;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.BaojiaBean;
import com.norsavia.customer.entity.SuccessData;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BaojiaListActivity extends BaseActivity {

    /**
     * Owned by this activity and shared with the adapter. It is always refilled in place, never
     * replaced, so the adapter keeps seeing the current rows.
     */
    ArrayList<BaojiaBean.DataBean> list = new ArrayList<>();
    ListView listview;
    TextView tv_next;
    TextView tv_num;
    BaojiaAdapter adapter;
    private String order_id;
    /**
     * Index of the selected row in list, or -1 when nothing is selected.
     */
    private int pos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baojialist);
        initTitle(R.string.baojialist);
        initBack();
        ButterKnife.bind(this);

        order_id = getIntent().getStringExtra("order_id");
        // mListener is a field initializer, so it is already set when onCreate passes it to the
        // adapter.
        adapter = new BaojiaAdapter(this, list, mListener);
        listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        baojialist();
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Three outcomes: no selection shows a prompt, an invalid flag of "0" shows an
                // expired message, and otherwise the quote is confirmed.
                if (pos == -1) {
                    Toast.makeText(BaojiaListActivity.this, "请选择报价！", Toast.LENGTH_SHORT).show();
                } else {
                    if (list.get(pos).getInvalid().equals("0")) {
                        Toast.makeText(BaojiaListActivity.this, "此报价已失效！", Toast.LENGTH_SHORT).show();
                    } else {
                        baojiaconfirm();
                    }
                }
            }
        });
    }

    /**
     * Results arrive through the xUtils callback. The list and count change only when rescode is
     * 200. Other codes, network errors and cancellation leave the screen as it was.
     */
    public void baojialist() {
        RequestParams params = new RequestParams("https://service.example/index.php/app/Order/look_order_offer");
        params.addBodyParameter("order_id", order_id);
        x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        //解析result
                        BaojiaBean bean = new Gson().fromJson(result + "", BaojiaBean.class);
                        if (bean.getRescode() == 200) {
                            // Clearing before adding makes a repeated call replace the rows
                            // instead of appending duplicates. An empty data array leaves the list
                            // empty, and the count shows 0.
                            list.clear();
                            if (bean.getData().size() != 0) {
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    list.add(bean.getData().get(i));
                                }
                            }
                            adapter.notifyDataSetChanged();

                            // Shows the number of rows, for example "3" for three quotes.
                            tv_num.setText(list.size() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                    }
                }
        );
    }

    /**
     * Sends the id of the row at pos. Callers must make sure pos is not -1, as the next-button
     * handler does.
     */
    public void baojiaconfirm() {
        RequestParams params = new RequestParams("https://service.example/index.php/app/Order/confirm_offer");
        params.addBodyParameter("id", list.get(pos).getId());
        x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        //解析result
                        SuccessData bean = new Gson().fromJson(result + "", SuccessData.class);
                        // Only rescode 200 shows the success toast and finishes the activity. Any
                        // other result keeps the screen open with no message.
                        if (bean.getRescode() == 200) {
                            Toast.makeText(BaojiaListActivity.this, "报价成功！", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                    }
                }
        );
    }

    /**
     * Handles clicks reported by the adapter for a row position, acting only on the ll_img view.
     */
    private BaojiaAdapter.MyClickListener mListener = new BaojiaAdapter.MyClickListener() {

        @Override
        public void myOnClick(int position, View v) {
            if (v.getId() == R.id.ll_img) {//点击是否选择
                // Tapping the selected row deselects it and resets pos to -1. Tapping another row
                // selects it and clears every other row, so at most one stays selected. For
                // example, tapping row 2 while row 0 is selected sets pos to 2.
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
}
