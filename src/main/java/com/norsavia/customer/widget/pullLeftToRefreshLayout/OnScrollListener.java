/*
 * Callback reporting whether a scroll has reached the left end.
 */
package com.norsavia.customer.widget.pullLeftToRefreshLayout;

public interface OnScrollListener {
    void onScrollChange(boolean isLeftEnd);
}
