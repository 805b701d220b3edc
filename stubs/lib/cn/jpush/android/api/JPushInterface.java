// Plain stand-in for the JPush push service: no push server exists here, so nothing registers and the id stays "".
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    /**
     * Does nothing here; real JPush starts registering the device.
     */
    public static void init(Context context) {
    }

    /** "" (never null), the value before registration. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
