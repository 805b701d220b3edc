/*
 * Shows one repair request, chosen by the "repairId" intent extra. initView reads the id, creates
 * the progress dialog, sets the title and sends a GET request. The activity is its own
 * HttpCallBack, so the response comes back to onSuccess, which fills three text fields and builds
 * a picture grid and a reply list. Failures go to showErrorMessage, which closes the dialog and
 * shows the message. initView writes to tv_usually_title, so the views must already be bound when
 * it runs.
 */
package com.jd.airconditioningcontrol.ui.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.mine.adapter.RepairPicAdapter;
import com.jd.airconditioningcontrol.ui.mine.adapter.RepairReviewAdapter;
import com.jd.airconditioningcontrol.ui.mine.bean.RepairDetailBean;
import com.jd.airconditioningcontrol.util.ProgressDialog;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.util.click.AntiShake;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;

public class RepairDetailActivity extends BaseActivity implements HttpCallBack {

    // Views are bound by RepairDetailActivity$$ViewBinder
    TextView tv_usually_title;

    TextView tv_repair_detail_type;

    TextView tv_repair_detail_address;

    TextView tv_repair_detail_content;

    RecyclerView rv_repair_detail_pic;

    RecyclerView rv_repair_detail_review;

    /**
     * Starts empty and is replaced in initView by the intent extra, which is sent as the only
     * request parameter.
     */
    String repairId = "";

    /**
     * Both the success path and the error path cancel this dialog, so it is created before the
     * request that triggers them.
     */
    ProgressDialog progressDialog;

    /**
     * Both adapters are rebuilt from the response each time a detail response succeeds.
     */
    RepairPicAdapter repairPicAdapter;
    RepairReviewAdapter repairReviewAdapter;

    /**
     * Left empty because getRepairDetail shows progressDialog itself.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String message) {
        // Closes the spinner opened by getRepairDetail so it does not stay on screen after a
        // failed request.
        progressDialog.cancel();
        T.show(this, message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        repairId = getIntent().getStringExtra("repairId");
        progressDialog = new ProgressDialog(this);
        tv_usually_title.setText(R.string.repair_upload_6);
        // Must come after the dialog is created, because getRepairDetail calls loadShow on it.
        getRepairDetail();
    }

    private void getRepairDetail() {
        progressDialog.loadShow();
        HashMap<String, String> params = new HashMap<>();
        params.put("repairId", repairId);
        // OkGo's REQUEST_FAILED_READ_CACHE tries the network first and answers from a cached
        // response if the request fails.
        HttpUtil.doGet(RepairDetailActivity.this, ACTION.GETREPAIRDETAILDATA, params,
                CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int what, String result) {
        // The what code tells which request answered; only the detail request is handled here.
        if (what == ACTION.GETREPAIRDETAILDATA) {
            L.e("????????\u83b7\u53d6\u62a5\u4fee\u8be6\u60c5        " + result);
            // The dialog is cancelled before parsing, so it closes for both the 200 result and the
            // error result.
            progressDialog.cancel();
            RepairDetailBean repairDetailBean = GsonUtil.toObj(result, RepairDetailBean.class);
            // Code 200 fills the screen; any other code shows the message from the bean's error
            // part.
            if (repairDetailBean.getCode() == 200) {
                tv_repair_detail_type.setText(repairDetailBean.getData().getFaultType());
                tv_repair_detail_address.setText(repairDetailBean.getData().getAddress());
                tv_repair_detail_content.setText(repairDetailBean.getData().getContent());
                repairPicAdapter = new RepairPicAdapter(this, R.layout.item_repair_detail_pic,
                        repairDetailBean.getData().getPics());
                // Three columns: for example, 7 pictures lay out as rows of 3, 3 and 1.
                rv_repair_detail_pic.setLayoutManager(new GridLayoutManager(this, 3));
                rv_repair_detail_pic.setAdapter(repairPicAdapter);
                // Nested scrolling is turned off, so the grid does not take part in nested scroll
                // dispatch with an enclosing scrolling parent.
                rv_repair_detail_pic.setNestedScrollingEnabled(false);

                repairReviewAdapter = new RepairReviewAdapter(this, R.layout.item_repair_detail_reply,
                        repairDetailBean.getData().getReplyResponses());
                // Replies are listed top to bottom, not reversed.
                rv_repair_detail_review.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL
                        , false));
                rv_repair_detail_review.setAdapter(repairReviewAdapter);
                rv_repair_detail_review.setNestedScrollingEnabled(false);

            } else {
                T.show(this, repairDetailBean.getError().getMessage());
            }

        }
    }

    /**
     * Reached through the back-row listener attached by the view binder.
     */
    public void onClick(View view) {
        // When AntiShake.check returns true for this view id, the click is ignored.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_usually_back:
                finish();
                break;
        }
    }
}
