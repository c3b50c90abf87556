/*
 * Text-only header for a SwipeToLoadLayout pull-down: the layout calls the trigger methods as the
 * gesture moves, and each call switches the text between the pull, release, refreshing and done
 * prompts, with onReset going back to the pull prompt.
 */
package com.norsavia.customer.utils.refreshdata;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;

/** SwipeToLoadLayout's pull-down header, showing the refresh state as text. */
public class RefreshHeaderView extends TextView implements SwipeRefreshTrigger, SwipeTrigger {

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
    }

    @Override
    public void onRefresh() {
        setText("正在刷新...");
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // y is positive while pulling down, and once it reaches the header's height (two 16dp
        // paddings plus a text line) the release prompt shows. Moves during completion or
        // automatic refresh keep the current text.
        if (!isComplete && !automatic) {
            setText(y >= getHeight() ? "释放立即刷新" : "下拉刷新");
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        setText("刷新完成");
    }

    @Override
    public void onReset() {
        setText("下拉刷新");
    }
}
