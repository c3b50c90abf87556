/*
 * Takes a phone number and, once it is non-empty and passes isChinaPhoneLegal, hands it to
 * InputCodeActivity as extra "phone" and closes this screen. The register and forgot-password
 * links open RegistActivity or UpdataPwd without closing it, so Back returns here from those
 * screens.
 */
package com.norsavia.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.ui.regist.RegistActivity;
import com.norsavia.customer.ui.updatapwd.UpdataPwd;

/** Phone-number entry: InputCodeActivity sends the code and logs in. */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    EditText et_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initTitle(R.string.title_login);
        initBack();
        et_phone = findViewById(R.id.et_phone);
        findViewById(R.id.btn_next).setOnClickListener(this);
        findViewById(R.id.tv_regist).setOnClickListener(this);
        findViewById(R.id.tv_forget).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One listener serves all three views and dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.btn_next:
                String phone = et_phone.getText().toString().trim();
                // The empty check runs first, so a blank field gets its own message instead of the
                // format error.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号！", Toast.LENGTH_SHORT).show();
                } else if (!isChinaPhoneLegal(phone)) {
                    Toast.makeText(this, "请检查手机号是否输入正确", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, InputCodeActivity.class);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                    // Closing this screen means Back from the code screen skips the phone entry
                    // and returns to whatever was below it.
                    finish();
                }
                break;
            case R.id.tv_regist:
                startActivity(new Intent(this, RegistActivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, UpdataPwd.class));
                break;
        }
    }
}
