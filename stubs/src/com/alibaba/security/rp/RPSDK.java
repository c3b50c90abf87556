// Plain stand-in for Alibaba RPSDK (identity verification): does nothing.
package com.alibaba.security.rp;

import android.content.Context;

public class RPSDK {
    public static void initialize(Context context) {
    }
}
