package com.norsavia.customer.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/** Vertical LinearLayoutManager whose RecyclerView wraps all its rows (auto-measure), for use inside a ScrollView. */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
