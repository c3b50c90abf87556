/*
 * Shows a dialog-style screen whose picture depends on the status extra, and closes when the
 * confirm image is tapped.
 */
package com.norsavia.customer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;

public class IdentifyDialogActivity extends BaseActivity {
	RelativeLayout rl_img;
	ImageView iv_sure;
	int status = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.identify_dialog);
		// initViews must run before initDatas, because initDatas sets the background on rl_img.
		initViews();
		initDatas();
		initClick();
	}

	public void initViews() {
		rl_img = findViewById(R.id.rl_img);
		iv_sure = findViewById(R.id.iv_sure);
	}

	public void initDatas() {
		// A missing extra reads as 0. Status 1 and status 2 each pick a background image, and any
		// other value keeps the layout's own background.
		status = getIntent().getIntExtra("status", 0);
		if (status == 1) {
			rl_img.setBackgroundResource(R.mipmap.gx_hhr);
		} else if (status == 2) {
			rl_img.setBackgroundResource(R.mipmap.gx_dlr);
		}
	}

	public void initClick() {
		iv_sure.setOnClickListener(listener);
	}

	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.iv_sure:
				finish();
				break;
			}
		}
	};
}
