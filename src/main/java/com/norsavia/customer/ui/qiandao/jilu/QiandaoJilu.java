package com.norsavia.customer.ui.qiandao.jilu;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.ui.qiandao.widget.CalendarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Calendar screen that moves one month at a time with the two buttons.
 */
public class QiandaoJilu extends BaseActivity {
    TextView mTextSelectMonth;
    ImageButton mLastMonthView;
    ImageButton mNextMonthView;
    CalendarView mCalendarView;
    List<String> list = new ArrayList<String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qiandaojilu_layout);
        // Binding must come before the listeners below, which use the bound fields.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColorTransformEnable(false).keyboardEnable(false).init();
        initBack();
        initTitle(R.string.jilu);
        getIntent();
        mLastMonthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The month label is read back after the move, so it always matches the calendar's
                // own date.
                mCalendarView.setLastMonth();
                mTextSelectMonth.setText(mCalendarView.getDate());
            }
        });

        mNextMonthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.setNextMonth();
                mTextSelectMonth.setText(mCalendarView.getDate());
            }
        });
    }

}
