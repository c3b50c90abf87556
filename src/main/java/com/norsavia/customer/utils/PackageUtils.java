/*
 * Reads the installed app's version code from the package manager, or returns 0 when the package
 * info can't be found.
 */
package com.norsavia.customer.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Version of the installed app. */
public class PackageUtils {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
