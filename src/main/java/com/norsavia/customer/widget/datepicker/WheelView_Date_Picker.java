/*
 * Self-drawn number wheel: setRange and setCurrent keep current within min..max, onDraw paints the
 * rows around the centre shifted by offset, and onTouchEvent turns vertical drags into offset,
 * stepping current one row at a time and calling onChange when the gesture ends.
 */
package com.norsavia.customer.widget.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** One wheel of numbers min..max with a label; dragging it up or down moves the value in the middle row. */
public class WheelView_Date_Picker extends View {
    private static final int ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private int min, max, current;
    private String label = "";
    private float offset, lastY;
    private Runnable onChange;

    public WheelView_Date_Picker(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = 40 * getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(rowHeight * 0.42f);
    }

    void setRange(int min, int max) {
        this.min = min;
        this.max = max;
        // Re-clamps the current value into the new range.
        setCurrent(current);
    }

    void setCurrent(int value) {
        current = Math.max(min, Math.min(max, value));
        invalidate();
    }

    int getCurrent() {
        return current;
    }

    void setLabel(String label) {
        this.label = label;
    }

    void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows tall, 200dp at 40dp per row, unless the spec limits it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight * ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        paint.setColor(0xFFE0E0E0);
        canvas.drawLine(0, center - rowHeight / 2, getWidth(), center - rowHeight / 2, paint);
        canvas.drawLine(0, center + rowHeight / 2, getWidth(), center + rowHeight / 2, paint);
        // Rows from three above to three below are drawn so partly visible rows appear while
        // dragging; values outside min..max are skipped.
        for (int i = -ROWS / 2 - 1; i <= ROWS / 2 + 1; i++) {
            int value = current + i;
            if (value >= min && value <= max) {
                paint.setColor(i == 0 ? 0xFF222222 : 0xFFAAAAAA);
                canvas.drawText(value + label, getWidth() / 2f, center + i * rowHeight + offset + paint.getTextSize() / 3, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Keeps scrolling parents from taking the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            offset += event.getY() - lastY;
            // Dragging down shows smaller values. Each half row of offset steps one value and
            // shifts offset by a full row: with 40px rows, a 25px drag lowers current by one and
            // leaves offset at -15.
            while (offset > rowHeight / 2 && current > min) {
                current--;
                offset -= rowHeight;
            }
            while (offset < -rowHeight / 2 && current < max) {
                current++;
                offset += rowHeight;
            }
            // At min or max the loops stop, and this clamp keeps the wheel from moving more than
            // half a row past the end.
            offset = Math.max(-rowHeight / 2, Math.min(rowHeight / 2, offset));
            invalidate();
        } else {
            offset = 0;
            invalidate();
            // Runs on any event other than down or move, even when the value did not change.
            if (onChange != null) {
                onChange.run();
            }
        }
        // Updated on every event, down included, so the first move measures from the touch point.
        lastY = event.getY();
        return true;
    }
}
