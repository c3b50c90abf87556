package com.norsavia.customer.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The smaller star row of the review lists. */
public class Star1 extends Star {

    public Star1(Context context, AttributeSet attrs) {
        super(context, attrs, 13);
    }
}
