/*
 * Shows a household usage guide page. initView reads a URL from the launching intent, sets the
 * header title and configures the web view with JavaScript, database and DOM storage enabled. It
 * then loads that URL and exposes an image bridge to page scripts. The back button closes the
 * screen, and the web view is destroyed with the activity. initView needs both view fields to be
 * bound already, since it uses them at once.
 */
package com.jd.airconditioningcontrol.ui.mine.ui;

import android.view.View;
import android.widget.TextView;

import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.util.TRSWebView;
import com.jd.airconditioningcontrol.util.webView.MJavascriptInterface;
import com.jd.airconditioningcontrol.util.webView.MyWebViewClients;

/**
 * 家庭使用说明页面
 */
public class FamilyTutorialActivity extends BaseActivity {


    TextView tv_usually_title;                              //标题
    TRSWebView tw_help_main_detail_link;                    //内容

    private String[] imageUrls;

    String linkUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_tutorial;
    }

    @Override
    protected void initView() {
        super.initView();

        // Overwrites the empty default with the intent extra linkUrl, which is loaded into the web
        // view a few lines below.
        linkUrl = getIntent().getStringExtra("linkUrl");

        tv_usually_title.setText(R.string.add_more_19);//家庭使用说明

        tw_help_main_detail_link.setBackgroundColor(getResources().getColor(R.color.white));
        tw_help_main_detail_link.getSettings().setJavaScriptEnabled(true);            // 设置支持javascript脚本
        tw_help_main_detail_link.getSettings().setDatabaseEnabled(true);
        tw_help_main_detail_link.getSettings().setDomStorageEnabled(true);
        tw_help_main_detail_link.loadUrl(linkUrl);
        // Page scripts reach this bridge under the name imagelistener; it is handed this activity
        // and the imageUrls array.
        tw_help_main_detail_link.addJavascriptInterface(new MJavascriptInterface(FamilyTutorialActivity.this, imageUrls), "imagelistener");
        // Page-loading events from now on go to MyWebViewClients instead of the web view's default
        // client.
        tw_help_main_detail_link.setWebViewClient(new MyWebViewClients());
        tw_help_main_detail_link.setVisibility(View.VISIBLE);

    }

    /**
     * 点击事件
     *
     * @param view
     */
    public void onClick(View view) {
        // Only the back button id is handled; any other id reaching this handler does nothing.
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
