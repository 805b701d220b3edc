/*
 * Shows one help article. initView reads the article id from the intent extra helpId, sets the
 * header title and requests the article. When onSuccess gets a 200 code, it shows the article
 * title and loads the article link into the web view, which gets JavaScript, database and DOM
 * storage and an image bridge. Other codes show the server's error message. No progress dialog is
 * used here, and network errors show nothing. The web view is destroyed with the activity.
 */
package com.jd.airconditioningcontrol.ui.mine.ui;

import android.view.View;
import android.widget.TextView;

import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.mine.bean.HelpDetailBean;
import com.jd.airconditioningcontrol.util.TRSWebView;
import com.jd.airconditioningcontrol.util.webView.MJavascriptInterface;
import com.jd.airconditioningcontrol.util.webView.MyWebViewClients;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.util.click.AntiShake;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;

/**
 * 帮助中心详情 富文本
 */
public class HelpDetailActivity extends BaseActivity implements HttpCallBack {


    TextView tv_usually_title;                              //标题
    TextView tv_help_main_detail_title;                            //标题
    TRSWebView tw_help_main_detail_link;                    //内容

    private String[] imageUrls;

    /**
     * Replaced in initView by the helpId extra, which HelpMainActivity fills with the tapped list
     * item's id.
     */
    String helpId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_detail;
    }

    @Override
    protected void initView() {
        super.initView();

        helpId = getIntent().getStringExtra("helpId");

        tv_usually_title.setText(R.string.help_main_4);//帮助详情

        getHelpDetail();//获取帮助中心详情

    }

    /**
     * 获取帮助中心详情
     */
    private void getHelpDetail() {
        HashMap<String, String> params = new HashMap<>();
        // The article id is sent under the key id; the answer arrives in onSuccess tagged with
        // ACTION.HELPDETAILDATAGET.
        params.put("id", helpId);

        HttpUtil.doGet(this, ACTION.HELPDETAILDATAGET, params,
                CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int what, String result) {
        if (what == ACTION.HELPDETAILDATAGET) {
            L.e("????????\u83b7\u53d6\u5e2e\u52a9\u4e2d\u5fc3\u8be6\u60c5     " + result);
            HelpDetailBean helpDetailBean = GsonUtil.toObj(result, HelpDetailBean.class);
            // Only a 200 answer configures the web view, loads a page and makes it visible.
            if (helpDetailBean.getCode() == 200) {
                tv_help_main_detail_title.setText(helpDetailBean.getData().getTitle());

                tw_help_main_detail_link.setBackgroundColor(getResources().getColor(R.color.white));
                tw_help_main_detail_link.getSettings().setJavaScriptEnabled(true);            // 设置支持javascript脚本
                tw_help_main_detail_link.getSettings().setDatabaseEnabled(true);
                tw_help_main_detail_link.getSettings().setDomStorageEnabled(true);
                // The page URL comes from the response's link field, not from the intent.
                tw_help_main_detail_link.loadUrl(helpDetailBean.getData().getLink());
                // Scripts on the loaded page reach this bridge under the name imagelistener; it is
                // handed this activity and imageUrls.
                tw_help_main_detail_link.addJavascriptInterface(new MJavascriptInterface(HelpDetailActivity.this, imageUrls), "imagelistener");
                tw_help_main_detail_link.setWebViewClient(new MyWebViewClients());
                tw_help_main_detail_link.setVisibility(View.VISIBLE);

            } else {
                // On a non-200 code the title and web view stay untouched and only the server's
                // message is shown.
                T.show(this, helpDetailBean.getError().getMessage());
            }
        }
    }

    /**
     * Left empty, so a failed request changes nothing on screen and shows no message.
     */
    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showLoadingDialog() {

    }

    /**
     * 点击事件
     *
     * @param view
     */
    public void onClick(View view) {
        // A repeated click on the same id, as judged by AntiShake.check, is ignored; the binder's
        // debouncing listener filters clicks as well.
        if (AntiShake.check(view.getId())) {      //判断是否多次点击
            return;
        }

        switch (view.getId()) {
            case R.id.rl_usually_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view and its JS bridge are released with the screen.
        tw_help_main_detail_link.destroy();
    }
}
