/*
 * Shows the details of one air conditioner and its history list, and lets the user change its
 * maintenance plan cycle. initView reads the device id, time, family name, sale code and current
 * cycle from the launching intent, fills the header and requests the history. onSuccess tells the
 * two responses apart by the ACTION constant each was sent with. Picking a new cycle in the popup
 * stores it in changeCycle and posts it; only a successful reply copies it into cycle and sends a
 * local "changeNick" broadcast. The progress dialog is shown before each request and cancelled in
 * both onSuccess branches and in showErrorMessage.
 */
package com.jd.airconditioningcontrol.ui.home.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.home.bean.ChangeZoneDetailBean;
import com.jd.airconditioningcontrol.ui.mine.adapter.AirDetailListAdapter;
import com.jd.airconditioningcontrol.ui.mine.bean.AirHistoryBean;
import com.jd.airconditioningcontrol.ui.mine.util.SettingTimeXpopup;
import com.jd.airconditioningcontrol.util.ProgressDialog;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.util.click.AntiShake;
import com.jd.commonlibrary.xpopup.XPopup;
import com.jd.commonlibrary.xpopup.enums.PopupPosition;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;

public class AirDetailInfoActivity extends BaseActivity implements HttpCallBack {

    TextView tv_usually_title;

    RecyclerView rv_air_detail_history;

    TextView tv_air_detail_time;

    LinearLayout li_data_null;

    TextView tv_air_detail_name;

    TextView tv_air_detail_salecode;

    AirDetailListAdapter airDetailListAdapter;


    ProgressDialog progressDialog;

    String devId = "";

    String time = "";
    String familyName = "";
    String saleCode = "";
    /**
     * Holds the cycle the server last accepted; it is passed to the popup so the popup opens on
     * the current value.
     */
    String cycle = "";
    String changeCycle = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_detail_info;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_usually_title.setText(R.string.air_detail_info_1);
        // These extras replace the empty-string defaults of the fields; an extra missing from the
        // intent yields null here.
        devId = getIntent().getStringExtra("devId");
        time = getIntent().getStringExtra("time");
        familyName = getIntent().getStringExtra("familyName");
        saleCode = getIntent().getStringExtra("saleCode");
        cycle = getIntent().getStringExtra("cycle");
        progressDialog = new ProgressDialog(this);
        tv_air_detail_name.setText(familyName);
        tv_air_detail_salecode.setText(saleCode);
        tv_air_detail_time.setText(time);
        getAirHistoryList();
    }

    // Request 68: history list of the air conditioner
    private void getAirHistoryList() {
        progressDialog.loadShow();
        HashMap<String, String> params = new HashMap<>();
        params.put("devId", devId);
        // REQUEST_FAILED_READ_CACHE makes OkGo fall back to a cached reply when the network
        // request fails, so the history can still show earlier data.
        HttpUtil.doGet(this, ACTION.AIREDTAILLISTDATA, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }


    // Request 69: change the maintenance plan cycle
    private void changePlanTime(String cycle) {
        progressDialog.loadShow();
        HashMap<String, String> params = new HashMap<>();
        // DevId and Cycle go in the request body under capitalised keys while the query map stays
        // empty; NO_CACHE keeps the change from being answered from cache.
        HashMap paramsBody = new HashMap<>();
        paramsBody.put("DevId", devId);
        paramsBody.put("Cycle", cycle);
        HttpUtil.doPost(this, ACTION.SETTINGCYCLEDATA, paramsBody, params, CacheMode.NO_CACHE, true, this);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onSuccess(int what, String data) {
        if (what == ACTION.AIREDTAILLISTDATA) {
            L.e("??????????\u83b7\u53d6\u7a7a\u8c03\u5386\u53f2\u4fe1\u606f        " + data);
            progressDialog.cancel();
            AirHistoryBean airHistoryBean = GsonUtil.toObj(data, AirHistoryBean.class);
            // The adapter and layout manager are rebuilt on each successful reply; the empty-state
            // layout is shown when the returned list has zero items and hidden otherwise.
            if (airHistoryBean.getCode() == 200) {
                airDetailListAdapter = new AirDetailListAdapter(this, R.layout.item_air_detail_list, airHistoryBean.getData());
                rv_air_detail_history.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                rv_air_detail_history.setAdapter(airDetailListAdapter);
                rv_air_detail_history.setNestedScrollingEnabled(false);
                if (airHistoryBean.getData().size() == 0) {
                    li_data_null.setVisibility(View.VISIBLE);
                } else {
                    li_data_null.setVisibility(View.GONE);
                }
            } else {
                // On a non-200 code the server's error message is shown and the list is left as it
                // was.
                T.show(this, airHistoryBean.getError().getMessage());
            }

        } else if (what == ACTION.SETTINGCYCLEDATA) {
            L.e("?????????\u4fee\u6539\u4fdd\u517b\u8ba1\u5212       " + data);
            progressDialog.cancel();
            ChangeZoneDetailBean changeZoneDetailBean = GsonUtil.toObj(data, ChangeZoneDetailBean.class);
            if (changeZoneDetailBean.getCode() == 200) {
                cycle = changeCycle;
                // The "resource" extra set to "airTime" marks this "changeNick" broadcast as a
                // plan cycle change; the activity itself stays open.
                Intent intent = new Intent("changeNick");
                intent.putExtra("resource", "airTime");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            } else {
                T.show(this, changeZoneDetailBean.getError().getMessage());
            }
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // Cancels the dialog for a failure of either request, since this callback has no request
        // code to tell them apart.
        progressDialog.cancel();
        T.show(this, message);
    }

    public void onClick(View view) {
        // A true result from AntiShake.check for this view id drops the click before any popup
        // opens or the activity finishes.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.li_air_detail_plan:
                settingTimeXpopup = (SettingTimeXpopup) new XPopup.Builder(this)
                        .atView(view)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(new SettingTimeXpopup(this, cycle, new SettingTimeXpopup.AreaSelectListener() {
                            @Override
                            public void onClick(String cycle) {
                                // The field takes the new cycle only once the server accepts it.
                                changeCycle = cycle;
                                // The popup closes right after the request is sent, without
                                // waiting for the server's reply.
                                changePlanTime(cycle);
                                settingTimeXpopup.dismiss();
                            }
                        }))
                        .show();
                break;
            case R.id.rl_usually_back:
                finish();
                break;
        }
    }

    /**
     * The anonymous listener dismisses the popup through this field; it is assigned when show()
     * returns, before the user can pick a cycle, so it is set by the time the listener runs.
     */
    SettingTimeXpopup settingTimeXpopup;
}
