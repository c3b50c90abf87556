package com.norsavia.customer.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The verification code field of the register and password screens. */
public class ShowEdText extends EditText {

    public ShowEdText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
