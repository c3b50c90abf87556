/*
 * Draws the index labels evenly down its height and maps each touch to a label by its vertical
 * position. Each label gets an equal slice h = height / 28. A touch at y picks slice y / h,
 * clamped to the ends, so a drag past the bar still selects the first or last label. choose holds
 * the current slice, so the listener and overlay update only when the finger enters a new slice.
 * Lifting or cancelling resets choose and hides the overlay.
 */
package com.norsavia.customer.ui.CitySelect.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/** Vertical index bar ("定位", "热门", A-Z); touching a letter reports it and shows it in the overlay. */
public class SideLetterBar extends View {

    private static final String[] LETTERS = {"定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView overlay;
    private OnLetterChangedListener listener;
    private int choose = -1;

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = (float) getHeight() / LETTERS.length;
        // Text size is 70% of a slice, capped by the width so labels fit a narrow bar.
        paint.setTextSize(Math.min(h * 0.7f, getWidth() / 2.2f));
        for (int i = 0; i < LETTERS.length; i++) {
            // Each baseline sits half a text size below its slice's middle, minus 2. For example,
            // with a 40 px slice and size 28, the first label's baseline is 34 - 2 = 32.
            canvas.drawText(LETTERS[i], getWidth() / 2f, h * i + (h + paint.getTextSize()) / 2 - 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int i = (int) (event.getY() / getHeight() * LETTERS.length);
        i = Math.max(0, Math.min(LETTERS.length - 1, i));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            setBackgroundColor(Color.TRANSPARENT);
            if (overlay != null) {
                overlay.setVisibility(GONE);
            }
        } else if (i != choose) {
            choose = i;
            setBackgroundColor(0x22000000);
            if (overlay != null) {
                overlay.setText(LETTERS[i]);
                overlay.setVisibility(VISIBLE);
            }
            if (listener != null) {
                listener.onLetterChanged(LETTERS[i]);
            }
        }
        // Returning true keeps the gesture, so move and up events keep arriving.
        return true;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
