/*
 * Lists the repair records of the device whose id is stored under SpContent.defaultMac. initView
 * registers a local broadcast receiver and then loads the list. Each successful response rebuilds
 * the adapter and toggles the empty placeholder. A broadcast whose resource extra is
 * "addAirRepair" loads the list again, so records added on another screen appear here. Tapping a
 * record opens RepairDetailActivity with its repairId, and the add view opens
 * RepairUploadActivity. The receiver is unregistered in onDestroy.
 */
package com.jd.airconditioningcontrol.ui.mine.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.mine.adapter.AirRepairAdapter;
import com.jd.airconditioningcontrol.ui.mine.bean.ReocrdRepairListBean;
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

public class AirRepairActivity extends BaseActivity implements HttpCallBack {
    RecyclerView rv_air_repair_list;

    LinearLayout li_data_null;

    TextView tv_usually_title;
    /**
     * Created in initView; showErrorMessage and onSuccess both cancel it, so they depend on
     * initView having run first.
     */
    ProgressDialog progressDialog;

    AirRepairAdapter airRepairAdapter;

    /**
     * Replaced by the response data on each success. The item listener reads this field when
     * tapped, so it always indexes the latest list.
     */
    List<ReocrdRepairListBean.DataDTO> repairList = new ArrayList<>();
    String DevId = "";
    LocalBroadcastManager broadcastManager;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_repair;
    }

    @Override
    public void showErrorMessage(String msg) {
        // Closes the loader opened by getRecordList when the request reports an error, then shows
        // the message.
        progressDialog.cancel();
        T.show(this, msg);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    protected void initView() {
        super.initView();
        tv_usually_title.setText(R.string.mine_main_1);
        progressDialog = new ProgressDialog(this);
        // Concatenating with "" turns the stored value into the String sent as the devId
        // parameter.
        DevId = SP.get(this, SpContent.defaultMac, "") + "";
        // Registered before the first load, so a record added later from this screen's add button
        // triggers a refresh.
        registerUpdateReceiver();
        getRecordList();
    }

    /**
     * Request code 40 sends devId as a query parameter. REQUEST_FAILED_READ_CACHE falls back to the
     * cached response when the network request fails.
     */
    private void getRecordList() {
        progressDialog.loadShow();
        HashMap<String, String> params = new HashMap<>();
        params.put("devId",DevId);
        HttpUtil.doGet(this, ACTION.GETREPAIRRECORDLIST, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int what, String response) {
        if (what == ACTION.GETREPAIRRECORDLIST) {
            L.e("?????????获取报修记录列表       " + response);
            progressDialog.cancel();
            ReocrdRepairListBean repairListBean = GsonUtil.toObj(response, ReocrdRepairListBean.class);
            // Only code 200 counts as success; any other code shows the message from the
            // response's error object instead.
            if (repairListBean.getCode() == 200) {
                repairList = repairListBean.getData();
                // A new adapter and layout manager are set on every successful load rather than
                // updating the old adapter. A refresh therefore replaces the list entirely.
                airRepairAdapter = new AirRepairAdapter(this, R.layout.item_air_repair_list, repairList);
                rv_air_repair_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                rv_air_repair_list.setAdapter(airRepairAdapter);
                // Turns off nested scrolling so the list does not exchange nested-scroll events
                // with a scrolling parent.
                rv_air_repair_list.setNestedScrollingEnabled(false);
                airRepairAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position comes from the adapter built over repairList, so it maps
                        // directly to the record whose repairId is passed on.
                        startActivity(new Intent(AirRepairActivity.this,RepairDetailActivity.class).putExtra("repairId",repairList.get(position).getRepairId()));
                    }
                });
                // With 0 records the placeholder is shown; with 1 or more it is hidden. The
                // placeholder is thus reset on each load.
                if (repairList.size() == 0) {
                    li_data_null.setVisibility(View.VISIBLE);
                } else {
                    li_data_null.setVisibility(View.GONE);
                }
            } else {
                T.show(this, repairListBean.getError().getMessage());
            }

        }
    }

    public void onClick(View view) {
        // When AntiShake.check reports true for this view id, the click is dropped before any
        // action runs.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_usually_back:
                finish();
                break;
            case R.id.li_air_repair_add:
                startActivity(new Intent(AirRepairActivity.this, RepairUploadActivity.class));
                break;
        }
    }

    /**
     * Refreshes only when the resource extra equals "addAirRepair". The filter admits only that
     * action, so both must match.
     */
    BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String extra = intent.getStringExtra("resource");
            if (extra.equals("addAirRepair")) {
                getRecordList();
            }

        }
    };
    private void registerUpdateReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("addAirRepair");
        broadcastManager.registerReceiver(updateReceiver, intentFilter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so no broadcast reaches a destroyed activity.
        broadcastManager.unregisterReceiver(updateReceiver);
    }

}
