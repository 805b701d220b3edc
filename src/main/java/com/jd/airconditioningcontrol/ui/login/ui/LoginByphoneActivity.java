/*
 * Drives phone-number login: the user requests an SMS code, then submits the number and code, and
 * every server reply comes back through onSuccess keyed by the ACTION constant of its request. A
 * successful login chains more steps in order: save the token, register the push id, then fetch
 * the user's families. The family list decides whether to open NoFamilyActivity or MainActivity. A
 * countdown timer locks the get-code button for sixty seconds after a code is sent. The view
 * fields are filled by the generated view binder, and initView must run before any request because
 * it creates the progress dialog.
 */
package com.jd.airconditioningcontrol.ui.login.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.login.bean.JpushIdBean;
import com.jd.airconditioningcontrol.ui.login.bean.LoginByPhoneBean;
import com.jd.airconditioningcontrol.ui.login.bean.LoginSuccessBean;
import com.jd.airconditioningcontrol.ui.login.bean.UserFamilyListBean;
import com.jd.airconditioningcontrol.ui.mine.ui.PolicyDetailActivity;
import com.jd.airconditioningcontrol.ui.util.Store;
import com.jd.airconditioningcontrol.util.ProgressDialog;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.util.TimeCompare;
import com.jd.commonlibrary.util.click.AntiShake;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;

/**
 * Passes itself as the HttpCallBack to every HttpUtil call, so replies and failures for all four
 * requests land in onSuccess and showErrorMessage.
 */
public class LoginByphoneActivity extends BaseActivity implements HttpCallBack {

    ProgressDialog progressDialog;
    EditText et_login_phone_number;
    EditText et_login_phone_code;
    TextView tv_login_phone_getcode;
    /**
     * Created once in initView and started each time the server confirms that a code was sent.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_byphone;
    }
    @Override
    protected void initView() {
        super.initView();
        progressDialog=new ProgressDialog(this);
        myCountDownTimer = new MyCountDownTimer(60 * 1000L, 1000L);
    }
    private void getPhoneCode(){

        progressDialog.loadShow();
        HashMap<String, String> header = new HashMap<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("PhoneNumber", et_login_phone_number.getText().toString());
        // Only the exact locale string "zh_CN" selects Chinese; any other value, such as "zh_TW"
        // or "en_US", sends "en_us".
        if (Store.getLanguageLocal(this).equals("zh_CN")) {
            params.put("Language", "zh_cn");
        } else {
            params.put("Language", "en_us");
        }
        // The reply arrives in onSuccess under ACTION.LOGINPHONECODE, which starts the countdown
        // only when the server answers code 200.
        HttpUtil.doPost(this, ACTION.LOGINPHONECODE, params, header, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }
    private void loginByPhone(){

        progressDialog.loadShow();
        HashMap<String, String> header = new HashMap<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("PhoneNumber", et_login_phone_number.getText().toString());
        // The code is sent as typed; onClick has already rejected an empty value.
        params.put("Code", et_login_phone_code.getText().toString());
        if (Store.getLanguageLocal(this).equals("zh_CN")) {
            params.put("Language", "zh_cn");
        } else {
            params.put("Language", "en_us");
        }
        HttpUtil.doPost(this, ACTION.LOGINBYPHONE, params, header, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }
    /**
     * Sends no parameters and shows no progress dialog; it runs only as the last step of the login
     * chain, from the SETJUPSHIDDATALIST reply.
     */
    private void getMineInfo() {
        HashMap<String, String> params = new HashMap<>();
        HttpUtil.doGet(this, ACTION.GETUSERFAMILY, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /**
     * Prefers the registration id saved in SP and asks JPush directly when the saved value is
     * empty. The id goes in a "jpushid" header with an empty body, and the reply continues the
     * chain in onSuccess.
     */
    private void setJupshId() {
        String rid = "" + SP.get(this, SpContent.REGISTERID, "");
        if (rid == null || rid.equals("")) {
            rid = JPushInterface.getRegistrationID(getApplicationContext());
        }
        L.e("?????????获取registId     " + rid);
        HashMap<String, String> header = new HashMap<>();
        HashMap<String, String> params = new HashMap<>();
        header.put("jpushid",  rid);
        HttpUtil.doPost(this, ACTION.SETJUPSHIDDATALIST, params, header, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String msg) {
        // Cancelling here keeps the dialog from staying on screen after a failed request.
        progressDialog.cancel();
        T.show(this, msg);
    }

    @Override
    public void onSuccess(int what, String response) {

        // Error replies are reported here when the server answers with a code other than 200; a
        // failed request reaches showErrorMessage. Cases 1 and 2 cancel the dialog they showed.
        switch (what){
            case ACTION.LOGINPHONECODE:{

                progressDialog.cancel();
                L.e("?????????获取登录短信        "+response);
                LoginSuccessBean successBean= GsonUtil.toObj(response,LoginSuccessBean.class);
                if (successBean.getCode()==200){
                    // The timer starts only on a confirmed send, so the button stays usable when
                    // sending the code fails.
                    myCountDownTimer.start();
                }else {
                    T.show(this,successBean.getError().getMessage());
                }
            }
            break;
            case ACTION.LOGINBYPHONE:{

                L.e("??????????手机号验证码登录       "+response);
                progressDialog.cancel();
                LoginByPhoneBean successBean= GsonUtil.toObj(response,LoginByPhoneBean.class);
                if (successBean.getCode()==200){
                    L.e("???????????获取用户token       "+successBean.getData().getAccess_token());
                    // The login flag and token are saved before the push-id request, so they
                    // persist even if a later step of the chain fails.
                    SP.put(this, SpContent.isLogin,"1");
                    SP.put(this, SpContent.userToken,successBean.getData().getAccess_token());
                    setJupshId();
                }else {
                    T.show(this,successBean.getError().getMessage());
                }
            }
            break;
            case ACTION.GETUSERFAMILY:{

                L.e("?????????获取用户家庭集合接口          " + response);
                UserFamilyListBean userFamilyListBean = GsonUtil.toObj(response, UserFamilyListBean.class);
                if (userFamilyListBean.getCode() == 200) {
                    // A null list sends the user to NoFamilyActivity; an empty list falls through
                    // to MainActivity.
                    if (userFamilyListBean.getData() == null) {

                        startActivity(new Intent(this, NoFamilyActivity.class));
                    } else {

                        // Keeps the saved default device when any family's devId matches it;
                        // otherwise the check on the last index stores the first family's devId.
                        // Example: ids [A, B] with C saved gives no match at i=0 or i=1, and i=1
                        // is last, so A is saved. With B saved the loop breaks at i=1 and nothing
                        // changes. An empty list skips the loop.
                        String defaultMac = "" + SP.get(this, SpContent.defaultMac, "");
                        for (int i = 0; i < userFamilyListBean.getData().size(); i++) {
                            if (defaultMac.equals(userFamilyListBean.getData().get(i).getDevId())) {
                                break;
                            }
                            if (i == userFamilyListBean.getData().size() - 1) {
                                SP.put(this,SpContent.defaultMac,userFamilyListBean.getData().get(0).getDevId());
                            }
                        }
                        startActivity(new Intent(this, MainActivity.class));
                    }
                } else {
                    T.show(this, userFamilyListBean.getError().getMessage());
                }
            }
            break;
            case ACTION.SETJUPSHIDDATALIST: {

                L.e("?????????获取用户家庭集合接口          " + response);
                JpushIdBean jpushIdBean = GsonUtil.toObj(response, JpushIdBean.class);
                // Only a 200 reply moves on to fetching families; otherwise the user sees the
                // error and stays on this screen.
                if (jpushIdBean.getCode() == 200) {
                    // 获取用户家庭集合接口
                    getMineInfo();
                } else {
                    T.show(this, jpushIdBean.getError().getMessage());
                }
            }
            break;



        }
    }

    public void onClick(View view) {
        // A click that AntiShake.check flags for this view id is ignored before any branch runs.
        if (AntiShake.check(view.getId())) {return;}
        switch (view.getId()){
            case R.id.tv_login_phone_getcode:{

                // The number is validated before any request, so a malformed number never reaches
                // the server.
                if (!TimeCompare.isTelPhoneNumber(et_login_phone_number.getText().toString())) {
                    T.show(this, getResources().getString(R.string.login_register_5));
                } else {
                    getPhoneCode();
                }
            }
            break;
            case R.id.tv_login_phone_submit:{

                // The checks run in order, number format first and then an empty code, so only the
                // first failing check is shown.
                if(!TimeCompare.isTelPhoneNumber(et_login_phone_number.getText().toString())){
                    T.show(this, getResources().getString(R.string.login_register_5));
                }else if(TextUtils.isEmpty(et_login_phone_code.getText().toString())){
                    T.show(this, getResources().getString(R.string.login_register_3));
                }else {
                    loginByPhone();
                }
            }
            break;
            case R.id.tv_login_phone_other:{

                // Finishing replaces this screen with the other login screen instead of stacking
                // the two.
                startActivity(new Intent(this,LoginByaliActivity.class));
                finish();
            }
            break;
            case R.id.tv_login_click_user:{

                // PolicyDetailActivity receives "type" as a string: "1" for the user link here and
                // "2" for the policy link below.
                startActivity(new Intent(this, PolicyDetailActivity.class)
                        .putExtra("type","1"));
            }
            break;
            case R.id.tv_login_click_policy:{

                startActivity(new Intent(this, PolicyDetailActivity.class)
                        .putExtra("type","2"));
            }
            break;
            case R.id.rl_usually_back:{

                finish();
            }
            break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick calls from touching this activity's views after it is
        // destroyed.
        myCountDownTimer.cancel();
    }

    /**
     * Constructed in initView on the main thread, so its callbacks also run there and may change
     * views directly; it ticks every second for sixty seconds.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Each tick greys out and disables the button, and integer division shows whole
            // seconds, so 59500 ms remaining reads "59S".
            tv_login_phone_getcode.setTextColor(getResources().getColor(R.color.black_text));
            tv_login_phone_getcode.setClickable(false);
            tv_login_phone_getcode.setText(millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            // Restores the blue colour, the original label and clickability so a new code can be
            // requested.
            tv_login_phone_getcode.setTextColor(getResources().getColor(R.color.home_blue));
            tv_login_phone_getcode.setText(R.string.login_register_4);
            tv_login_phone_getcode.setClickable(true);
        }
    }
}
