// Plain stand-in for the Aliyun number-auth SDK (carrier one-tap sign-in): its log switch, only recorded.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    public boolean loggerEnabled;

    public void setLoggerEnable(boolean enable) {
        loggerEnabled = enable;
    }
}
