/*
 * Lists help articles and opens one on tap. initView sets the title, creates the progress dialog
 * and requests the list. onSuccess closes the dialog and, on a 200 code, builds the adapter from
 * the returned data, gives the list a vertical layout manager and registers a click listener. A
 * tap starts HelpDetailActivity with the tapped article's id as helpId. A non-200 code or a
 * network error shows a message instead.
 */
package com.jd.airconditioningcontrol.ui.mine.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.mine.adapter.HelpMainAdapter;
import com.jd.airconditioningcontrol.ui.mine.bean.HelpMainListBean;
import com.jd.airconditioningcontrol.util.ProgressDialog;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.util.click.AntiShake;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;

/**
 * 帮助中心
 */
public class HelpMainActivity extends BaseActivity implements HttpCallBack {


    TextView tv_usually_title;                              //标题
    RecyclerView rv_help_main;                              //列表
    /**
     * Built anew in onSuccess for each successful answer, not in initView.
     */
    HelpMainAdapter helpMainAdapter;                        //列表适配器
    ProgressDialog progressDialog;                          //加载框


    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_main;
    }

    @Override
    protected void initView() {
        super.initView();

        tv_usually_title.setText(R.string.help_main_1);//帮助中心

        // Must exist before getHelpMainList runs, because that method shows it first.
        progressDialog = new ProgressDialog(this);

        getHelpMainList();//获取帮助中心列表
    }

    /**
     * 获取帮助中心列表
     */
    private void getHelpMainList() {
        progressDialog.loadShow();

        // The map stays empty: the list request carries no parameters.
        HashMap<String, String> params = new HashMap<>();

        HttpUtil.doGet(this, ACTION.GETARTICLELISTDATA, params,
                CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int what, String result) {
        if (what == ACTION.GETARTICLELISTDATA) {
            L.e("?????????\u5e2e\u52a9\u4e2d\u5fc3\u5217\u8868      " + result);
            progressDialog.cancel();
            HelpMainListBean helpMainListBean = GsonUtil.toObj(result, HelpMainListBean.class);
            if (helpMainListBean.getCode() == 200) {
                // The adapter is given the parsed data list; the click listener below indexes that
                // same list by adapter position.
                helpMainAdapter = new HelpMainAdapter(this,
                        R.layout.item_help_main_list, helpMainListBean.getData());
                rv_help_main.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                rv_help_main.setAdapter(helpMainAdapter);
                rv_help_main.setNestedScrollingEnabled(false);

                helpMainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Example: tapping position 2 sends the id of the third entry of getData()
                        // as helpId, which HelpDetailActivity reads in its initView.
                        startActivity(new Intent(HelpMainActivity.this, HelpDetailActivity.class)
                                .putExtra("helpId", helpMainListBean.getData().get(position).getId()));//跳转到帮助中心详情
                    }
                });
            } else {
                // On a non-200 code no adapter is set, so the list stays empty and only the
                // server's message appears.
                T.show(this, helpMainListBean.getError().getMessage());
            }
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // Closes the dialog opened in getHelpMainList so a failed load does not leave it on
        // screen.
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
    public void onClick(View view) {
        // A repeated click on the same id, as judged by AntiShake.check, is ignored before the
        // switch runs.
        if (AntiShake.check(view.getId())) {      //判断是否多次点击
            return;
        }

        switch (view.getId()) {
            case R.id.rl_usually_back:
                finish();
                break;
        }
    }
}
