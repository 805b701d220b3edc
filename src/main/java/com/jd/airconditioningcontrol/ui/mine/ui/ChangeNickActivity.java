/*
 * Edits the user's nickname. initView fills the input from the "nickName" intent extra. It also
 * makes the right-hand title text visible as the save button. A save with empty input shows a
 * toast; otherwise the text is posted. On code 200 it confirms with a toast, sends a local
 * broadcast whose action and resource extra are both "changeNick", and closes the screen.
 */
package com.jd.airconditioningcontrol.ui.mine.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.home.bean.ChangeZoneDetailBean;
import com.jd.airconditioningcontrol.util.ProgressDialog;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.util.click.AntiShake;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;

public class ChangeNickActivity extends BaseActivity implements HttpCallBack {
    TextView tv_usually_title;
    TextView tv_usually_right;
    ProgressDialog progressDialog;
    EditText et_change_nick_input;

    String nickName = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_nick;
    }

    @Override
    public void showErrorMessage(String msg) {
        progressDialog.cancel();
        T.show(this, msg);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    protected void initView() {
        super.initView();
        // The extra is read once, when the screen starts. The input shows this value until the
        // user edits it.
        nickName = getIntent().getStringExtra("nickName");
        tv_usually_title.setText(R.string.mine_info_text_1);
        et_change_nick_input.setText(nickName);
        progressDialog = new ProgressDialog(this);
        tv_usually_right.setText(R.string.mine_info_text_2);
        tv_usually_right.setVisibility(View.VISIBLE);
        // The save button is hidden by default in the shared title bar, so it is shown and
        // coloured here.
        tv_usually_right.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * The body sends only NickName, using the current input text, with request code 54.
     */
    private void changeNick(){
        progressDialog.loadShow();
        HashMap body = new HashMap<>();
        HashMap<String, String> heads = new HashMap<>();
        body.put("NickName",et_change_nick_input.getText().toString());
        HttpUtil.doPost(this, ACTION.CHANGEUSERINFODATA, body, heads, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int what, String response) {
        if (what == ACTION.CHANGEUSERINFODATA) {
            L.e("??????修改用户头像        " + response);
            progressDialog.cancel();
            ChangeZoneDetailBean changeZoneDetailBean = GsonUtil.toObj(response, ChangeZoneDetailBean.class);
            // Only code 200 confirms, broadcasts and closes. Any other code shows the server
            // message and keeps the screen open so the user can retry.
            if (changeZoneDetailBean.getCode() == 200) {
                T.show(this, getResources().getString(R.string.toast_show_9));
                // The action and the resource extra are both "changeNick", so receivers filtering
                // on either field will match.
                Intent intent = new Intent("changeNick");
                intent.putExtra("resource", "changeNick");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                finish();
            } else {
                T.show(this, changeZoneDetailBean.getError().getMessage());
            }

        }
    }

    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_usually_back:
                finish();
                break;
            case R.id.tv_usually_right:
                // TextUtils.isEmpty checks only for zero length. For example, "" is rejected with
                // a toast, but "  " passes and is sent as the new nickname.
                if (TextUtils.isEmpty(et_change_nick_input.getText().toString())){
                    T.show(this,getResources().getString(R.string.mine_info_text_3));
                }else {
                    changeNick();
                }

                break;
        }
    }
}
