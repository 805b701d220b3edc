/*
 * Shows one policy document, chosen by the "type" extra, which sets the title and is sent as the
 * only parameter of a document request. When the reply succeeds, its HTML is loaded into the web
 * view with JavaScript and DOM storage turned on. The image URLs found in that HTML are handed to
 * a JavaScript bridge so taps on pictures can be handled. The back row finishes the screen, and
 * the web view is destroyed along with it.
 */
package com.jd.airconditioningcontrol.ui.mine.ui;

import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.mine.bean.PolicyDataBean;
import com.jd.airconditioningcontrol.util.ProgressDialog;
import com.jd.airconditioningcontrol.util.TRSWebView;
import com.jd.airconditioningcontrol.util.webView.MJavascriptInterface;
import com.jd.airconditioningcontrol.util.webView.MyWebViewClients;
import com.jd.airconditioningcontrol.util.webView.StringUtils;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.util.click.AntiShake;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;
import java.util.Map;

public class PolicyDetailActivity extends BaseActivity implements HttpCallBack {
    TRSWebView trs_policy_webview;
    TextView tv_usually_title;

    ProgressDialog progressDialog;
    /**
     * Holds the intent's "type" extra. "1", "2" and "3" each pick a title; any other value leaves
     * the layout's title unchanged but is still sent to the server.
     */
    String type = "";
    private String[] imageUrls;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy_detail;
    }

    @Override
    protected void initView() {
        super.initView();

        type = getIntent().getStringExtra("type");

        // Created before getPolicyData, which shows it at once.
        progressDialog = new ProgressDialog(this);

        switch (type) {
            case "1":
                tv_usually_title.setText(R.string.policy_title_1);
                break;

            case "2":
                tv_usually_title.setText(R.string.policy_title_2);
                break;

            case "3":
                tv_usually_title.setText(R.string.policy_title_3);
                break;
        }

        getPolicyData();
    }

    private void getPolicyData() {
        progressDialog.loadShow();
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        HttpUtil.doGet(PolicyDetailActivity.this, ACTION.USERDOMWENDANG, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    public void onClick(View v) {
        // A click for which AntiShake.check returns true is dropped before the switch.
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_usually_back:
                this.finish();
                break;
        }
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void showErrorMessage(String message) {
        progressDialog.cancel();
        T.show(PolicyDetailActivity.this, message);
    }

    @Override
    public void onSuccess(int what, String response) {
        switch (what) {
            case ACTION.USERDOMWENDANG:
                L.e("????????\u83b7\u53d6\u9690\u79c1\u653f\u7b56\u6570\u636e           " + response);
                progressDialog.cancel();
                PolicyDataBean policyDataBean = GsonUtil.toObj(response, PolicyDataBean.class);
                if (policyDataBean.getCode() == 200) {
                    // Image URLs come from the same HTML that is loaded below, so the bridge's
                    // list matches the pictures on the page.
                    imageUrls = StringUtils.returnImageUrlsFromHtml(policyDataBean.getData().getContent());

                    trs_policy_webview.setBackgroundColor(getResources().getColor(R.color.white));
                    WebSettings webSettings = trs_policy_webview.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setDatabaseEnabled(true);
                    webSettings.setDomStorageEnabled(true);
                    // The page is built from the reply's HTML string rather than fetched from a
                    // URL. It is marked as text/html in UTF-8 and given no base URL.
                    trs_policy_webview.loadDataWithBaseURL(null, policyDataBean.getData().getContent(), "text/html", "UTF-8", null);
                    //为图片添加点击事件
                    trs_policy_webview.addJavascriptInterface(new MJavascriptInterface(PolicyDetailActivity.this, imageUrls), "imagelistener");
                    trs_policy_webview.setWebViewClient(new MyWebViewClients());
                    // The web view is made visible only after its content and bridge are in place;
                    // a failed reply leaves it as the layout set it.
                    trs_policy_webview.setVisibility(View.VISIBLE);
                } else {
                    T.show(PolicyDetailActivity.this, policyDataBean.getError().getMessage());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nothing else destroys the web view (the binder only clears its field); it and its JS
        // bridge are released with the screen.
        trs_policy_webview.destroy();
    }
}
