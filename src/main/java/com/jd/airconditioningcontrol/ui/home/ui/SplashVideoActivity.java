/*
 * Runs the launch screen that decides where the app goes next. initView reads the stored login
 * flag, registers with JPush and saves the registration ID. It then either shows the privacy
 * dialog on first run or posts message 1 to the handler. Message 1 shows the splash animation and
 * schedules message 2, and message 2 (or the skip button) sends the user to login or asks the
 * server for the family list. onSuccess turns that reply into NoFamilyActivity, MainActivity or
 * login, fixing the stored default device first.
 */
package com.jd.airconditioningcontrol.ui.home.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.jd.airconditioningcontrol.App.app;
import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseSplashActivity;
import com.jd.airconditioningcontrol.ui.home.util.PolicyDialogXpopup;
import com.jd.airconditioningcontrol.ui.login.bean.UserFamilyListBean;
import com.jd.airconditioningcontrol.ui.login.ui.LoginByaliActivity;
import com.jd.airconditioningcontrol.ui.login.ui.NoFamilyActivity;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.xpopup.XPopup;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;

public class SplashVideoActivity extends BaseSplashActivity implements HttpCallBack {
    ImageView iv_splash_video;
    /**
     * Holds the stored login flag as text. "0" (also the default when nothing is stored) leads to
     * LoginByaliActivity; any other value fetches the family list.
     */
    String isLogin = "";
    String registrationId = "";
    /**
     * Counts animation starts. Once it is nonzero, message 1 skips the animation and schedules
     * message 2 after 10 ms instead of 2000 ms; nothing in this class resets it.
     */
    int times = 0;

    /**
     * Acts as a small state machine on the thread that built the activity. What 1 shows the
     * animation and what 2 routes the user, and each step posts the next with a delay instead of
     * calling it.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://播放视频
                    if (times == 0) {
                        times++;
                        Glide.with(SplashVideoActivity.this)
                                .load(R.drawable.icon_splash_test_video)
                                .into(iv_splash_video);
                        // Keeps the animation on screen for 2000 ms before routing.
                        handler.sendEmptyMessageDelayed(2, 2000);
                    } else {
                        handler.sendEmptyMessageDelayed(2, 10);
                    }
                    break;

                case 2://免登录
                    if (isLogin.equals("0")) {
                        startActivity(new Intent(SplashVideoActivity.this, LoginByaliActivity.class));
                    } else {
                        getMineInfo();
                    }
                    break;
            }

        }
    };

    @Override
    protected void initView() {
        app.APP_STATUS = 1;
        super.initView();
        // Appending "" turns the stored Object into a String for the equals checks below.
        isLogin = SP.get(this, SpContent.isLogin, "0") + "";
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        registrationId = JPushInterface.getRegistrationID(this);
        // Saves only a non-empty registration ID, so an empty result leaves any earlier saved
        // value in place.
        if (!registrationId.equals("")) {
            SP.put(SplashVideoActivity.this, SpContent.REGISTERID, registrationId);//保存到本地
        }
        //第一次进入应用时弹出隐私协议弹窗，如果选择不同意就推出应用，如果同意则进入应用，后续不再弹窗
        String IsShowDialog = SP.get(this, SpContent.IsShowDialog, "0") + "";
        // IsShowDialog "0" (the default) means the dialog was never accepted. Touching outside
        // does not dismiss it, so the user must pick one of its choices.
        if (IsShowDialog.equals("0")) {
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .moveUpToKeyboard(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new PolicyDialogXpopup(this, new PolicyDialogXpopup.PolicyDialogListener() {
                        @Override
                        public void onClick(String type) {
                            if (type.equals("1")) {//不同意
                                finish();
                            } else {//同意进入
                                // Stores "1" before posting message 1, so the acceptance is kept
                                // even if routing later fails.
                                SP.put(SplashVideoActivity.this, SpContent.IsShowDialog, "1");
                                handler.sendEmptyMessageDelayed(1, 10);
                            }
                        }
                    })).show();
        } else {
            if (times == 0) {
                handler.sendEmptyMessageDelayed(1, 10);
            } else {
                handler.sendEmptyMessageDelayed(2, 10);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_video;
    }

    /**
     * Skip button: routes at once by the same rule as message 2, after dropping the pending
     * messages so routing happens only once.
     */
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.tv_splash_video_in:
                handler.removeCallbacksAndMessages(null);
                if (isLogin.equals("0")) {
                    startActivity(new Intent(SplashVideoActivity.this, LoginByaliActivity.class));
                } else {
                    getMineInfo();
                }
                break;
        }
    }

    /**
     * Requests the family list with no parameters. REQUEST_FAILED_READ_CACHE falls back to a
     * cached response when the network request fails, and the reply arrives in onSuccess with what
     * equal to GETUSERFAMILY.
     */
    private void getMineInfo() {
        HashMap<String, String> params = new HashMap<>();
        HttpUtil.doGet(this, ACTION.GETUSERFAMILY, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void showErrorMessage(String msg) {
        T.show(this, msg);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so a delayed message 2 cannot start another activity after this
        // one is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSuccess(int what, String json) {
        if (what == ACTION.GETUSERFAMILY) {
            L.e("?????????获取用户家庭集合接口          " + json);
            UserFamilyListBean bean = GsonUtil.toObj(json, UserFamilyListBean.class);
            if (bean.getCode() == 200) {
                // A 200 reply with null data counts as a user with no family.
                if (bean.getData() == null) {
                    startActivity(new Intent(SplashVideoActivity.this, NoFamilyActivity.class));
                    finish();
                } else {
                    String mac = SP.get(this, SpContent.defaultMac, "") + "";
                    // Checks every device against the stored default. Example: stored "A" with
                    // list [B, A] keeps "A", while list [B, C] makes B the default. An empty list
                    // leaves the stored value as it is.
                    boolean found = false;
                    for (int i = 0; i < bean.getData().size(); i++) {
                        if (mac.equals(bean.getData().get(i).getDevId())) {
                            found = true;
                        }
                    }
                    //本地默认的mac不在服务器返回的列表中时,改用列表中的第一个
                    if (!found && bean.getData().size() > 0) {
                        SP.put(SplashVideoActivity.this, SpContent.defaultMac, bean.getData().get(0).getDevId());
                    }
                    startActivity(new Intent(SplashVideoActivity.this, MainActivity.class));
                    finish();
                }
            } else {
                // On a non-200 code the user sees the server message and is sent to login. Unlike
                // the success paths, this activity is not finished here.
                T.show(this, bean.getError().getMessage());
                startActivity(new Intent(SplashVideoActivity.this, LoginByaliActivity.class));
            }
        }
    }
}
