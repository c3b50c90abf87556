/*
 * Withdrawal screen. On every resume, money() posts the stored user id and shows the balance, the
 * withdrawable amount and the total from the reply. Tapping the withdraw button checks the typed
 * amount against fixed rules and against that last reply, then opens a BankDialog with the user id
 * and the amount. Closing the dialog fetches the figures again. The field tixianMoney is the
 * shared state: money() writes it and the click checks read it. The click checks fail until a
 * reply has arrived.
 */
package com.norsavia.customer.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.adapter.MymoneyAdapter;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.TixianMoney;
import com.norsavia.customer.utils.CashierInputFilter;
import com.norsavia.customer.utils.KeyboardUtils;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.widget.BankDialog;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TixianActivity extends BaseActivity {
    TextView tv_yue;
    TextView tv_all;
    TextView tv_tixian;
    LinearLayout ll_mycard;
    Button tixian;
    EditText et_money;
    LinearLayout ll_txjl;
    /**
     * Last parsed reply from money(). It is replaced on every reply, whatever its rescode.
     */
    TixianMoney tixianMoney;
    BankDialog bankDialog;
    String bank="";
    String name="";
    String card="";
    String price="";
    String cash="请输入";
    MymoneyAdapter mymoneyAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tixian);
        // This fills the view fields through TixianActivity_ViewBinding. It must run before the
        // listeners below are attached to those fields.
        ButterKnife.bind(this);
        initTitle(R.string.tixian);
        initBack();
        ll_mycard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(TixianActivity.this, AddCardActivity.class);
                startActivity(intent);
            }
        });
        tixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideKeyboard(view);
                // The filter and the input type are set here, at click time, so they govern later
                // typing rather than the text read on the next line.
                et_money.setFilters(new InputFilter[]{new CashierInputFilter()});
                et_money.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
               price= et_money.getText().toString();
               // Only these exact strings count as zero. For example, "0.000" passes this check
               // and is then refused by the minimum of 100 below.
               if(price.equals("0")||price.equals("")||price.equals("0.0")||price.equals("0.00")){
                   Toast.makeText(TixianActivity.this, "金额不能为0或者为空", Toast.LENGTH_LONG).show();
                   return;
               }
                if(Double.parseDouble(price)<100){
                    Toast.makeText(TixianActivity.this, "提现金额不能小于100", Toast.LENGTH_LONG).show();
                    return;
                }
                // No reply yet, or a reply without data (such as one with a non-200 code), means
                // there is no limit to compare against, so the dialog is not opened.
                if (tixianMoney == null || tixianMoney.getData() == null) {
                    Toast.makeText(TixianActivity.this, "未获取到可提现金额", Toast.LENGTH_LONG).show();
                    return;
                }
                // The amount is compared with the withdrawable money, not the balance. For
                // example, with money "150", an entry of 200 is refused and 120 goes on to the
                // dialog.
                if (Double.parseDouble(price)>Double.parseDouble(tixianMoney.getData().getMoney())){
                    Toast.makeText(TixianActivity.this, "提现金额不能大于"+tixianMoney.getData().getMoney(), Toast.LENGTH_LONG).show();
                    return;
                }

                // A new dialog is built on each valid click. Its dismiss listener calls money(),
                // so the figures are fetched again however the dialog closes.
                bankDialog = new BankDialog(TixianActivity.this);
               bankDialog.setData(SpUtils.getInstance(TixianActivity.this).getString("userid",""),price);
                bankDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        money();
                    }
                });
                bankDialog.show();

            }
        });
        ll_txjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(TixianActivity.this,TixianListActivity.class);
                startActivity(intent);

            }
        });
    }

    /**
     * Posts the user id. A reply with rescode 200 fills the three text views and the input hint.
     * Any other code shows the server's message instead. A network failure shows the exception
     * text and leaves tixianMoney unchanged.
     */
    private void money() {
        RequestParams params = new RequestParams("https://service.example/index.php/app/Bill/user_tally_box");
        params.addBodyParameter("user_id", SpUtils.getInstance(TixianActivity.this).getString("userid",""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                tixianMoney = new Gson().fromJson(""+result,TixianMoney.class);

                if (tixianMoney.getRescode()==200){
                    tv_yue.setText(""+tixianMoney.getData().getBalance());
                    tv_tixian.setText(""+tixianMoney.getData().getMoney());
                    tv_all.setText(""+tixianMoney.getData().getTotle());
                    et_money.setHint("可提现"+tixianMoney.getData().getMoney()+"元");
                }else {
                    Toast.makeText(TixianActivity.this, tixianMoney.getResmsg(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(TixianActivity.this, ex.toString(), Toast.LENGTH_LONG).show();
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
        // This runs on every return to the screen, including after AddCardActivity or
        // TixianListActivity closes.
        money();
    }
}
