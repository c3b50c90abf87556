/*
 * Shows the signed-in user's saved addresses from the server in a pull-to-refresh list with
 * swipe-to-delete rows. addresslist() fetches the whole list, copies it into the shared
 * addressList and builds a new adapter over it. The list is reloaded on create, on every resume,
 * on pull-to-refresh, on load-more and after a confirmed delete. When started with extra "from"
 * set to 1, tapping a row returns that row's contact, phone and address to the caller as the
 * result and closes the screen.
 */
package com.norsavia.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.norsavia.customer.entity.AddressListEntity;
import com.norsavia.customer.entity.SuccessData;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.utils.refreshdata.LoadMoreFooterView;
import com.norsavia.customer.utils.refreshdata.RefreshHeaderView;
import com.norsavia.customer.widget.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AddressListActivity extends BaseActivity {

    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    LoadMoreFooterView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.add_address)
    Button add_address;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;

    /**
     * Holds the latest parsed response; it is overwritten by each successful load.
     */
    AddressListEntity addressListEntity;
    CommonAdapter commonAdapter;
    /**
     * The single list that every adapter built in addresslist() reads from, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<AddressListEntity.DataBean> addressList = new ArrayList<>();
    /**
     * Read from the launching intent's "from" extra and defaulting to 0. Only the value 1 makes
     * row taps return a result.
     */
    int from = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addresslist_layout);
        ButterKnife.bind(this);
        initTitle(R.string.addressList);
        initBack();
        from = getIntent().getIntExtra("from", 0);
        // The refresh listeners, the first load and the add button are set up only when a user id
        // is stored; otherwise the screen stays without them, although onResume still posts a
        // load.
        if (!TextUtils.isEmpty(SpUtils.getInstance(this).getString("userid", ""))) {
            swip();
            // On a first start onResume runs right after onCreate and calls addresslist() again,
            // so two identical requests go out.
            addresslist();
            add_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(AddressListActivity.this, AddAddressActivity.class));
                }
            });
        }
    }

    /**
     * Both the refresh and the load-more gestures call the same full reload. The request carries
     * no page or offset, so load-more fetches the same complete list again rather than a next
     * page.
     */
    public void swip() {
        //头部
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);
        //刷新延时
        swipeToLoadLayout.setRefreshCompleteDelayDuration(100);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新数据
                addresslist();
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                addresslist();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here makes an address added in AddAddressActivity appear once the user comes
        // back to this screen.
        addresslist();
    }

    /**
     * Replaces addressList with the server's list. With rescode 200 and null data, the empty view is
     * shown. Any other rescode only shows a toast and leaves the current rows as they are.
     */
    public void addresslist() {
        RequestParams params = new RequestParams("https://transit-app.example/index.php/app/Address/user_address_list");
        // user_id is the only body field; the server returns every address for that user in one
        // response.
        params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid", ""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The refresh and load-more spinners are stopped before parsing, so they also stop
                // when the response cannot be handled.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                addressListEntity = new Gson().fromJson(result + "", AddressListEntity.class);//解析最外层
                if (addressListEntity.getRescode() == 200) {
                    if (addressListEntity.getData() != null) {
                        swipeToLoadLayout.setVisibility(View.VISIBLE);
                        ll_nodata.setVisibility(View.GONE);
                        addressList.clear();
                        // A rescode of 200 with an empty array still takes this branch. For
                        // example, data [] leaves addressList empty and the list layout visible,
                        // while the empty view is shown only when data is null.
                        if (addressListEntity.getData().size() != 0) {
                            for (int j = 0; j < addressListEntity.getData().size(); j++) {
                                addressList.add(addressListEntity.getData().get(j));
                            }
                        }
                        // A new adapter is built on every load, always backed by the same addressList
                        // instance.
                        commonAdapter = new CommonAdapter<AddressListEntity.DataBean>(AddressListActivity.this, addressList, R.layout.item_address_swipe) {
                            @Override
                            public void convert(final ViewHolder holder, AddressListEntity.DataBean dataBean, final int position) {
                                // Row text is read from addressList by position rather than from
                                // the dataBean argument; both refer to the same backing list.
                                if (addressList.size() != 0) {
                                    holder.setText(R.id.tv_name, addressList.get(position).getLinkman());
                                    holder.setText(R.id.tv_phone, addressList.get(position).getPhone());
                                    holder.setText(R.id.tv_address, addressList.get(position).getAddress());
                                    // Delete first closes the swipe menu and then posts the row's
                                    // id. The row only disappears after delete() gets rescode 200
                                    // and reloads the list. The notifyDataSetChanged call only
                                    // redraws the current rows.
                                    holder.setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ((SwipeMenuLayout) (holder.getConvertView())).quickClose();
                                            delete(addressList.get(position).getId());
                                            notifyDataSetChanged();
                                        }
                                    });
                                    holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // With any other value of from the row tap does
                                            // nothing, so the screen works as a plain list.
                                            if (from == 1) {
                                                Intent intent = new Intent();
                                                intent.putExtra("name", addressList.get(position).getLinkman());
                                                intent.putExtra("call", addressList.get(position).getPhone());
                                                intent.putExtra("address", addressList.get(position).getAddress());
                                                // The caller receives the extras "name", "call" and
                                                // "address" as plain strings.
                                                setResult(RESULT_OK, intent);
                                                finish();
                                            }
                                        }
                                    });
                                }
                            }
                        };
                        swipeTarget.setAdapter(commonAdapter);
                        commonAdapter.notifyDataSetChanged();
                    } else {
                        // The whole swipe layout is hidden, so the refresh gesture is not
                        // available until a later load brings data back.
                        swipeToLoadLayout.setVisibility(View.GONE);
                        ll_nodata.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(AddressListActivity.this, "加载地址列表失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("error", ex.toString());
                Toast.makeText(AddressListActivity.this, "加载地址列表失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("error", cex.toString());
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel alike.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    /**
     * Posts the address id to the delete endpoint. On rescode 200 it reloads the list and shows a
     * success toast. Any other rescode shows the server's resmsg, and a network error shows the
     * exception text.
     */
    public void delete(String id) {
        RequestParams params = new RequestParams("https://transit-app.example/index.php/app/Address/user_address_del");
        params.addBodyParameter("id", id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SuccessData successData = new Gson().fromJson(result + "", SuccessData.class);
                if (successData.getRescode() == 200) {
                    addresslist();
                    Toast.makeText(AddressListActivity.this, "删除成功", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(AddressListActivity.this, successData.getResmsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(AddressListActivity.this, ex.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
