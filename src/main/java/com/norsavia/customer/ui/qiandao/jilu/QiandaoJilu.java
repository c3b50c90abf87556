/*
 * Shows the check-in history on a month calendar. onCreate first labels the calendar's current
 * month, then asks QiandaojiluPData for the history of the saved username. The presenter calls
 * back QiandaojiluShowData, which passes the day list to the calendar. Each arrow button moves the
 * calendar first and then reads the label from it, so the label always follows the calendar's own
 * month.
 */
package com.norsavia.customer.ui.qiandao.jilu;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.QidadaojiluEntity;
import com.norsavia.customer.ui.qiandao.jilu.presenter.QiandaojiluPData;
import com.norsavia.customer.ui.qiandao.jilu.view.QiandaojiluShow;
import com.norsavia.customer.ui.qiandao.widget.CalendarView;
import com.norsavia.customer.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Calendar screen that marks the user's check-in days and moves one month at a time with the two buttons.
 */
public class QiandaoJilu extends BaseActivity implements QiandaojiluShow {
    TextView mTextSelectMonth;
    ImageButton mLastMonthView;
    ImageButton mNextMonthView;
    CalendarView mCalendarView;
    /**
     * Holds the collected check-in days for the life of the activity and is passed whole to the
     * calendar.
     */
    List<String> list = new ArrayList<String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qiandaojilu_layout);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColorTransformEnable(false).keyboardEnable(false).init();
        initBack();
        initTitle(R.string.jilu);
        getIntent();
        // The label is filled before any data arrives, so it still shows a month if the request
        // fails.
        mTextSelectMonth.setText(mCalendarView.getDate());
        new QiandaojiluPData(this, SpUtils.getInstance(this).getString("username","")).fetchData();
        mLastMonthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The calendar changes its month before getDate is read, so the label gets the new
                // month.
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

    /** History result: its check-in days ("yyyy-MM-dd") are marked on the calendar. */
    @Override
    public void QiandaojiluShowData(QidadaojiluEntity moudle) {
        // A 200 reply with a null sign_days leaves the calendar unmarked, and any other rescode is
        // ignored.
        if (moudle.getRescode()==200 && moudle.getList().getSign_days() != null){
            // Days are added to whatever the list already holds, and the whole list is handed to
            // the calendar.
            list.addAll(moudle.getList().getSign_days());
            mCalendarView.setSignDays(list);
        }
    }
}
