/*
 * Shows one air-conditioner zone and lets the user change its set temperature, switch it on or
 * off, and rename it or change its icon. A detail request fills the screen, and onSuccess handles
 * every reply by action. The value in setTemp is mirrored on the number label and on an arc where
 * each degree from 15 to 35 is 5 progress steps. A drag sends on release, while +/- presses are
 * gathered by a two second countdown. isFinish marks a pending change so update broadcasts do not
 * reload over it. Leaving sends "homeChange" when a command or rename succeeded.
 */
package com.jd.airconditioningcontrol.ui.home.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gcssloop.widget.ArcSeekBar;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.home.bean.ChangeZoneDetailBean;
import com.jd.airconditioningcontrol.ui.home.bean.ZoneDeviceBean;
import com.jd.airconditioningcontrol.ui.home.bean.ZoneDeviceDetailBean;
import com.jd.airconditioningcontrol.ui.home.bean.ZoneSetInfoBean;
import com.jd.airconditioningcontrol.ui.home.util.ZoneDeviceXpopup;
import com.jd.airconditioningcontrol.ui.util.TempControlView;
import com.jd.airconditioningcontrol.util.ProgressDialog;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.util.click.AntiShake;
import com.jd.commonlibrary.xpopup.XPopup;
import com.jd.commonlibrary.xpopup.enums.PopupPosition;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;

/**
 * 区域详情
 */
public class ZoneDeviceDetailActivity extends BaseActivity implements HttpCallBack {

    TextView tv_usually_title;
    TempControlView tcv_main_temp;//室温
    TextView tv_zone_detail_name;//区域名称
    TextView tv_zone_detail_temp;//环境温度
    TextView tv_zone_detail_state;//开关状态
    LinearLayout li_zone_device_down;//设置温度减
    LinearLayout li_zone_device_up;//设置温度加
    TextView tv_zone_detail_number;//设置温度
    ArcSeekBar arc_seek_bar;//滑动条

    /**
     * Kept so the rename callback can dismiss the popup it came from.
     */
    ZoneDeviceXpopup zoneDeviceXpopup;//修改名称弹框

    /**
     * Parsed with Integer.parseInt when a command is built, so the intent extra must hold a whole
     * number.
     */
    String areaCode = "";//区域编号
    /**
     * Sent as DevId with every request in this class, and read from the intent before the first
     * one.
     */
    String DevId = "";
    /**
     * Flipped before the on/off command is sent and reloaded from the server after a refused
     * command. It therefore follows the last requested state until a reply says otherwise.
     */
    boolean isSwitch = false;//开关状态
    /**
     * Set by a successful command or rename. It decides whether leaving sends the homeChange
     * broadcast.
     */
    boolean isChange = false;

    /**
     * Set true before the first load and false before a load that an update broadcast starts.
     */
    boolean showDialog = true;//是否显示diaog
    ProgressDialog progressDialog;//加载框

    LocalBroadcastManager broadcastManager;
    /**
     * initialName, zoneIcon and setName are filled by each detail reply and handed to the rename
     * popup as its starting values.
     */
    String initialName = "";//默认名称
    /**
     * Empty until the first detail reply. The +/- handlers and ZoneSetInstruct parse it as a
     * double, so they need that reply first. After a +/- press it holds a form like "25.0", while
     * the label shows only the whole part.
     */
    String setTemp = "";//空调设置温渡

    String zoneIcon = "";//空调图标
    String setName = "";//设置的名称
    /**
     * True while the arc is being dragged or a +/- countdown is pending. updateReceiver skips its
     * reload while it is set, so a refresh cannot overwrite the value being chosen.
     */
    boolean isFinish = false;//是否在计时
    MyCountDownTimer myCountDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zone_device_detail;
    }

    @Override
    protected void initView() {
        // Order matters: the receiver is registered and both ids are read from the intent before
        // getZoneDetail sends them.
        super.initView();
        tv_usually_title.setText(R.string.zone_detail_1);
        progressDialog = new ProgressDialog(this);
        registerUpdateReceiver();
        areaCode = getIntent().getStringExtra("areaCode");
        DevId = getIntent().getStringExtra("DevId");
        showDialog = true;
        getZoneDetail();

        // A range of 0 to 100 with 5 steps per degree covers the 21 whole temperatures, from 15 at
        // progress 0 to 35 at progress 100.
        arc_seek_bar.setMaxValue(100);
        arc_seek_bar.setMinValue(0);
        arc_seek_bar.setOnProgressChangeListener(new ArcSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(ArcSeekBar seekBar, int progress, boolean isFromUser) {
                // Only a drag sets the temperature; the +/- buttons and the detail response set
                // setTemp themselves, so a decimal value such as 24.5 is kept.
                if (isFromUser) {
                    setTempFromProgress(arc_seek_bar.getProgress());
                }

            }

            @Override
            public void onStartTrackingTouch(ArcSeekBar seekBar) {
                // Marks a change as pending as soon as the finger goes down, so update broadcasts
                // during the drag do not reload over it.
                isFinish = true;
            }

            @Override
            public void onStopTrackingTouch(ArcSeekBar seekBar) {
                isFinish = false;
                // On release the dragged value is sent at once, without the countdown, together
                // with the current switch state. isFinish is cleared first so later updates may
                // refresh the screen again.
                ZoneSetInstruct(setTemp + "", areaCode, isSwitch);
            }
        });
        // A 2 second debounce with 1 second ticks. Each accepted press of + or - restarts it,
        // so a burst of presses sends only one command, about 2 s after the last press.
        myCountDownTimer = new MyCountDownTimer(2 * 1000, 1 * 1000);

        //点击-
        li_zone_device_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lower limit is 15 degrees. 15.0 is refused with a toast, so after a press
                // setTemp never drops below 15; a refused press leaves a pending command running.
                if (Double.parseDouble(setTemp) > 15.0) {
                    // The running countdown is cancelled here and started again below. isFinish is
                    // set at once so an update broadcast arriving before the first tick does not
                    // reload.
                    myCountDownTimer.cancel();
                    isFinish = true;
                    // Worked example: "24.0" becomes 23.0 and is stored as "23.0". The label shows
                    // 23, and the switch below moves the arc to (23 - 15) * 5 = 40.
                    setTemp = (Double.parseDouble(setTemp) - 1) + "";
                    tv_zone_detail_number.setText((int) Double.parseDouble(setTemp) + "");
                    // Maps whole degrees 15..35 to progress (T - 15) * 5 by the truncated value. A
                    // value outside that range matches no case and leaves the arc where it is.
                    switch ((int) Double.parseDouble(setTemp)) {
                        case 15:
                            arc_seek_bar.setProgress(0);
                            break;
                        case 16:
                            arc_seek_bar.setProgress(5);
                            break;
                        case 17:
                            arc_seek_bar.setProgress(10);
                            break;
                        case 18:
                            arc_seek_bar.setProgress(15);
                            break;
                        case 19:
                            arc_seek_bar.setProgress(20);
                            break;
                        case 20:
                            arc_seek_bar.setProgress(25);
                            break;
                        case 21:
                            arc_seek_bar.setProgress(30);
                            break;
                        case 22:
                            arc_seek_bar.setProgress(35);
                            break;
                        case 23:
                            arc_seek_bar.setProgress(40);
                            break;
                        case 24:
                            arc_seek_bar.setProgress(45);
                            break;
                        case 25:
                            arc_seek_bar.setProgress(50);
                            break;
                        case 26:
                            arc_seek_bar.setProgress(55);
                            break;
                        case 27:
                            arc_seek_bar.setProgress(60);
                            break;
                        case 28:
                            arc_seek_bar.setProgress(65);
                            break;
                        case 29:
                            arc_seek_bar.setProgress(70);
                            break;
                        case 30:
                            arc_seek_bar.setProgress(75);
                            break;
                        case 31:
                            arc_seek_bar.setProgress(80);
                            break;
                        case 32:
                            arc_seek_bar.setProgress(85);
                            break;
                        case 33:
                            arc_seek_bar.setProgress(90);
                            break;
                        case 34:
                            arc_seek_bar.setProgress(95);
                            break;
                        case 35:
                            arc_seek_bar.setProgress(100);
                            break;
                    }
                    // Each accepted press restarts the full two seconds, so only the value after
                    // the last press in a burst is sent.
                    myCountDownTimer.start();
                } else {
                    T.show(ZoneDeviceDetailActivity.this, getResources().getString(R.string.add_more_2));
                }
            }
        });
        //点击+
        li_zone_device_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upper limit is 35: a value of 35 or more is refused with a toast. Otherwise
                // the same steps as the - button run with +1; for example "34.0" becomes "35.0",
                // the label shows 35 and the arc goes to 100.
                if (Double.parseDouble(setTemp) < 35.0) {
                    myCountDownTimer.cancel();
                    isFinish = true;
                    setTemp = (Double.parseDouble(setTemp) + 1) + "";
                    tv_zone_detail_number.setText((int) Double.parseDouble(setTemp) + "");

                    switch ((int) Double.parseDouble(setTemp)) {
                        case 15:
                            arc_seek_bar.setProgress(0);
                            break;
                        case 16:
                            arc_seek_bar.setProgress(5);
                            break;
                        case 17:
                            arc_seek_bar.setProgress(10);
                            break;
                        case 18:
                            arc_seek_bar.setProgress(15);
                            break;
                        case 19:
                            arc_seek_bar.setProgress(20);
                            break;
                        case 20:
                            arc_seek_bar.setProgress(25);
                            break;
                        case 21:
                            arc_seek_bar.setProgress(30);
                            break;
                        case 22:
                            arc_seek_bar.setProgress(35);
                            break;
                        case 23:
                            arc_seek_bar.setProgress(40);
                            break;
                        case 24:
                            arc_seek_bar.setProgress(45);
                            break;
                        case 25:
                            arc_seek_bar.setProgress(50);
                            break;
                        case 26:
                            arc_seek_bar.setProgress(55);
                            break;
                        case 27:
                            arc_seek_bar.setProgress(60);
                            break;
                        case 28:
                            arc_seek_bar.setProgress(65);
                            break;
                        case 29:
                            arc_seek_bar.setProgress(70);
                            break;
                        case 30:
                            arc_seek_bar.setProgress(75);
                            break;
                        case 31:
                            arc_seek_bar.setProgress(80);
                            break;
                        case 32:
                            arc_seek_bar.setProgress(85);
                            break;
                        case 33:
                            arc_seek_bar.setProgress(90);
                            break;
                        case 34:
                            arc_seek_bar.setProgress(95);
                            break;
                        case 35:
                            arc_seek_bar.setProgress(100);
                            break;
                    }
                    myCountDownTimer.start();
                } else {
                    T.show(ZoneDeviceDetailActivity.this, getResources().getString(R.string.add_more_3));
                }
            }
        });
    }

    /**
     * Turns an arc position into a whole temperature using 5-step bands, the inverse of the (T -
     * 15) * 5 mapping. Each temperature's own progress is the top of its band, so 45 gives 24 and
     * 46 through 50 give 25. The ends differ: only 0 and 1 give 15, 2 to 5 give 16, and anything
     * from 96 up gives 35. setTemp is stored without a fraction, such as "24".
     */
    private void setTempFromProgress(int progress) {
        if (progress < 2) {
            setTemp = "15";
            tv_zone_detail_number.setText("15");
        } else if (progress < 6 && progress > 1) {
            setTemp = "16";
            tv_zone_detail_number.setText("16");
        } else if (progress < 11) {
            setTemp = "17";
            tv_zone_detail_number.setText("17");
        } else if (progress < 16) {
            setTemp = "18";
            tv_zone_detail_number.setText("18");
        } else if (progress < 21) {
            setTemp = "19";
            tv_zone_detail_number.setText("19");
        } else if (progress < 26) {
            setTemp = "20";
            tv_zone_detail_number.setText("20");
        } else if (progress < 31) {
            setTemp = "21";
            tv_zone_detail_number.setText("21");
        } else if (progress < 36) {
            setTemp = "22";
            tv_zone_detail_number.setText("22");
        } else if (progress < 41) {
            setTemp = "23";
            tv_zone_detail_number.setText("23");
        } else if (progress < 46) {
            setTemp = "24";
            tv_zone_detail_number.setText("24");
        } else if (progress < 51) {
            setTemp = "25";
            tv_zone_detail_number.setText("25");
        } else if (progress < 56) {
            setTemp = "26";
            tv_zone_detail_number.setText("26");
        } else if (progress < 61) {
            setTemp = "27";
            tv_zone_detail_number.setText("27");
        } else if (progress < 66) {
            setTemp = "28";
            tv_zone_detail_number.setText("28");
        } else if (progress < 71) {
            setTemp = "29";
            tv_zone_detail_number.setText("29");
        } else if (progress < 76) {
            setTemp = "30";
            tv_zone_detail_number.setText("30");
        } else if (progress < 81) {
            setTemp = "31";
            tv_zone_detail_number.setText("31");
        } else if (progress < 86) {
            setTemp = "32";
            tv_zone_detail_number.setText("32");
        } else if (progress < 91) {
            setTemp = "33";
            tv_zone_detail_number.setText("33");
        } else if (progress < 96) {
            setTemp = "34";
            tv_zone_detail_number.setText("34");
        } else {
            setTemp = "35";
            tv_zone_detail_number.setText("35");
        }
    }

    /**
     * 获取区域详情
     */
    private void getZoneDetail() {
        HashMap<String, String> map = new HashMap<>();
        HashMap serializableHashMap = new HashMap();
        serializableHashMap.put("DevId", DevId);
        serializableHashMap.put("AreaCode", areaCode);
        // REQUEST_FAILED_READ_CACHE is the OkGo mode that asks the network first and falls back to
        // a cached reply if the request fails. The reply is handled in onSuccess under
        // ACTION.GETZONEDETAILDEVICE.
        HttpUtil.doPost(this, ACTION.GETZONEDETAILDEVICE, serializableHashMap, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /**
     * 空调区域设置指令
     *
     * @param setTemp   设置温度
     * @param areaCode  区域编号
     * @param isSwitch  开关
     */
    private void ZoneSetInstruct(String setTemp, String areaCode, boolean isSwitch) {
        // Double.parseDouble and Integer.parseInt throw NumberFormatException on an empty or
        // non-numeric string, so setTemp and areaCode must be loaded before a command is built. A
        // drag value such as "24" and a button value such as "24.0" both parse to 24.0.
        ZoneSetInfoBean setInfoBean = new ZoneSetInfoBean();
        setInfoBean.setSetTemp(Double.parseDouble(setTemp));//设置的温渡
        setInfoBean.setAreaCode(Integer.parseInt(areaCode));//区域号
        setInfoBean.setAirSwitch(isSwitch);//开关状态

        HashMap<String, String> map = new HashMap<>();
        HashMap serializableHashMap = new HashMap();
        serializableHashMap.put("DevId", DevId);
        // Mode is sent as the constant 5 for every zone command from this screen.
        serializableHashMap.put("Mode", 5);
        serializableHashMap.put("ZoneSetInfo", setInfoBean);
        // NO_CACHE keeps a command from ever being answered by a stored reply. The result comes
        // back to onSuccess under ACTION.ZONESETINSTRUCTDATA.
        HttpUtil.doPost(this, ACTION.ZONESETINSTRUCTDATA, serializableHashMap, map, CacheMode.NO_CACHE, true, this);
    }

    /**
     * 重名区域名称
     *
     * @param name
     */
    private void changeZoneName(String name, String icon) {
        HashMap<String, String> map = new HashMap<>();
        HashMap serializableHashMap = new HashMap();
        serializableHashMap.put("DevId", DevId);
        serializableHashMap.put("AreaCode", areaCode);
        serializableHashMap.put("Name", name);
        serializableHashMap.put("Icon", icon);
        // The on-screen name changes only when onSuccess sees code 200 for this request; setName
        // already holds the new name by then.
        HttpUtil.doPost(this, ACTION.SETTINGZONEDETAILNAME, serializableHashMap, map, CacheMode.NO_CACHE, true, this);
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void showErrorMessage(String msg) {
    }

    @Override
    public void onSuccess(int what, String response) {
        // Each reply is told apart by the action constant it was sent under. In every branch code
        // 200 means success and 700 fails without a toast. Any other code shows the server's error
        // message.
        switch (what) {
            case ACTION.ZONESETINSTRUCTDATA://区域设置指令
                L.e("?????????区域设置指令         " + response);
                ZoneDeviceBean zoneDeviceBean = GsonUtil.toObj(response, ZoneDeviceBean.class);
                if (zoneDeviceBean.getCode() == 200) {
                    // Only the state label is updated from isSwitch here; setTemp and the arc were
                    // already changed locally before sending.
                    if (isSwitch) {
                        tv_zone_detail_state.setText(R.string.zone_detail_3);
                    } else {
                        tv_zone_detail_state.setText(R.string.zone_detail_11);
                    }
                    // Makes leaving send homeChange so the receiving screen reloads.
                    isChange = true;
                } else {
                    if (zoneDeviceBean.getCode() != 700) {
                        T.show(ZoneDeviceDetailActivity.this, zoneDeviceBean.getError().getMessage());
                    }
                    // The command was not applied: the switch and temperature are loaded again
                    // from the server, so isSwitch no longer holds the refused state.
                    getZoneDetail();
                }
                break;
            case ACTION.GETZONEDETAILDEVICE://获取分区信息
                L.e("???????获取分区信息       " + response);
                ZoneDeviceDetailBean zoneDeviceDetailBean = GsonUtil.toObj(response, ZoneDeviceDetailBean.class);
                if (zoneDeviceDetailBean.getCode() == 200) {
                    // These three values are stored for the rename popup, which opens with them.
                    initialName = zoneDeviceDetailBean.getData().getZoneInfo().getInitialName();
                    zoneIcon = zoneDeviceDetailBean.getData().getZoneInfo().getIcon();
                    setName = zoneDeviceDetailBean.getData().getZoneInfo().getName();
                    //名称
                    tv_zone_detail_name.setText(zoneDeviceDetailBean.getData().getZoneInfo().getName());
                    //模式
                    String mode = "";
                    // Pattern values 0 to 5 each pick a label; any other value leaves mode empty,
                    // and the line ends after its heading.
                    switch (zoneDeviceDetailBean.getData().getPattern()) {
                        case 0:
                            mode = getResources().getString(R.string.add_more_5);
                            break;
                        case 1:
                            mode = getResources().getString(R.string.home_page_3);
                            break;
                        case 2:
                            mode = getResources().getString(R.string.home_page_4);
                            break;
                        case 3:
                            mode = getResources().getString(R.string.home_page_6);
                            break;
                        case 4:
                            mode = getResources().getString(R.string.home_page_5);
                            break;
                        case 5:
                            mode = getResources().getString(R.string.add_more_6);
                            break;
                    }
                    // intValue cuts the indoor temperature to its whole part, so 26.7 shows as
                    // 26℃.
                    tv_zone_detail_temp.setText(getResources().getString(R.string.zone_detail_10) + "  " + zoneDeviceDetailBean.getData().getZoneInfo().getIndoorTemp().intValue() + "℃    " + getResources().getString(R.string.add_more_7) + "  " + mode);
                    //开关状态
                    isSwitch = zoneDeviceDetailBean.getData().getZoneInfo().getSwitchX();
                    if (zoneDeviceDetailBean.getData().getZoneInfo().getSwitchX()) {
                        tv_zone_detail_state.setText(R.string.zone_detail_3);
                    } else {
                        tv_zone_detail_state.setText(R.string.zone_detail_11);
                    }
                    // setTemp keeps the server value's string form with any fraction, while the
                    // label and the arc use only its whole part. For example, 26.5 shows 26 and
                    // puts the arc at (26 - 15) * 5 = 55.
                    setTemp = zoneDeviceDetailBean.getData().getZoneInfo().getSetTemp() + "";
                    tv_zone_detail_number.setText((zoneDeviceDetailBean.getData().getZoneInfo().getSetTemp().intValue()) + "");
                    // Same 15..35 to progress mapping as the +/- buttons; a set temperature
                    // outside that range leaves the arc unchanged.
                    switch (zoneDeviceDetailBean.getData().getZoneInfo().getSetTemp().intValue()) {
                        case 15:
                            arc_seek_bar.setProgress(0);
                            break;
                        case 16:
                            arc_seek_bar.setProgress(5);
                            break;
                        case 17:
                            arc_seek_bar.setProgress(10);
                            break;
                        case 18:
                            arc_seek_bar.setProgress(15);
                            break;
                        case 19:
                            arc_seek_bar.setProgress(20);
                            break;
                        case 20:
                            arc_seek_bar.setProgress(25);
                            break;
                        case 21:
                            arc_seek_bar.setProgress(30);
                            break;
                        case 22:
                            arc_seek_bar.setProgress(35);
                            break;
                        case 23:
                            arc_seek_bar.setProgress(40);
                            break;
                        case 24:
                            arc_seek_bar.setProgress(45);
                            break;
                        case 25:
                            arc_seek_bar.setProgress(50);
                            break;
                        case 26:
                            arc_seek_bar.setProgress(55);
                            break;
                        case 27:
                            arc_seek_bar.setProgress(60);
                            break;
                        case 28:
                            arc_seek_bar.setProgress(65);
                            break;
                        case 29:
                            arc_seek_bar.setProgress(70);
                            break;
                        case 30:
                            arc_seek_bar.setProgress(75);
                            break;
                        case 31:
                            arc_seek_bar.setProgress(80);
                            break;
                        case 32:
                            arc_seek_bar.setProgress(85);
                            break;
                        case 33:
                            arc_seek_bar.setProgress(90);
                            break;
                        case 34:
                            arc_seek_bar.setProgress(95);
                            break;
                        case 35:
                            arc_seek_bar.setProgress(100);
                            break;
                    }

                } else {
                    if (zoneDeviceDetailBean.getCode() != 700) {
                        T.show(ZoneDeviceDetailActivity.this, zoneDeviceDetailBean.getError().getMessage());
                    }
                }
                break;
            case ACTION.SETTINGZONEDETAILNAME://设置区域名及图标
                L.e("??????设置分区名称及图标        " + response);
                ChangeZoneDetailBean changeZoneNameBean = GsonUtil.toObj(response, ChangeZoneDetailBean.class);
                if (changeZoneNameBean.getCode() == 200) {
                    //名称
                    tv_zone_detail_name.setText(setName);
                    isChange = true;
                } else {
                    if (changeZoneNameBean.getCode() != 700) {
                        T.show(ZoneDeviceDetailActivity.this, changeZoneNameBean.getError().getMessage());
                    }
                }
                break;
        }
    }

    public void onClick(View view) {
        // A click that AntiShake.check rejects for this view id is dropped before any action runs.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_usually_back://返回
                // Cancelling drops a +/- change whose countdown has not finished, so that change
                // is never sent.
                myCountDownTimer.cancel();
                isFinish = false;
                if (isChange) {
                    // Sent only after a successful command or rename. This activity's own receiver
                    // also gets this action but acts only on "updateDate".
                    Intent intent1 = new Intent("homeChange");
                    intent1.putExtra("resource", "homeChange");
                    LocalBroadcastManager.getInstance(ZoneDeviceDetailActivity.this).sendBroadcast(intent1);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.li_zone_device_detail://修改
                // The popup starts from the current name, initial name and icon. It is stored in a
                // field so its own callback can dismiss it.
                zoneDeviceXpopup = (ZoneDeviceXpopup) new XPopup.Builder(this)
                        .atView(view)
                        .popupPosition(PopupPosition.Bottom)//必须指定弹窗的位置
                        .asCustom(new ZoneDeviceXpopup(this, setName, initialName, zoneIcon, new ZoneDeviceXpopup.AreaSelectListener() {
                            @Override
                            public void onClick(String setName, String zoneIcon) {
                                zoneDeviceXpopup.dismiss();
                                // The callback's parameters shadow the fields of the same names,
                                // so the fields are written through ZoneDeviceDetailActivity.this.
                                // They are set before changeZoneName so the success branch shows
                                // the new name.
                                ZoneDeviceDetailActivity.this.zoneIcon = zoneIcon;
                                ZoneDeviceDetailActivity.this.setName = setName;
                                changeZoneName(setName, zoneIcon);
                            }
                        }))
                        .show();
                break;
            case R.id.li_zone_device_close://开关
                // Cancelling the countdown folds any pending +/- value into this command, because
                // it sends the current setTemp with the new switch state.
                myCountDownTimer.cancel();
                isFinish = false;
                if (isSwitch) {
                    isSwitch = false;
                    ZoneSetInstruct(setTemp, areaCode, false);

                } else {
                    isSwitch = true;
                    ZoneSetInstruct(setTemp, areaCode, true);
                }
                break;
        }
    }

    //返回键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same rule as the back button: a pending temperature command
        // is cancelled, and a "homeChange" broadcast is sent only if something was changed
        // successfully.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            myCountDownTimer.cancel();
            if (isChange) {
                Intent intent1 = new Intent("homeChange");
                intent1.putExtra("resource", "homeChange");
                LocalBroadcastManager.getInstance(ZoneDeviceDetailActivity.this).sendBroadcast(intent1);
                finish();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default handling does not run as well.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void registerUpdateReceiver() {
        // The manager is kept so onDestroy can unregister the same receiver from it.
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("homeChange");
        intentFilter.addAction("updateDate");
        broadcastManager.registerReceiver(updateReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Any exception from unregistering is caught and ignored, so the destroy still
            // completes.
            broadcastManager.unregisterReceiver(updateReceiver);
        } catch (Exception e) {
        }
    }

    // 收到数据更新的广播且未在调节温度时，重新获取分区信息
    BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast on these two actions needs a resource extra, because it is compared
            // with equals. Only "updateDate" reloads, and only when no change is pending;
            // showDialog is cleared first.
            if (intent.getStringExtra("resource").equals("updateDate") && !isFinish) {
                showDialog = false;
                getZoneDetail();
            }

        }
    };

    /**
     * Debounce timer for the +/- buttons. It is started after each accepted press and cancelled
     * before the next, by the switch button and on leaving, so only the last value in a burst
     * reaches the device.
     */
    private class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总时长，倒计时的时长
         * @param countDownInterval 隔一段时间，单位：毫秒
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {//时间间隔结束之后就回调
            // Keeps the pending flag raised for the whole countdown; it fires about once a second.
            isFinish = true;
        }

        @Override
        public void onFinish() {//总时长结束了就回调

            // The flag is cleared before sending so update broadcasts may reload again. The
            // command carries whatever setTemp and isSwitch hold at this moment.
            isFinish = false;
            // 倒计时结束后发送区域设置指令
            ZoneSetInstruct(setTemp + "", areaCode, isSwitch);
        }

    }

}
