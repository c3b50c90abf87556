// Stand-in for XSelector: builds a shape background with a focused state for a view (colours resolve via the view, so init keeps nothing).
package com.android.xselector;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

public class XSelector {
    public static void init(Context context) {
    }

    public static ShapeSelector shapeSelector() {
        return new ShapeSelector();
    }

    public static class ShapeSelector {
        private int shape = GradientDrawable.RECTANGLE, bgColor, strokeColor, focusedStrokeColor;
        private float radius;

        public ShapeSelector setShape(int shape) {
            this.shape = shape;
            return this;
        }

        public ShapeSelector defaultBgColor(int colorRes) {
            bgColor = colorRes;
            return this;
        }

        public ShapeSelector defaultStrokeColor(int colorRes) {
            strokeColor = colorRes;
            return this;
        }

        public ShapeSelector focusedStrokeColor(int colorRes) {
            focusedStrokeColor = colorRes;
            return this;
        }

        public ShapeSelector radius(float dp) {
            radius = dp;
            return this;
        }

        public void into(View view) {
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_focused}, shape(view.getContext(), focusedStrokeColor));
            states.addState(new int[0], shape(view.getContext(), strokeColor));
            view.setBackground(states);
        }

        private GradientDrawable shape(Context context, int stroke) {
            float density = context.getResources().getDisplayMetrics().density;
            GradientDrawable d = new GradientDrawable();
            d.setShape(shape);
            d.setColor(ContextCompat.getColor(context, bgColor));
            d.setCornerRadius(radius * density);
            d.setStroke(Math.round(density), ContextCompat.getColor(context, stroke));
            return d;
        }
    }
}
