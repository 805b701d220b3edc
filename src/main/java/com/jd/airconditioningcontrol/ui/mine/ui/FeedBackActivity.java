/*
 * Collects free-text feedback and submits it to the server. Tapping upload with an empty input
 * only shows a hint. Otherwise uploadFeedback shows the progress dialog and sends the text, and
 * onSuccess or showErrorMessage closes the dialog. A 200 code shows a confirmation string and
 * finishes the screen; any other code shows the server's error message and keeps the screen open.
 */
package com.jd.airconditioningcontrol.ui.mine.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity implements HttpCallBack {

    TextView tv_usually_title;                              //标题
    EditText et_feed_back_content;                          //内容
    /**
     * Created in initView; uploadFeedback and both callbacks use it, so initView must run before
     * any upload.
     */
    ProgressDialog progressDialog;                          //加载框


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_usually_title.setText(R.string.feed_back_1);

        progressDialog = new ProgressDialog(this);
    }


    /**
     * 反馈意见
     */
    private void uploadFeedback() {
        progressDialog.loadShow();
        HashMap<String, String> params = new HashMap<>();
        // The text is sent unchanged under the key content; the caller has already checked that it
        // is not empty.
        params.put("content", et_feed_back_content.getText().toString());

        // ACTION.USERFEEDBACKDATAINFO comes back as what in onSuccess. With
        // REQUEST_FAILED_READ_CACHE, a failed request may be answered from the cache.
        HttpUtil.doGet(this, ACTION.USERFEEDBACKDATAINFO, params,
                CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int what, String result) {
        // Answers tagged with other request ids are ignored and leave the dialog as it is.
        if (what == ACTION.USERFEEDBACKDATAINFO) {
            L.e("?????????\u610f\u89c1\u53cd\u9988        " + result);
            progressDialog.cancel();
            // ChangeZoneDetailBean is used here only for its code and error fields.
            ChangeZoneDetailBean changeZoneDetailBean = GsonUtil.toObj(result, ChangeZoneDetailBean.class);
            if (changeZoneDetailBean.getCode() == 200) {
                T.show(this, getResources().getString(R.string.mine_feed_back_2));
                finish();
            } else {
                // On a non-200 code the screen stays open, so the text can be edited and sent
                // again.
                T.show(this, changeZoneDetailBean.getError().getMessage());
            }
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // Closes the dialog opened by uploadFeedback before showing the failure text.
        progressDialog.cancel();
        T.show(this, message);
    }

    @Override
    public void showLoadingDialog() {

    }

    /**
     * 点击事件
     *
     * @param view
     */
    public void onCLick(View view) {
        // When AntiShake.check reports a repeated click on this id, the click is dropped before
        // any action runs.
        if (AntiShake.check(view.getId())) {      //判断是否多次点击
            return;
        }

        switch (view.getId()) {
            case R.id.rl_usually_back:
                finish();
                break;
            case R.id.tv_feed_back_upload:
                // TextUtils.isEmpty is true only for null or zero-length text, so an input holding
                // just spaces goes on to uploadFeedback.
                if (TextUtils.isEmpty(et_feed_back_content.getText())) {
                    T.show(this, getResources().getString(R.string.mine_feed_back_1));
                } else {
                    uploadFeedback();//上传意见反馈
                }

                break;
        }
    }
}
