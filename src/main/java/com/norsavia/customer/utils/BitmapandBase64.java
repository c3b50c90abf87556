/*
 * Compresses the bitmap to JPEG at full quality in memory, then returns the bytes as one Base64
 * line with no breaks.
 */
package com.norsavia.customer.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/** Encodes a bitmap as bare Base64 JPEG. */
public class BitmapandBase64 {

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
