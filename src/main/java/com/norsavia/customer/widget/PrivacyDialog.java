package com.norsavia.customer.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.norsavia.customer.R;

/** First-launch privacy notice; its views exist from construction, it closes only through its buttons. */
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
    }
}
