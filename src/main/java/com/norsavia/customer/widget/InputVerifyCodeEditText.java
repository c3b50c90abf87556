/*
 * EditText limited to four digits that paints its own boxes and digits in onDraw instead of the
 * default text and cursor; the length of the entered text decides which box is highlighted.
 */
package com.norsavia.customer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/** Four-digit code field drawn as one box per digit; the box to fill next is highlighted. */
public class InputVerifyCodeEditText extends EditText {
    private static final int COUNT = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public InputVerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only this drawing shows. The box side is the smaller of
        // height minus 4 and a fifth of the width, and the leftover width is split into three
        // gaps: width 500 and height 100 give box 96, gap about 38.7 and top 2.
        float box = Math.min(getHeight() - 4, getWidth() / 5f);
        float gap = (getWidth() - COUNT * box) / (COUNT - 1);
        float top = (getHeight() - box) / 2;
        String code = getText().toString();
        paint.setTextSize(box * 0.5f);
        for (int i = 0; i < COUNT; i++) {
            float left = i * (box + gap);
            paint.setStyle(Paint.Style.STROKE);
            // The box at index code.length() is the next to fill; after four digits none is
            // highlighted.
            paint.setStrokeWidth(i == code.length() ? 4 : 2);
            paint.setColor(i == code.length() ? 0xFF1E88E5 : 0xFFBBBBBB);
            canvas.drawRect(left + 1, top + 1, left + box - 1, top + box - 1, paint);
            if (i < code.length()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFF222222);
                canvas.drawText(code.substring(i, i + 1), left + box / 2, top + box * 0.68f, paint);
            }
        }
    }
}
