/*
 * Screen where the user types a new user name and submits it, together with the stored user id, to
 * the server. After setting the layout, the title and the back button and binding the views, a
 * button click shows the inherited progress dialog and calls post. Gson maps the JSON reply onto
 * SuccessData. Only rescode 200 shows a success toast and closes the screen. Any other code leaves
 * the screen open with no message, and a network error shows an error toast.
 */
package com.norsavia.customer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.SuccessData;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.utils.ToastUtil;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UpdateUsernameActivity extends BaseActivity {

    @BindView(R.id.newphone_et)
    EditText editText;
    @BindView(R.id.tijiao_up)
    Button button;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_username);
        initTitle(R.string.updataname);
        initBack();
        // Binding must follow setContentView so the ids resolve in the inflated layout.
        ButterKnife.bind(this);
        //初始化沉浸式
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .init();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.setMessage("提交中...").show();
                UpdateUsernameActivity.this.post();
            }
        });
    }

    private void post() {
        RequestParams params = new RequestParams("https://service.example/index.php/app/User/user_name");
        params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid",""));
        // The name is trimmed, and an empty field is still posted.
        params.addBodyParameter("user_name",editText.getText().toString().trim());
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                dialog.dismiss();
                // result + "" turns the JSONObject back into JSON text so that Gson can parse it
                // into SuccessData.
                SuccessData successData = new Gson().fromJson(result + "", SuccessData.class);
                // Only 200 counts as success. Any other code dismisses the dialog but keeps the
                // screen open without feedback.
                if (successData.getRescode() == 200) {
                    Toast.makeText(UpdateUsernameActivity.this, "提交成功！", Toast.LENGTH_SHORT).show();
                    UpdateUsernameActivity.this.finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialog.dismiss();
                ToastUtil.show(UpdateUsernameActivity.this, "网络错误");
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
