// Plain stand-in for the Aliyun number-auth SDK (carrier one-tap sign-in): its token listener.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
