/*
 * Thin wrapper over one private SharedPreferences file named by SharedPrefName.SP_NAME.
 * getInstance builds a new wrapper on each call, but all of them read and write the same file.
 * Writes use apply, which updates memory at once and saves to disk in the background.
 */
package com.norsavia.customer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norsavia.customer.constant.SharedPrefName;

/** Reads and writes the app's preferences file. */
public class SpUtils {

    private final SharedPreferences sp;

    private SpUtils(Context context) {
        sp = context.getSharedPreferences(SharedPrefName.SP_NAME, Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance(Context context) {
        return new SpUtils(context);
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
