/*
 * Subclass of DefineDialog whose Builder narrows every setter's return type, so a chain of calls
 * keeps the DefineDialog1.Builder type and ends in a DefineDialog1 from create().
 */
package com.norsavia.customer.widget;

import android.content.Context;
import android.content.DialogInterface;

/** DefineDialog under the name the order and booking prompts use. */
public class DefineDialog1 extends DefineDialog {

    /**
     * Private, so only the nested Builder constructs it; the parent constructor reads the fields
     * inherited from DefineDialog.Builder.
     */
    private DefineDialog1(Builder builder) {
        super(builder);
    }

    public static class Builder extends DefineDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        /**
         * Each override only delegates and returns this with the narrower type.
         */
        @Override
        public Builder setTitle(String title) {
            super.setTitle(title);
            return this;
        }

        @Override
        public Builder setMessage(String message) {
            super.setMessage(message);
            return this;
        }

        @Override
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            super.setPositiveButton(text, listener);
            return this;
        }

        @Override
        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            super.setNegativeButton(text, listener);
            return this;
        }

        @Override
        public DefineDialog1 create() {
            return new DefineDialog1(this);
        }
    }
}
