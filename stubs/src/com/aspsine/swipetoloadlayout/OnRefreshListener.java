// Stand-in for aspsine SwipeToLoadLayout's refresh listener.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
