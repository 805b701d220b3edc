package com.jd.airconditioningcontrol.ui.login.ui.aliqin.config;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Look of the one-tap sign-in page. Only the full-screen portrait page (type 0) is used.
 */
public class BaseUIConfig {

    private final PhoneNumberAuthHelper authHelper;

    private BaseUIConfig(PhoneNumberAuthHelper authHelper) {
        this.authHelper = authHelper;
    }

    /**
     * The config of a page type: 0 full-screen portrait; null for other types.
     */
    public static BaseUIConfig init(int type, Activity activity, PhoneNumberAuthHelper authHelper) {
        // Callers must handle null. Any type other than 0 gets no config.
        return type == 0 ? new BaseUIConfig(authHelper) : null;
    }

    public void configAuthPage() {
        // Clears extra views and XML layouts still registered on the helper, so they don't pile up
        // across repeated calls before the new look is set.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setStatusBarColor(Color.TRANSPARENT)
                .setLightColor(true)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .create());
    }
}
