/*
 * Collects a contact name, phone and address and posts them with the stored user id to
 * AppUrl.ADD_ADDRESS. The add button first requires a stored user id and sends the user to
 * LoginActivity when there is none. It then checks the three fields in order and calls
 * addaddress() only when all are filled. A reply with rescode 200 closes the screen, any other
 * code shows the server's message, and network errors or cancellation pass silently.
 */
package com.norsavia.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.SuccessData;
import com.norsavia.customer.http.AppUrl;
import com.norsavia.customer.utils.SpUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/** Form that adds one mailing address for AddressListActivity. */
public class AddAddressActivity extends BaseActivity {
    EditText tv_name;
    EditText tv_phone;
    EditText tv_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        initTitle(R.string.title_addaddress);
        initBack();
        tv_name = findViewById(R.id.tv_name);
        tv_phone = findViewById(R.id.tv_phone);
        tv_address = findViewById(R.id.tv_address);
        // The checks run in this order and stop at the first failure, so each tap shows at most
        // one toast. Input is trimmed first, so a field holding only spaces counts as empty.
        // Without a login the form stays open under LoginActivity, and the user must tap again
        // after coming back.
        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(SpUtils.getInstance(AddAddressActivity.this).getString("userid", ""))) {
                    startActivity(new Intent(AddAddressActivity.this, LoginActivity.class));
                } else if (TextUtils.isEmpty(tv_name.getText().toString().trim())) {
                    Toast.makeText(AddAddressActivity.this, "请填写姓名！", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(tv_phone.getText().toString().trim())) {
                    Toast.makeText(AddAddressActivity.this, "请填写手机号！", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(tv_address.getText().toString().trim())) {
                    Toast.makeText(AddAddressActivity.this, "请填写地址！", Toast.LENGTH_SHORT).show();
                } else {
                    addaddress();
                }
            }
        });
    }

    /**
     * Each field is trimmed the same way the click checks trimmed it, so the posted text is
     * exactly what passed those checks.
     */
    public void addaddress() {
        RequestParams params = new RequestParams(AppUrl.ADD_ADDRESS);
        params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid", ""));
        params.addBodyParameter("linkman", tv_name.getText().toString().trim());
        params.addBodyParameter("phone", tv_phone.getText().toString().trim());
        params.addBodyParameter("address", tv_address.getText().toString().trim());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SuccessData successData = new Gson().fromJson("" + result, SuccessData.class);
                // Only rescode 200 closes the form. On any other code the typed values stay in
                // place for another try.
                if (successData.getRescode() == 200) {
                    Toast.makeText(AddAddressActivity.this, "添加成功！", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(AddAddressActivity.this, successData.getResmsg(), Toast.LENGTH_SHORT).show();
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
