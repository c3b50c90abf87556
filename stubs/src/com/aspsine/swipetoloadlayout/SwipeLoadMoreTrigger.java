// Stand-in for aspsine SwipeToLoadLayout's footer contract: told when loading more starts.
package com.aspsine.swipetoloadlayout;

public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
