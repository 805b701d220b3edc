/*
 * Drives a phone-number one-click login screen. initView creates the auth helper and starts an
 * asynchronous environment check; if the stored login flag is "1", it also fetches the user's
 * family list and routes to MainActivity or NoFamilyActivity. The check result either pre-warms
 * the auth page or clears sdkAvailable, which the submit button reads later to choose between the
 * SDK flow and the phone-number login screen. On submit, configLoginTokenPort sets the auth page's
 * custom view and UI, then getLoginToken installs a token listener and requests a token with a
 * 5000 ms timeout.
 */
package com.jd.airconditioningcontrol.ui.login.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.login.bean.UserFamilyListBean;
import com.jd.airconditioningcontrol.ui.login.ui.aliqin.config.AppUtils;
import com.jd.airconditioningcontrol.ui.login.ui.aliqin.config.BaseUIConfig;
import com.jd.airconditioningcontrol.ui.login.ui.aliqin.uitls.ExecutorManager;
import com.jd.airconditioningcontrol.ui.login.ui.aliqin.uitls.MockRequest;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.lzy.okgo.cache.CacheMode;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.HashMap;

/**
 * 一键登录
 */
public class LoginOneclickActivity extends BaseActivity implements HttpCallBack {
    /**
     * Holds the stored login flag as text; initView compares it to "1", so the default "0" skips
     * the family-list request.
     */
    String isLogin="";
    public final static String THEME_KEY = "theme";
    public String AUTH_SECRET = "YOUR_AUTH_SECRET";

    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener, mCheckListener;
    private BaseUIConfig mUIConfig;
    private int mUIType;
    private String token;
    private ProgressDialog mProgressDialog;
    /**
     * Starts true and is cleared only by the environment-check failure callback; because that
     * check is asynchronous, a submit tap before the callback arrives still takes the SDK path.
     */
    private boolean sdkAvailable = true;//SDK环境是否支持标志位

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        // Defaults to -1 when the launching intent carries no theme extra; the value is passed to
        // BaseUIConfig.init.
        mUIType = intent.getIntExtra(THEME_KEY, -1);
        // sdkInit must run before BaseUIConfig.init, because it creates the helper that is handed
        // to it.
        sdkInit(AUTH_SECRET);
        L.e("???????获取到得值    "+mUIType);
        mUIConfig = BaseUIConfig.init(mUIType, this, mPhoneNumberAuthHelper);
        // SP.get returns an object, so appending an empty string turns it into text before the
        // comparison.
        isLogin= SP.get(this, SpContent.isLogin,"0")+"";
        if(isLogin.equals("1")){
            //已经登录，获取用户绑定的设备列表
            getMineInfo();
        }



    }

    private void getMineInfo() {
        // The response comes back through onSuccess with ACTION.GETUSERFAMILY as the request code;
        // this cache mode falls back to a cached response when the request fails.
        HttpUtil.doGet(this, ACTION.GETUSERFAMILY, new HashMap<>(), CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int what, String response) {
        if(what==ACTION.GETUSERFAMILY){
            L.e("?????????获取用户家庭集合接口          "+response);
            UserFamilyListBean userFamilyListBean = GsonUtil.toObj(response, UserFamilyListBean.class);
            // Only code 200 counts as success; any other code shows the server's error message as
            // a toast.
            if(userFamilyListBean.getCode()==200){
                // A null or empty list means no family is bound, so the user goes to
                // NoFamilyActivity instead of the main screen.
                if(userFamilyListBean.getData()==null||userFamilyListBean.getData().size()==0){
                    //没有绑定设备
                    startActivity(new Intent(this,NoFamilyActivity.class));
                }else{
                    // Keeps the saved default device if its id is in the list; e.g. saved X with
                    // devices [A, B] is not found, so A becomes the default before MainActivity
                    // opens.
                    String defaultMac=SP.get(this, SpContent.defaultMac,"")+"";
                    boolean found = false;
                    for (int i = 0; i < userFamilyListBean.getData().size(); i++) {
                        if(defaultMac.equals(userFamilyListBean.getData().get(i).getDevId())){
                            found = true;
                            break;
                        }
                    }
                    //默认设备不在列表中时，改用第一个设备
                    if(!found){
                        SP.put(this,SpContent.defaultMac,userFamilyListBean.getData().get(0).getDevId());
                    }
                    startActivity(new Intent(this,MainActivity.class));
                }

            }else{
                T.show(this,userFamilyListBean.getError().getMessage());
            }
        }

    }

    /**
     * All three views are bound here by the ViewBinder; the view id decides the action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_click_other:
                Intent intent = new Intent(LoginOneclickActivity.this,LoginByphoneActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_usually_back:
                finish();
                break;
            case R.id.tv_login_click_submit:
                // When sdkAvailable is true, the auth page UI is rebuilt before each token
                // request; otherwise the SDK listener is cleared and phone-number login opens with
                // request code 1002.
                if (sdkAvailable) {
                    configLoginTokenPort();
                    getLoginToken(5000);
                }
                else {
                    mPhoneNumberAuthHelper.setAuthListener(null);
                    final Intent intent1 = new Intent(LoginOneclickActivity.this, LoginByphoneActivity.class);
                    startActivityForResult(intent1, 1002);
                }
                break;
            default:
                break;
        }

    }

    /**
     * 自定义控件 切换账号
     */
    private void configLoginTokenPort() {
        // Earlier custom registrations are removed first, so each submit starts from a clean set
        // of custom views instead of stacking them.
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        mPhoneNumberAuthHelper.removeAuthRegisterViewConfig();
        mPhoneNumberAuthHelper.addAuthRegistViewConfig("switch_acc_tv", new AuthRegisterViewConfig.Builder()
                .setView(initDynamicView())
                .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        // Tapping the custom view only closes the auth page.
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                }).
                        build());


        String privacyProtocolUrl = "https://www.baidu.com";
        String privacyText = "《自定义隐私协议》";

        int screenOrientation;
        // Android 8.0 (API 26) rejects a fixed orientation on translucent activities, so that
        // release follows the activity behind instead.
        if (Build.VERSION.SDK_INT == 26) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }


        // The privacy checkbox is hidden and its state set to false; the animation, shake and logo
        // values are resource names passed as strings.
        mPhoneNumberAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne(privacyText, privacyProtocolUrl)
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00"))
                .setPrivacyState(false)
                .setCheckboxHidden(true)
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setLightColor(true)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setProtocolShakePath("protocol_shake")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogoImgPath("mytel_app_launcher")
                .setScreenOrientation(screenOrientation)
                .create());
    }
    /**
     * Builds the switch-account text view: 50 dp tall, centered horizontally and pushed 450 dp
     * down in the auth page body, with dp2px converting both sizes to pixels.
     */
    private View initDynamicView() {
        final TextView tv = new TextView(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                AppUtils.dp2px(this, 50));
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lp.setMargins(0, AppUtils.dp2px(this, 450), 0, 0);
        tv.setText("-----  自定义view  -----");
        tv.setTextColor(0xff999999);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setLayoutParams(lp);
        return tv;
    }

    public void getLoginToken(int timeOut) {
        // A new listener is made on each call and set on the helper, replacing any earlier one, so
        // only the latest request's results are handled here.
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // 600001 is only logged; only 600000 carries a token that is used.
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("???", "???唤起授权页成功：" + s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i("???", "????获取token成功：" + s);
                        token = tokenRet.getToken();
                        getResultWithToken(token);
                        // Detaching the listener after the token is taken stops further callbacks
                        // from reaching this activity.
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    // A response that fails to parse is printed and otherwise ignored, leaving the
                    // auth page as it is.
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e("???", "???获取token失败：" + s);
                hideLoadingDialog();
                // Both the activity's dialog and the SDK's loading indicator are hidden before
                // deciding where to go.
                mPhoneNumberAuthHelper.hideLoginLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Any parsed failure code other than 700000, including a null code, sends the
                    // user to phone-number login with request code 1002.
                    if (!"700000".equals(tokenRet.getCode())) {
                        Intent intent1 = new Intent(LoginOneclickActivity.this, LoginByphoneActivity.class);
                        startActivityForResult(intent1, 1002);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The auth page is closed and the listener detached on every failure, whether or
                // not the fallback screen opened, and also after a parse error.
                mPhoneNumberAuthHelper.quitLoginPage();

                mPhoneNumberAuthHelper.setAuthListener(null);

            }
        };

        // The listener must be set before getLoginToken so that the result has somewhere to go.
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener);
        //参数是超时时间，单位ms
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut);
        // The toast appears as soon as the request starts, not when the result arrives.
        T.show(this,getResources().getString(R.string.toast_show_6));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_oneclick;
    }

    /**
     * Gets the helper with the environment-check listener, enables SDK logging, sets the key and
     * starts the check; the result arrives later through mCheckListener.
     */
    public void sdkInit(String secret) {
        mCheckListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    Log.i("???", "????一键登录  checkEnvAvailable：" + s);
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Only code 600024 triggers pre-warming of the auth page with a 5000 ms
                    // timeout; other success codes are just logged.
                    if ("600024".equals(tokenRet.getCode())) {
                        accelerateLoginPage(5000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // Clearing the flag makes later submit taps skip the SDK and open phone-number
                // login.
                sdkAvailable = false;
                Log.e("???", "这里说明获取Token失败了????checkEnvAvailable：" + s);
            }
        };
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mCheckListener);
        //mPhoneNumberAuthHelper 为一键登录实例，由SDK提供
        //打开log日志
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(secret);
        mPhoneNumberAuthHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
    }



    @Override
    public void showLoadingDialog() {

    }

    /**
     * Does nothing while no progress dialog has been set.
     */
    public void hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMessage(String s) {

    }
    //使用token 获取号码
    public void getResultWithToken(final String token) {
        // The number request runs on the executor, so it stays off the UI thread.
        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                MockRequest.getPhoneNumber(token);
                // The toast and the page close touch UI, so they are posted back to the UI thread
                // once the request returns.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        T.show(LoginOneclickActivity.this,getResources().getString(R.string.toast_show_8));
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                });
            }
        });
    }
    //加速授权页
    public void accelerateLoginPage(int timeout) {
        // Both callbacks only log; a pre-fetch success or failure changes neither sdkAvailable nor
        // any other state.
        PreLoginResultListener mPreLoginResultListener = new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                Log.e("???", "???预取号成功: " + vendor);
            }

            @Override
            public void onTokenFailed(String vendor, String ret) {
                Log.e("???", "???预取号失败：, " + ret);
            }

        };
        // The timeout is in milliseconds; sdkInit's check callback passes 5000.
        mPhoneNumberAuthHelper.accelerateLoginPage(timeout,mPreLoginResultListener);

    }



}
