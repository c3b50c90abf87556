/*
 * Screen where the user types one value and submits it to the server together with the stored user
 * id. onCreate sets the layout, the title and the back button, binds the views and then wires the
 * button. A click shows the inherited progress dialog and calls post, whose success and error
 * callbacks dismiss it. If the reply parses, the server's message is shown as a toast and the
 * screen closes. A network error shows an error toast and keeps the screen open.
 */
package com.norsavia.customer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UpdataLinkMan extends BaseActivity {

    @BindView(R.id.newphone_et)
    EditText editText;
    @BindView(R.id.tijiao_up)
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_tel);
        initTitle(R.string.updatatel);
        initBack();
        // Binding must follow setContentView because it resolves the ids in the inflated layout;
        // editText and button stay null until then.
        ButterKnife.bind(this);
        //初始化沉浸式
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .init();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog comes from BaseActivity; it stays visible until onSuccess or onError
                // dismisses it.
                dialog.setMessage("提交中...").show();
                UpdataLinkMan.this.post();
            }
        });
    }

    private void post() {
        RequestParams params = new RequestParams("https://www.legacy-service.example/wx/index.php?a=app_updategerenziliao");
        // If no user id has been stored, an empty string is sent.
        params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid",""));
        // The input is trimmed before sending, and an empty field is still posted.
        params.addBodyParameter("lc_tel",editText.getText().toString().trim());
        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                dialog.dismiss();
                String msg = null;
                try {
                    // getString throws JSONException when resmsg is absent; the toast and finish
                    // are then skipped, so the screen stays open with the dialog already
                    // dismissed.
                    msg = result.getString("resmsg");
                    ToastUtil.show(UpdataLinkMan.this,msg);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialog.dismiss();
                ToastUtil.show(UpdataLinkMan.this, "网络错误");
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
