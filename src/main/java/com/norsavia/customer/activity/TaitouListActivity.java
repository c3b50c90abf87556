/*
 * Shows the signed-in user's saved invoice titles from the server in a swipe list, with per-row
 * edit and delete. onResume and both swipe gestures call taitoulist, which posts the stored
 * userid, parses the reply as a TaitouBean, refills taitouList and sets a newly built adapter. A
 * row tap either opens AddTaitouActivity with that row's fields (from == 0) or returns them as the
 * activity result and finishes. Delete posts the row id and, on success, calls taitoulist again,
 * so the list on screen always comes from the latest fetch.
 */
package com.norsavia.customer.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.SuccessData;
import com.norsavia.customer.entity.TaitouBean;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.utils.refreshdata.LoadMoreFooterView;
import com.norsavia.customer.utils.refreshdata.RefreshHeaderView;
import com.norsavia.customer.widget.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TaitouListActivity extends BaseActivity {

    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.add_address)
    Button add_address;

    /**
     * Found by hand in the title bar rather than bound, then styled as a white text label in
     * onCreate.
     */
    TextView editLabel;
    /**
     * Read from the "from" extra. Zero, also the default when the extra is absent, means rows open
     * the editor. Any other value makes a row tap return the row as the result.
     */
    int from = 0;
    CommonAdapter commonAdapter;

    /**
     * Shared by the adapter and every row click handler. It is cleared and refilled in place on
     * each successful load, so positions index the newest data.
     */
    private List<TaitouBean.DataBean> taitouList = new ArrayList<TaitouBean.DataBean>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taitoulist_layout);
        ButterKnife.bind(this);
        initTitle(R.string.taitou);
        initBack();
        editLabel = findViewById(R.id.img_set);
        editLabel.setTextColor(Color.WHITE);
        editLabel.setTextSize(16);
        editLabel.setText("编辑");
        from = getIntent().getIntExtra("from", 0);
        // Without a stored userid, swipe gestures and the add button get no listeners. onResume
        // still calls taitoulist, which then posts an empty user_id.
        if (!TextUtils.isEmpty(SpUtils.getInstance(this).getString("userid", ""))) {
            swip();
            add_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TaitouListActivity.this, AddTaitouActivity.class);
                    // Only flag 0 is sent here. The row tap and edit paths send flag 1 together
                    // with the row's fields and id.
                    intent.putExtra("flag", 0);
                    startActivity(intent);

                }
            });
        }
    }

    public void swip() {
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        // The header stays in its completed state for 100 ms before it closes.
        swipeToLoadLayout.setRefreshCompleteDelayDuration(100);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                taitoulist();
            }
        });
        // Load-more runs the same full reload with no paging parameter, so pulling up fetches the
        // whole list again and replaces it.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                taitoulist();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display after onCreate and again on every return, for example from
        // AddTaitouActivity, so saved changes show up.
        taitoulist();

    }

    public void taitoulist() {
        RequestParams params = new RequestParams("https://api.example/index.php/app/Invoice/user_invoice_list");
        params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid", ""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Both indicators are stopped before the reply is parsed, so they stop even when
                // rescode is not 200.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                TaitouBean taitouBean = new Gson().fromJson("" + result, TaitouBean.class);
                // Any other rescode leaves taitouList and the current adapter as they were, and
                // nothing is shown to the user.
                if (taitouBean.getRescode() == 200) {
                    // With an empty data list, taitouList ends up empty and the new adapter shows
                    // no rows.
                    taitouList.clear();
                    if (taitouBean.getData().size() != 0) {
                        for (int i = 0; i < taitouBean.getData().size(); i++) {
                            taitouList.add(taitouBean.getData().get(i));
                        }
                    }
                    // A new adapter is built on each load. Its position argument indexes taitouList,
                    // which is the same list the adapter was built on.
                    commonAdapter = new CommonAdapter<TaitouBean.DataBean>(TaitouListActivity.this, taitouList, R.layout.item_taitou_swipe){
                        @Override
                        public void convert(final ViewHolder holder, TaitouBean.DataBean o, final int position) {
                            // This guard skips binding if taitouList is empty. The adapter's own
                            // count comes from the same list.
                            if (taitouList.size() != 0) {
                                holder.setText(R.id.tv_name, taitouList.get(position).getInvoice_title());
                                holder.setText(R.id.tv_shuihao, "税号：" + taitouList.get(position).getTax_number());
                                holder.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // from == 0 opens the editor for this row, and the
                                        // activity stays open underneath it.
                                        if (from == 0) {
                                            Intent intent = new Intent(TaitouListActivity.this, AddTaitouActivity.class);
                                            intent.putExtra("taitou", taitouList.get(position).getInvoice_title());
                                            intent.putExtra("shuihao", taitouList.get(position).getTax_number());
                                            intent.putExtra("account", taitouList.get(position).getCompany_bank_num());
                                            intent.putExtra("phone", taitouList.get(position).getCompany_address_phone());
                                            intent.putExtra("id", taitouList.get(position).getId());
                                            intent.putExtra("flag", 1);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent();
                                            intent.putExtra("taitou", taitouList.get(position).getInvoice_title());
                                            intent.putExtra("shuihao", taitouList.get(position).getTax_number());
                                            intent.putExtra("account", taitouList.get(position).getCompany_bank_num());
                                            intent.putExtra("phone", taitouList.get(position).getCompany_address_phone());
                                            // The returned result carries title, tax number,
                                            // account and phone, but not the row id.
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }
                                    }
                                });
                                holder.setOnClickListener(R.id.btnEdit, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((SwipeMenuLayout) holder.getConvertView()).quickClose();
                                        // Carries the same extras as the from == 0 row tap,
                                        // including the id and flag 1.
                                        Intent intent = new Intent(TaitouListActivity.this, AddTaitouActivity.class);
                                        intent.putExtra("taitou", taitouList.get(position).getInvoice_title());
                                        intent.putExtra("shuihao", taitouList.get(position).getTax_number());
                                        intent.putExtra("account", taitouList.get(position).getCompany_bank_num());
                                        intent.putExtra("phone", taitouList.get(position).getCompany_address_phone());
                                        intent.putExtra("id", taitouList.get(position).getId());
                                        intent.putExtra("flag", 1);
                                        startActivity(intent);
                                        // taitouList is not changed here. The edited data arrives
                                        // through onResume's reload when the editor closes.
                                        notifyDataSetChanged();
                                    }
                                });
                                holder.setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((SwipeMenuLayout) holder.getConvertView()).quickClose();
                                        // The row is removed only after the server reports success
                                        // and taitoulist reloads. Calling notifyDataSetChanged
                                        // here leaves taitouList unchanged.
                                        delete(taitouList.get(position).getId());
                                        notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    };
                    swipeTarget.setAdapter(commonAdapter);
                    commonAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure both indicators stop and the exception text is shown. taitouList and
                // the adapter keep their previous contents.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                Toast.makeText(TaitouListActivity.this, ex.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Posts only the row id. A 200 reply reloads the whole list through taitoulist, and any other
     * reply shows the server's resmsg.
     */
    public void delete(String id) {
        RequestParams params = new RequestParams("https://api.example/index.php/app/Invoice/user_invoice_del");
        params.addBodyParameter("id", id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SuccessData successData = new Gson().fromJson("" + result, SuccessData.class);
                if (successData.getRescode() == 200) {
                    // The reload is started before the toast. The row disappears only when that
                    // second request succeeds and the adapter is rebuilt.
                    taitoulist();
                    Toast.makeText(TaitouListActivity.this, "删除成功", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(TaitouListActivity.this, successData.getResmsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request leaves the row on screen, since the list is reloaded only on
                // success.
                Toast.makeText(TaitouListActivity.this, ex.toString(), Toast.LENGTH_LONG).show();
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
