/*
 * Runs the one-tap phone-number login screen and routes the user onward. Start-up builds the auth
 * helper and its token listener, then fetches the family list when the stored login flag is "1"
 * and otherwise requests a token. A token with code 600000 leads to a POST carrying it in the
 * AccessToken header. A code-200 reply stores the flag and user token, uploads the push id, and
 * fetches the family list, whose reply opens the main or no-family screen. All three replies reach
 * onSuccess, keyed by their ACTION constant.
 */
package com.jd.airconditioningcontrol.ui.login.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.jd.airconditioningcontrol.App.app;
import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.login.bean.JpushIdBean;
import com.jd.airconditioningcontrol.ui.login.bean.LoginByPhoneBean;
import com.jd.airconditioningcontrol.ui.login.bean.UserFamilyListBean;
import com.jd.airconditioningcontrol.ui.login.ui.aliqin.config.BaseUIConfig;
import com.jd.airconditioningcontrol.ui.login.ui.aliqin.uitls.ExecutorManager;
import com.jd.airconditioningcontrol.ui.login.ui.aliqin.uitls.MockRequest;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.util.click.AntiShake;
import com.lzy.okgo.cache.CacheMode;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.HashMap;

/**
 * 一键登录
 */
public class LoginByaliActivity extends BaseActivity implements HttpCallBack {



    /**
     * Assigned in sdkInit and again in oneKeyLogin from PhoneNumberAuthHelper.getInstance; later
     * calls use whichever value was stored last.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    /**
     * Built once in sdkInit and passed to both getInstance calls; its two callbacks drive the rest
     * of the login path.
     */
    private TokenResultListener mTokenResultListener;
    /**
     * Style index handed to BaseUIConfig.init; nothing here changes it from 0.
     */
    private int mUIType = 0;
    /**
     * Android spinner for the auth page launch, separate from progressDialog, which covers the
     * login POST.
     */
    private ProgressDialog mProgressDialog;
    private BaseUIConfig mUIConfig;
    public String AUTH_SECRET = "YOUR_AUTH_SECRET";
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * show the toast. The back key and the back row share it.
     */
    private long exitTime = 0;
    /**
     * Set by each onTokenSuccess call and read by loginByAuth, which sends it as the AccessToken
     * header.
     */
    private String auth_token = "";


    com.jd.airconditioningcontrol.util.ProgressDialog progressDialog;

    /**
     * Stored login flag as a String; a successful auth login here writes "1".
     */
    private String  isLogin = "";

    @Override
    protected void initView() {
        super.initView();
        progressDialog = new com.jd.airconditioningcontrol.util.ProgressDialog(LoginByaliActivity.this);

        // Appending "" turns the stored value into a String for the equals check below.
        isLogin = SP.get(LoginByaliActivity.this,SpContent.isLogin,"0")+"";
        // sdkInit must run before BaseUIConfig.init, because it creates the helper that init
        // receives and the listener that oneKeyLogin uses. Both run on every start, since the
        // submit button calls oneKeyLogin also when the stored flag skipped the auth page.
        sdkInit(AUTH_SECRET);
        mUIConfig = BaseUIConfig.init(mUIType, LoginByaliActivity.this,mPhoneNumberAuthHelper);
        // A stored "1" skips the auth page and goes straight to the family list; any other value
        // asks for a one-tap token.
        if (isLogin.equals("1")){
            getMineInfo();
        }else{
            oneKeyLogin();
        }
    }

    private void loginByAuth(){

        // Closed either by the LOGINBYAUTHDATA reply or by showErrorMessage.
        progressDialog.loadShow();
        HashMap<String,String> map = new HashMap<>();
        HashMap<String,String> header = new HashMap<>();
        // The body map stays empty; the one-tap token travels only in this header.
        header.put("AccessToken",auth_token);
        HttpUtil.doPost(LoginByaliActivity.this, ACTION.LOGINBYAUTHDATA,header,map,CacheMode.REQUEST_FAILED_READ_CACHE,true,LoginByaliActivity.this);
    }

    private void getMineInfo(){

        HashMap<String,String> map = new HashMap<>();
        // No parameters and no progress dialog; the reply is handled under GETUSERFAMILY.
        HttpUtil.doGet(LoginByaliActivity.this, ACTION.GETUSERFAMILY,map,CacheMode.REQUEST_FAILED_READ_CACHE,true,LoginByaliActivity.this);
    }

    // Uploads the stored push registration id, falling back to the one reported by JPush
    private void setJupshId(){
        String jpushId =  SP.get(LoginByaliActivity.this, SpContent.REGISTERID,"") + "";
        if (jpushId ==null|| jpushId.equals("")){
            jpushId = JPushInterface.getRegistrationID(getApplicationContext());
        }
        HashMap<String,String> map = new HashMap<>();
        HashMap<String,String> header = new HashMap<>();
        map.put("jpushid",jpushId);
        // The reply is handled under SETJUPSHIDDATALIST, and only a code-200 reply continues to
        // getMineInfo.
        HttpUtil.doPost(LoginByaliActivity.this, ACTION.SETJUPSHIDDATALIST,header,map,CacheMode.REQUEST_FAILED_READ_CACHE,true,LoginByaliActivity.this);
    }

    @Override
    public void onSuccess(int what, String response) {
        // Each request passes its ACTION constant as what, so this switch routes all three
        // replies; any other value falls through unhandled.
        switch (what){
            case ACTION.LOGINBYAUTHDATA:
                L.e("????????\u4e00\u952e\u767b\u5f55         ");
                progressDialog.cancel();
                LoginByPhoneBean loginBean = GsonUtil.toObj(response,LoginByPhoneBean.class);
                // Both values are stored before setJupshId runs; a non-200 code shows the server
                // message and leaves the stored flag as it was.
                if (loginBean.getCode() == 200){
                    SP.put(LoginByaliActivity.this,SpContent.isLogin,"1");
                    SP.put(LoginByaliActivity.this,SpContent.userToken,loginBean.getData().getAccess_token());
                    setJupshId();
                }else{
                    T.show(LoginByaliActivity.this,loginBean.getError().getMessage());
                }
                break;
            case ACTION.GETUSERFAMILY:
                L.e("?????????\u83b7\u53d6\u7528\u6237\u5bb6\u5ead\u96c6\u5408\u63a5\u53e3          "+response);
                UserFamilyListBean familyListBean = GsonUtil.toObj(response ,UserFamilyListBean.class);
                if (familyListBean.getCode() == 200){

                    // A null list opens NoFamilyActivity. An empty but non-null list skips the
                    // loop below and still opens MainActivity.
                    if (familyListBean.getData() == null ){
                        startActivity(new Intent(LoginByaliActivity.this , NoFamilyActivity.class));
                        finish();
                    }else{
                        // Fall back to the first device when the saved default is not in the list
                        String defaultMac = SP.get(LoginByaliActivity.this, SpContent.defaultMac,"")+"";
                        // Example: with three devices and a saved default matching none, i reaches
                        // 2, the last index, and device 0's id is saved. If index 1 matches, the
                        // loop breaks before the last index and nothing is written.
                        for (int i = 0; i < familyListBean.getData().size(); i++) {
                            if (defaultMac.equals(familyListBean.getData().get(i).getDevId())){
                                break;
                            }
                            if (i == familyListBean.getData().size()-1){
                                SP.put(LoginByaliActivity.this, SpContent.defaultMac,familyListBean.getData().get(0).getDevId());
                            }
                        }
                        startActivity(new Intent(LoginByaliActivity.this , MainActivity .class));
                        // Finishing removes this screen from the back stack, so back from
                        // MainActivity does not return here.
                        finish();
                    }
                }else{
                    T.show(LoginByaliActivity.this,familyListBean.getError().getMessage());
                }
                break;
            case ACTION.SETJUPSHIDDATALIST:
                L.e("?????????\u83b7\u53d6\u7528\u6237\u5bb6\u5ead\u96c6\u5408\u63a5\u53e3          "+response);
                JpushIdBean bean = GsonUtil.toObj(response,JpushIdBean.class);
                // Only a successful push id upload moves on to the family list; on failure the
                // screen stays with the error shown.
                if (bean.getCode() == 200){

                    getMineInfo();
                }else{
                    T.show(LoginByaliActivity.this,bean.getError().getMessage());
                }

                break;
        }
    }

    public void sdkInit(String secret) {
        // Token results arrive here. Only a success code of 600000 proceeds to login, while a
        // failure either closes this screen or opens phone login.
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(final String s) {
                hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if ("600001".equals(tokenRet.getCode())) {
                    }
                    // Every success callback overwrites auth_token before its code is checked,
                    // whatever that code is.
                    auth_token = tokenRet.getToken();
                    L.e("????????\u83b7\u53d6\u5230\u5f97token      ");
                    if ("600000".equals(tokenRet.getCode())) {
                        getResultWithToken(tokenRet.getToken());
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onTokenFailed(String errorMsg) {
                Log.e("???", "\u83b7\u53d6token\u5931\u8d25\uff1a" + errorMsg);
                hideLoadingDialog();
                mPhoneNumberAuthHelper.hideLoginLoading();
                // Code 700000 closes this screen. Any other parsed code opens LoginByphoneActivity
                // with request 1002. If parsing throws, neither happens, but the page is still
                // quit and the listener cleared below.
                try {
                    TokenRet tokenrRet = TokenRet.fromJson(errorMsg);
                    if ("700000".equals(tokenrRet.getCode())) {
                        finish();
                    } else {
                        Intent intent = new Intent(LoginByaliActivity.this, LoginByphoneActivity.class);
                        startActivityForResult(intent, 1002);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mPhoneNumberAuthHelper.quitLoginPage();
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        // Uses the activity as context; oneKeyLogin asks again with the application context and
        // the same listener.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(LoginByaliActivity.this, mTokenResultListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(secret);
    }

    private void oneKeyLogin() {
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);
        // The environment check, page configuration and page options all come before getLoginToken
        // opens the page.
        mPhoneNumberAuthHelper.checkEnvAvailable();
        mUIConfig.configAuthPage();
        mPhoneNumberAuthHelper.userControlAuthPageCancel();
        mPhoneNumberAuthHelper.setAuthPageUseDayLight(true);
        mPhoneNumberAuthHelper.closeAuthPageReturnBack(true);
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true);
        // Requests a token with a timeout of 5000; the result arrives in mTokenResultListener.
        getLoginToken(5000);
    }

    public void getLoginToken(int timeOut) {
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut);
        // The spinner is shown after the request starts, and both listener callbacks hide it.
        showLoadingDialog("\u6b63\u5728\u5524\u8d77\u6388\u6743\u9875");
    }

    /**
     * @param token
     */
    public void getResultWithToken(final String token) {
        // The phone number call runs on an ExecutorManager thread. The follow-up goes back through
        // runOnUiThread because loginByAuth shows a dialog and the auth page must be quit on the
        // UI thread.
        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                final String result = MockRequest.getPhoneNumber(token);
                LoginByaliActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        L.e("??????\u70b9\u51fb\u767b\u5f55\u6210\u529f\u4e86       "+result);
                        // loginByAuth reads auth_token, which the success callback set to this
                        // same token; the POST is sent before the page is quit.
                        loginByAuth();
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                });
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_byali;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1002 from onTokenFailed is checked, and both result branches only log.
        if (requestCode == 1002) {
            if (resultCode == 1) {
                L.e("????????\u8fd9\u91cc\u662f\u767b\u5f55\u6210\u529f\u4e86\u5f97\u610f\u601d\uff1f");
            } else {
                L.e("?????????\u8d70\u4e86\u8fd9\u91cc\uff1f\uff1f\uff1f");
            }
        }
    }
    /**
     * @param msg
     */
    public void showLoadingDialog(String msg) {
        // Created once and reused, so later calls only update the message and show it again.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    public void hideLoadingDialog() {
        // Does nothing when the spinner was never created, as when a token callback runs before
        // showLoadingDialog.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Left empty; loading here goes through progressDialog and the String overload.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String msg) {
        // Cancels the dialog opened by loginByAuth before showing the message.
        progressDialog.cancel();
        T.show(LoginByaliActivity.this, msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the ACTION_DOWN of the back key is consumed; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // Example: a press at 10000 ms with exitTime 7000 shows the toast and stores 10000; a
            // second press at 11500 is 1500 apart, not over 2000, so the app exits.
            if ((System.currentTimeMillis() - exitTime) > 2000) {

                Toast.makeText(getApplicationContext(), "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                app.getInstance().exit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.rl_usually_back,R.id.tv_login_click_submit,R.id.tv_login_click_other})
    public void onClick(View v){
        // Clicks that AntiShake.check flags for this id return early, on top of the binder's
        // debouncing.
        if (AntiShake.check(v.getId()))return;
        switch (v.getId()){
            case R.id.rl_usually_back:
                // Same two-press rule as onKeyDown with the shared exitTime, so a back key press
                // followed within 2000 ms by a tap on the back row also exits.
                if ((System.currentTimeMillis() - exitTime) > 2000) {

                    Toast.makeText(getApplicationContext(), "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f",
                            Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    app.getInstance().exit();
                }
                break;
            case R.id.tv_login_click_submit:
                // Repeats the start-up token request with the same 5000 timeout and the same
                // listener.
                oneKeyLogin();
                break;
            case R.id.tv_login_click_other:
                // Opens phone login without a request code, so onActivityResult gets nothing back
                // from this path, unlike the failure path in onTokenFailed.
                startActivity(new Intent(LoginByaliActivity.this,LoginByphoneActivity.class));
                break;
        }
    }
}
