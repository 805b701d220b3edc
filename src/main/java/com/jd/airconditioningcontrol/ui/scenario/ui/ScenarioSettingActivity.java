/*
 * Shows the per-area scenario settings of one mode for the default device and lets the user change
 * an area or the fan mode. initView reads the device id from preferences and Type and typeName
 * from the launching intent, registers a local broadcast receiver, then calls getSceneConfig.
 * onSuccess dispatches on the request code. A list result rebuilds the adapter and the fan label,
 * and a setting result triggers a reload. Each popup callback first sets changeAreaCode and, for
 * the fan popup, FanMode, then calls setScenariSetting, which reads both fields when it builds the
 * request.
 */
package com.jd.airconditioningcontrol.ui.scenario.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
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
import com.jd.airconditioningcontrol.ui.home.bean.ChangeZoneDetailBean;
import com.jd.airconditioningcontrol.ui.scenario.adapter.ScenarioListAdapter;
import com.jd.airconditioningcontrol.ui.scenario.bean.ScenarioListBean;
import com.jd.airconditioningcontrol.ui.scenario.bean.ScenarioSettingBean;
import com.jd.airconditioningcontrol.ui.scenario.util.ScenarioFengXpopup;
import com.jd.airconditioningcontrol.ui.scenario.util.ScenarioSettingXpopup;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述 情景
 */
public class ScenarioSettingActivity extends BaseActivity implements HttpCallBack {
    //       Type	string
//    想要获取的模式
    String Type = "";
    //    DevId	string
//    设备编号
    String DevId = "";
    /**
     * Assigned by the view binder's bind and set back to null by its unbind.
     */
    TextView tv_usually_title;//头信息
    RecyclerView rv_scenario_list;
    TextView tv_scenario_setting;
    TextView tv_scenario_detail_title;

    /**
     * Replaced by a new adapter on every successful list load.
     */
    ScenarioListAdapter scenarioListAdapter;

    String typeName = "";

    /**
     * Points at the list from the latest successful response. The item click listener instead
     * reads from the response object captured when it was attached.
     */
    List<ScenarioListBean.DataDTO> dataDTOList = new ArrayList<>();

    /**
     * Area code of the last tapped list item, or -1 after a fan-mode choice. It becomes the Item's
     * areaCode in setScenariSetting.
     */
    int changeAreaCode;
    /**
     * Set from the server's first item or from the fan popup. Every setting post sends it, so an
     * area edit also resends the current fan mode.
     */
    int FanMode;

    /**
     * Created in initView before the first request, because both request paths and
     * showErrorMessage call it.
     */
    ProgressDialog progressDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_scenario_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered once here and unregistered once in onDestroy, so the two calls stay paired.
        registerUpdateReceiver();
        tv_usually_title.setText(R.string.scenario_main_1);
        progressDialog = new ProgressDialog(this);
        // Concatenating with "" turns whatever SP.get returns into a String. When nothing is
        // stored, the default gives an empty DevId.
        DevId = "" + SP.get(this, SpContent.defaultMac, "");
        Type = getIntent().getStringExtra("Type");
        typeName = getIntent().getStringExtra("typeName");
        tv_scenario_detail_title.setText(typeName + getResources().getString(R.string.scenario_main_10));
        showDialog = true;
        getSceneConfig();

    }

    /**
     * True only until the first "updateDate" broadcast sets it to false. Nothing sets it back, so
     * from then on reloads after a setting post also run without the loading dialog.
     */
    boolean showDialog = true;

    /**
     * Posts DevId and Type. The reply reaches onSuccess under GETSCENEARIOLISTDATA, and failures
     * reach showErrorMessage. With OkGo's REQUEST_FAILED_READ_CACHE, a failed network request
     * falls back to the cached response.
     */
    private void getSceneConfig() {
        if (showDialog) {
            progressDialog.loadShow();
        }
        HashMap<String, String> table = new HashMap<>();
        HashMap param = new HashMap<>();
        param.put("DevId", DevId);
        param.put("Type", Type);
        HttpUtil.doPost(this, ACTION.GETSCENEARIOLISTDATA, param, table, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /**
     * For example, tapping an item with area code 3 and choosing 24 with the switch on sends
     * AreaCode "3", Temperature "24", AirSwitch true, the current FanMode and Mode "4". The reply
     * arrives under SINGLESCENESINGDATA.
     */
    private void setScenariSetting(String temperature, boolean airSwitch) {
        progressDialog.loadShow();
        ScenarioSettingBean item = new ScenarioSettingBean();
        item.setAirSwitch(airSwitch);
        item.setAreaCode("" + changeAreaCode);
        item.setTemperature("" + temperature);
        HashMap<String, String> table = new HashMap<>();
        HashMap param = new HashMap<>();
        param.put("DevId", DevId);
        param.put("Type", Type);
        // The raw HashMap lets FanMode go in as a boxed int and Item as a bean, while the other
        // values are strings.
        param.put("FanMode", FanMode);
        param.put("Mode", "4");
        param.put("Item", item);
        HttpUtil.doPost(this, ACTION.SINGLESCENESINGDATA, param, table, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    ScenarioFengXpopup scenarioFengXpopup;
    ScenarioSettingXpopup scenarioSettingXpopup;

    /**
     * Intentionally empty: each request method shows progressDialog itself.
     */
    @Override
    public void showLoadingDialog() {
    }

    /**
     * Cancels the dialog whatever showDialog is, so any failed request clears the spinner before
     * the toast.
     */
    @Override
    public void showErrorMessage(String message) {
        progressDialog.cancel();
        T.show(this, message);
    }

    @Override
    public void onSuccess(int what, String json) {
        // what is the action code that was passed to HttpUtil.doPost, which is how the two request
        // kinds are told apart.
        switch (what) {
            case ACTION.GETSCENEARIOLISTDATA:
                L.e("????????获取情景模式       " + json);
                if (showDialog) {
                    progressDialog.cancel();
                }
                ScenarioListBean scenarioListBean = GsonUtil.toObj(json, ScenarioListBean.class);
                // A code other than 200 leaves the list, adapter and fan label as they were and
                // only shows the server's error message.
                if (scenarioListBean.getCode() == 200) {
                    dataDTOList = scenarioListBean.getData();
                    // A new adapter and a new click listener are attached on each load, so the
                    // displayed list and the listener always come from the same response.
                    scenarioListAdapter = new ScenarioListAdapter(this, R.layout.item_scenario_list_item, scenarioListBean.getData());
                    rv_scenario_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    rv_scenario_list.setAdapter(scenarioListAdapter);
                    rv_scenario_list.setNestedScrollingEnabled(false);
                    // FanMode is read from the first item only; an empty data list leaves it and
                    // the label as they were. Values 0, 1 and 2 pick the label; any other value
                    // leaves the previous text.
                    if (!dataDTOList.isEmpty()) {
                        FanMode = dataDTOList.get(0).getFanMode();
                        if (dataDTOList.get(0).getFanMode() == 0) {
                            tv_scenario_setting.setText(R.string.scenario_main_12);
                        } else if (dataDTOList.get(0).getFanMode() == 1) {
                            tv_scenario_setting.setText(R.string.home_page_7);
                        } else if (dataDTOList.get(0).getFanMode() == 2) {
                            tv_scenario_setting.setText(R.string.home_page_8);
                        }
                    }
                    scenarioListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // position indexes the captured response's data, which is the same
                            // list the adapter shows.
                            changeAreaCode = scenarioListBean.getData().get(position).getAreaCode() ;
                            // The popup is prefilled with the tapped item's temperature, name and
                            // switch state. Its callback posts the change first and then dismisses
                            // the popup.
                            scenarioSettingXpopup = (ScenarioSettingXpopup) new XPopup.Builder(ScenarioSettingActivity.this)
                                    .atView(view) // 依附于所点击的View，内部会自动判断在上方或者下方显示
                                    .popupPosition(PopupPosition.Bottom)//手动指定位置，有可能被遮盖
                                    .asCustom(new ScenarioSettingXpopup(ScenarioSettingActivity.this, scenarioListBean.getData().get(position).getTemperature(),
                                            scenarioListBean.getData().get(position).getName(), scenarioListBean.getData().get(position).getAirSwitch(),
                                            new ScenarioSettingXpopup.AreaSelectListener() {
                                                @Override
                                                public void onClick(String temperature, boolean airSwitch) {
                                                    setScenariSetting(temperature, airSwitch);
                                                    scenarioSettingXpopup.dismiss();
                                                }
                                            })).show();
                        }
                    });

                } else {
                    T.show(this, scenarioListBean.getError().getMessage());
                }
                break;
            case ACTION.SINGLESCENESINGDATA:
                L.e("?????????设置情景指令         " + json);
                // Always cancelled here, because setScenariSetting always shows the dialog
                // regardless of showDialog.
                progressDialog.cancel();
                ChangeZoneDetailBean changeZoneDetailBean = GsonUtil.toObj(json, ChangeZoneDetailBean.class);
                if (changeZoneDetailBean.getCode() == 200) {
                    // A successful change reloads the whole list so the screen shows the server's
                    // stored values.
                    getSceneConfig();
                } else {
                    T.show(this, changeZoneDetailBean.getError().getMessage());
                }
                break;
        }
    }

    //    点击事件防抖动
    public void onCLick(View view) {

        // When AntiShake.check returns true for this view id, the click is dropped before either
        // branch runs.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_usually_back:
                finish();
                break;
            case R.id.li_scenario_system:
                scenarioFengXpopup = (ScenarioFengXpopup) new XPopup.Builder(ScenarioSettingActivity.this)
                        .atView(view) // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .popupPosition(PopupPosition.Bottom)//手动指定位置，有可能被遮盖
                        .asCustom(new ScenarioFengXpopup(ScenarioSettingActivity.this,
                                new ScenarioFengXpopup.AreaSelectListener() {
                                    @Override
                                    public void onClick(String modeLabel) {
                                        // -1 is sent as the area code for every fan-mode change,
                                        // in place of a tapped area.
                                        changeAreaCode = -1;
                                        // The labels map to 0, 1 and 2 in order. Any other label
                                        // leaves FanMode unchanged but still sends the request.
                                        switch (modeLabel) {
                                            case "关闭":
                                                FanMode = 0;
                                                break;
                                            case "内循环":
                                                FanMode = 1;
                                                break;
                                            case "外循环":
                                                FanMode = 2;
                                                break;
                                        }
                                        // A fan-mode change always sends temperature "20" with the
                                        // switch on, together with the chosen FanMode.
                                        setScenariSetting("20", true);
                                        scenarioFengXpopup.dismiss();
                                    }
                                })).show();
                break;
        }
    }

    //    接收广播
    LocalBroadcastManager broadcastManager;

    /**
     * Listens for both "homeChange" and "updateDate" actions. The receiver ignores the action and
     * decides only by the "resource" extra.
     */
    private void registerUpdateReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("homeChange");
        intentFilter.addAction("updateDate");
        broadcastManager.registerReceiver(updateReceiver, intentFilter);
    }

    /**
     * Only a resource extra equal to "updateDate" triggers a reload. Other broadcasts passing the
     * filter do nothing.
     */
    BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String resource = intent.getStringExtra("resource");
            // An intent without a "resource" extra makes resource null, and this call then throws.
            if (resource.equals("updateDate")) {
                L.e("????????接收到广播，说明需要修改了");
                // Turning the dialog off makes the broadcast-driven reload run in the background
                // without blocking the screen.
                showDialog = false;
                getSceneConfig();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in initView, so broadcasts no longer reach this
        // destroyed activity.
        broadcastManager.unregisterReceiver(updateReceiver);
    }
}
