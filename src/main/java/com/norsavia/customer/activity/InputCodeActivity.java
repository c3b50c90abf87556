/*
 * Signs the user in with an SMS code for the phone number passed in the intent. On start it shows
 * the number and asks the server to send a code. A successful request starts a countdown that
 * keeps the resend text disabled until it ends. Typing four characters submits the phone and code;
 * on success the user id and token are saved and MainActivity replaces this screen. The timer
 * field is shared by yzm, the countdown's onFinish and onDestroy, which cancels it so that no
 * later tick touches the views.
 */
package com.norsavia.customer.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.constant.Contanst;
import com.norsavia.customer.entity.LoginEntity;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.widget.InputVerifyCodeEditText;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class InputCodeActivity extends BaseActivity implements
		View.OnLayoutChangeListener, View.OnClickListener {
	LinearLayout ll_cha;
	TextView tv_text, tv_text1;
	InputVerifyCodeEditText et_input;
	TextView tv_num, tv_phone;
	/**
	 * Null when no countdown is running. onFinish sets it back to null, so the next successful
	 * request builds a fresh timer.
	 */
	private TimeCount timer = null;
	/**
	 * Read once from the intent and sent with both the code request and the login request.
	 */
	String phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		View contentView = LayoutInflater.from(InputCodeActivity.this)
				.inflate(R.layout.input_code, null);
		setContentView(contentView);
		initViews();
		initDatas();
		initClick();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (timer != null) {
			timer.cancel();
		}
	}

	public void initViews() {
		ll_cha = findViewById(R.id.ll_cha);
		tv_text = findViewById(R.id.tv_text);
		tv_text1 = findViewById(R.id.tv_text1);
		et_input = findViewById(R.id.et_input);
		tv_num = findViewById(R.id.tv_num);
		tv_phone = findViewById(R.id.tv_phone);
	}

	public void initDatas() {
		phone = getIntent().getStringExtra("phone");
		tv_phone.setText(phone);
		yzm();
	}

	public void initClick() {
		ll_cha.setOnClickListener(this);
		tv_num.setOnClickListener(this);
		et_input.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// This runs on every edit, so deleting a character and typing it again sends a
				// second login request.
				if (s.length() == 4) {
					// the server checks the code
					login();
				}

			}
		});
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right,
			int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_cha:
			finish();
			break;
		// Tapping works only after the countdown has finished, because onTick makes tv_num
		// unclickable.
		case R.id.tv_num:
			yzm();
			break;
		}
	}

	/**
	 * 获取验证码
	 */
	public void yzm() {
		// Only a successful response starts the countdown. On error the code shows a toast and
		// does not disable tv_num.
		RequestParams params = new RequestParams(
				"https://bus-app.example/index.php/app/Login/verification");
		params.addBodyParameter("phone", phone);
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				// A running timer is reused if there is one, and CountDownTimer.start restarts it
				// from the full duration.
				if (timer == null) {
					timer = new TimeCount(Contanst.VOCODETIME, 1000);
				}
				timer.start();
				dialog.dismiss();
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Toast.makeText(InputCodeActivity.this, "网络错误",
						Toast.LENGTH_LONG).show();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}

	/**
	 * 手机号登录
	 */
	public void login() {
		RequestParams params = new RequestParams(
				"https://bus-app.example/index.php/app/Login/phone_login");
		params.addBodyParameter("phone", phone);
		// The typed code is trimmed of surrounding whitespace before it is sent.
		params.addBodyParameter("code", et_input.getText().toString().trim());
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				LoginEntity loginEntity = new Gson().fromJson("" + result,
						LoginEntity.class);
				// Only rescode 200 counts as success. Any other value shows the server's message
				// and leaves the user on this screen to type the code again.
				if (loginEntity.getRescode() == 200) {
					SpUtils.getInstance(InputCodeActivity.this).putString(
							"userid", loginEntity.getUser_id());
					SpUtils.getInstance(InputCodeActivity.this).putString(
							"token", loginEntity.getToken());
					// The username key is also filled with the user id from the response.
					SpUtils.getInstance(InputCodeActivity.this).putString("username", loginEntity.getUser_id());
					Intent intent = new Intent();
					intent.setClass(InputCodeActivity.this, MainActivity.class);
					startActivity(intent);
					// Finishing removes this screen, so pressing back from MainActivity does not
					// return to code entry.
					InputCodeActivity.this.finish();
					Toast.makeText(InputCodeActivity.this, "登录成功",
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(InputCodeActivity.this,
							loginEntity.getResmsg(), Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Toast.makeText(InputCodeActivity.this, "网络错误",
						Toast.LENGTH_LONG).show();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}

	/* 定义一个倒计时的内部类 */
	class TimeCount extends CountDownTimer {
		/**
		 * Both times are in milliseconds. yzm passes Contanst.VOCODETIME as the total and 1000 as
		 * the tick interval.
		 */
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			tv_num.setText("重新发送");
			tv_num.setClickable(true);
			tv_num.setTextColor(Color.rgb(0xff, 0xba, 0x00));
			timer = null;
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			tv_num.setClickable(false);
			// Integer division drops the fraction, so 59500 ms remaining shows as 59s.
			tv_num.setText(millisUntilFinished / 1000 + "s后重新发送");
			tv_num.setTextColor(Color.rgb(0x33, 0x33, 0x33));
		}
	}

}
