package com.norsavia.customer.utils;

import android.content.Context;
import android.widget.Toast;

/** Short toast; does nothing without a context. */
public class ToastUtil {

    public static void show(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
