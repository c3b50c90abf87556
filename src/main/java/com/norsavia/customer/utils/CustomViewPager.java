/*
 * A ViewPager subclass that only passes the context and attributes to its parent, so it acts as a
 * plain ViewPager.
 */
package com.norsavia.customer.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** The main screen's tab pager. */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
