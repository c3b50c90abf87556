/*
 * Parses JSON text into an instance of the given class, using a new Gson.
 */
package com.norsavia.customer.ui.CitySelect.util;

import com.google.gson.Gson;

public class GsonUtil {

    public static <T> T getBean(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}
