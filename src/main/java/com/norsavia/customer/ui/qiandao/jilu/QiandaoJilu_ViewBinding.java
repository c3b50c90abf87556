/*
 * Binds the month label, the two arrow buttons and the CalendarView of QiandaoJilu to their layout
 * ids, and clears them in unbind. QiandaoJilu reads mCalendarView and mTextSelectMonth directly
 * after ButterKnife.bind, so these fields must be set by then.
 */
package com.norsavia.customer.ui.qiandao.jilu;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsavia.customer.R;
import com.norsavia.customer.ui.qiandao.widget.CalendarView;

public class QiandaoJilu_ViewBinding<T extends QiandaoJilu> implements Unbinder {
    protected T target;

    public QiandaoJilu_ViewBinding(T target, View source) {
        this.target = target;

        target.mTextSelectMonth = Utils.findRequiredViewAsType(source, R.id.txt_select_month, "field 'mTextSelectMonth'", TextView.class);
        target.mLastMonthView = Utils.findRequiredViewAsType(source, R.id.img_select_last_month, "field 'mLastMonthView'", ImageButton.class);
        target.mNextMonthView = Utils.findRequiredViewAsType(source, R.id.img_select_next_month, "field 'mNextMonthView'", ImageButton.class);
        // The layout's calendarView element must be the custom CalendarView type for this typed
        // lookup to succeed.
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTextSelectMonth = null;
        target.mLastMonthView = null;
        target.mNextMonthView = null;
        target.mCalendarView = null;

        this.target = null;
    }
}
