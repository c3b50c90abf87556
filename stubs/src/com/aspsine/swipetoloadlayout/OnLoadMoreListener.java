// Stand-in for aspsine SwipeToLoadLayout's load-more listener.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
