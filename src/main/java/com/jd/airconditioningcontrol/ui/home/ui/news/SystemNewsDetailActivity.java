/*
 * Shows one notice in a web view. initView takes the notice id and title from the launching
 * intent, sets the title and requests the notice detail. On a 200 reply, onSuccess configures the
 * web view, loads the URL from the reply, registers a JavaScript bridge and makes the view
 * visible; otherwise it shows the server error. showErrorMessage closes the progress dialog when a
 * request fails, and onDestroy destroys the web view.
 */
package com.jd.airconditioningcontrol.ui.home.ui.news;

import android.view.View;
import android.widget.TextView;

import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.home.bean.NewsSystemDetailBean;
import com.jd.airconditioningcontrol.util.ProgressDialog;
import com.jd.airconditioningcontrol.util.TRSWebView;
import com.jd.airconditioningcontrol.util.webView.MJavascriptInterface;
import com.jd.airconditioningcontrol.util.webView.MyWebViewClients;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.util.click.AntiShake;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;

public class SystemNewsDetailActivity extends BaseActivity implements HttpCallBack {
    TRSWebView tw_system_news_link;
    String noticeId ="";
    String title ="";
    ProgressDialog progressDialog;
    private String[] imageUrls;
    TextView tv_usually_title;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_news_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        // SystemNewsActivity puts these extras when an item in category "0" is tapped.
        noticeId =getIntent().getStringExtra("noticeId");
        title =getIntent().getStringExtra("title");
        progressDialog = new ProgressDialog(this);
        tv_usually_title.setText(title);
        getSysDetail();
    }

    private void getSysDetail() {
        // The dialog opened here is closed in onSuccess or in showErrorMessage.
        progressDialog.loadShow();
        HashMap<String,String> mHashMap = new HashMap<>();
        mHashMap.put("noticeId", noticeId + "");
        HttpUtil.doGet(SystemNewsDetailActivity.this, ACTION.SYSTEMDETAILDATA, mHashMap, CacheMode.REQUEST_FAILED_READ_CACHE,true,this);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String message) {
        progressDialog.cancel();
        T.show(this, message);
    }

    public void onCLick(View view) {
        // When AntiShake.check returns true, the tap is dropped; only the back row finishes the
        // screen.
        if (AntiShake.check(view.getId())) {
            return;
        }
        if (view.getId() == R.id.rl_usually_back) {
            finish();
        }
    }

    @Override
    public void onSuccess(int what, String result) {
        // Only the detail request's code is handled; any other code leaves the dialog as it is.
        if(what==ACTION.SYSTEMDETAILDATA){
            L.e("????????获取内容        "+result);
            progressDialog.cancel();
            NewsSystemDetailBean mNewsSystemDetailBean = GsonUtil.toObj(result, NewsSystemDetailBean.class);
            if (mNewsSystemDetailBean.getCode()==200) {
                tw_system_news_link.setBackgroundColor(getResources().getColor(R.color.white));
                // These settings are applied before loadUrl, so the first page load already has
                // JavaScript, database and DOM storage enabled.
                tw_system_news_link.getSettings().setJavaScriptEnabled(true);//支持js
                tw_system_news_link.getSettings().setDatabaseEnabled(true);
                tw_system_news_link.getSettings().setDomStorageEnabled(true);
                tw_system_news_link.loadUrl(mNewsSystemDetailBean.getData().getUrl());
                // Pages in this view can call MJavascriptInterface under the global name
                // imagelistener. imageUrls is handed over as it stands in this field.
                tw_system_news_link.addJavascriptInterface(new MJavascriptInterface(SystemNewsDetailActivity.this, imageUrls), "imagelistener");
                tw_system_news_link.setWebViewClient(new MyWebViewClients());
                tw_system_news_link.setVisibility(View.VISIBLE);
            }else {T.show(this,mNewsSystemDetailBean.getError().getMessage());}
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view and its JS bridge are released with the screen.
        tw_system_news_link.destroy();
    }
}
