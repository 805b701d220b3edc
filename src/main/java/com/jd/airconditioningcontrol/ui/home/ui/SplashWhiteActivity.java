/*
 * Shows a plain launch screen that gates entry on the privacy dialog and then hands off to
 * SplashVideoActivity. initView shows the dialog while IsShowDialog is still "0"; otherwise it
 * posts message 1 after 100 ms. Message 1 starts SplashVideoActivity and finishes this screen.
 * Declining finishes without starting anything.
 */
package com.jd.airconditioningcontrol.ui.home.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.home.util.PolicyDialogXpopup;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;
import com.jd.commonlibrary.xpopup.XPopup;

public class SplashWhiteActivity extends BaseActivity {
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://启动app主页面
                    Intent intent = new Intent(SplashWhiteActivity.this, SplashVideoActivity.class);
                    startActivity(intent);
                    finish();
                    break;
            }

        }
    };

    @Override
    protected void initView() {
        super.initView();

        //第一次进入应用时弹出隐私协议弹窗，如果选择不同意就推出应用，如果同意则进入应用，后续不再弹窗
        String IsShowDialog = SP.get(this, SpContent.IsShowDialog, "0") + "";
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
                                SP.put(SplashWhiteActivity.this, SpContent.IsShowDialog, "1");
                                handler.sendEmptyMessageDelayed(1, 100);
                            }
                        }
                    })).show();
        } else {
            handler.sendEmptyMessageDelayed(1, 100);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_white;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the queue stops a pending message 1 from starting SplashVideoActivity after
        // this screen is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
