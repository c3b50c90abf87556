package com.norsavia.customer.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;

/**
 * Sets only the layout, the coupon title and the back control.
 */
public class CouponActivity extends BaseActivity{
       ListView listview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_layout);
        initTitle(R.string.coupon);
        initBack();
    }
}
