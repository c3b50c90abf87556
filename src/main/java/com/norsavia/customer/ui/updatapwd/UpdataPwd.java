/*
 * Screen for resetting a password with a phone verification code. A tap on the code button waits
 * one second, then checks the phone number's format. If it passes, the screen asks YzmPRegister to
 * send a code and starts a 60-second countdown that keeps the button disabled. The next button
 * checks the phone again and requires a non-empty code and password. It then sends all three
 * through Pupdata and shows a progress dialog. Replies arrive through OnRegisterShow, UpdataShow
 * and UpdataError, which show a toast and dismiss the dialog, and a rescode of 200 closes the
 * screen.
 */
package com.norsavia.customer.ui.updatapwd;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xselector.XSelector;
import com.gyf.immersionbar.ImmersionBar;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.LoginEntity;
import com.norsavia.customer.entity.Phoneyzm;
import com.norsavia.customer.ui.regist.registyzm.presenter.YzmPRegister;
import com.norsavia.customer.ui.regist.registyzm.view.YzmRegisterShow;
import com.norsavia.customer.ui.updatapwd.presenter.Pupdata;
import com.norsavia.customer.ui.updatapwd.view.UpdataShow;
import com.norsavia.customer.utils.ShowEdText;
import com.norsavia.customer.utils.ToastUtil;
import com.zenvolio.operation.OperationEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Implements both the code-sending view and the password-update view, so both presenters report
 * back to this activity.
 */
public class UpdataPwd extends BaseActivity implements YzmRegisterShow, UpdataShow {
    @BindView(R.id.yzm_input_phone_et)
    OperationEditText phone;
    @BindView(R.id.pwd2)
    OperationEditText pwd2;
    @BindView(R.id.yzm_input_password_et)
    ShowEdText yzm;
    @BindView(R.id.btn_reister_getphone_yzm1)
    TextView yzmtextview;
    @BindView(R.id.next_btn1)
    TextView next;
    /**
     * Countdown shared by every tap on the code button; it is created once in onCreate and started
     * after each accepted phone number.
     */
    private TimeCount time;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updatapwd_layout);
        // Binding has to come before the styling and listener setup below, which use the bound
        // fields and would otherwise find them null.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .transparentStatusBar()
                .init();
        initBack();
        initTitle(R.string.updata);
        // Gives the phone, password and code inputs and the code button the same white rounded
        // rectangle with a 20 radius.
        XSelector.shapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .defaultBgColor(R.color.white)
                .defaultStrokeColor(R.color.white)
                .focusedStrokeColor(R.color.white)
                .radius(20.0F)
                .into(phone); XSelector.shapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .defaultBgColor(R.color.white)
                .defaultStrokeColor(R.color.white)
                .focusedStrokeColor(R.color.white)
                .radius(20.0F)
                .into(pwd2);
        XSelector.shapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .defaultBgColor(R.color.white)
                .defaultStrokeColor(R.color.white)
                .focusedStrokeColor(R.color.white)
                .radius(20.0F)
                .into(yzm);
        XSelector.shapeSelector()
                .setShape(GradientDrawable.RECTANGLE)
                .defaultBgColor(R.color.white)
                .defaultStrokeColor(R.color.white)
                .focusedStrokeColor(R.color.white)
                .radius(20.0F)
                .into(yzmtextview);
        // The label counts down in whole seconds: with 59500 ms left, onTick shows 59秒.
        time = new TimeCount(60000, 1000);    //TimeCount类中参数分别为总时间和计时间隔
        yzmtextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check and the request run one second after the tap, on a Handler bound to
                // the looper of the thread that handles the click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The number is read when the delayed run executes, not at the tap, so
                        // edits made in that second count.
                        if (isChinaPhoneLegal(phone.getText().toString())) {
                            new YzmPRegister(UpdataPwd.this, phone.getText().toString()).fetchRegister();
                            // The countdown starts as soon as the request is issued, not when the
                            // server replies, so the button locks even if sending fails.
                            time.start();//开始计时
                        } else {
                            Toast.makeText(UpdataPwd.this, "请检查手机号是否输入正确", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 1000);
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isChinaPhoneLegal(phone.getText().toString())){

                    // The code is trimmed before the empty check but the password is not, so a
                    // password of only spaces passes this check.
                    if(!yzm.getText().toString().trim().equals("")&&!pwd2.getText().toString().equals("")){
                        // Phone and code are sent trimmed, while the password is sent exactly as
                        // typed.
                        new Pupdata(UpdataPwd.this,phone.getText().toString().trim(),""+pwd2.getText().toString(),yzm.getText().toString().trim()).fetchRegister();
                        // The dialog is shown after the request starts; UpdataShow or UpdataError
                        // dismisses it.
                        dialog.setMessage("提交中...").show();
                    }else {
                        // Shown when either the code or the password is empty; the code itself is
                        // not checked here.
                        Toast.makeText(UpdataPwd.this, "输入的验证码不正确", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(UpdataPwd.this, "请检查手机号是否输入正确", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * 验证手机格式
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // ^ 匹配输入字符串开始的位置
        // \d{8} 匹配8位数字，其中 \ 要转义，所以是 \\d
        // $ 匹配输入字符串结尾的位置
        String regExp = "^((13[0-9])|(15[^4])|(18[0-9])|(17[0-8])|(147)|(145))\\d{8}$";
        // Accepts exactly 11 digits: a prefix of 13x, 15x except 154, 18x, 170 to 178, 147 or 145,
        // then eight more digits. For example, 13812345678 matches and 15412345678 does not; the
        // pattern is compiled again on each call.
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        // matches() needs the whole string to fit, so spaces or a country prefix fail, and a null
        // str throws NullPointerException.
        return m.matches();
    }

    /**
     * 验证码接口
     */
    @Override
    public void OnRegisterShow(Phoneyzm phoneyzm) {
        // Only the server message is shown, and the countdown keeps running either way; the
        // leading "" turns a null message into the text null.
        ToastUtil.show(this, ""+phoneyzm.getResmsg());
    }

    @Override
    public void UpdataShow(LoginEntity loginEntity) {
        // Every reply shows its message and dismisses the dialog; only rescode 200 closes the
        // screen, and otherwise the form stays open for another try.
        ToastUtil.show(this, loginEntity.getResmsg());
        dialog.dismiss();
        if (loginEntity.getRescode() == 200) {
            finish();
        }
    }

    @Override
    public void UpdataError() {
        // Called for any failed request; dismissing the dialog lets the user submit again.
        ToastUtil.show(this, "网络错误");
        dialog.dismiss();
    }

    /**
     * Inner class so its callbacks can reach yzmtextview directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            yzmtextview.setText("获取验证码");
            yzmtextview.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick, so the button stays disabled for the whole run until onFinish
            // enables it again.
            yzmtextview.setClickable(false);
            yzmtextview.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
