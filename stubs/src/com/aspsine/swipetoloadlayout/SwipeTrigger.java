// Stand-in for aspsine SwipeToLoadLayout's header/footer states (onMove y: offset in pixels, > 0 for the header, < 0 for the footer).
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
