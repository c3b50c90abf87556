/*
 * Shows one quote passed in through the Intent: team name, price, remark, and two fee grids. While
 * the quote is marked valid, it also counts down the seconds until its end time. onCreate reads
 * the serialized "bean" extra, fills the views and, for a valid quote, schedules a Runnable on the
 * main-thread Handler. That Runnable lowers the shared time field once per second and re-posts
 * itself. onDestroy removes any pending tick.
 */
package com.norsavia.customer.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norsavia.customer.R;
import com.norsavia.customer.adapter.BaojiaFeeAdapter;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.BaojiaBean;
import com.norsavia.customer.widget.MyGridView;

public class BaojiaDetailActivity extends BaseActivity {

    TextView tv_team;
    TextView tv_money;
    TextView tv_date;
    TextView tv_note;
    MyGridView gridView;
    MyGridView gridView1;
    BaojiaFeeAdapter adapter;
    BaojiaFeeAdapter exclusiveFeeAdapter;
    /**
     * The quote deserialized from the Intent. The extra must be present and its invalid flag
     * non-null, or onCreate throws.
     */
    BaojiaBean.DataBean bean;
    /**
     * Seconds left until the quote's end time. It can be zero or negative if the end time has
     * already passed.
     */
    private long time;
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //每一秒执行一次
            time--;
            // The tick re-posts itself only while time is still positive, so the countdown stops
            // on its own, or when the screen is destroyed.
            if (time > 0) {
                handler.postDelayed(this, 1000);
                tv_date.setText(formatLongToTimeStr(time));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baojiadetail);
        initTitle(R.string.baojiadetail);
        initBack();
        ButterKnife.bind(this);

        // ButterKnife.bind must run before this point, because the fields below are set by the
        // generated binding.
        bean = (BaojiaBean.DataBean) getIntent().getSerializableExtra("bean");
        tv_team.setText(bean.getMotorcade_name());
        tv_money.setText("￥" + bean.getMoney());
        // An invalid flag of "0" shows the expired label and starts no countdown. Any value other
        // than "0" or "1" does neither.
        if (bean.getInvalid().equals("0")) {
            tv_date.setText("失效");
        }
        tv_note.setText(bean.getRemark());
        adapter = new BaojiaFeeAdapter(this, bean.getInclude());
        // Both grids use two columns. The first shows the fees from getInclude(), the second those
        // from getExclusive().
        gridView.setNumColumns(2);
        gridView.setAdapter(adapter);

        exclusiveFeeAdapter = new BaojiaFeeAdapter(this, bean.getExclusive());
        gridView1.setNumColumns(2);
        gridView1.setAdapter(exclusiveFeeAdapter);

        // The division binds to the current time only, so milliseconds become whole seconds before
        // the subtraction. For example, an end time of 1000 at 940500 ms gives 1000 - 940 = 60.
        time = Long.parseLong(bean.getEnd_time()) - (System.currentTimeMillis()) / 1000;
        // The first tick runs one second later and decrements before it displays. A time of 60
        // therefore first shows 0：0：59.
        if (bean.getInvalid().equals("1")) {
            handler.postDelayed(runnable, 1000);//每一秒执行一次runnable.
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending Runnable stops the self-reposting countdown from updating tv_date
        // after the activity is gone.
        handler.removeCallbacks(runnable);
    }

    /**
     * 将秒数转换成时分秒
     */
    public String formatLongToTimeStr(Long seconds) {
        // Hours are never folded into days. For example, 90000 seconds gives 25：0：0.
        int hour = 0;
        int minute = 0;
        int second = 0;
        // The input is treated as whole seconds. For example,
        // 3725 gives 1：2：5, with no padding and full-width colons.
        second = seconds.intValue();
        if (second >= 60) {
            minute = second / 60; //取整
            second = second % 60; //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return hour + "：" + minute + "：" + second;
    }
}
