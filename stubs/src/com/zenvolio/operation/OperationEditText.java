// Stand-in for zenvolio OperationEditText: callers use it as a plain EditText.
package com.zenvolio.operation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class OperationEditText extends EditText {
    public OperationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
