package com.norsavia.customer.utils;

import android.util.Log;

/** Error log with the app's tag. */
public class LogUtils {

    public static void e(String msg) {
        Log.e("nrbbus", msg);
    }
}
