// The maker's common library (log helper), written here with only the members the app calls.
package com.jd.commonlibrary.util;

import android.util.Log;

public class L {
    private static final String TAG = "airconditioning";

    public static void e(String message) {
        // All logs share one tag, so one logcat filter shows them all.
        Log.e(TAG, message);
    }
}
