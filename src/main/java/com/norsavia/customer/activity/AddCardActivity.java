/*
 * Lists the stored user's bank cards from AppUrl.BILLLIST and lets the user unbind one or open
 * AddMyCardActivity to add another. The list field is the adapter's backing list, so each load
 * clears and refills it in place and then notifies the adapter. banklist() runs in every onResume,
 * which covers the first display and the return from AddMyCardActivity. It also runs again after
 * each successful unbind. An empty result shows tv_nodata through the ListView's empty view.
 */
package com.norsavia.customer.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.adapter.BankAdapter;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.BillBean;
import com.norsavia.customer.entity.SuccessData;
import com.norsavia.customer.http.AppUrl;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.widget.DefineDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/** The stored user's bank cards: long press unbinds one, the button adds one in AddMyCardActivity. */
public class AddCardActivity extends BaseActivity {
    ListView listview;
    /**
     * Shared with BankAdapter and changed only through clear and addAll, never reassigned, so the
     * adapter keeps seeing the same list object.
     */
    List<BillBean.DataBean> list = new ArrayList<>();
    BankAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        initTitle(R.string.title_mycard);
        initBack();
        listview = findViewById(R.id.listview);
        listview.setEmptyView(findViewById(R.id.tv_nodata));
        adapter = new BankAdapter(this, list);
        listview.setAdapter(adapter);
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The positive button carries the cancel label and only closes the dialog. The
                // negative button carries the confirm label and is the one that unbinds the card
                // at the pressed position.
                new DefineDialog.Builder(AddCardActivity.this).setTitle("温馨提示").setMessage("确定解绑该银行卡吗？").setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        delete(list.get(position).getId());
                    }
                }).create().show();
                // Returning true consumes the long press, so no normal item click follows it.
                return true;
            }
        });
        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AddCardActivity.this, AddMyCardActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        banklist();
    }

    public void banklist() {
        RequestParams params = new RequestParams(AppUrl.BILLLIST);
        params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid", ""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BillBean billBean = new Gson().fromJson("" + result, BillBean.class);
                // A non-200 reply leaves the current rows untouched and shows nothing. A 200 reply
                // with null data empties the list.
                if (billBean.getRescode() == 200) {
                    list.clear();
                    if (billBean.getData() != null) {
                        list.addAll(billBean.getData());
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

    /**
     * Posts the card's id to AppUrl.DELETECARD. On rescode 200 it reloads the whole list through
     * banklist() instead of removing the row locally, so the screen matches the server's state,
     * and then shows a success toast. Other codes show the server's message.
     */
    public void delete(String id) {
        RequestParams params = new RequestParams(AppUrl.DELETECARD);
        params.addBodyParameter("id", id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SuccessData successData = new Gson().fromJson("" + result, SuccessData.class);
                if (successData.getRescode() == 200) {
                    banklist();
                    Toast.makeText(AddCardActivity.this, "解绑成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AddCardActivity.this, successData.getResmsg(), Toast.LENGTH_SHORT).show();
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
