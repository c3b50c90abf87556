/*
 * Shows the stored user's contacts from AppUrl.LINKMANLIST in a swipe-to-refresh list whose rows
 * slide open to edit and delete buttons. The extra "from" switches the mode: with 1, a row tap
 * returns that contact's name and phone as the result and closes the screen; with any other value,
 * it opens AddLinkmanActivity to edit. Adding, editing and deleting all end in a fresh
 * linkmanlist() load, either through onResume after the editor closes or directly after a
 * successful delete. Pull-down refresh and pull-up load more both reload the whole list, because
 * the request carries no page.
 */
package com.norsavia.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.LinkmanListBean;
import com.norsavia.customer.entity.SuccessData;
import com.norsavia.customer.http.AppUrl;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.utils.refreshdata.RefreshHeaderView;
import com.norsavia.customer.widget.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/** The stored user's contacts; with extra "from" = 1 a tapped row is returned as linkname/phone. */
public class LinkmanListActivity extends BaseActivity {
    SwipeToLoadLayout swipeToLoadLayout;
    ListView swipeTarget;
    LinearLayout ll_nodata;
    /**
     * A value of 1 puts the screen in picking mode. It is read once in onCreate and defaults to 0.
     */
    int from = 0;
    CommonAdapter commonAdapter;
    /**
     * Backing list of commonAdapter. It is always cleared and refilled in place, so the adapter's
     * reference stays valid.
     */
    private List<LinkmanListBean.DataBean> linkmanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linkman_list);
        initTitle(R.string.title_linkmanlist);
        initBack();
        from = getIntent().getIntExtra("from", 0);
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        swipeTarget = findViewById(R.id.swipe_target);
        ll_nodata = findViewById(R.id.ll_nodata);
        swipeToLoadLayout.setRefreshHeaderView((RefreshHeaderView) findViewById(R.id.swipe_refresh_header));
        swipeToLoadLayout.setRefreshCompleteDelayDuration(100);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                linkmanlist();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                linkmanlist();
            }
        });
        commonAdapter = new CommonAdapter<LinkmanListBean.DataBean>(this, linkmanList, R.layout.item_linkman_swipe) {
            @Override
            public void convert(final ViewHolder holder, final LinkmanListBean.DataBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getLinkman());
                holder.setText(R.id.tv_phone, bean.getPhone());
                holder.setText(R.id.tv_note, bean.getRemark());
                // In picking mode the caller receives the extras linkname and phone with
                // RESULT_OK. Otherwise both this row click and the edit button lead to edit().
                holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (from == 1) {
                            Intent intent = new Intent();
                            intent.putExtra("linkname", bean.getLinkman());
                            intent.putExtra("phone", bean.getPhone());
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            edit(bean);
                        }
                    }
                });
                // The convert view is cast to SwipeMenuLayout, so the root of item_linkman_swipe
                // must be that widget. The menu is shut before the action, so the row is drawn
                // closed when the list comes back or reloads.
                holder.setOnClickListener(R.id.btnEdit, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((SwipeMenuLayout) holder.getConvertView()).quickClose();
                        edit(bean);
                    }
                });
                // Deletes at once, with no confirmation dialog. The list reloads only after the
                // server reports success.
                holder.setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((SwipeMenuLayout) holder.getConvertView()).quickClose();
                        delete(bean.getId());
                    }
                });
            }
        };
        swipeTarget.setAdapter(commonAdapter);
        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LinkmanListActivity.this, AddLinkmanActivity.class);
                // flag 0 asks AddLinkmanActivity for a new contact, while edit() sends flag 1
                // together with the contact's id and current values.
                intent.putExtra("flag", 0);
                startActivity(intent);
            }
        });
    }

    /**
     * Fills the editor with id, name, phone and note. The list picks up the change in onResume
     * when the editor closes.
     */
    private void edit(LinkmanListBean.DataBean bean) {
        Intent intent = new Intent(this, AddLinkmanActivity.class);
        intent.putExtra("flag", 1);
        intent.putExtra("id", bean.getId());
        intent.putExtra("name", bean.getLinkman());
        intent.putExtra("phone", bean.getPhone());
        intent.putExtra("note", bean.getRemark());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows contacts added or edited in AddLinkmanActivity, and it
        // also performs the first load.
        linkmanlist();
    }

    public void linkmanlist() {
        RequestParams params = new RequestParams(AppUrl.LINKMANLIST);
        params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid", ""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Both indicators stop before the reply is parsed. They therefore end whether or
                // not the code is 200, and whichever gesture started the load.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                LinkmanListBean bean = new Gson().fromJson("" + result, LinkmanListBean.class);
                if (bean.getRescode() == 200) {
                    linkmanList.clear();
                    if (bean.getData() != null) {
                        linkmanList.addAll(bean.getData());
                    }
                    // Visibility is set by hand because no empty view is attached to this
                    // ListView. Null data yields an empty list, which shows ll_nodata.
                    ll_nodata.setVisibility(linkmanList.isEmpty() ? View.VISIBLE : View.GONE);
                    commonAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(LinkmanListActivity.this, bean.getResmsg(), Toast.LENGTH_SHORT).show();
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

    /**
     * Posts the contact id to AppUrl.DELETELINKMAN and, on rescode 200, reloads the full list
     * before the toast. Other codes show the server's message.
     */
    public void delete(String id) {
        RequestParams params = new RequestParams(AppUrl.DELETELINKMAN);
        params.addBodyParameter("id", id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SuccessData successData = new Gson().fromJson("" + result, SuccessData.class);
                if (successData.getRescode() == 200) {
                    linkmanlist();
                    Toast.makeText(LinkmanListActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LinkmanListActivity.this, successData.getResmsg(), Toast.LENGTH_SHORT).show();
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
