/*
 * Shows an order's number and departure time with a hint that depends on whether the deposit was
 * paid. On confirm it posts the order id to AppUrl.CANCELORDER. The server's message is always
 * shown, and the screen closes only on rescode 200. A progress dialog covers the request from
 * submit until xUtils calls onFinished.
 */
package com.norsavia.customer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.SuccessData;
import com.norsavia.customer.http.AppUrl;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

// Shows the order to cancel and confirms the cancellation with Order/order_cancel.
public class CancelOrderActivity extends BaseActivity {
    String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cancel_order);
        initTitle(R.string.title_cancel_order);
        initBack();
        // Reads the extras order_id (sent to the server) and order and time (shown). order_type
        // must also be present as a decimal integer string, because Integer.parseInt throws
        // NumberFormatException on null or non-numeric text. For example, "5" shows the
        // paid-deposit hint and "4" shows the unpaid one.
        order_id = getIntent().getStringExtra("order_id");
        ((TextView) findViewById(R.id.tv_order)).setText("订单编号：" + getIntent().getStringExtra("order"));
        ((TextView) findViewById(R.id.tv_time)).setText("出发时间：" + getIntent().getStringExtra("time"));
        // order_type above 4 means the deposit has been paid.
        ((TextView) findViewById(R.id.tv_tips)).setText(Integer.parseInt(getIntent().getStringExtra("order_type")) > 4
                ? "您已支付订金，取消后退款事宜请联系客服" : "订单尚未支付，取消后不产生费用");
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelorder();
            }
        });
    }

    public void cancelorder() {
        dialog.setMessage("正在提交").show();
        RequestParams params = new RequestParams(AppUrl.CANCELORDER);
        params.addBodyParameter("order_id", order_id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SuccessData bean = new Gson().fromJson("" + result, SuccessData.class);
                Toast.makeText(CancelOrderActivity.this, bean.getResmsg(), Toast.LENGTH_SHORT).show();
                if (bean.getRescode() == 200) {
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(CancelOrderActivity.this, ex.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // onFinished follows success, error and cancellation alike, so the dialog closes
                // on every path.
                dialog.dismiss();
            }
        });
    }
}
