// Plain stand-in for Umeng MobclickAgent (analytics): does nothing.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode {AUTO}

    public static void setPageCollectionMode(PageMode mode) {
    }
}
