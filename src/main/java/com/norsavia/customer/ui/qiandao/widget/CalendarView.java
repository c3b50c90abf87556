/*
 * Custom view that draws one month as a 7-column grid: a weekday header row, then each day placed
 * by the weekday of the 1st. The month shown is a Calendar kept on day 1. setLastMonth and
 * setNextMonth move it, and getDate names it. Days found in the setSignDays list get a filled
 * green disc. Today gets a blue ring, but only while the current month is shown.
 */
package com.norsavia.customer.ui.qiandao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Month grid of the sign-in record, starting on the current month; check-in days are filled, today is circled. */
public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Calendar month = Calendar.getInstance();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> signDays = new ArrayList<>();

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pinning the calendar to day 1 makes DAY_OF_WEEK in onDraw give the month's first
        // weekday, and month steps keep it on day 1.
        month.set(Calendar.DAY_OF_MONTH, 1);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The days to mark, as "yyyy-MM-dd". */
    public void setSignDays(List<String> signDays) {
        this.signDays = signDays;
        invalidate();
    }

    public void setLastMonth() {
        month.add(Calendar.MONTH, -1);
        invalidate();
    }

    public void setNextMonth() {
        month.add(Calendar.MONTH, 1);
        invalidate();
    }

    /** The month shown, e.g. "2024年05月". */
    public String getDate() {
        return String.format("%d年%02d月", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // The view is square, so each cell is a seventh of the width. For example, 700 px gives
        // 100 px cells: one header row plus six week rows.
        setMeasuredDimension(w, w);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        paint.setTextSize(cell * 0.36f);
        // A third of the text size roughly centres the glyphs vertically on each cell's midline.
        float dy = paint.getTextSize() / 3;
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cell * (i + 0.5f), cell / 2 + dy, paint);
        }
        Calendar today = Calendar.getInstance();
        boolean thisMonth = today.get(Calendar.YEAR) == month.get(Calendar.YEAR)
                && today.get(Calendar.MONTH) == month.get(Calendar.MONTH);
        // Sunday is column 0, matching WEEK. DAY_OF_WEEK is 1 for Sunday, so a month starting on
        // Wednesday gives first = 3.
        int first = month.get(Calendar.DAY_OF_WEEK) - 1;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            // Worked example with first = 3: day 10 has i = 12, so it sits in column 5, row 1, and
            // is drawn at y = 2.5 cells, below the header.
            int i = first + d - 1;
            float x = cell * (i % 7 + 0.5f), y = cell * (i / 7 + 1.5f);
            // Matching is on exact text, so sign days must use the zero-padded year-month-day form
            // that this format builds.
            boolean signed = signDays.contains(String.format("%d-%02d-%02d", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1, d));
            if (signed) {
                paint.setColor(0xFF2E7D32);
                canvas.drawCircle(x, y, cell * 0.4f, paint);
            }
            if (thisMonth && d == today.get(Calendar.DAY_OF_MONTH)) {
                paint.setColor(0xFF1E88E5);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(cell * 0.06f);
                canvas.drawCircle(x, y, cell * 0.4f, paint);
                paint.setStyle(Paint.Style.FILL);
            }
            // Digits are white on a signed disc and dark otherwise.
            paint.setColor(signed ? Color.WHITE : 0xFF222222);
            canvas.drawText(String.valueOf(d), x, y + dy, paint);
        }
    }
}
