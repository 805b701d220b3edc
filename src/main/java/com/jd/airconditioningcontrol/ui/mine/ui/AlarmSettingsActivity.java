/*
 * Shows and resets the alarm state of one family's device. Startup chains two requests: the user's
 * families are loaded first and one device is picked from them. The device name is then displayed,
 * and a second request loads that device's alarm data into a two-column grid. Submit posts a reset
 * instruction and, on success, reloads the alarm data. Picking a family in the popup rereads the
 * stored MAC and reruns the whole chain. A local broadcast can turn off the loading dialog for
 * later alarm loads.
 */
package com.jd.airconditioningcontrol.ui.mine.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.home.bean.ChangeZoneDetailBean;
import com.jd.airconditioningcontrol.ui.home.util.SelectFamilyXpopup;
import com.jd.airconditioningcontrol.ui.login.bean.UserFamilyListBean;
import com.jd.airconditioningcontrol.ui.mine.adapter.AlarmSettingAdapter;
import com.jd.airconditioningcontrol.ui.mine.bean.AlarmSettingBean;
import com.jd.airconditioningcontrol.util.ProgressDialog;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.util.click.AntiShake;
import com.jd.commonlibrary.xpopup.XPopup;
import com.jd.commonlibrary.xpopup.enums.PopupPosition;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;

public class AlarmSettingsActivity extends BaseActivity implements HttpCallBack {
    RecyclerView rv_alarm_setting_list;

    TextView tv_usually_title;

    AlarmSettingAdapter alarmSettingAdapter;

    /**
     * Holds the last popup built by the selector click; each click builds a new one.
     */
    SelectFamilyXpopup selectFamilyXpopup;
    ProgressDialog progressDialog;

    TextView tv_alarm_setting_name;

    /**
     * Read from SP under SpContent.defaultMac in initView and again after each popup selection.
     */
    String defaultMac = "";
    /**
     * Set only from a family's devId in the families response. It stays "" until a family is
     * resolved, and that value is what the alarm and reset requests send.
     */
    String homeDeviceId = "";
    String homeDeviceName = "";
    /**
     * Starts true. The receiver sets it false on an "updateDate" broadcast, and the shown code
     * never sets it back, so later alarm loads run without the loader.
     */
    boolean showDialog = true;
    LocalBroadcastManager broadcastManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_settings;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_usually_title.setText(R.string.alarm_setting_1);
        progressDialog = new ProgressDialog(this);
        defaultMac = SP.get(this, SpContent.defaultMac, "") + "";
        registerUpdateReceiver();
        getMineInfo();

    }

    private void getMineInfo() {

        // The families request shows no loader of its own and sends no parameters.
        HttpUtil.doGet(this, ACTION.GETUSERFAMILY, new HashMap<>(), CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    private void getAlarmSettingData() {
        // The code 48 handler cancels the dialog whenever it shows, so a flag changed between the
        // two cannot leave it open.
        if (showDialog) {
            progressDialog.loadShow();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("devId", homeDeviceId);
        HttpUtil.doGet(this, ACTION.GETSAIRCALLPOLICE, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    private void alarmSubmit() {
        // The loader is always shown here, regardless of showDialog.
        progressDialog.loadShow();
        HashMap<String, String> heads = new HashMap<>();
        HashMap body = new HashMap<>();
        body.put("ID", homeDeviceId);
        // The reset mode is sent as the string "3" alongside the device id. The header map is
        // empty.
        body.put("IsResetMode", "3");

        HttpUtil.doPost(this, ACTION.CALLPOLICERESETINSTRUCT, body, heads, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int what, String response) {
        if (what == ACTION.GETUSERFAMILY) {
            L.e("?????????获取用户家庭集合接口          " + response);
            UserFamilyListBean bean = GsonUtil.toObj(response, UserFamilyListBean.class);
            if (bean.getCode() == 200) {
                // A user without a family (no list or an empty one) has no device to show alarms of.
                if (bean.getData() == null || bean.getData().isEmpty()) {
                    return;
                }
                // With no stored MAC, the first family is used.
                if (defaultMac.equals("")) {
                    homeDeviceId = bean.getData().get(0).getDevId();
                    homeDeviceName = bean.getData().get(0).getFamilyName();
                } else {
                    // The loop has no break, so when several families share the stored devId, the
                    // last one wins. If none match, homeDeviceId and homeDeviceName keep their
                    // earlier values. For example, on first load with a MAC missing from the list,
                    // the label is set to "" and alarms are requested for "".
                    for (int i = 0; i < bean.getData().size(); i++) {
                        if (defaultMac.equals(bean.getData().get(i).getDevId())) {
                            homeDeviceId = bean.getData().get(i).getDevId();
                            homeDeviceName = bean.getData().get(i).getFamilyName();
                        }
                    }
                }
                tv_alarm_setting_name.setText(homeDeviceName);
                // Alarm data is requested for homeDeviceId, the device of the family shown.
                getAlarmSettingData();
            } else {
                T.show(this, bean.getError().getMessage());
            }
        } else if (what == ACTION.GETSAIRCALLPOLICE) {
            L.e("????????获取设备报警页        " + response);
            // Checked first because the loader is skipped when showDialog is false.
            if (progressDialog.isShowing()) {
                progressDialog.cancel();
            }
            AlarmSettingBean alarmSettingBean = GsonUtil.toObj(response, AlarmSettingBean.class);
            if (alarmSettingBean.getCode() == 200) {
                // Each load builds a new adapter, replacing the grid contents entirely.
                alarmSettingAdapter = new AlarmSettingAdapter(this, R.layout.item_alarm_setting_list, alarmSettingBean.getData());
                rv_alarm_setting_list.setLayoutManager(new GridLayoutManager(this, 2));
                rv_alarm_setting_list.setAdapter(alarmSettingAdapter);
                rv_alarm_setting_list.setNestedScrollingEnabled(false);
            } else {
                T.show(this, alarmSettingBean.getError().getMessage());
            }
        } else if (what == ACTION.CALLPOLICERESETINSTRUCT) {
            L.e("?????????报警复位       " + response);
            // Success reloads the alarm data so the grid reflects the reset. That reload may show
            // the loader again, depending on showDialog.
            progressDialog.cancel();
            ChangeZoneDetailBean changeZoneDetailBean = GsonUtil.toObj(response, ChangeZoneDetailBean.class);
            if (changeZoneDetailBean.getCode() == 200) {
                getAlarmSettingData();
            } else {
                T.show(this, changeZoneDetailBean.getError().getMessage());
            }

        }
    }

    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_usually_back:
                finish();
                break;
            case R.id.tv_alarm_setting_submit:
                alarmSubmit();
                break;
            case R.id.li_alarm_setting_select:
                // The popup is attached below the clicked view. Its listener ignores the string it
                // receives, rereads the stored MAC and calls getMineInfo again. That re-resolves
                // the device, updates the label and reloads the alarms.
                selectFamilyXpopup = (SelectFamilyXpopup) new XPopup.Builder(this)
                        .atView(view)  // 依附于所点击的View
                        .popupPosition(PopupPosition.Bottom)//手动指定显示在依附的View的下方
                        .asCustom(new SelectFamilyXpopup(this, new SelectFamilyXpopup.AreaSelectListener() {
                            @Override
                            public void onClick(String string) {
                                defaultMac = SP.get(AlarmSettingsActivity.this, SpContent.defaultMac, "") + "";
                                getMineInfo();
                            }
                        }))
                        .show();
                break;
        }
    }

    BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String extra = intent.getStringExtra("resource");
            // The filter also admits "homeChange", but only a resource extra of "updateDate" has
            // any effect here.
            if (extra.equals("updateDate")) {
                L.e("????????接收到广播，说明需要修改了");
                showDialog = false;
            }

        }
    };
    private void registerUpdateReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("homeChange");
        intentFilter.addAction("updateDate");
        broadcastManager.registerReceiver(updateReceiver, intentFilter);
    }


    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void showErrorMessage(String message) {
        // Also closes a loader left open by a failed request.
        progressDialog.cancel();
        T.show(this, message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView.
        broadcastManager.unregisterReceiver(updateReceiver);
    }

}
