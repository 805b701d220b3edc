/*
 * Runs the settings screen: the title is set in initView and each bound row's click is dispatched
 * by view id. Rows open the profile screen, a policy or about page, clear the cache, or log out.
 * Logout posts an empty push id header to the server, and only a code 200 reply clears the stored
 * login state and returns to the login screen.
 */
package com.jd.airconditioningcontrol.ui.mine.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.login.bean.JpushIdBean;
import com.jd.airconditioningcontrol.ui.login.ui.LoginByaliActivity;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;
import com.jd.commonlibrary.util.DataCleanManager;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.util.click.AntiShake;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;

public class SettingMainActivity extends BaseActivity implements HttpCallBack {

    TextView tv_usually_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_main;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_usually_title.setText(R.string.setting_main_1);
    }

    /**
     * When AntiShake.check returns true for this view id, the click is ignored; otherwise the id
     * selects the action.
     */
    public void onClick(View v) {
        if (AntiShake.check(v.getId())) return;
        switch (v.getId()) {
            case R.id.rl_usually_back:
                finish();
                break;
            case R.id.li_setting_main_info:
                startActivity(new Intent(this, MineInfoActivity.class));
                break;
            // Logout is not local; the stored state is cleared only after the server call succeeds
            // in onSuccess.
            case R.id.li_setting_main_out:
                setJupshId();
                break;
            case R.id.li_setting_main_clear:
                // The toast is shown right after clearAllCache returns, with no check of its
                // outcome.
                DataCleanManager.clearAllCache(SettingMainActivity.this);
                T.show(this, getResources().getString(R.string.toast_show_5));
                break;
            case R.id.li_setting_main_ploicy:
                // The policy and about rows open the same activity and differ only in the type
                // extra, "2" here and "3" below.
                startActivity(new Intent(this, PolicyDetailActivity.class).putExtra("type", "2"));
                break;
            case R.id.li_setting_main_about:
                startActivity(new Intent(this, PolicyDetailActivity.class).putExtra("type", "3"));
                break;
        }
    }

    /**
     * Posts with an empty parameter map and a jpushid header set to an empty string; the reply
     * arrives in the SETJUPSHIDDATALIST branch of onSuccess.
     */
    private void setJupshId() {
        HashMap<String, String> header = new HashMap<>();
        HashMap<String, String> param = new HashMap<>();
        header.put("jpushid", "");
        HttpUtil.doPost(this, ACTION.SETJUPSHIDDATALIST, param, header, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int what, String json) {
        switch (what) {
            case ACTION.SETJUPSHIDDATALIST:
                L.e("?????????获取用户家庭集合接口          " + json);
                JpushIdBean jpushIdBean = GsonUtil.toObj(json, JpushIdBean.class);
                // On code 200, isLogin is set to "0" and the token to "" before the login screen
                // starts and this one finishes. Any other code leaves the stored login untouched
                // and shows the server's message.
                if (jpushIdBean.getCode() == 200) {
                    SP.put(this, SpContent.isLogin, "0");
                    SP.put(this, SpContent.userToken, "");
                    startActivity(new Intent(this, LoginByaliActivity.class));
                    finish();
                } else {
                    T.show(this, jpushIdBean.getError().getMessage());
                }
                break;
        }
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String message) {

    }
}
