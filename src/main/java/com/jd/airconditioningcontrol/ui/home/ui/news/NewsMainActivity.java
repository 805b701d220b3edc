/*
 * Fetches the times of the family's newest system message and newest device message once when the
 * screen is created, and shows them beside the two rows. initView wires the back button and both
 * rows, then sends one GET with the family id kept in preferences. onSuccess fills both time views
 * from that reply, and showErrorMessage cancels the loading dialog and shows a toast.
 */
package com.jd.airconditioningcontrol.ui.home.ui.news;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.home.bean.NewsMainBean;
import com.jd.airconditioningcontrol.util.ProgressDialog;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.util.click.AntiShake;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;

/**
 * Message centre: a system row (Type "0") and a device row (Type "1"), each with the time of its
 * latest message, each opening SystemNewsActivity for its type.
 */
public class NewsMainActivity extends BaseActivity implements HttpCallBack, View.OnClickListener {

    TextView tv_news_main_time_1;// 设备消息时间
    TextView tv_news_main_time_2;// 系统消息时间
    ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_main;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_usually_title)).setText("消息中心");
        tv_news_main_time_1 = findViewById(R.id.tv_news_main_time_1);
        tv_news_main_time_2 = findViewById(R.id.tv_news_main_time_2);
        findViewById(R.id.rl_usually_back).setOnClickListener(this);
        findViewById(R.id.li_news_main_system).setOnClickListener(this);
        findViewById(R.id.li_news_main_device).setOnClickListener(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.loadShow();
        HashMap<String, String> params = new HashMap<>();
        // Appending "" makes a String of whatever SP returns; when nothing is stored, the default
        // "" is sent.
        params.put("FamilyId", SP.get(this, SpContent.familyId, "") + "");
        // With REQUEST_FAILED_READ_CACHE, a failed network request falls back to a cached reply,
        // so the screen can still show the last times it received.
        HttpUtil.doGet(this, ACTION.GETSYSTEMDEVICEDATA, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onClick(View view) {
        // Returns early when AntiShake.check flags this view id, so that tap starts nothing.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_usually_back:
                finish();
                break;
            case R.id.li_news_main_system:
                // Both rows start the same screen and differ only in the Type extra, which that
                // screen uses to pick its list.
                startActivity(new Intent(this, SystemNewsActivity.class).putExtra("Type", "0"));
                break;
            case R.id.li_news_main_device:
                startActivity(new Intent(this, SystemNewsActivity.class).putExtra("Type", "1"));
                break;
        }
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void showErrorMessage(String message) {
        // Cancelled on error too, so the dialog shown in initView does not stay up.
        progressDialog.cancel();
        T.show(this, message);
    }

    @Override
    public void onSuccess(int what, String result) {
        // Other action codes are ignored, and the dialog stays as it is for them; only the one
        // request this screen sends is handled.
        if (what == ACTION.GETSYSTEMDEVICEDATA) {
            L.e("?????????消息中心          " + result);
            progressDialog.cancel();
            NewsMainBean bean = GsonUtil.toObj(result, NewsMainBean.class);
            // On any other Code the time views keep their layout text and the server's error
            // message is shown.
            if (bean.getCode() == 200) {
                // The device time goes to tv_news_main_time_1 and the system time to
                // tv_news_main_time_2, matching the notes on those fields.
                tv_news_main_time_1.setText(bean.getData().getDeviceTime());
                tv_news_main_time_2.setText(bean.getData().getSystemTime());
            } else {
                T.show(this, bean.getError().getMessage());
            }
        }
    }
}
