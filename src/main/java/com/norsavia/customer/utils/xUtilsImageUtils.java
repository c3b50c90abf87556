/*
 * Binds an image URL into an ImageView through xUtils' image loader, optionally cropped to a
 * circle.
 */
package com.norsavia.customer.utils;

import android.widget.ImageView;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/** Loads images with xUtils. */
public class xUtilsImageUtils {

    public static void display(ImageView imageView, String url, boolean circular) {
        ImageOptions options = new ImageOptions.Builder().setCircular(circular).build();
        x.image().bind(imageView, url, options);
    }
}
