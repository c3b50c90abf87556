/*
 * Connects four WheelView_Date_Picker wheels: month and hour get fixed ranges, the year range
 * comes from startYear and endYear, and updateDays, run after each year or month release and
 * inside setPicker, resets the day wheel to the chosen month's length. Minutes have no wheel; the
 * value given to setPicker is only carried into getTime.
 */
package com.norsavia.customer.widget.datepicker;

import android.view.View;

import com.norsavia.customer.R;

import java.util.Calendar;

/** Drives the year, month, day and hour wheels of the date picker; the day wheel follows the month's length. */
public class WheelTime {
    private final WheelView_Date_Picker year, month, day, hour;
    private int startYear = Calendar.getInstance().get(Calendar.YEAR);
    private int endYear = startYear + 5;
    private int minute;
    private final Runnable updateDays = new Runnable() {
        @Override
        public void run() {
            Calendar calendar = Calendar.getInstance();
            // Clearing first keeps the current time out, so getActualMaximum depends only on the
            // wheels' year and month; February of a leap year gives 29.
            calendar.clear();
            calendar.set(year.getCurrent(), month.getCurrent() - 1, 1);
            day.setRange(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    };

    public WheelTime(View view) {
        year = view.findViewById(R.id.datepick_year);
        month = view.findViewById(R.id.datepick_month);
        day = view.findViewById(R.id.datepick_day);
        hour = view.findViewById(R.id.datepick_hour);
        year.setLabel("年");
        month.setLabel("月");
        day.setLabel("日");
        hour.setLabel("时");
        month.setRange(1, 12);
        hour.setRange(0, 23);
        year.setOnChange(updateDays);
        month.setOnChange(updateDays);
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
        year.setRange(startYear, endYear);
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
        year.setRange(startYear, endYear);
    }

    /** month is zero-based, as in Calendar. */
    public void setPicker(int year, int month, int day, int hour) {
        setPicker(year, month, day, hour, 0);
    }

    public void setPicker(int year, int month, int day, int hour, int minute) {
        // The range is widened to include the given year, e.g. a year below startYear becomes the
        // new minimum.
        this.year.setRange(Math.min(startYear, year), Math.max(endYear, year));
        this.year.setCurrent(year);
        this.month.setCurrent(month + 1);
        // setCurrent does not fire onChange, so the day range is recomputed here, before the day
        // is set, letting day 31 in a 30-day month clamp to 30.
        updateDays.run();
        this.day.setCurrent(day);
        this.hour.setCurrent(hour);
        this.minute = minute;
    }

    /** "yyyy-MM-dd HH:mm". */
    public String getTime() {
        return String.format("%d-%02d-%02d %02d:%02d", year.getCurrent(), month.getCurrent(),
                day.getCurrent(), hour.getCurrent(), minute);
    }
}
