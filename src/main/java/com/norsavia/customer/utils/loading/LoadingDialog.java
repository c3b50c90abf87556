/*
 * Title-less loading dialog that a touch outside does not close. setMessage fills in its text and
 * returns the dialog, so calls can be chained.
 */
package com.norsavia.customer.utils.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.norsavia.customer.R;

/** A spinner with a message, shown while a request runs. */
public class LoadingDialog extends Dialog {

    private final TextView tvMessage;

    public LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        tvMessage = findViewById(R.id.tv_loading_message);
    }

    public LoadingDialog setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }
}
