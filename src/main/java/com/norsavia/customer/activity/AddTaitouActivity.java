/*
 * Screen for creating or editing an invoice header: title, tax number, address and phone, and bank
 * and account. onCreate copies prefilled values and a mode flag from the Intent into fields and
 * into the form, then wires the button. The button handler requires a stored user id and all four
 * inputs, then calls addtaitou. addtaitou posts a create request with the user id when the flag is
 * 0, or an update request with the record id otherwise. On a 200 reply it shows a toast for the
 * current mode and closes; other codes show the server's message.
 */
package com.norsavia.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.SuccessData;
import com.norsavia.customer.utils.SpUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AddTaitouActivity extends BaseActivity {
    @BindView(R.id.tv_taitou)
    EditText tv_taitou;
    @BindView(R.id.tv_shuihao)
    EditText tv_shuihao;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_account)
    EditText tv_account;

    @BindView(R.id.btn_add)
    Button btn_add;

    /**
     * These hold the Intent values first, then the trimmed form text that the button handler
     * copies in just before addtaitou reads them.
     */
    String taitou;
    String phone;
    String shuihao;
    String account;

    /**
     * 0 means create and any other value means update. A missing extra defaults to 0.
     */
    int flag=0;
    /**
     * Record id, sent only for an update.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_taitou);
        ButterKnife.bind(this);
        initBack();
        taitou = getIntent().getStringExtra("taitou");
        phone=getIntent().getStringExtra("phone");
        shuihao=getIntent().getStringExtra("shuihao");
        account=getIntent().getStringExtra("account");
        flag=getIntent().getIntExtra("flag",0);
        id=getIntent().getStringExtra("id");
        // Both branches use the same title resource, so here the flag affects only the request and
        // the toast.
        if (flag==0){
            initTitle(R.string.taitou);
        }else{
            initTitle(R.string.taitou);
        }
        tv_taitou.setText(taitou);
        tv_phone.setText(phone);
        tv_shuihao.setText(shuihao);
        tv_account.setText(account);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taitou=tv_taitou.getText().toString().trim();
                phone=tv_phone.getText().toString().trim();
                shuihao=tv_shuihao.getText().toString().trim();
                account=tv_account.getText().toString().trim();

                // No stored user id means nobody is logged in, so LoginActivity is opened and no
                // request is made.
                String userid = SpUtils.getInstance(AddTaitouActivity.this).getString("userid", "");
                if (TextUtils.isEmpty(userid)){
                    Intent i = new Intent(AddTaitouActivity.this,LoginActivity.class);
                    startActivity(i);
                    return;
                }
                // Fields are checked in form order: title, tax number, address and phone, then
                // account. The first empty one stops the handler with its own toast, so all four
                // are required.
                if(TextUtils.isEmpty(taitou)){
                    Toast.makeText(AddTaitouActivity.this,"请填写抬头！",Toast.LENGTH_SHORT).show();
                    return;
                }else if(TextUtils.isEmpty(shuihao)){
                    Toast.makeText(AddTaitouActivity.this,"请填写税号！",Toast.LENGTH_SHORT).show();
                    return;
                }else if(TextUtils.isEmpty(phone)){
                    Toast.makeText(AddTaitouActivity.this,"请填写地址和电话！",Toast.LENGTH_SHORT).show();
                    return;
                }else if(TextUtils.isEmpty(account)){
                    Toast.makeText(AddTaitouActivity.this,"请填写开户行和账号！",Toast.LENGTH_SHORT).show();
                    return;
                }else{
                    addtaitou();
                }
            }
        });


    }

    public void addtaitou(){
        RequestParams params;
        // user_id identifies the owner only when creating. An update relies on the record id
        // alone.
        if (flag==0) {
            params = new RequestParams("https://transit.example/index.php/app/Invoice/user_invoice_add");
            params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid", ""));
        }else {
            params = new RequestParams("https://transit.example/index.php/app/Invoice/user_invoice_save");
            params.addBodyParameter("id", id);
        }
        // These four parameters are sent the same way in both modes.
        params.addBodyParameter("invoice_title", taitou);
        params.addBodyParameter("tax_number", shuihao);
        params.addBodyParameter("company_address_phone", phone);
        params.addBodyParameter("company_bank_num", account);


        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(AddTaitouActivity.this,ex.toString(),Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onFinished() {

            }
            @Override
            public void onSuccess(String result) {
                SuccessData successData = new Gson().fromJson(""+result, SuccessData.class);
                if (successData.getRescode()==200){
                    // The success toast is chosen by the same flag that chose the request.
                    if (flag==0){
                        Toast.makeText(AddTaitouActivity.this,"添加成功！",Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(AddTaitouActivity.this,"修改成功！",Toast.LENGTH_SHORT).show();
                    }
                    finish();
                }else {
                    // A non-200 reply keeps the screen open with the server's message.
                    Toast.makeText(AddTaitouActivity.this,successData.getResmsg(),Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
