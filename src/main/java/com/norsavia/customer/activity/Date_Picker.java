/*
 * Full-screen picker that lets the user choose a date and hour on WheelTime wheels and returns the
 * choice to the calling activity. onCreate wires two click targets, pp_2 and btn_confirm, that
 * both run isValid. isValid compares today with the picked value; if the pick is earlier, it
 * resets the wheels to now and returns false, and the click shows a toast. Otherwise the picked
 * string goes back under the key "date" with result code 2. wheelTime is created later in onCreate
 * than the listeners, but no click can run before onCreate returns.
 */
package com.norsavia.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.norsavia.customer.R;
import com.norsavia.customer.utils.DateUtil;
import com.norsavia.customer.widget.datepicker.WheelTime;
import com.norsavia.customer.widget.datepicker.WheelView_Date_Picker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Date_Picker extends Activity {

    WheelView_Date_Picker datepick_year;
    WheelView_Date_Picker datepick_month;
    WheelView_Date_Picker datepick_day;
    WheelView_Date_Picker datepick_hour;
    private RelativeLayout pp_2;
    Button btn_confirm;

    /**
     * Created in onCreate. setRange, setTime and isValid all dereference it, so they may only be
     * called after onCreate.
     */
    WheelTime wheelTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.date_picker);

        btn_confirm = findViewById(R.id.btn_confirm);
        datepick_year = findViewById(R.id.datepick_year);
        datepick_month = findViewById(R.id.datepick_month);
        datepick_day = findViewById(R.id.datepick_day);
        datepick_hour = findViewById(R.id.datepick_hour);
        pp_2 = findViewById(R.id.pp_2);


       // Tapping pp_2 behaves like the confirm button; only the toast text differs.
       pp_2.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (isValid()) {
                   Intent intent = new Intent();
                   Bundle bundle = new Bundle();
                   bundle.putString("date", wheelTime.getTime());
                   intent.putExtras(bundle);
                   // The caller receives result code 2 with the "date" extra in its
                   // onActivityResult.
                   setResult(2, intent);
                   finish();
               } else {
                   Toast.makeText(Date_Picker.this, "选择时间必须大于今天！", Toast.LENGTH_SHORT).show();
               }
           }
       });



        View timepickerview = findViewById(R.id.timepicker);
        wheelTime = new WheelTime(timepickerview);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so for a current date in March the wheels are started with
        // month 2.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        wheelTime.setPicker(year, month, day, hour);

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValid()) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("date", wheelTime.getTime());
                    intent.putExtras(bundle);
                    setResult(2, intent);
                    finish();
                } else {
                    Toast.makeText(Date_Picker.this, "选择时间不能小于今天！", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
        /**
         * 设置年份
         */
        public void setRange (int start, int end) {
            // Sets the bounds of the year wheel; neither value is checked against the other here.
            wheelTime.setStartYear(start);
            wheelTime.setEndYear(end);
        }

        /**
         * 判断时间是否选择正确  当前时间及其以后的时间才可以
         */
        public boolean isValid () {
            // Starts true, so a ParseException from either conversion leaves the pick counted as
            // valid.
            boolean isOk = true;
            Date d = new Date();
            // Today is reduced to its yyyy-MM-dd text before conversion, so the current hour plays
            // no part on the today side of the comparison.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String fmt = sdf.format(d);
            String date = wheelTime.getTime();
            String dataToday;
            try {
                dataToday = DateUtil.dateToStamp1(fmt);
                String dataPicked = DateUtil.dateToStamp1(date);
                // Both converted values are parsed as int and compared as numbers. A
                // NumberFormatException is not caught here and reaches the click handler.
                int todayStamp = Integer.parseInt(dataToday);
                int pickedStamp = Integer.parseInt(dataPicked);
                // The left value is today and the right one the selection.
                // Equal values pass.
                if (todayStamp > pickedStamp) {
                    // For a pick in the past, the wheels are put back to the current date and hour
                    // before false is returned, so the user sees the reset together with the
                    // toast.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    wheelTime.setPicker(year, month, day, hour);
                    isOk = false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return isOk;
        }

        /**
         * 设置时间
         */
        public void setTime (Date date){
            // A null date shows the current time; otherwise the given date is shown.
            Calendar calendar = Calendar.getInstance();
            if (null == date) {
                calendar.setTimeInMillis(System.currentTimeMillis());
            } else {
                calendar.setTime(date);
            }
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int min = calendar.get(Calendar.MINUTE);
            // Unlike onCreate and isValid, this passes the minute as well, using WheelTime's
            // five-argument setPicker.
            wheelTime.setPicker(year, month, day, hour, min);
        }

        @Override
        public boolean onCreateOptionsMenu (Menu menu){
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.main, menu);
            // Returning true makes the inflated R.menu.main visible.
            return true;
        }
    }
