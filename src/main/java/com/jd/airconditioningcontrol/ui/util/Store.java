/*
 * Saves and reads one string in a private preferences file; both methods use the same file and
 * key.
 */
package com.jd.airconditioningcontrol.ui.util;

import android.content.Context;

/**
 * Keeps the chosen app language ("zh_CN", "en"; "" when never chosen).
 */
public class Store {

    private static final String FILE_NAME = "language";
    private static final String KEY = "languageLocal";

    public static String getLanguageLocal(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(KEY, "");
    }

    public static void setLanguageLocal(Context context, String language) {
        // apply updates the in-memory preferences at once, so a following getLanguageLocal already
        // sees the new value.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(KEY, language).apply();
    }
}
