// Plain stand-in for the Aliyun number-auth SDK (carrier one-tap sign-in): the auth page look, only recorded.
package com.mobile.auth.gatewayauth;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {
    /** Each setter's name without "set", mapped to its value (a List when it took two). */
    public final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String key, Object... v) {
            values.put(key, v.length == 1 ? v[0] : Arrays.asList(v));
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) { return put("AppPrivacyOne", name, url); }
        public Builder setAppPrivacyColor(int base, int color) { return put("AppPrivacyColor", base, color); }
        public Builder setPrivacyState(boolean checked) { return put("PrivacyState", checked); }
        public Builder setCheckboxHidden(boolean hidden) { return put("CheckboxHidden", hidden); }
        public Builder setStatusBarColor(int color) { return put("StatusBarColor", color); }
        public Builder setStatusBarUIFlag(int flag) { return put("StatusBarUIFlag", flag); }
        public Builder setLightColor(boolean light) { return put("LightColor", light); }
        public Builder setAuthPageActIn(String in, String out) { return put("AuthPageActIn", in, out); }
        public Builder setAuthPageActOut(String in, String out) { return put("AuthPageActOut", in, out); }
        public Builder setProtocolShakePath(String path) { return put("ProtocolShakePath", path); }
        public Builder setVendorPrivacyPrefix(String prefix) { return put("VendorPrivacyPrefix", prefix); }
        public Builder setVendorPrivacySuffix(String suffix) { return put("VendorPrivacySuffix", suffix); }
        public Builder setLogoImgPath(String path) { return put("LogoImgPath", path); }
        public Builder setScreenOrientation(int orientation) { return put("ScreenOrientation", orientation); }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(values));
        }
    }
}
