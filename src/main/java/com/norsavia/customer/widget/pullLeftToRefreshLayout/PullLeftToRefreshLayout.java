/*
 * FrameLayout that keeps a hint TextView behind its last child and, when that child is dragged
 * left after reaching its right end, slides the child left to reveal the hint. Releasing with the
 * pull past threshold calls the OnRefreshListener.
 */
package com.norsavia.customer.widget.pullLeftToRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Holds a horizontal list; dragging it left past its end shows "更多" and, released far enough, calls the listener. */
public class PullLeftToRefreshLayout extends FrameLayout {
    private final TextView hint;
    private final float threshold;
    private OnRefreshListener listener;
    private float downX, downY;

    public PullLeftToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = 60 * getResources().getDisplayMetrics().density;
        hint = new TextView(context);
        hint.setGravity(Gravity.CENTER);
        hint.setTextColor(0xFF999999);
        hint.setPadding(0, 0, (int) (threshold / 6), 0);
        // Added in the constructor, before any inflated children, so the hint sits under the list
        // and list() returns the list as the last child.
        addView(hint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    private View list() {
        return getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = downX - ev.getX();
            // Takes over only for a leftward move over 10px that is more horizontal than vertical
            // while the list can no longer scroll right.
            return dx > 10 && dx > Math.abs(ev.getY() - downY) && !list().canScrollHorizontally(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The pull is half the finger distance: at density 2 the threshold is 120px, so the finger
        // must move more than 240px.
        float pull = Math.max(0, downX - ev.getX()) / 2;
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
            list().setTranslationX(-pull);
            hint.setText(pull > threshold ? "释放查看更多" : "左滑查看更多");
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            list().animate().translationX(0).start();
            hint.setText("");
            // Only a release calls the listener; a cancel just springs the list back.
            if (pull > threshold && ev.getAction() == MotionEvent.ACTION_UP && listener != null) {
                listener.onRefresh();
            }
        }
        return true;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
