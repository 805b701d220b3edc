/*
 * Lists the user's families and lets the user join a family or activate a device by scanning a QR
 * code. initView registers a local broadcast receiver and fetches the family list. Each request
 * answers through onSuccess, which switches on the action code. The create button asks for camera
 * permission and then opens CaptureActivity. onActivityResult splits the scanned text into two
 * paths. An invitation JSON that is less than seven days old leads, after confirmation, to a join
 * request. Any other text is sent as a device MAC to the activation check, which may go on to
 * enable the device. Successful joins, activations and "familyChange" broadcasts all reload the
 * list.
 */
package com.jd.airconditioningcontrol.ui.home.ui.family;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.home.adapter.FamilyListAdapter;
import com.jd.airconditioningcontrol.ui.home.bean.ChangeZoneDetailBean;
import com.jd.airconditioningcontrol.ui.home.bean.InvriteBean;
import com.jd.airconditioningcontrol.ui.home.bean.ScanDeviceBean;
import com.jd.airconditioningcontrol.ui.home.ui.CaptureActivity;
import com.jd.airconditioningcontrol.ui.home.ui.CreateFamilyActivity;
import com.jd.airconditioningcontrol.ui.home.util.BackDialogXpopup;
import com.jd.airconditioningcontrol.ui.login.bean.UserFamilyListBean;
import com.jd.airconditioningcontrol.util.ProgressDialog;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.util.click.AntiShake;
import com.jd.commonlibrary.xpopup.XPopup;
import com.lzy.okgo.cache.CacheMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FamilySettingMainActivity extends BaseActivity implements HttpCallBack {
    @Bind(R.id.rv_family_setting_list)
    RecyclerView rv_family_setting_list;
    @Bind(R.id.tv_usually_title)
    TextView tv_usually_title;
    /**
     * Shown by injoinFamily and changeActive. It is dismissed by showErrorMessage and by the
     * ISACTIVEDATA and INJOINFAMILYDATA branches of onSuccess. getMineInfo and deviceEnabled do
     * not show it.
     */
    ProgressDialog progressDialog;
    FamilyListAdapter familyListAdapter;
    /**
     * Must match the requestCode check in onActivityResult, or scan results are ignored.
     */
    public static final int SCAN_REQUEST_CODE = 2;
    /**
     * Holds the last scanned text. For an invitation this is the whole JSON string, not a MAC.
     * changeActive and deviceEnabled send it as the device id, and injoinFamily parses it again.
     */
    String MAC = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_setting_main;
    }

    @Override
    protected void initView() {
        // The receiver is registered before the first fetch, so a "familyChange" broadcast from
        // then on triggers a reload.
        super.initView();
        tv_usually_title.setText(R.string.family_setting_main_2);
        progressDialog = new ProgressDialog(this);
        registerUpdateReceiver();
        getMineInfo();
    }

    /**
     * Sends no parameters. REQUEST_FAILED_READ_CACHE lets OkGo answer from its cache when the
     * network request fails. The result comes back as GETUSERFAMILY in onSuccess.
     */
    private void getMineInfo() {
        HashMap<String, String> params = new HashMap<>();
        HttpUtil.doGet(this, ACTION.GETUSERFAMILY, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /**
     * Takes the raw invitation JSON. It posts the family id, the inviter's user id and the admin
     * flag decoded from it, without caching.
     */
    private void injoinFamily(String invitation) {
        InvriteBean invriteBean = GsonUtil.toObj(invitation, InvriteBean.class);
        progressDialog.loadShow();
        HashMap<String, String> header = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("FamilyID", invriteBean.getFamilyID());
        params.put("InviterUserID", invriteBean.getInviterUserID());
        params.put("IsAdmin", invriteBean.isAdmin());
        HttpUtil.doPost(this, ACTION.INJOINFAMILYDATA, params, header, CacheMode.NO_CACHE, true, this);
    }

    /**
     * Asks the server about the scanned device's activation state. The answer is routed through
     * the ISACTIVEDATA branch of onSuccess.
     */
    private void changeActive() {
        progressDialog.loadShow();
        HashMap<String, String> header = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("Mac", MAC);
        HttpUtil.doPost(this, ACTION.ISACTIVEDATA, params, header, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /**
     * Reached only when ISACTIVEDATA reports activateState 1. It sends the same scanned MAC as
     * devId.
     */
    private void deviceEnabled() {
        HashMap<String, String> params = new HashMap<>();
        params.put("devId", MAC);
        HttpUtil.doGet(this, ACTION.DEVICESTATDEACTIVE, params, CacheMode.NO_CACHE, true, this);
    }

    @Override
    public void showLoadingDialog() {

    }

    /**
     * Shared failure path for every request. It closes the progress dialog, which may not be open,
     * and shows the message as a toast.
     */
    @Override
    public void showErrorMessage(String msg) {
        progressDialog.cancel();
        T.show(this, msg);
    }

    /**
     * Every branch checks the server's code field: 200 means success, and anything else shows the
     * error message. Action codes not listed here are ignored.
     */
    @Override
    public void onSuccess(int what, String data) {
        switch (what) {
            case ACTION.GETUSERFAMILY:
                L.e("?????????获取用户家庭集合接口          " + data);
                UserFamilyListBean userFamilyListBean = GsonUtil.toObj(data, UserFamilyListBean.class);
                if (userFamilyListBean.getCode() == 200) {
                    // A new adapter is built on every reload, so the list always mirrors the
                    // latest response.
                    familyListAdapter = new FamilyListAdapter(this, R.layout.item_family_setting_list, userFamilyListBean.getData());
                    rv_family_setting_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    rv_family_setting_list.setAdapter(familyListAdapter);
                    rv_family_setting_list.setNestedScrollingEnabled(false);
                    // The listener captures this response's bean. A position therefore indexes the
                    // same list the adapter shows, and its FamilyID is passed on as "detailId".
                    familyListAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
                        startActivity(new Intent(this, FamilyDetailActivity.class).putExtra("detailId", userFamilyListBean.getData().get(position).getFamilyID()));
                    });
                } else {
                    T.show(this, userFamilyListBean.getError().getMessage());
                }
                break;
            case ACTION.ISACTIVEDATA:
                L.e("??????????查看设备是否激活         " + data);
                progressDialog.cancel();
                ScanDeviceBean deviceBean = GsonUtil.toObj(data, ScanDeviceBean.class);
                if (deviceBean.getCode() == 200) {
                    // A state of 0 opens CreateFamilyActivity with the device id. A state of 1
                    // triggers deviceEnabled. Any other value shows the create_family_9 message.
                    if (deviceBean.getData().getActivateState() == 0) {
                        startActivity(new Intent(this, CreateFamilyActivity.class).putExtra("devId", deviceBean.getData().getDevId()));
                    } else if (deviceBean.getData().getActivateState() == 1) {
                        deviceEnabled();
                    } else {
                        T.show(this, R.string.create_family_9);
                    }
                } else {
                    T.show(this, deviceBean.getError().getMessage());
                }
                break;
            case ACTION.INJOINFAMILYDATA:
                L.e("????????加入家庭        " + data);
                progressDialog.cancel();
                ChangeZoneDetailBean changeZoneDetailBean = GsonUtil.toObj(data, ChangeZoneDetailBean.class);
                if (changeZoneDetailBean.getCode() == 200) {
                    T.show(this, getResources().getString(R.string.add_more_13));
                    // Reloading after a join makes the new family appear without leaving the
                    // screen.
                    getMineInfo();
                } else {
                    T.show(this, changeZoneDetailBean.getError().getMessage());
                }
                break;
            case ACTION.DEVICESTATDEACTIVE:
                L.e("????????设备激活      " + data);
                ChangeZoneDetailBean changeZoneDetailBean2 = GsonUtil.toObj(data, ChangeZoneDetailBean.class);
                if (changeZoneDetailBean2.getCode() == 200) {
                    getMineInfo();
                } else {
                    T.show(this, changeZoneDetailBean2.getError().getMessage());
                }
                break;
        }
    }

    @OnClick({R.id.rl_usually_back, R.id.tv_family_setting_create})
    public void onClick(View v) {
        // When AntiShake.check reports this view id, the tap is dropped. This comes on top of the
        // binder's debouncing.
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_usually_back:
                finish();
                break;
            case R.id.tv_family_setting_create:
                // Scanning requires the camera. Only a full grant opens CaptureActivity for a
                // result, while a partial grant shows toast_show_1.
                XXPermissions.with(this).permission(Permission.CAMERA).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            startActivityForResult(new Intent(FamilySettingMainActivity.this, CaptureActivity.class), SCAN_REQUEST_CODE);
                        } else {
                            T.show(FamilySettingMainActivity.this, getResources().getString(R.string.toast_show_1));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the user has denied permanently,
                        // XXPermissions.startPermissionActivity is given the denied list, since
                        // asking again cannot succeed. Otherwise a toast explains the denial.
                        if (never) {
                            XXPermissions.startPermissionActivity(FamilySettingMainActivity.this, permissions);
                        } else {
                            T.show(FamilySettingMainActivity.this, getResources().getString(R.string.toast_show_2));
                        }
                    }
                });
                break;
        }
    }

    LocalBroadcastManager broadcastManager;

    /**
     * Uses a process-local LocalBroadcastManager listening for the "familyChange" action. It is
     * paired with the unregister call in onDestroy.
     */
    private void registerUpdateReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("familyChange");
        broadcastManager.registerReceiver(updateReceiver, intentFilter);
    }

    BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The list is reloaded only when the "resource" extra also equals "familyChange".
            String resource = intent.getStringExtra("resource");
            if (resource.equals("familyChange")) {
                getMineInfo();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解除广播接收器
        broadcastManager.unregisterReceiver(updateReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only scan results are handled, and only when CaptureActivity sets "change" to "yes". The
        // scanned text is read from the "number" extra.
        if (requestCode == SCAN_REQUEST_CODE) {
            String change = intent.getStringExtra("change");
            if (change.equals("yes")) {
                MAC = intent.getStringExtra("number");
                // An invitation QR code carries the family JSON; anything else is treated as a device MAC
                if (MAC.contains("inviterUserID") && MAC.contains("familyID") && MAC.contains("admin")) {
                    InvriteBean invriteBean = GsonUtil.toObj(MAC, InvriteBean.class);
                    String createTime = invriteBean.getCreateTime();
                    Date date = new Date(System.currentTimeMillis());
                    // Both the current time and createTime are parsed with the same pattern. The
                    // difference is therefore measured in whole seconds in the device's default
                    // time zone.
                    String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                    int day = 0;
                    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date d1 = f.parse(now);
                        Date d2 = f.parse(createTime);
                        System.out.println("两个日期的差距：" + differentDaysByMillisecond(d2, d1));
                        // The difference runs from creation to now. A code created 3 days and 5
                        // hours ago gives 3.
                        day = differentDaysByMillisecond(d2, d1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A creation time that cannot be read counts as expired
                        day = 7;
                    }
                    // Codes are accepted while the difference is at most 6 whole days. Because the
                    // division truncates, 6 days 23 hours still passes, while exactly 7 days is
                    // rejected.
                    if (day > 6) {
                        T.show(this, "当前家庭码已过期");
                    } else {
                        String str = getResources().getString(R.string.add_more_9);
                        // The confirmation dialog is destroyed on dismiss. Only its submit button
                        // leads to a join.
                        new XPopup.Builder(this).isDestroyOnDismiss(true)
                                .moveUpToKeyboard(false)
                                .asCustom(new BackDialogXpopup(this, str, new BackDialogXpopup.ParkBackListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (view.getId() == R.id.tv_park_delete_submit) {
                                            injoinFamily(MAC);
                                        }
                                    }
                                })).show();
                    }
                } else {
                    // Any scan without the three invitation keys is treated as a device
                    // identifier.
                    changeActive();
                }
            }
        }
    }

    /**
     * Subtracts the epoch milliseconds and divides by 86,400,000, truncating toward zero. For
     * example, 172,800,000 ms gives 2, 86,399,999 ms gives 0, and a date2 earlier than date1 gives
     * a negative count.
     */
    public static int differentDaysByMillisecond(Date date1, Date date2) {
        return (int) ((date2.getTime() - date1.getTime()) / (1000 * 60 * 60 * 24));
    }
}
