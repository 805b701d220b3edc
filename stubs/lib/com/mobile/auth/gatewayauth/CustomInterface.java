// Plain stand-in for the Aliyun number-auth SDK (carrier one-tap sign-in): click callback of a custom view.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
