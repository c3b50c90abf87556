/*
 * Text-only footer for a SwipeToLoadLayout pull-up: the layout calls the trigger methods as the
 * gesture moves, and each call switches the text between the pull, release, loading and done
 * prompts, with onReset going back to the pull prompt.
 */
package com.norsavia.customer.utils.refreshdata;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;

/** SwipeToLoadLayout's pull-up footer, showing the load state as text. */
public class LoadMoreFooterView extends TextView implements SwipeLoadMoreTrigger, SwipeTrigger {

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
    }

    @Override
    public void onLoadMore() {
        setText("正在加载...");
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // y is negative while pulling up, so -y is the pull distance, and past the footer's own
        // height the release prompt shows. Moves during completion or automatic loading leave the
        // text as it is.
        if (!isComplete && !automatic) {
            setText(-y >= getHeight() ? "释放加载更多" : "上拉加载更多");
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        setText("加载完成");
    }

    @Override
    public void onReset() {
        setText("上拉加载更多");
    }
}
