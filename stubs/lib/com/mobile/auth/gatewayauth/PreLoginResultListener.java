// Plain stand-in for the Aliyun number-auth SDK (carrier one-tap sign-in): its pre-login listener.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
