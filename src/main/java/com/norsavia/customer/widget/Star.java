/*
 * Custom view that draws five star shapes in a row, sized from a dp value, and fills the first
 * mark of them in the highlight colour; setMark stores the count and redraws.
 */
package com.norsavia.customer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** A row of five stars, the first {@link #setMark(int)} of them filled. */
public class Star extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float size;
    private int mark;

    public Star(Context context, AttributeSet attrs) {
        this(context, attrs, 18);
    }

    /**
     * sizeDp is each star's height in dp, turned into pixels once; Star1 passes a smaller value.
     */
    protected Star(Context context, AttributeSet attrs, int sizeDp) {
        super(context, attrs);
        size = sizeDp * getResources().getDisplayMetrics().density;
    }

    public void setMark(int mark) {
        this.mark = mark;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs: stars sit 1.15 sizes apart, so the last one ends at 4 × 1.15
        // + 1 = 5.6 sizes.
        setMeasuredDimension((int) (size * 5.6f), (int) size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = size / 2;
        for (int s = 0; s < 5; s++) {
            path.reset();
            // Ten vertices 36° apart, starting at the top point and alternating between the outer
            // radius and 0.4 of it.
            for (int k = 0; k < 10; k++) {
                double a = Math.PI * k / 5 - Math.PI / 2;
                float rk = k % 2 == 0 ? r : r * 0.4f;
                float x = s * size * 1.15f + r + (float) (rk * Math.cos(a)), y = r * 1.1f + (float) (rk * Math.sin(a));
                if (k == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            paint.setColor(s < mark ? 0xFFFFB300 : 0xFFDDDDDD);
            canvas.drawPath(path, paint);
        }
    }
}
