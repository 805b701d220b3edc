// Plain stand-in for the Aliyun number-auth SDK (carrier one-tap sign-in): a phone whose carrier confirms the number.
package com.mobile.auth.gatewayauth;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Answers through the current listener on the main thread, after the call returns: the environment
 * check gives "600024"; getLoginToken shows a plain page with the masked number the carrier
 * confirms, answers "600001" (page shown) and waits: 本机号码一键登录 answers "600000" with a fresh
 * token (unless quitLoginPage ran in between), 其他方式登录 fails with "700001" and Back with
 * "700000". quitLoginPage closes the page; the UI calls are only recorded.
 */
public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;
    private static final String VENDOR = "CMCC";
    /** The number the carrier confirms, masked; the stand-in server signs the token in as 13800000001. */
    private static final String MASKED_NUMBER = "138****0001";
    private static PhoneNumberAuthHelper sInstance;

    private final PnsReporter mReporter = new PnsReporter();
    private TokenResultListener mListener;
    public String authSDKInfo;
    public boolean loginPageShown;
    private AlertDialog mPage;
    public AuthUIConfig authUIConfig;
    public final Map<String, AuthRegisterViewConfig> viewConfigs = new LinkedHashMap<>();
    /** Page switches (userControlAuthPageCancel, authPageUseDayLight, ...) by name. */
    public final Map<String, Boolean> flags = new HashMap<>();

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) sInstance = new PhoneNumberAuthHelper();
        sInstance.mListener = listener;
        return sInstance;
    }

    public PnsReporter getReporter() {
        return mReporter;
    }

    public void setAuthSDKInfo(String secret) {
        // Only stored; the SDK rejects a bad secret, but this stub never checks it.
        authSDKInfo = secret;
    }

    public void setAuthListener(TokenResultListener listener) {
        mListener = listener;
    }

    /** The carrier network is always there. */
    public boolean checkEnvAvailable() {
        return true;
    }

    public void checkEnvAvailable(int type) {
        answer("600024", "终端支持认证", null, false);
    }

    public void accelerateLoginPage(int timeout, final PreLoginResultListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenSuccess(VENDOR);
            }
        });
    }

    /**
     * timeout is ignored here.
     */
    public void getLoginToken(Context context, int timeout) {
        loginPageShown = true;
        // Any button closes this dialog at once, while the SDK keeps its page open until
        // quitLoginPage.
        mPage = new AlertDialog.Builder(context)
                .setTitle("本机号码")
                .setMessage(MASKED_NUMBER)
                .setPositiveButton("本机号码一键登录", (dialog, which) ->
                        answer("600000", "获取token成功", UUID.randomUUID().toString().replace("-", ""), true))
                .setNegativeButton("其他方式登录", (dialog, which) -> answer("700001", "用户切换其他登录方式", null, false))
                .setOnCancelListener(dialog -> answer("700000", "用户取消登录", null, false))
                .show();
        answer("600001", "唤起授权页成功", null, false);
    }

    private void answer(final String code, String msg, String token, final boolean needsPage) {
        Map<String, String> ret = new LinkedHashMap<>(); // the SDK's TokenRet JSON
        ret.put("vendorName", VENDOR);
        ret.put("code", code);
        ret.put("msg", msg);
        ret.put("token", token);
        final String json = new Gson().toJson(ret);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener == null || (needsPage && !loginPageShown)) return;
                if (code.startsWith("700")) mListener.onTokenFailed(json);
                else mListener.onTokenSuccess(json);
            }
        });
    }

    public void hideLoginLoading() {
        flags.put("loginLoading", false);
    }

    public void quitLoginPage() {
        loginPageShown = false;
        if (mPage != null) mPage.dismiss();
    }

    public void userControlAuthPageCancel() {
        // Only a flag: Back still closes this page, while the SDK leaves closing to quitLoginPage.
        flags.put("userControlAuthPageCancel", true);
    }

    public void setAuthPageUseDayLight(boolean dayLight) {
        flags.put("authPageUseDayLight", dayLight);
    }

    public void closeAuthPageReturnBack(boolean close) {
        flags.put("closeAuthPageReturnBack", close);
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
        flags.put("keepAuthPageLandscapeFullSreen", keep);
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }

    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig config) {
        viewConfigs.put(id, config);
    }

    public void removeAuthRegisterViewConfig() {
        viewConfigs.clear();
    }

    public void removeAuthRegisterXmlConfig() {
    }
}
