package com.norsavia.customer.ui.qiandao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/** Month grid of the sign-in record, starting on the current month; today is circled. */
public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Calendar month = Calendar.getInstance();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        month.set(Calendar.DAY_OF_MONTH, 1);
        paint.setTextAlign(Paint.Align.CENTER);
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
        setMeasuredDimension(w, w);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        paint.setTextSize(cell * 0.36f);
        float dy = paint.getTextSize() / 3;
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cell * (i + 0.5f), cell / 2 + dy, paint);
        }
        Calendar today = Calendar.getInstance();
        boolean thisMonth = today.get(Calendar.YEAR) == month.get(Calendar.YEAR)
                && today.get(Calendar.MONTH) == month.get(Calendar.MONTH);
        int first = month.get(Calendar.DAY_OF_WEEK) - 1;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            int i = first + d - 1;
            float x = cell * (i % 7 + 0.5f), y = cell * (i / 7 + 1.5f);
            if (thisMonth && d == today.get(Calendar.DAY_OF_MONTH)) {
                paint.setColor(0xFF1E88E5);
                canvas.drawCircle(x, y, cell * 0.4f, paint);
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(0xFF222222);
            }
            canvas.drawText(String.valueOf(d), x, y + dy, paint);
        }
    }
}
