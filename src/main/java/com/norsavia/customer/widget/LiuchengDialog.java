/*
 * Untitled dialog whose whole content is a ListView, showing the given LiuchengBean list through
 * LiuchengAdapter.
 */
package com.norsavia.customer.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ListView;

import com.norsavia.customer.adapter.LiuchengAdapter;
import com.norsavia.customer.entity.LiuchengBean;

import java.util.ArrayList;

/** The order's progress steps, listed with LiuchengAdapter. */
public class LiuchengDialog extends Dialog {

    public LiuchengDialog(Activity activity, ArrayList<LiuchengBean> list) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // No layout resource is used; the ListView is created here and becomes the content view.
        ListView listView = new ListView(activity);
        listView.setAdapter(new LiuchengAdapter(activity, list));
        setContentView(listView);
    }
}
