// The maker's common library (toast helper), written here with only the members the app calls.
package com.jd.commonlibrary.util;

import android.content.Context;
import android.widget.Toast;

public class T {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * resId must be a string resource. An int argument picks this overload, not the String one.
     */
    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
