// The maker's common library (JSON to bean), written here with only the members the app calls.
package com.jd.commonlibrary.util;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    /** Plain Gson: JSON keys map to the bean field names or their @SerializedName. */
    public static <T> T toObj(String json, Class<T> cls) {
        // Null or empty json gives null. Malformed json throws JsonSyntaxException.
        return GSON.fromJson(json, cls);
    }
}
