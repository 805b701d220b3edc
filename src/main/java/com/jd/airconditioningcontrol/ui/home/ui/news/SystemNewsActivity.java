/*
 * Lists the news notices of one category for the current family and marks that category as read.
 * initView takes the family id from shared preferences and the category from the launching intent,
 * then sends the list request and the read-mark request. Both answers arrive in onSuccess, which
 * tells them apart by the ACTION code in what. A good list reply installs a new adapter and shows
 * or hides the empty-state layout. For category "0" only, it also makes item taps open the detail
 * screen.
 */
package com.jd.airconditioningcontrol.ui.home.ui.news;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.home.adapter.SystemNewsAdapter;
import com.jd.airconditioningcontrol.ui.home.bean.ChangeZoneDetailBean;
import com.jd.airconditioningcontrol.ui.home.bean.SystemNewsListBean;
import com.jd.airconditioningcontrol.util.ProgressDialog;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.util.click.AntiShake;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SystemNewsActivity extends BaseActivity implements HttpCallBack {
    TextView tv_usually_title;
    SystemNewsAdapter systemNewsAdapter;
    RecyclerView rv_system_news_list;
    LinearLayout li_data_null;

    /**
     * familyId and Type are filled in initView before either request is built. Type comes straight
     * from the intent extra "Type".
     */
    String familyId = "";
    String Type = "";
    List<SystemNewsListBean.DataDTO> newsList = new ArrayList<>();
    ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_news;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_usually_title.setText(R.string.news_main_text_1);
        progressDialog = new ProgressDialog(this);
        familyId = SP.get(SystemNewsActivity.this, SpContent.familyId, "")+"";
        Type = getIntent().getStringExtra("Type");
        // Only the list request opens the progress dialog. The read-mark request that follows
        // never touches it, so the list reply or an error callback is what closes it.
        getSystemNews();
setReadData();
    }

    private void setReadData() {
        HashMap<String, String> maps = new HashMap<>();
        // The read mark sends the category under the lower-case key "type", while the list request
        // below uses "Type".
        maps.put("type", Type + "");
        HttpUtil.doGet(this, ACTION.SETREADUPDATE, maps, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    private void getSystemNews() {
        progressDialog.loadShow();
        HashMap<String, String> headers = new HashMap<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("Type", Type);
        params.put("FamilyId", familyId);
        HttpUtil.doPost(SystemNewsActivity.this, ACTION.GETNEWSNOTICEINFO, params, headers, CacheMode.REQUEST_FAILED_READ_CACHE, true, SystemNewsActivity.this);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String message) {
        progressDialog.cancel();
        T.show(this, message);
    }

    @Override
    public void onSuccess(int what, String result) {
        if (what == ACTION.GETNEWSNOTICEINFO) {
            L.e("?????????消息通知          " + result);
            progressDialog.cancel();
            SystemNewsListBean systemNewsListBean = GsonUtil.toObj(result, SystemNewsListBean.class);
            // Any code other than 200 shows the server's error message instead. The previous
            // adapter and the empty-state visibility are then left as they were.
            if (systemNewsListBean.getCode() == 200) {
                // newsList is replaced, not appended to, and the item click listener below reads
                // from this same list by position.
                newsList = systemNewsListBean.getData();
                systemNewsAdapter = new SystemNewsAdapter(this, R.layout.item_news_system_list, newsList);
                rv_system_news_list.setLayoutManager(new LinearLayoutManager(SystemNewsActivity.this, LinearLayoutManager.VERTICAL, false));
                rv_system_news_list.setAdapter(systemNewsAdapter);
                rv_system_news_list.setNestedScrollingEnabled(false);
                // Zero notices shows the empty-state layout; one or more hides it.
                if(newsList.size()==0){
                    li_data_null.setVisibility(View.VISIBLE);
                }else {
                    li_data_null.setVisibility(View.GONE);
                }

                systemNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only category "0" opens SystemNewsDetailActivity, passing the tapped
                        // notice's id and title, which that screen reads back in its initView.
                        if (Type.equals("0")) {
                            startActivity(new Intent(SystemNewsActivity.this, SystemNewsDetailActivity.class)
                                    .putExtra("noticeId", newsList.get(position).getNoticeId())
                                    .putExtra("title", newsList.get(position).getTitle())
                            );
                        }
                    }
                });
            } else {
                T.show(this, systemNewsListBean.getError().getMessage());
            }
        }else if(what==ACTION.SETREADUPDATE){
            L.e("?????????设置为已读      "+result);
            // The read-mark reply is parsed only for its code and error. A 200 reply has no
            // visible effect.
            ChangeZoneDetailBean mChangeZoneDetailBean = GsonUtil.toObj(result, ChangeZoneDetailBean.class);
            if (mChangeZoneDetailBean.getCode() != 200) {
                T.show(SystemNewsActivity.this,mChangeZoneDetailBean.getError().getMessage());
            }
        }
    }

    public void onClick(View view) {
        // When AntiShake.check returns true for this view id, the tap is dropped.
        if (AntiShake.check(view.getId())) {
            return;
        }
        if (view.getId() == R.id.rl_usually_back) {
            finish();
        }
    }
}
