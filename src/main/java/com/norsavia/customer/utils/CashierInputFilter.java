/*
 * Input filter that checks the whole text the edit would produce.
 */
package com.norsavia.customer.utils;

import android.text.InputFilter;
import android.text.Spanned;

/** Money input: digits, one decimal point, at most two decimals. */
public class CashierInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would read after the edit, then keeps it (null) or drops it (empty
        // string). For example, "12.345" and ".5" are refused, while "" and "12." pass.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        return result.matches("(\\d+(\\.\\d{0,2})?)?") ? null : "";
    }
}
