/*
 * Withdrawal dialog that, once setData supplies the user id and amount, posts to the bank-card
 * list endpoint and fills the ListView with the returned cards. A tap on a card posts a withdrawal
 * of that amount to the card's number. Both requests read the userid and price fields, so setData
 * must run before any card can be tapped; the cancel view only dismisses.
 */
package com.norsavia.customer.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.adapter.BankAdapter;
import com.norsavia.customer.entity.BillBean;
import com.norsavia.customer.entity.SuccessData;
import com.norsavia.customer.http.AppUrl;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/** Withdrawal: lists the user's bank cards; tapping one withdraws the amount to it. */
public class BankDialog extends Dialog {
    private final ListView lv_bank;
    private String userid, price;

    public BankDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bank);
        lv_bank = findViewById(R.id.lv_bank);
        findViewById(R.id.tv_bank_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Must be called after construction: it stores the two values both requests send, shows the
     * amount and starts loading the cards, and calling it again reloads the list.
     */
    public void setData(String userid, String price) {
        this.userid = userid;
        this.price = price;
        ((TextView) findViewById(R.id.tv_bank_money)).setText("提现金额：" + price + "元");
        bankList();
    }

    private void bankList() {
        RequestParams params = new RequestParams(AppUrl.BILLLIST);
        params.addBodyParameter("user_id", userid);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                final BillBean billBean = new Gson().fromJson("" + result, BillBean.class);
                // The adapter and click handler are set only for a 200 code with data; otherwise
                // the ListView keeps no adapter.
                if (billBean.getRescode() == 200 && billBean.getData() != null) {
                    lv_bank.setAdapter(new BankAdapter(getContext(), billBean.getData()));
                    lv_bank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // position indexes the same list the adapter was built from, so the
                            // tapped row maps to its own card number.
                            tixian(billBean.getData().get(position).getBank_num());
                        }
                    });
                }
                // Set on every successful response, so the empty text shows both for an empty card
                // list and when no adapter was set.
                lv_bank.setEmptyView(findViewById(R.id.tv_bank_empty));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure only shows a toast; the list stays as it was.
                Toast.makeText(getContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void tixian(String bankNum) {
        RequestParams params = new RequestParams(AppUrl.TIXIAN);
        params.addBodyParameter("user_id", userid);
        params.addBodyParameter("money", price);
        params.addBodyParameter("bank_num", bankNum);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SuccessData successData = new Gson().fromJson("" + result, SuccessData.class);
                // The server's message is shown whatever the code; only 200 closes the dialog, so
                // after a refusal the user can pick another card.
                Toast.makeText(getContext(), successData.getResmsg(), Toast.LENGTH_SHORT).show();
                if (successData.getRescode() == 200) {
                    dismiss();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(getContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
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
