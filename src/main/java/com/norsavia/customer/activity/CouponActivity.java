/*
 * Fetches the coupons for the stored username with one xUtils POST and shows them in a ListView.
 * onCreate builds the screen and then calls coupons(). On success its callback parses the JSON
 * with Gson into KeyCouponentity and installs a CommonAdapter over that list; on failure it only
 * shows a toast.
 */
package com.norsavia.customer.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.mcxtzhang.commonadapter.lvgv.CommonAdapter;
import com.mcxtzhang.commonadapter.lvgv.ViewHolder;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.KeyCouponentity;
import com.norsavia.customer.http.AppUrl;
import com.norsavia.customer.http.retrofit.RetrofitManager;
import com.norsavia.customer.utils.SpUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The user's coupons (AppUrl.COUPONLIST): title, amount and validity; 暂无优惠券 when there are none.
 */
public class CouponActivity extends BaseActivity{
       /**
        * Assigned in onCreate before coupons() runs, because the network callback later sets its
        * adapter on it.
        */
       ListView listview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_layout);
        initTitle(R.string.coupon);
        initBack();
        listview = findViewById(R.id.listview);
        coupons();
    }

    public void coupons() {
        // The endpoint is the Retrofit client's base URL plus AppUrl.COUPONLIST, but the request
        // itself is sent through xUtils, not Retrofit.
        RequestParams params = new RequestParams(RetrofitManager.getInstance().getNetControl().baseUrl() + AppUrl.COUPONLIST);
        // When no username is stored, an empty string is sent.
        params.addBodyParameter("username", SpUtils.getInstance(this).getString("username", ""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KeyCouponentity entity = new Gson().fromJson("" + result, KeyCouponentity.class);
                listview.setAdapter(new CommonAdapter<KeyCouponentity.ListBean>(CouponActivity.this, entity.getList(), R.layout.coupon_item) {
                    @Override
                    public void convert(ViewHolder holder, KeyCouponentity.ListBean bean, int position) {
                        holder.setText(R.id.tv_title, bean.getTitle());
                        // Amount and end date go into the row as the getters return them, after a
                        // fixed currency sign and a fixed label.
                        holder.setText(R.id.tv_money, "¥" + bean.getMoney());
                        holder.setText(R.id.tv_time, "有效期至" + bean.getEnd_time());
                    }
                });
                // The empty view is attached only on success, so the ListView shows tv_nodata for
                // an empty list; after an error it is never attached.
                listview.setEmptyView(findViewById(R.id.tv_nodata));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Shows the raw exception text, and the list keeps no adapter.
                Toast.makeText(CouponActivity.this, ex.toString(), Toast.LENGTH_SHORT).show();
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
