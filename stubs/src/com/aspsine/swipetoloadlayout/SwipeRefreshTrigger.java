// Stand-in for aspsine SwipeToLoadLayout's header contract: told when refreshing starts.
package com.aspsine.swipetoloadlayout;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
