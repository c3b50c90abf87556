/*
 * Two-button confirmation dialog built through its Builder: the builder only stores the title,
 * message, button texts and listeners, and create() hands it to the constructor, which inflates
 * dialog_define and binds those values once. Changes made to the builder after create() therefore
 * do not reach that dialog.
 */
package com.norsavia.customer.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.norsavia.customer.R;

/** Title, message and two buttons: the positive one on the left, the negative one on the right. */
public class DefineDialog extends Dialog {

    /**
     * Protected so that DefineDialog1 can build from a builder of its own type.
     */
    protected DefineDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_define);
        ((TextView) findViewById(R.id.tv_define_title)).setText(builder.title);
        ((TextView) findViewById(R.id.tv_define_message)).setText(builder.message);
        button(R.id.btn_define_positive, builder.positiveText, builder.positiveListener, BUTTON_POSITIVE);
        button(R.id.btn_define_negative, builder.negativeText, builder.negativeListener, BUTTON_NEGATIVE);
    }

    /**
     * Wires one button to a DialogInterface listener, passing this dialog and the matching
     * BUTTON_POSITIVE or BUTTON_NEGATIVE constant. A click does not dismiss the dialog by itself,
     * so the listener has to call dismiss when it should close.
     */
    private void button(int id, String text, final OnClickListener listener, final int which) {
        TextView button = findViewById(id);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(DefineDialog.this, which);
            }
        });
    }

    public static class Builder {
        private Context context;
        private String title, message, positiveText, negativeText;
        private DialogInterface.OnClickListener positiveListener, negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog from the values set so far.
         */
        public DefineDialog create() {
            return new DefineDialog(this);
        }
    }
}
