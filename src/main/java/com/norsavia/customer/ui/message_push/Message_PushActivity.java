/*
 * Screen that lists a user's pushed messages in a pull-to-refresh ListView and lets the user
 * delete them. onCreate requests the list through PMessage when a username is stored.
 * OnMessageShow(entity) refills messageList together with its index-aligned checked flags and
 * builds a new adapter. The edit button switches between browse mode and edit mode, where
 * checkboxes appear and a second tap deletes every checked row. A swipe-menu delete button on each
 * row removes that single message.
 */
package com.norsavia.customer.ui.message_push;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.MessageEntity;
import com.norsavia.customer.ui.message_push.adapter.Message_pushAdapter;
import com.norsavia.customer.ui.message_push.presenter.PMessage;
import com.norsavia.customer.ui.message_push.view.MessageShow;
import com.norsavia.customer.widget.SwipeMenuLayout;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.utils.refreshdata.LoadMoreFooterView;
import com.norsavia.customer.utils.refreshdata.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 系統消息
 */


public class Message_PushActivity extends BaseActivity implements MessageShow {

    /**
     * These five views are assigned by Message_PushActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate.
     */
    RefreshHeaderView swipeRefreshHeader;
    ListView swipeTarget;
    LoadMoreFooterView swipeLoadMoreFooter;
    SwipeToLoadLayout swipeToLoadLayout;
    LinearLayout ll_nodata;
    /**
     * The label of this view is also the mode state: 编辑 means browse mode, and 删除 means the next
     * tap deletes the checked rows.
     */
    TextView editButton;
    Message_pushAdapter message_pushAdapter;

    /**
     * A new adapter is created on each successful list response. It stays null until the first one
     * arrives, and both the edit button handler and OnMessageShow() call it.
     */
    CommonAdapter commonAdapter;
    private List<MessageEntity.ListBean> messageList = new ArrayList<>();
    /**
     * boolList holds one checked flag per messageList entry. The two lists must stay index-aligned, so
     * every add or remove has to touch both.
     */
    private List<Boolean> boolList = new ArrayList<>();

    /**
     * True while in edit mode. convert reads it to show the checkboxes, and the row click reads it
     * to allow toggling.
     */
    boolean visflag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_push_layout);
        // Binding must come before swip(), which uses swipeToLoadLayout and swipeRefreshHeader.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColorTransformEnable(false).keyboardEnable(false).init();
        initTitle(R.string.messagelist);
        initBack();

        // editButton is looked up by hand because the binding class does not cover img_set.
        editButton = findViewById(R.id.img_set);
        editButton.setTextColor(Color.WHITE);
        editButton.setTextSize(16);
        editButton.setText("编辑");
        // With no stored username, nothing is requested and the refresh and load-more listeners
        // are never attached.
        if (!TextUtils.isEmpty(SpUtils.getInstance(this).getString("username", ""))) {
            swip();//下拉刷新和上拉加载
            new PMessage(Message_PushActivity.this, SpUtils.getInstance(this).getString("username", "")).fetchRegister();
        }

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The first tap enters edit mode and redraws the rows to show their checkboxes.
                // The next tap takes the else branch, deletes the checked rows and returns to
                // browse mode.
                if (editButton.getText().equals("编辑")) {

                    editButton.setText("删除");
                    visflag = true;
                    commonAdapter.notifyDataSetChanged();
                } else {
                    if (boolList.size() > 0) {

                        if (visflag) {
                            // i advances only when a row is kept, because a removal at i shifts
                            // the next row into i. For example, flags [true,true,false] remove at
                            // index 0 twice, then keep the false row at 0, move i to 1 and stop.
                            for (int i = 0; i < boolList.size(); ) {
                                if (boolList.get(i)) {
                                    // The delete request is built before the local removals, since
                                    // messageList.get(i) must still return this row's id.
                                    new PMessage(Message_PushActivity.this, SpUtils.getInstance(Message_PushActivity.this).getString("username", ""), messageList.get(i).getId()).deleteMessage();
                                    boolList.remove(i);
                                    messageList.remove(i);
                                } else {
                                    i++;
                                }
                            }
                        }
                    }
                    // After any delete, or with an empty list, the screen goes back to browse mode
                    // and the rows are redrawn without checkboxes.
                    editButton.setText("编辑");
                    visflag = false;
                    commonAdapter.notifyDataSetChanged();

                }
            }
        });
    }

    //下拉刷新和上拉加载
    public void swip() {
        // 1. 设置自定义的下拉刷新头部
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeader);

        // 2. 设置刷新完成后的延迟时间
        swipeToLoadLayout.setRefreshCompleteDelayDuration(100);

        //3.第一次进来的时候马上刷新
        swipeToLoadLayout.setRefreshing(true);

        // 4. 设置swipeToLoadLayout监听器。来监听上拉与下拉动作
        // 添加下拉刷新的监听器
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            // Refresh and load-more send the same full list request. Each response that reaches
            // OnMessageShow replaces both lists, so load-more shows the full list again instead of
            // adding a page.
            @Override
            public void onRefresh() {
                // 重新请求消息列表
                new PMessage(Message_PushActivity.this, SpUtils.getInstance(Message_PushActivity.this).getString("username", "")).fetchRegister();
            }
        });

        // 添加上拉加载更多的监听器
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            // 当列表滑到底部之后，会执行这个方法
            @Override
            public void onLoadMore() {
                // 重新请求消息列表
                new PMessage(Message_PushActivity.this, SpUtils.getInstance(Message_PushActivity.this).getString("username", "")).fetchRegister();
            }
        });
    }


    /**
     * Handles a list response. On rescode 200, a non-null list rebuilds the rows and adapter, and
     * a null list switches to the no-data layout.
     */
    @Override
    public void OnMessageShow(MessageEntity entity) {
        // 1. 关闭刷新和加载更多
        swipeToLoadLayout.setRefreshing(false);// 关闭刷新显示
        // Both indicators are stopped first, so they close even when rescode is not 200 and the
        // list is left untouched.
        swipeToLoadLayout.setLoadingMore(false);// 关闭加载更多显示

        if (entity.getRescode() == 200) {
            // An empty but non-null list still takes this branch, which shows an empty list and
            // the edit button rather than the no-data layout.
            if (entity.getList() != null) {
                swipeToLoadLayout.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);
                editButton.setVisibility(View.VISIBLE);
                // Both lists are rebuilt together so each message gets an unchecked flag at the
                // same index; any checks made before a refresh are lost.
                messageList.clear();
                boolList.clear();
                for (int m = 0; m < entity.getList().size(); m++) {
                    messageList.add(entity.getList().get(m));
                    boolList.add(false);
                }

                // 2. 给主列表设置适配器
                commonAdapter = new CommonAdapter<MessageEntity.ListBean>(Message_PushActivity.this, messageList, R.layout.item_cst_swipe) {
                    // Row values are read from messageList and boolList by position, so both lists
                    // must hold the same rows as the adapter.
                    @Override
                    public void convert(ViewHolder holder, MessageEntity.ListBean listBean, int position) {
                        holder.setText(R.id.message_title, messageList.get(position).getTitle());
                        holder.setText(R.id.message_time, messageList.get(position).getTime());
                        holder.setText(R.id.message_cotent_, messageList.get(position).getContent());

                        // The checked state and the checkbox visibility are set on every bind
                        // because the adapter reuses row views across positions.
                        holder.setChecked(R.id.checkBox, boolList.get(position));

                        if (visflag) {
                            holder.setVisible(R.id.checkBox, true);
                        } else {
                            holder.setVisible(R.id.checkBox, false);
                        }
                        // Per-row delete on the swipe menu. It closes the menu, requests deletion
                        // of this message and removes the row locally.
                        holder.setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((SwipeMenuLayout) holder.getConvertView()).quickClose();
                                // position is the index captured at bind time.
                                // notifyDataSetChanged below rebinds the rows, so later clicks get
                                // the shifted indices.
                                new PMessage(Message_PushActivity.this, SpUtils.getInstance(Message_PushActivity.this).getString("username", ""), messageList.get(position).getId()).deleteMessage();
                                // Removing at the same index from both lists keeps each flag
                                // paired with its message.
                                boolList.remove(position);
                                messageList.remove(position);
                                notifyDataSetChanged();
                            }
                        });

                        // In edit mode, tapping a row flips its flag; in browse mode the tap does
                        // nothing.
                        holder.setOnClickListener(R.id.ll_layout, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (visflag) {
                                    if (!boolList.get(position)) {
                                        boolList.set(position, true);
                                        // The flag and the visible checkbox are updated together,
                                        // so no full adapter refresh is needed.
                                        holder.setChecked(R.id.checkBox, true);
                                    } else {
                                        boolList.set(position, false);
                                        holder.setChecked(R.id.checkBox, false);
                                    }
                                }
                            }
                        });
                    }
                };
                // Each response installs a fresh adapter on the ListView, replacing the one from
                // the previous load.
                swipeTarget.setAdapter(commonAdapter);
            } else {
                swipeToLoadLayout.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
                editButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Redraws the rows from the current lists without a new request. It needs commonAdapter to
     * have been created by an earlier list response.
     */
    @Override
    public void OnMessageShow() {
        commonAdapter.notifyDataSetChanged();
    }

}
