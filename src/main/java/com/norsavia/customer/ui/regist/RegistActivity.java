/*
 * Runs the phone-number sign-up screen: after the layout is set and views are bound, initView
 * styles the inputs and wires two click listeners. The code button checks the number, posts it
 * through sendYzm and starts a 60-second TimeCount that locks the button and shows the remaining
 * seconds. The submit button checks the phone, the code and that the passwords match, then regist
 * posts the phone, password and code. On result code 200 it saves the returned user id and token
 * through SpUtils and moves to MainActivity. The progress dialog inherited from BaseActivity is
 * shown before each request and dismissed in its callbacks.
 */
package com.norsavia.customer.ui.regist;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.xselector.XSelector;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.norsavia.customer.R;
import com.norsavia.customer.activity.MainActivity;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.LoginEntity;
import com.norsavia.customer.utils.ShowEdText;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.utils.ToastUtil;
import com.zenvolio.operation.OperationEditText;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 手机号注册页面
 */

public class RegistActivity extends BaseActivity {

    // views are bound by RegistActivity_ViewBinding
    OperationEditText phone;
    TextView yzmbutton;
    ShowEdText yzmedtext;
    TextView button;
    EditText reigit_pwd_et;
    EditText regist_pwd2_et;

    /**
     * Extras from the launching intent; getStringExtra leaves each one null when its key is
     * absent.
     */
    String uid;
    String name;
    String iconurl;
    /**
     * Created in initView, so the code button's handler relies on initView having run before any
     * click.
     */
    private TimeCount time;

    private String tel;    //   电话号码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come after setContentView because the binding looks views up in the
        // inflated layout, and initView must follow bind because it uses the bound fields.
        setContentView(R.layout.regist2ctivity_layout);
        initTitle(R.string.title_regist);
        initBack();
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColorTransformEnable(false).keyboardEnable(false).init();
        initView();
    }


    protected void initView() {
        // A 60 000 ms total with a 1 000 ms interval gives a one-minute cooldown that updates once
        // per second.
        time = new TimeCount(60000, 1000);

        uid = getIntent().getStringExtra("uid");
        name = getIntent().getStringExtra("name");
        iconurl = getIntent().getStringExtra("iconurl");
        // Each of the five selectors gives one view a white rectangle with corner radius 20.
        // Default and focused strokes are both white, so focus brings no visible border change.
        XSelector.shapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .defaultBgColor(R.color.white)//默认背景色
                .defaultStrokeColor(R.color.white)//默认边框色
                .focusedStrokeColor(R.color.white)//获取焦点时边框的颜色
                .radius(20f)//四周圆角
                .into(phone);

        XSelector.shapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .defaultBgColor(R.color.white)//默认背景色
                .defaultStrokeColor(R.color.white)//默认边框色
                .focusedStrokeColor(R.color.white)//获取焦点时边框的颜色
                .radius(20f)//四周圆角
                .into(yzmbutton);

        XSelector.shapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .defaultBgColor(R.color.white)//默认背景色
                .defaultStrokeColor(R.color.white)//默认边框色
                .focusedStrokeColor(R.color.white)//获取焦点时边框的颜色
                .radius(20f)//四周圆角
                .into(yzmedtext);
        XSelector.shapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .defaultBgColor(R.color.white)//默认背景色
                .defaultStrokeColor(R.color.white)//默认边框色
                .focusedStrokeColor(R.color.white)//获取焦点时边框的颜色
                .radius(20f)//四周圆角
                .into(reigit_pwd_et);

        XSelector.shapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .defaultBgColor(R.color.white)//默认背景色
                .defaultStrokeColor(R.color.white)//默认边框色
                .focusedStrokeColor(R.color.white)//获取焦点时边框的颜色
                .radius(20f)//四周圆角
                .into(regist_pwd2_et);


        yzmbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.setMessage("正在发送").show();
                // A zero delay still defers the check to a later pass of the main thread's message
                // queue, after this click handler has returned and the dialog has been asked to
                // show.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //execute the task
                        if(isChinaPhoneLegal(phone.getText().toString())){
                            sendYzm();
                            time.start();//开始计时
                        }else {
                            dialog.dismiss();
                            Toast.makeText(RegistActivity.this,"请检查手机号是否输入正确",Toast.LENGTH_SHORT).show();
                        }

                    }
                }, 0);

            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Phone and code are checked after trimming, so input made only of spaces is
                // rejected; the first failing check shows its toast and stops the click.
                if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                    ToastUtil.show(RegistActivity.this, "请输入手机号！");
                    return;
                }
                if (TextUtils.isEmpty(yzmedtext.getText().toString().trim())) {
                    ToastUtil.show(RegistActivity.this, "请输入验证码！");
                    return;
                }
                // This check compares untrimmed text, and the confirmation must match character
                // for character, spaces included, before the request is sent.
                if (reigit_pwd_et.getText().toString().equals("")) {
                    ToastUtil.show(RegistActivity.this, "密码不能为空");
                }else if (!reigit_pwd_et.getText().toString().equals(regist_pwd2_et.getText().toString())){
                    ToastUtil.show(RegistActivity.this,"两次密码不一致，请重新输入");
                } else {
                    dialog.setMessage("正在发送").show();
                    regist();
                }
            }
        });
    }

    public void sendYzm() {
        // Repeats the empty check so the method also works when called on its own; an empty number
        // returns without any request.
        if (TextUtils.isEmpty(phone.getText().toString().trim())) {
            ToastUtil.show(RegistActivity.this, "请输入手机号！");
            return;
        }
        String phoneNum = phone.getText().toString().trim();
        RequestParams params = new RequestParams("https://api.example/index.php/app/Login/verification");
        params.addBodyParameter("phone", phoneNum);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply body is not read on success; only the dialog is closed.
                dialog.dismiss();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed send shows a toast, while the countdown started by the click handler
                // keeps running.
                dialog.dismiss();
                ToastUtil.show(RegistActivity.this, "网络错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Counts down from the given total, disabling the code button on every tick and restoring its
     * label and clickability when time runs out.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            yzmbutton.setText("获取验证码");
            yzmbutton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            yzmbutton.setClickable(false);
            // Integer division drops the fraction, so 59 400 ms left is shown as "59s".
            yzmbutton.setText(millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * Sends the trimmed phone, password and code as body fields. The outcome is taken from the
     * rescode of the JSON reply once it is parsed into LoginEntity.
     */
    public void regist() {
        String phoneNum = phone.getText().toString().trim();
        String pwd = reigit_pwd_et.getText().toString().trim();
        RequestParams params = new RequestParams("https://api.example/index.php/app/Login/enroll");
        params.addBodyParameter("phone", phoneNum);
        params.addBodyParameter("password", pwd);
        params.addBodyParameter("code", yzmedtext.getText().toString().trim());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                LoginEntity loginEntity = new Gson().fromJson("" + result, LoginEntity.class);
                // Code 200 saves the session values, opens MainActivity and finishes this screen.
                // Code 100 means the number is already registered, and any other code shows the
                // server's resmsg.
                if (loginEntity.getRescode() == 200) {
                    SpUtils.getInstance(RegistActivity.this).putString("userid", loginEntity.getUser_id());
                    SpUtils.getInstance(RegistActivity.this).putString("token", loginEntity.getToken());
                    SpUtils.getInstance(RegistActivity.this).putString("username", loginEntity.getUser_id());
                    Intent intent = new Intent();
                    intent.setClass(RegistActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    Toast.makeText(RegistActivity.this, "注册成功", Toast.LENGTH_LONG).show();
                } else if (loginEntity.getRescode() == 100) {
                    Toast.makeText(RegistActivity.this, "手机号已注册", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(RegistActivity.this, loginEntity.getResmsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure closes the dialog and shows a generic error toast; nothing is
                // saved.
                dialog.dismiss();
                ToastUtil.show(RegistActivity.this, "网络错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
