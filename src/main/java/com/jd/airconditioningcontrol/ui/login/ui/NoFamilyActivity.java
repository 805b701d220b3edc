/*
 * Offers a user's entry actions: scanning a code with the camera to join a family or activate a
 * device, opening a tutorial link, or logging out. Each request goes out through HttpUtil with
 * this activity as callback, and successful replies come back into onSuccess, which switches on
 * the ACTION constant and may chain a further request or open another screen. The MAC field is
 * shared state: onActivityResult fills it from the scan result, and changeActive, deviceEnabled
 * and the invite dialog read it later. initView must create progressDialog before any request,
 * since changeActive and injoinFamily show it and the reply paths cancel it.
 */
package com.jd.airconditioningcontrol.ui.login.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jd.airconditioningcontrol.App.app;
import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.home.bean.ChangeZoneDetailBean;
import com.jd.airconditioningcontrol.ui.home.bean.InvriteBean;
import com.jd.airconditioningcontrol.ui.home.bean.ScanDeviceBean;
import com.jd.airconditioningcontrol.ui.home.ui.CaptureActivity;
import com.jd.airconditioningcontrol.ui.home.ui.CreateFamilyActivity;
import com.jd.airconditioningcontrol.ui.home.util.BackDialogXpopup;
import com.jd.airconditioningcontrol.ui.login.bean.FmailyTutorialBean;
import com.jd.airconditioningcontrol.ui.login.bean.UserFamilyListBean;
import com.jd.airconditioningcontrol.ui.mine.ui.FamilyTutorialActivity;
import com.jd.airconditioningcontrol.util.ProgressDialog;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.util.click.AntiShake;
import com.jd.commonlibrary.xpopup.XPopup;
import com.lzy.okgo.cache.CacheMode;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class NoFamilyActivity extends BaseActivity implements HttpCallBack {

    /**
     * Ties the scanner launch in onCLick to the requestCode check in onActivityResult.
     */
    public static final int SCAN_REQUEST_CODE = 2;
    ProgressDialog progressDialog;
    /**
     * Holds the raw scanned text, which may be invite JSON rather than a device id; it stays empty
     * until the first scan result arrives.
     */
    String MAC = "";
    /**
     * Time of the last back press that showed the toast; starting at 0 makes the first press only
     * warn.
     */
    private long exitTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_family;
    }

    @Override
    protected void initView() {
        super.initView();
        progressDialog = new ProgressDialog(this);

    }

    /**
     * Asks the server about the scanned MAC, and the reply is handled under ISACTIVEDATA. With
     * REQUEST_FAILED_READ_CACHE, OkGo tries the network first and falls back to a cached response
     * only if the request fails.
     */
    private void changeActive() {
        progressDialog.loadShow();
        HashMap<String, String> headers = new HashMap<>();
        HashMap params = new HashMap<>();
        params.put("Mac", MAC);
        HttpUtil.doPost(this, ACTION.ISACTIVEDATA, params, headers, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /**
     * Parses the invite JSON again and posts its three fields; the reply lands in the
     * INJOINFAMILYDATA case. The raw HashMap lets IsAdmin go in with whatever type isAdmin
     * returns, next to string values.
     */
    private void injoinFamily(String inviteJson) {
        InvriteBean invriteBean = GsonUtil.toObj(inviteJson, InvriteBean.class);
        progressDialog.loadShow();
        HashMap<String, String> headers = new HashMap<>();
        HashMap params = new HashMap<>();
        params.put("FamilyID", invriteBean.getFamilyID());
        params.put("InviterUserID", invriteBean.getInviterUserID());
        params.put("IsAdmin", invriteBean.isAdmin());
        HttpUtil.doPost(this, ACTION.INJOINFAMILYDATA, params, headers, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /**
     * Fetches the user's family list; the GETUSERFAMILY reply decides whether MainActivity or this
     * screen opens next.
     */
    private void getMineInfo() {
        HashMap<String, String> params = new HashMap<>();
        HttpUtil.doGet(this, ACTION.GETUSERFAMILY, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /**
     * Sent only when the ISACTIVEDATA reply reports state 1, passing MAC as devId.
     */
    private void deviceEnabled() {
        HashMap<String, String> params = new HashMap<>();
        params.put("devId", MAC);
        HttpUtil.doGet(this, ACTION.DEVICESTATDEACTIVE, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /**
     * Started by the tutorial button; navigation waits for the reply, which supplies the link.
     */
    private void getTutorialData() {
        HashMap<String, String> params = new HashMap<>();
        HttpUtil.doGet(this, ACTION.GETCAOZUOSHOUCEDATA, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String message) {
        // Cancelling here keeps the spinner from staying up after a failed request.
        progressDialog.cancel();
        T.show(this, message);
    }

    @Override
    public void onSuccess(int what, String result) {
        // what is the ACTION constant of the request that produced result; the constants must be
        // compile-time ints to serve as case labels.
        switch (what) {
            case ACTION.GETCAOZUOSHOUCEDATA:  //教程链接
                L.e("???????获取教程连接         " + result);
                FmailyTutorialBean fmailyTutorialBean = GsonUtil.toObj(result, FmailyTutorialBean.class);
                // Only code 200 counts as success in every branch; any other code shows the
                // server's error message and does not navigate.
                if (fmailyTutorialBean.getCode() == 200) {
                    startActivity(new Intent(this, FamilyTutorialActivity.class)
                            .putExtra("linkUrl", fmailyTutorialBean.getData().getLink()));
                } else {
                    T.show(this, fmailyTutorialBean.getError().getMessage());
                }
                break;
            case ACTION.INJOINFAMILYDATA:  //加入家庭
                L.e("????????加入家庭        " + result);
                // Cancelled before parsing, so the dialog shown by injoinFamily closes on any
                // successful reply.
                progressDialog.cancel();
                ChangeZoneDetailBean changeZoneDetailBean = GsonUtil.toObj(result, ChangeZoneDetailBean.class);
                if (changeZoneDetailBean.getCode() == 200) {
                    T.show(this, getResources().getString(R.string.add_more_13));
                    // The join is followed by a fresh family fetch so the next screen is chosen
                    // from the updated list.
                    getMineInfo();
                } else {
                    T.show(this, changeZoneDetailBean.getError().getMessage());
                }
                break;
            case ACTION.GETUSERFAMILY:  //用户家庭集合
                L.e("?????????获取用户家庭集合接口          " + result);
                UserFamilyListBean userFamilyListBean = GsonUtil.toObj(result, UserFamilyListBean.class);
                if (userFamilyListBean.getCode() == 200) {
                    // A null list reopens this same activity rather than going to MainActivity.
                    if (userFamilyListBean.getData() == null) {
                        startActivity(new Intent(this, NoFamilyActivity.class));
                    } else {
                        // Concatenating with "" turns the stored value into a String; the default
                        // is "" when nothing is stored.
                        String defaultMac = SP.get(this, SpContent.defaultMac, "") + "";
                        boolean found = false;
                        // The loop has no break, so it checks every entry; found becomes true if
                        // any devId equals the stored default, e.g. default A with devIds B and A
                        // leaves A in place.
                        for (int i = 0; i < userFamilyListBean.getData().size(); i++) {
                            String devid = userFamilyListBean.getData().get(i).getDevId();
                            if (defaultMac.equals(devid)) {
                                found = true;
                            }
                        }
                        // The stored default is replaced by the first entry's devId only when it
                        // is not in the list.
                        if (!found && userFamilyListBean.getData().size() > 0) {
                            SP.put(this, SpContent.defaultMac, userFamilyListBean.getData().get(0).getDevId());
                        }
                        startActivity(new Intent(this, MainActivity.class));
                    }
                } else {
                    T.show(this, userFamilyListBean.getError().getMessage());
                }
                break;
            case ACTION.ISACTIVEDATA:  //设备是否激活
                L.e("??????????查看设备是否激活         " + result);
                progressDialog.cancel();
                ScanDeviceBean scanDeviceBean = GsonUtil.toObj(result, ScanDeviceBean.class);
                if (scanDeviceBean.getCode() == 200) {
                    // State 0 opens CreateFamilyActivity with the devId from the reply, state 1
                    // starts the second request, and any other value only shows a toast.
                    if (scanDeviceBean.getData().getActivateState() == 0) {
                        startActivity(new Intent(this, CreateFamilyActivity.class)
                                .putExtra("devId", scanDeviceBean.getData().getDevId()));
                    } else if (scanDeviceBean.getData().getActivateState() == 1) {
                        deviceEnabled();
                    } else {
                        T.show(this, getResources().getString(R.string.create_family_9));
                    }
                } else {
                    T.show(this, scanDeviceBean.getError().getMessage());

                }
                break;
            case ACTION.DEVICESTATDEACTIVE:  //设备激活
                L.e("????????设备激活      " + result);
                ChangeZoneDetailBean changeZoneDetailBean1 = GsonUtil.toObj(result, ChangeZoneDetailBean.class);
                if (changeZoneDetailBean1.getCode() == 200) {
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    T.show(this, changeZoneDetailBean1.getError().getMessage());
                }
                break;
            default:
                break;
        }
    }

    public void onCLick(View view) {
        // When AntiShake reports a repeat click on the same id, the handler returns without
        // acting.
        if (AntiShake.check(view.getId())) {     //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            // No break here, so the new and join buttons share the camera-permission and scanner
            // path below.
            case R.id.tv_no_family_new:
            case R.id.tv_no_family_join:  //加入
                //申请权限
                XXPermissions.with(this)
                        // 申请单个权限
                        .permission(Permission.CAMERA)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is false when only part of the requested set was granted, so
                                // the scanner opens only with a full grant.
                                if (all) {
                                    startActivityForResult(new Intent(NoFamilyActivity.this, CaptureActivity.class),
                                            SCAN_REQUEST_CODE);
                                } else {
                                    T.show(NoFamilyActivity.this, getResources().getString(R.string.toast_show_1));
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(NoFamilyActivity.this, permissions);
                                } else {
                                    T.show(NoFamilyActivity.this, getResources().getString(R.string.toast_show_2));
                                }
                            }
                        });

                break;
            case R.id.tv_no_family_out:  //退出
                // Login state and token are cleared before the login screen opens.
                SP.put(this, SpContent.isLogin, "0");
                SP.put(this, SpContent.userToken, "");
                startActivity(new Intent(this, LoginByaliActivity.class));
                break;
            case R.id.tv_no_family_tutorial:  //教程
                getTutorialData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other requestCode pass only through super.
        if (requestCode == SCAN_REQUEST_CODE) {
            // The scanner must return change set to "yes", and number carries the scanned text.
            if (data != null && "yes".equals(data.getStringExtra("change"))) {
                MAC = data.getStringExtra("number");
                // Text containing all three substrings is treated as an invite; anything else is
                // treated as a device MAC and goes to changeActive.
                if (MAC.contains("inviterUserID") && MAC.contains("familyID") && MAC.contains("admin")) {
                    InvriteBean invriteBean = GsonUtil.toObj(MAC, InvriteBean.class);
                    String time2 = invriteBean.getCreateTime();
                    Date date = new Date(System.currentTimeMillis());
                    DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // Formatting now and parsing it back drops the milliseconds, so both times are
                    // compared at second precision in the device's default time zone.
                    String time1 = formatter.format(date);

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    int days = 0;
                    // If either time fails to parse, or createTime is missing, the invite counts as
                    // expired.
                    try {
                        Date dateChange1 = simpleDateFormat.parse(time1);
                        Date dateChange2 = simpleDateFormat.parse(time2);
                        System.out.println("两个日期的差距：" + differentDaysByMillisecond(dateChange2, dateChange1));
                        // days is the count of whole days elapsed since createTime, truncated; a
                        // createTime in the future gives a negative value.
                        days = differentDaysByMillisecond(dateChange2, dateChange1);

                    } catch (Exception e) {
                        e.printStackTrace();
                        days = 7;
                    }
                    // Invites aged 7 or more whole days are rejected: 7 days and 1 hour gives 7
                    // and shows the toast, while 6 days and 23 hours gives 6 and opens the dialog.
                    if (days > 6) {
                        T.show(this, "当前家庭码已过期");
                    } else {
                        String content = getResources().getString(R.string.add_more_9);
                        // A confirmation dialog comes before joining; isDestroyOnDismiss(true)
                        // lets XPopup release the popup once it is dismissed.
                        new XPopup.Builder(this)
                                .isDestroyOnDismiss(true)
                                .moveUpToKeyboard(false)
                                .asCustom(new BackDialogXpopup(this, content, new BackDialogXpopup.ParkBackListener() {
                                    @Override
                                    public void onClick(View view) {
                                        switch (view.getId()) {
                                            // Only the submit id sends the join request; other ids
                                            // reported by the listener do nothing here.
                                            case R.id.tv_park_delete_submit: //确定
                                                // MAC still holds the invite JSON that passed the
                                                // checks above.
                                                injoinFamily(MAC);
                                                break;
                                        }
                                    }
                                }))
                                .show();
                    }


                } else {
                    changeActive();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN event of the back key is handled, so the matching ACTION_UP does
        // not count as a second press.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // A second press within 2000 ms exits: presses at t and t+1500 exit, while a second
            // press at t+2500 shows the toast again and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                app.getInstance().exit();
            }
            // Returning true consumes the back key, so the default handling never finishes the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 计算两个日期之间相差的天数
    public static int differentDaysByMillisecond(Date smdate, Date bdate) {
        // The gap in milliseconds is divided by 86,400,000 with integer division, which truncates
        // toward zero: 36 hours gives 1 and -36 hours gives -1.
        long between_days = (bdate.getTime() - smdate.getTime()) / (1000 * 60 * 60 * 24);
        return (int) between_days;
    }
}
