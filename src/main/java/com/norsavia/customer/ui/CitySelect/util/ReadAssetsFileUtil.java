/*
 * Reads a whole asset file into memory in 4 KB chunks and decodes it as UTF-8 text.
 */
package com.norsavia.customer.ui.CitySelect.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ReadAssetsFileUtil {

    /** The whole asset file as UTF-8 text, or "" when it can't be read. */
    public static String getJson(Context context, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open(fileName)) {
            byte[] buf = new byte[4096];
            // read returns -1 at end of stream, which ends the loop; try-with-resources closes the
            // stream on both paths.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
