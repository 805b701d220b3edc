/*
 * Drives the home screen of a climate-control app: it loads the user's families, picks one device
 * id, fetches that device's home-page data and paints readings, weather, banner images, scene
 * tiles, zone tiles and the mode and fresh-air buttons from it. Button presses repaint the buttons
 * at once and post a command carrying the chosen device id; each network reply comes back through
 * onSuccess, keyed by its ACTION code. The family reply must arrive first, because it sets
 * homeDeviceId, which the home-page request and every command use. Scanned QR results either join
 * a family by invitation or start device activation. A version check can offer an update, which is
 * downloaded and installed only when its signature matches the installed app.
 */
package com.jd.airconditioningcontrol.ui.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseFragment;
import com.jd.airconditioningcontrol.ui.home.adapter.HomeDevzoneAdapter;
import com.jd.airconditioningcontrol.ui.home.adapter.HomeSceneAdapter;
import com.jd.airconditioningcontrol.ui.home.bean.ChangeZoneDetailBean;
import com.jd.airconditioningcontrol.ui.home.bean.HomeAirInstructBean;
import com.jd.airconditioningcontrol.ui.home.bean.HomePageDataBean;
import com.jd.airconditioningcontrol.ui.home.bean.HomeReadNumberBean;
import com.jd.airconditioningcontrol.ui.home.bean.InvriteBean;
import com.jd.airconditioningcontrol.ui.home.bean.LastVersionBean;
import com.jd.airconditioningcontrol.ui.home.bean.ScanDeviceBean;
import com.jd.airconditioningcontrol.ui.home.bean.ZoneSetInfoBean;
import com.jd.airconditioningcontrol.ui.home.ui.CaptureActivity;
import com.jd.airconditioningcontrol.ui.home.ui.CreateFamilyActivity;
import com.jd.airconditioningcontrol.ui.home.ui.ZoneDeviceDetailActivity;
import com.jd.airconditioningcontrol.ui.home.ui.news.NewsMainActivity;
import com.jd.airconditioningcontrol.ui.home.util.BackDialogXpopup;
import com.jd.airconditioningcontrol.ui.home.util.SelectFamilyXpopup;
import com.jd.airconditioningcontrol.ui.login.bean.UserFamilyListBean;
import com.jd.airconditioningcontrol.ui.login.ui.NoFamilyActivity;
import com.jd.airconditioningcontrol.ui.util.Gradient;
import com.jd.airconditioningcontrol.util.ProgressDialog;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.xpopup.XPopup;
import com.jd.commonlibrary.xpopup.enums.PopupPosition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import butterknife.OnClick;

/**
 * Implements HttpCallBack, so every request below passes `this` and its reply arrives in onSuccess
 * with the ACTION constant as `what`. The switch there dispatches on that constant, and the
 * handlers rely on fields set at request time, such as currentQing and currentSwitch.
 */
public class HomeMainFragment extends BaseFragment implements HttpCallBack {

    TextView tv_home_main_weather_city, tv_home_main_weather_text, tv_home_main_weather_temperature, tv_home_main_link, tv_home_main_temp, tv_home_main_pm, tv_home_main_voc, tv_home_main_co;
    TextView tv_home_main_aqi, tv_home_main_aqinei, tv_home_main_family_name;
    TextView tv_home_main_nei, tv_home_main_wai, tv_home_main_close;
    ImageView iv_home_main_image, iv_home_main_nei, iv_home_main_wai;
    ImageView iv_home_main_weather_icon, iv_home_main_news;
    RelativeLayout rv_home_main_link;
    RecyclerView rv_home_main_type, rv_home_main_bottom;
    HomeSceneAdapter homeSceneAdapter;
    HomeDevzoneAdapter homeDevzoneAdapter;
    ImageView iv_home_main_cood, iv_home_main_hot, iv_home_main_chushi, iv_home_main_dinuan;
    TextView tv_home_main_cood, tv_home_main_hot, tv_home_main_chushi, tv_home_main_dinuan;
    LinearLayout li_home_main_cood, li_home_main_hot, li_home_main_chushi, li_home_main_dinuan, li_home_main_nei, li_home_main_wai, li_home_main_guan;
    /**
     * Request code given to ActivityCompat.requestPermissions when the update dialog finds that
     * storage access is missing.
     */
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 0;
    SmartRefreshLayout refreshLayout;
    /**
     * Both lists are replaced wholesale by each home-page reply, and the adapters are built on the
     * new lists. Click handlers and reply handlers index these same lists by adapter position, so
     * the list and the adapter must stay paired.
     */
    List<HomePageDataBean.DataDTO.SceneInfoDTO> sceneInfoDTOList = new ArrayList<>();
    List<HomePageDataBean.DataDTO.DevZoneInfosDTO> devZoneInfosDTOList = new ArrayList<>();
    /**
     * Static handle to the live fragment: set in getLayoutResource and nulled in onDestroy, so
     * anyone reading it must expect null.
     */
    public static HomeMainFragment instance;
    LocalBroadcastManager broadcastManager;
    /**
     * Mirrors of the two fresh-air buttons. The click handler sets at most one of them to true,
     * and the home-page reply overwrites both from the server's FreshAir value so the next press
     * toggles from the real state.
     */
    boolean isWai = false;
    boolean isNei = false;
    ProgressDialog progressDialog;
    SelectFamilyXpopup selectFamilyXpopup;
    /**
     * Set to true for loads the user starts (first load and pull-to-refresh) and to false for
     * reloads triggered by the local broadcasts.
     */
    boolean showDialog = true;
    /*当前选中的模式*/
    int currentSelect = 0;
    /*当前点击的情景位置*/
    int currentQing = -1;
    /*开关*/
    int currentSwitch = -1;
    /*DeviceId*/
    String homeDeviceId = "";
    /**
     * Family name chosen by the family-list reply; it is shown in tv_home_main_family_name.
     */
    String homeDeviceName = "";
    /**
     * Raw text returned by the scanner. If it contains the invitation keys it is treated as
     * invitation JSON and later parsed by injoinFamily; otherwise it is sent as a device
     * identifier by changeActive and deviceEnabled.
     */
    String MAC = "";
    /**
     * Request code for CaptureActivity; onActivityResult ignores results carrying any other code.
     */
    public static final int SCAN_REQUEST_CODE = 2;
    /**
     * Installed version name, read from PackageManager when the version reply arrives and compared
     * with the server's version.
     */
    String versionName = "";
    /**
     * update_version holds the newest version reported by the server. update_lowver is a fixed
     * floor: when it compares as newer than the installed version, the update is marked as forced.
     */
    String update_version = "", update_lowver = "1.0.0";
    /**
     * isDialog turns true when the update dialog is first shown, and nothing here resets it, so
     * later version replies in the same fragment instance (for example after pull-to-refresh) do
     * not show it again.
     */
    boolean isForce = false, isDialog = false;

    @Override
    protected int getLayoutResource() {
        // A static reference is set here so other screens can reach this fragment. It is cleared
        // in onDestroy.
        instance = this;
        return R.layout.fragment_home_main;
    }

    @Override
    protected void initView() {
        progressDialog = new ProgressDialog(getActivity());
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the fragment instance that owns broadcastManager.
        registerUpdateReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unread-message count is requested on every resume, so the dot reflects messages read
        // on other screens such as NewsMainActivity.
        getReadNumber();
    }

    /**
     * Unread-message dot. Its background is switched between circle_read and circle_trans by the
     * UNREADCOUNTDATA reply.
     */
    View view_home_fragment_read;

    public void changeUi() {
        // Forces the dot into its unread look, using the same drawable the unread-count reply uses
        // when the count is above zero.
        view_home_fragment_read.setBackgroundResource(R.drawable.circle_read);
    }

    @Override
    protected void doFitsrData() {
        // Pull-to-refresh repeats the first-load sequence: the family list (which chains the
        // home-page request) and the version check.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                showDialog = true;
                getMineInfo();
                getLastVersion();
                // Closes the refresh header after 1000 ms whether or not the replies have arrived;
                // the replies repaint the screen on their own.
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setEnableLoadmore(false);
        // Initial load: the family request must come first, because its reply sets homeDeviceId
        // before getHomePageData is called.
        showDialog = true;
        getMineInfo();
        getLastVersion();
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String error) {

    }

    @OnClick(value = {R.id.li_home_main_nei, R.id.li_home_main_wai, R.id.li_home_main_guan, R.id.li_home_main_cood, R.id.iv_home_main_news, R.id.li_home_main_family,
            R.id.iv_home_main_scan, R.id.li_home_main_hot, R.id.li_home_main_chushi, R.id.li_home_main_dinuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_home_main_news:
                startActivity(new Intent(getActivity(), NewsMainActivity.class));
                break;
            case R.id.iv_home_main_scan:
                // Only CAMERA is requested, so `all` is true exactly when the camera is granted;
                // the scanner opens for a result under SCAN_REQUEST_CODE.
                XXPermissions.with(this).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all)
                            startActivityForResult(new Intent(getActivity(), CaptureActivity.class), SCAN_REQUEST_CODE);
                        else
                            T.show(getActivity(), getActivity().getResources().getString(R.string.toast_show_1));
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // `never` means the user chose not to be asked again, so the system
                        // permission settings page is opened instead of showing another prompt.
                        if (never) {
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        } else
                            T.show(getActivity(), getActivity().getResources().getString(R.string.toast_show_2));
                    }
                });
                break;
            case R.id.li_home_main_family:
                // Shows the family picker anchored below the tapped row. A choice reloads the
                // family list, and that reply decides which device the screen shows.
                selectFamilyXpopup = (SelectFamilyXpopup) new XPopup.Builder(getActivity())
                        .atView(view)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(new SelectFamilyXpopup(getActivity(), new SelectFamilyXpopup.AreaSelectListener() {
                            @Override
                            public void onClick(String data) {
                                getMineInfo();
                            }
                        }))
                        .show();
                break;
            case R.id.li_home_main_guan:
                // The close-all button is painted as active before the request goes out. Only the
                // next home-page reply, through its AllClose value, returns it to the inactive
                // look.
                tv_home_main_close.setTextColor(getActivity().getResources().getColor(R.color.white));
                li_home_main_guan.setBackgroundResource(R.drawable.blue_4_radio_back);
                iv_home_main_image.setImageResource(R.drawable.icon_home_close_all);
                AirCloseAll();
                break;
            case R.id.li_home_main_nei:
                // The two fresh-air buttons act as a radio pair that can also be all off: pressing
                // the active one sends 0, and pressing nei sends 1 and clears wai. For example,
                // with wai active, pressing nei sets isNei=true and isWai=false, repaints both
                // buttons and posts FreshAir 1.
                if (isNei) {
                    isNei = false;
                    tv_home_main_nei.setTextColor(getActivity().getResources().getColor(R.color.black_text));
                    iv_home_main_nei.setImageResource(R.drawable.icon_home_nei);
                    li_home_main_nei.setBackgroundResource(R.drawable.white_4_radio_back);
                    // Both buttons are now off, so fresh air 0 is sent.
                    setFreshAirData(0);
                } else {
                    isNei = true;
                    isWai = false;
                    tv_home_main_nei.setTextColor(getActivity().getResources().getColor(R.color.white));
                    iv_home_main_nei.setImageResource(R.drawable.icon_home_nei_select);
                    tv_home_main_wai.setTextColor(getActivity().getResources().getColor(R.color.black_text));
                    iv_home_main_wai.setImageResource(R.drawable.icon_home_wai);
                    li_home_main_nei.setBackgroundResource(R.drawable.blue_4_radio_back);
                    li_home_main_wai.setBackgroundResource(R.drawable.white_4_radio_back);
                    setFreshAirData(1);
                }
                break;
            case R.id.li_home_main_wai:
                // Mirror of the nei branch: pressing the active wai turns it off (0); otherwise
                // wai becomes active, nei is cleared, and 2 is sent.
                if (isWai) {
                    isWai = false;
                    tv_home_main_wai.setTextColor(getActivity().getResources().getColor(R.color.black_text));
                    iv_home_main_wai.setImageResource(R.drawable.icon_home_wai);
                    li_home_main_wai.setBackgroundResource(R.drawable.white_4_radio_back);
                    setFreshAirData(0);
                } else {
                    isWai = true;
                    isNei = false;
                    tv_home_main_wai.setTextColor(getActivity().getResources().getColor(R.color.white));
                    iv_home_main_wai.setImageResource(R.drawable.icon_home_wai_select);
                    tv_home_main_nei.setTextColor(getActivity().getResources().getColor(R.color.black_text));
                    iv_home_main_nei.setImageResource(R.drawable.icon_home_nei);
                    li_home_main_nei.setBackgroundResource(R.drawable.white_4_radio_back);
                    li_home_main_wai.setBackgroundResource(R.drawable.blue_4_radio_back);
                    setFreshAirData(2);
                }
                break;
            case R.id.li_home_main_cood:
                // currentSelect holds the pattern last sent or reported: 0 none, 1 cood, 2 hot, 3
                // dinuan, 4 chushi, 5 hot and dinuan together (the server repaint below lights
                // both for 5). Pressing cood toggles between 1 and 0 and always repaints the other
                // three buttons as off, because cood combines with nothing.
                if (currentSelect == 1) {
                    currentSelect = 0;
                    iv_home_main_cood.setImageResource(R.drawable.icon_home_cood);
                    tv_home_main_cood.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                    li_home_main_cood.setBackgroundResource(R.drawable.home_not_select_back);
                    setAirInstruct(0);
                } else {
                    currentSelect = 1;
                    iv_home_main_cood.setImageResource(R.drawable.icon_home_cood_yes);
                    tv_home_main_cood.setTextColor(getActivity().getResources().getColor(R.color.home_blue));
                    li_home_main_cood.setBackgroundResource(R.drawable.home_blue_select_back);
                    setAirInstruct(1);
                }
                iv_home_main_hot.setImageResource(R.drawable.icon_home_hot);
                tv_home_main_hot.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                li_home_main_hot.setBackgroundResource(R.drawable.home_not_select_back);
                iv_home_main_chushi.setImageResource(R.drawable.icon_home_shi);
                tv_home_main_chushi.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                li_home_main_chushi.setBackgroundResource(R.drawable.home_not_select_back);
                iv_home_main_dinuan.setImageResource(R.drawable.icon_home_nuan);
                tv_home_main_dinuan.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                li_home_main_dinuan.setBackgroundResource(R.drawable.home_not_select_back);
                break;
            case R.id.li_home_main_hot:
                // Hot toggles its own bit while keeping dinuan: 2→0, 5→3, 3→5, and anything else
                // →2. Worked case: from 0 press hot →2, press dinuan →5 (both lit), press hot →3
                // (only dinuan lit). Each step posts the new pattern through setAirInstruct.
                if (currentSelect == 2) {
                    currentSelect = 0;
                    iv_home_main_hot.setImageResource(R.drawable.icon_home_hot);
                    tv_home_main_hot.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                    li_home_main_hot.setBackgroundResource(R.drawable.home_not_select_back);
                    setAirInstruct(0);
                } else if (currentSelect == 5) {
                    currentSelect = 3;
                    iv_home_main_hot.setImageResource(R.drawable.icon_home_hot);
                    tv_home_main_hot.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                    li_home_main_hot.setBackgroundResource(R.drawable.home_not_select_back);
                    setAirInstruct(3);
                } else if (currentSelect == 3) {
                    currentSelect = 5;
                    iv_home_main_hot.setImageResource(R.drawable.icon_home_hot_yes);
                    tv_home_main_hot.setTextColor(getActivity().getResources().getColor(R.color.home_blue));
                    li_home_main_hot.setBackgroundResource(R.drawable.home_blue_select_back);
                    setAirInstruct(5);
                } else {
                    currentSelect = 2;
                    iv_home_main_hot.setImageResource(R.drawable.icon_home_hot_yes);
                    tv_home_main_hot.setTextColor(getActivity().getResources().getColor(R.color.home_blue));
                    li_home_main_hot.setBackgroundResource(R.drawable.home_blue_select_back);
                    setAirInstruct(2);
                }
                // Only cood and chushi are cleared here; dinuan keeps its look, because states 3
                // and 5 leave it lit.
                iv_home_main_cood.setImageResource(R.drawable.icon_home_cood);
                tv_home_main_cood.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                li_home_main_cood.setBackgroundResource(R.drawable.home_not_select_back);
                iv_home_main_chushi.setImageResource(R.drawable.icon_home_shi);
                tv_home_main_chushi.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                li_home_main_chushi.setBackgroundResource(R.drawable.home_not_select_back);
                break;
            case R.id.li_home_main_chushi:
                // Chushi toggles between 4 and 0 and, like cood, clears the other three buttons,
                // since no combined pattern includes it.
                if (currentSelect == 4) {
                    currentSelect = 0;
                    iv_home_main_chushi.setImageResource(R.drawable.icon_home_shi);
                    tv_home_main_chushi.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                    li_home_main_chushi.setBackgroundResource(R.drawable.home_not_select_back);
                    setAirInstruct(0);
                } else {
                    currentSelect = 4;
                    iv_home_main_chushi.setImageResource(R.drawable.icon_home_shi_yes);
                    tv_home_main_chushi.setTextColor(getActivity().getResources().getColor(R.color.home_blue));
                    li_home_main_chushi.setBackgroundResource(R.drawable.home_blue_select_back);
                    setAirInstruct(4);
                }
                tv_home_main_cood.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                iv_home_main_cood.setImageResource(R.drawable.icon_home_cood);
                li_home_main_cood.setBackgroundResource(R.drawable.home_not_select_back);
                iv_home_main_hot.setImageResource(R.drawable.icon_home_hot);
                tv_home_main_hot.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                li_home_main_hot.setBackgroundResource(R.drawable.home_not_select_back);
                iv_home_main_dinuan.setImageResource(R.drawable.icon_home_nuan);
                tv_home_main_dinuan.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                li_home_main_dinuan.setBackgroundResource(R.drawable.home_not_select_back);
                break;
            case R.id.li_home_main_dinuan:
                // Dinuan mirrors hot: 3→0, 5→2, 2→5, and anything else →3. For example, with hot
                // lit (2), pressing dinuan gives 5 and both buttons show as selected.
                if (currentSelect == 3) {
                    currentSelect = 0;
                    iv_home_main_dinuan.setImageResource(R.drawable.icon_home_nuan);
                    tv_home_main_dinuan.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                    li_home_main_dinuan.setBackgroundResource(R.drawable.home_not_select_back);
                    setAirInstruct(0);
                } else if (currentSelect == 5) {
                    currentSelect = 2;
                    iv_home_main_dinuan.setImageResource(R.drawable.icon_home_nuan);
                    tv_home_main_dinuan.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                    li_home_main_dinuan.setBackgroundResource(R.drawable.home_not_select_back);
                    setAirInstruct(2);
                } else if (currentSelect == 2) {
                    currentSelect = 5;
                    iv_home_main_dinuan.setImageResource(R.drawable.icon_home_nuan_yes);
                    tv_home_main_dinuan.setTextColor(getActivity().getResources().getColor(R.color.home_blue));
                    li_home_main_dinuan.setBackgroundResource(R.drawable.home_blue_select_back);
                    setAirInstruct(5);
                } else {
                    currentSelect = 3;
                    iv_home_main_dinuan.setImageResource(R.drawable.icon_home_nuan_yes);
                    tv_home_main_dinuan.setTextColor(getActivity().getResources().getColor(R.color.home_blue));
                    li_home_main_dinuan.setBackgroundResource(R.drawable.home_blue_select_back);
                    setAirInstruct(3);
                }
                // Hot is left untouched so that the combined pattern 5 (and its reverse, 2) keeps
                // hot's look.
                tv_home_main_cood.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                iv_home_main_cood.setImageResource(R.drawable.icon_home_cood);
                li_home_main_cood.setBackgroundResource(R.drawable.home_not_select_back);
                iv_home_main_chushi.setImageResource(R.drawable.icon_home_shi);
                tv_home_main_chushi.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                li_home_main_chushi.setBackgroundResource(R.drawable.home_not_select_back);
                break;
        }
    }

    /*关闭所有 App治理指令*/
    private void AirCloseAll() {
        // Posts only DevId. With CacheMode.REQUEST_FAILED_READ_CACHE, OkGo tries the network and
        // falls back to a cached response if the request fails. The reply toasts on success.
        HashMap<String, String> hashMap = new HashMap<>();
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("DevId", homeDeviceId);
        HttpUtil.doPost(getActivity(), ACTION.ALLCLOSEDINSTRUCT, objectHashMap, hashMap, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /*新风指令*/
    private void setFreshAirData(int type) {
        // type is 0 (neither), 1 (nei) or 2 (wai), as chosen by the fresh-air buttons.
        HashMap<String, String> hashMap = new HashMap<>();
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("DevId", homeDeviceId);
        objectHashMap.put("FreshAir", type);
        HttpUtil.doPost(getActivity(), ACTION.FRESHAIRINSTRUCT, objectHashMap, hashMap, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /*App治理指令，0 为无指令*/
    private void setAirInstruct(int pattern) {
        // pattern is one of the currentSelect values 0–5 that the mode buttons compute.
        HashMap<String, String> hashMap = new HashMap<>();
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("DevId", homeDeviceId);
        objectHashMap.put("Pattern", pattern);
        HttpUtil.doPost(getActivity(), ACTION.SETTINGAIRINSTRUCT, objectHashMap, hashMap, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    private void getMineInfo() {
        // GET with no parameters. Its reply picks homeDeviceId and then chains getHomePageData, so
        // this call is the entry point of every full reload.
        HashMap<String, String> hashMap = new HashMap<>();
        HttpUtil.doGet(getActivity(), ACTION.GETUSERFAMILY, hashMap, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /*获取主页信息*/
    private void getHomePageData() {
        // Depends on homeDeviceId, which is why it is called from the family-list reply and not
        // directly on load.
        HashMap<String, String> hashMap = new HashMap<>();
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("DevId", homeDeviceId);
        HttpUtil.doPost(getActivity(), ACTION.HOMEPAGEAPIDATA, objectHashMap, hashMap, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /*查看设备是否激活*/
    private void changeActive() {
        // Sends the scanned text as Mac. The reply's activation state decides between creating a
        // family and activating the device.
        HashMap<String, String> hashMap = new HashMap<>();
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("Mac", MAC);
        HttpUtil.doPost(getActivity(), ACTION.ISACTIVEDATA, objectHashMap, hashMap, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /*设置Profiles 情景指令*/
    private void setSceneTypeData(Integer type) {
        // type comes from the tapped scene's getType. The tapped position is stored in currentQing
        // beforehand so the reply can highlight it.
        HashMap<String, String> hashMap = new HashMap<>();
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("DevId", homeDeviceId);
        objectHashMap.put("Profiles", type);
        HttpUtil.doPost(getActivity(), ACTION.SCENEINSTRUCTSETTING, objectHashMap, hashMap, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /*区域设置指令*/
    private void ZoneSetInstruct(double setTemp, int areaCode, boolean airSwitch) {
        // Mode is fixed at 5 for zone commands. The zone's existing setTemp and areaCode are
        // passed unchanged, so a tile press changes only airSwitch.
        ZoneSetInfoBean setInfoBean = new ZoneSetInfoBean();
        setInfoBean.setSetTemp(setTemp);
        setInfoBean.setAreaCode(areaCode);
        setInfoBean.setAirSwitch(airSwitch);
        HashMap<String, String> hashMap = new HashMap<>();
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("DevId", homeDeviceId);
        objectHashMap.put("Mode", 5);
        objectHashMap.put("ZoneSetInfo", setInfoBean);
        HttpUtil.doPost(getActivity(), ACTION.ZONESETINSTRUCTDATA, objectHashMap, hashMap, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /*加入家庭*/
    private void injoinFamily(String data) {
        // data is the scanned invitation JSON. Its family id, inviter id and admin flag are
        // forwarded as they are.
        InvriteBean bean = GsonUtil.toObj(data, InvriteBean.class);
        HashMap<String, String> hashMap = new HashMap<>();
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("FamilyID", bean.getFamilyID());
        objectHashMap.put("InviterUserID", bean.getInviterUserID());
        objectHashMap.put("IsAdmin", bean.isAdmin());
        HttpUtil.doPost(getActivity(), ACTION.INJOINFAMILYDATA, objectHashMap, hashMap, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /*获取最后版本*/
    private void getLastVersion() {
        // Its reply compares the server version with the installed one and may open the update
        // dialog.
        HashMap<String, String> hashMap = new HashMap<>();
        HttpUtil.doGet(getActivity(), ACTION.GETANDROIDUPGRADE, hashMap, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    private void deviceEnabled() {
        // Unlike the POST commands, this sends the scanned text as the query parameter devId.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("devId", MAC);
        HttpUtil.doGet(getActivity(), ACTION.DEVICESTATDEACTIVE, hashMap, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }


    /*获取未读消息数量*/
    public void getReadNumber() {
        L.e("??????获取未读数量   ");
        HashMap<String, String> hashMap = new HashMap<>();
        // type "0" is sent as a fixed query value. The reply only switches the dot between read
        // and unread looks.
        hashMap.put("type", "0");
        HttpUtil.doGet(getActivity(), ACTION.UNREADCOUNTDATA, hashMap, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int what, String response) {
        // Each case parses its own bean. Code 200 is success, code 700 is passed over silently,
        // and any other code toasts the server's error message.
        switch (what) {
            case ACTION.GETUSERFAMILY:
                UserFamilyListBean familyListBean = GsonUtil.toObj(response, UserFamilyListBean.class);
                if (familyListBean.getCode() == 200) {
                    if (familyListBean.getData() == null || familyListBean.getData().size() == 0) {
                        startActivity(new Intent(getActivity(), NoFamilyActivity.class));
                    } else {
                        // Appending "" turns whatever SP returns into a String, so a missing value
                        // becomes the empty default and the equals checks below are safe.
                        String defaultMac = SP.get(getActivity(), SpContent.defaultMac, "") + "";
                        if (!defaultMac.equals("")) {
                            // Looks for the family whose devId equals the stored default. If none
                            // matches, the last family is chosen when the loop reaches it.
                            // Example: devIds [A, B, C] with default B stops at B; with default X
                            // it falls through to C. In that fallback the stored default is left
                            // as it was.
                            for (int i = 0; i < familyListBean.getData().size(); i++) {
                                if (defaultMac.equals(familyListBean.getData().get(i).getDevId())) {
                                    homeDeviceId = familyListBean.getData().get(i).getDevId();
                                    homeDeviceName = familyListBean.getData().get(i).getFamilyName();
                                    SP.put(getActivity(), SpContent.familyId, familyListBean.getData().get(i).getFamilyID());
                                    SP.put(getActivity(), SpContent.familyName, familyListBean.getData().get(i).getFamilyName());
                                    break;
                                } else {
                                    if (i == familyListBean.getData().size() - 1) {
                                        homeDeviceId = familyListBean.getData().get(i).getDevId();
                                        homeDeviceName = familyListBean.getData().get(i).getFamilyName();
                                        L.e("??????????获取的默认家庭222     " + homeDeviceId + "   " + homeDeviceName);
                                        SP.put(getActivity(), SpContent.familyId, familyListBean.getData().get(i).getFamilyID());
                                        SP.put(getActivity(), SpContent.familyName, familyListBean.getData().get(i).getFamilyName());

                                    }
                                }
                            }
                        } else {
                            // With no stored default, the first family becomes the default and its
                            // devId is saved, so later loads find it in the loop above.
                            SP.put(getActivity(), SpContent.defaultMac, familyListBean.getData().get(0).getDevId());
                            SP.put(getActivity(), SpContent.familyId, familyListBean.getData().get(0).getFamilyID());
                            SP.put(getActivity(), SpContent.familyName, familyListBean.getData().get(0).getFamilyName());
                            homeDeviceId = familyListBean.getData().get(0).getDevId();
                            homeDeviceName = familyListBean.getData().get(0).getFamilyName();
                        }
                        tv_home_main_family_name.setText(homeDeviceName);
                        // Must run after homeDeviceId is set above, because the home-page request
                        // sends it as DevId.
                        getHomePageData();
                    }
                } else if (familyListBean.getCode() != 700) {
                    T.show(getActivity(), familyListBean.getError().getMessage());
                }
                break;
            case ACTION.HOMEPAGEAPIDATA:
                HomePageDataBean bean = GsonUtil.toObj(response, HomePageDataBean.class);
                if (bean.getCode() == 200) {
                    tv_home_main_weather_city.setText(bean.getData().getCity());
                    // The "not connected" banner and its row are shown only when the device
                    // reports no connection.
                    if (bean.getData().getConnect()) {
                        tv_home_main_link.setVisibility(View.GONE);
                        rv_home_main_link.setVisibility(View.GONE);
                    } else {
                        tv_home_main_link.setVisibility(View.VISIBLE);
                        rv_home_main_link.setVisibility(View.VISIBLE);
                    }
                    // The outdoor AQI badge is hidden when the value is null or empty. Otherwise
                    // the badge shows the server's level text, and its background is picked from
                    // the numeric value.
                    if (bean.getData().getAQI_Outdoor() == null ||
                            bean.getData().getAQI_Outdoor().equals("")) {
                        tv_home_main_aqi.setVisibility(View.GONE);
                    } else {
                        tv_home_main_aqi.setVisibility(View.VISIBLE);
                        tv_home_main_aqi.setText(bean.getData().getAQILeavel_Outdoor());
                        int aqiNum = Integer.parseInt(bean.getData().getAQI_Outdoor());
                        // Bands are 1–50, ≤100, ≤150, ≤200, ≤300 and above. A value of 0 fails the
                        // first test and lands in the ≤100 band (home_top_left_2); 75 also gets
                        // home_top_left_2, and 301 gets home_top_left_6.
                        if (aqiNum > 0 && aqiNum <= 50) {
                            //                    Excellent
                            tv_home_main_aqi.setBackgroundResource(R.drawable.home_top_left_1);
                        } else if (aqiNum <= 100) {
                            //                    Good
                            tv_home_main_aqi.setBackgroundResource(R.drawable.home_top_left_2);
                        } else if (aqiNum <= 150) {
                            //                    Light Pollution
                            tv_home_main_aqi.setBackgroundResource(R.drawable.home_top_left_3);
                        } else if (aqiNum <= 200) {
                            //                    Mild Pollution
                            tv_home_main_aqi.setBackgroundResource(R.drawable.home_top_left_4);
                        } else if (aqiNum <= 300) {
                            //                    Severe Pollution
                            tv_home_main_aqi.setBackgroundResource(R.drawable.home_top_left_5);
                        } else {
                            //                    Serious Pollution
                            tv_home_main_aqi.setBackgroundResource(R.drawable.home_top_left_6);
                        }
                    }
                    // The scene grid is rebuilt on each reply with four columns. Nested scrolling
                    // is off so the grid scrolls with the page.
                    sceneInfoDTOList = bean.getData().getSceneInfo();
                    homeSceneAdapter = new HomeSceneAdapter(getActivity(), R.layout.item_home_main_scene, sceneInfoDTOList);
                    rv_home_main_type.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                    rv_home_main_type.setAdapter(homeSceneAdapter);
                    rv_home_main_type.setNestedScrollingEnabled(false);
                    homeSceneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Remembered for the SCENEINSTRUCTSETTING reply, which lights this
                            // position once the server accepts the scene.
                            currentQing = position;
                            setSceneTypeData(sceneInfoDTOList.get(position).getType());
                        }
                    });
                    tv_home_main_temp.setText("RH " + bean.getData().getRH() + "%");
                    tv_home_main_pm.setText("PM2.5 " + bean.getData().getPM());
                    tv_home_main_voc.setText("TVOC " + bean.getData().getVOC());
                    tv_home_main_co.setText("CO₂ " + bean.getData().getCarbonDioxide());
                    tv_home_main_aqinei.setText("AQI " + bean.getData().getAQI());
                    // iv_fade_anim is stopped before the shared list is cleared, and it receives
                    // the rebuilt list afterwards. Each picture gets its own ImageView, loaded by
                    // Glide.
                    iv_fade_anim.onStop();
                    list.clear();
                    for (int i = 0; i < bean.getData().getPictures().size(); i++) {
                        ImageView iv_banner_bg_yes = new ImageView(getActivity());
                        iv_banner_bg_yes.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        Glide.with(this).load(bean.getData().getPictures().get(i).getPicUrl()).into(iv_banner_bg_yes);
                        list.add(iv_banner_bg_yes);
                    }
                    iv_fade_anim.setImageViews(list);
                    // Weather text, temperature and icon are updated only when the weather object
                    // is present; otherwise the previous values stay.
                    if (bean.getData().getWeather() != null) {
                        tv_home_main_weather_text.setText(bean.getData().getWeather().getWeather());
                        tv_home_main_weather_temperature.setText(bean.getData().getWeather().getTemperature() + "℃");
                        Glide.with(getActivity()).load(bean.getData().getWeather().getIco()).into(iv_home_main_weather_icon);
                    }
                    // Zone tiles use a two-column grid with the same rebuild-per-reply pattern as
                    // the scenes.
                    devZoneInfosDTOList = bean.getData().getDevZoneInfos();
                    homeDevzoneAdapter = new HomeDevzoneAdapter(getActivity(), R.layout.item_home_main_bottom, devZoneInfosDTOList);
                    rv_home_main_bottom.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    rv_home_main_bottom.setAdapter(homeDevzoneAdapter);
                    rv_home_main_bottom.setNestedScrollingEnabled(false);
                    homeDevzoneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // Only the switch area of a tile toggles the zone. The command sends
                            // the opposite of the current switchX; for example, a zone with
                            // switchX true sends airSwitch false. The local flag flips only when
                            // the reply succeeds, using currentSwitch.
                            if (view.getId() == R.id.rv_home_bottom_click) {
                                currentSwitch = position;
                                if (devZoneInfosDTOList.get(position).getSwitchX())
                                    ZoneSetInstruct(devZoneInfosDTOList.get(position).getSetTemp(), devZoneInfosDTOList.get(position).getAreaCode(), false);
                                else
                                    ZoneSetInstruct(devZoneInfosDTOList.get(position).getSetTemp(), devZoneInfosDTOList.get(position).getAreaCode(), true);
                            }
                        }
                    });
                    homeDevzoneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // A tap elsewhere on the tile opens the zone detail, passing areaCode
                            // as a String together with the current device id.
                            startActivity(new Intent(getActivity(), ZoneDeviceDetailActivity.class)
                                    .putExtra("areaCode", devZoneInfosDTOList.get(position).getAreaCode() + "")
                                    .putExtra("DevId", homeDeviceId));
                        }
                    });
                    // 1 paints close-all as active and 0 as inactive. Any other value leaves the
                    // button as it was.
                    int allCloseNumber = bean.getData().getAllClose();
                    switch (allCloseNumber) {
                        //触发
                        case 1:
                            tv_home_main_close.setTextColor(getActivity().getResources().getColor(R.color.white));
                            li_home_main_guan.setBackgroundResource(R.drawable.blue_4_radio_back);
                            iv_home_main_image.setImageResource(R.drawable.icon_home_close_all);
                            break;
                        //关闭状态
                        case 0:
                            tv_home_main_close.setTextColor(getActivity().getResources().getColor(R.color.black_text));
                            li_home_main_guan.setBackgroundResource(R.drawable.white_4_radio_back);
                            iv_home_main_image.setImageResource(R.drawable.icon_home_close);
                            break;
                    }
                    // The server pattern repaints all four mode buttons and becomes currentSelect,
                    // so the next press toggles from the real state.
                    int currentChange = bean.getData().getPattern();
                    currentSelect = currentChange;
                    switch (currentChange) {
                        //制冷
                        case 1:
                            tv_home_main_cood.setTextColor(getActivity().getResources().getColor(R.color.home_blue));
                            iv_home_main_cood.setImageResource(R.drawable.icon_home_cood_yes);
                            li_home_main_cood.setBackgroundResource(R.drawable.home_blue_select_back);
                            iv_home_main_hot.setImageResource(R.drawable.icon_home_hot);
                            tv_home_main_hot.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                            li_home_main_hot.setBackgroundResource(R.drawable.home_not_select_back);
                            iv_home_main_chushi.setImageResource(R.drawable.icon_home_shi);
                            tv_home_main_chushi.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                            li_home_main_chushi.setBackgroundResource(R.drawable.home_not_select_back);
                            iv_home_main_dinuan.setImageResource(R.drawable.icon_home_nuan);
                            tv_home_main_dinuan.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                            li_home_main_dinuan.setBackgroundResource(R.drawable.home_not_select_back);
                            break;
                        //制热
                        case 2:
                            tv_home_main_cood.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                            iv_home_main_cood.setImageResource(R.drawable.icon_home_cood);
                            li_home_main_cood.setBackgroundResource(R.drawable.home_not_select_back);
                            iv_home_main_hot.setImageResource(R.drawable.icon_home_hot_yes);
                            tv_home_main_hot.setTextColor(getActivity().getResources().getColor(R.color.home_blue));
                            li_home_main_hot.setBackgroundResource(R.drawable.home_blue_select_back);
                            iv_home_main_chushi.setImageResource(R.drawable.icon_home_shi);
                            tv_home_main_chushi.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                            li_home_main_chushi.setBackgroundResource(R.drawable.home_not_select_back);
                            iv_home_main_dinuan.setImageResource(R.drawable.icon_home_nuan);
                            tv_home_main_dinuan.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                            li_home_main_dinuan.setBackgroundResource(R.drawable.home_not_select_back);
                            break;
                        //地暖
                        case 3:
                            tv_home_main_cood.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                            iv_home_main_cood.setImageResource(R.drawable.icon_home_cood);
                            li_home_main_cood.setBackgroundResource(R.drawable.home_not_select_back);
                            iv_home_main_hot.setImageResource(R.drawable.icon_home_hot);
                            tv_home_main_hot.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                            li_home_main_hot.setBackgroundResource(R.drawable.home_not_select_back);
                            iv_home_main_chushi.setImageResource(R.drawable.icon_home_shi);
                            tv_home_main_chushi.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                            li_home_main_chushi.setBackgroundResource(R.drawable.home_not_select_back);
                            iv_home_main_dinuan.setImageResource(R.drawable.icon_home_nuan_yes);
                            tv_home_main_dinuan.setTextColor(getActivity().getResources().getColor(R.color.home_blue));
                            li_home_main_dinuan.setBackgroundResource(R.drawable.home_blue_select_back);
                            break;
                        //除湿
                        case 4:
                            tv_home_main_cood.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                            iv_home_main_cood.setImageResource(R.drawable.icon_home_cood);
                            li_home_main_cood.setBackgroundResource(R.drawable.home_not_select_back);
                            iv_home_main_hot.setImageResource(R.drawable.icon_home_hot);
                            tv_home_main_hot.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                            li_home_main_hot.setBackgroundResource(R.drawable.home_not_select_back);
                            iv_home_main_chushi.setImageResource(R.drawable.icon_home_shi_yes);
                            tv_home_main_chushi.setTextColor(getActivity().getResources().getColor(R.color.home_blue));
                            li_home_main_chushi.setBackgroundResource(R.drawable.home_blue_select_back);
                            iv_home_main_dinuan.setImageResource(R.drawable.icon_home_nuan);
                            tv_home_main_dinuan.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                            li_home_main_dinuan.setBackgroundResource(R.drawable.home_not_select_back);
                            break;
                        //制热加地暖
                        case 5:
                            tv_home_main_cood.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                            iv_home_main_cood.setImageResource(R.drawable.icon_home_cood);
                            li_home_main_cood.setBackgroundResource(R.drawable.home_not_select_back);
                            iv_home_main_hot.setImageResource(R.drawable.icon_home_hot_yes);
                            tv_home_main_hot.setTextColor(getActivity().getResources().getColor(R.color.home_blue));
                            li_home_main_hot.setBackgroundResource(R.drawable.home_blue_select_back);
                            iv_home_main_chushi.setImageResource(R.drawable.icon_home_shi);
                            tv_home_main_chushi.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                            li_home_main_chushi.setBackgroundResource(R.drawable.home_not_select_back);
                            iv_home_main_dinuan.setImageResource(R.drawable.icon_home_nuan_yes);
                            tv_home_main_dinuan.setTextColor(getActivity().getResources().getColor(R.color.home_blue));
                            li_home_main_dinuan.setBackgroundResource(R.drawable.home_blue_select_back);
                            break;
                        //无指令
                        case 0:
                            tv_home_main_cood.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                            iv_home_main_cood.setImageResource(R.drawable.icon_home_cood);
                            li_home_main_cood.setBackgroundResource(R.drawable.home_not_select_back);
                            iv_home_main_hot.setImageResource(R.drawable.icon_home_hot);
                            tv_home_main_hot.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                            li_home_main_hot.setBackgroundResource(R.drawable.home_not_select_back);
                            iv_home_main_chushi.setImageResource(R.drawable.icon_home_shi);
                            tv_home_main_chushi.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                            li_home_main_chushi.setBackgroundResource(R.drawable.home_not_select_back);
                            iv_home_main_dinuan.setImageResource(R.drawable.icon_home_nuan);
                            tv_home_main_dinuan.setTextColor(getActivity().getResources().getColor(R.color.home_not_select));
                            li_home_main_dinuan.setBackgroundResource(R.drawable.home_not_select_back);
                            break;
                    }
                    // Resets isNei and isWai together with the button looks, so the toggle logic
                    // in onClick starts from the server's state. Values other than 0–2 leave both
                    // flags and looks unchanged.
                    int currentFresh = bean.getData().getFreshAir();
                    switch (currentFresh) {
                        //内外均未选中
                        case 0:
                            tv_home_main_nei.setTextColor(getActivity().getResources().getColor(R.color.black_text));
                            tv_home_main_wai.setTextColor(getActivity().getResources().getColor(R.color.black_text));
                            iv_home_main_nei.setImageResource(R.drawable.icon_home_nei);
                            li_home_main_nei.setBackgroundResource(R.drawable.white_4_radio_back);
                            iv_home_main_wai.setImageResource(R.drawable.icon_home_wai);
                            li_home_main_wai.setBackgroundResource(R.drawable.white_4_radio_back);
                            isNei = false;
                            isWai = false;
                            break;
                        //内
                        case 1:
                            tv_home_main_nei.setTextColor(getActivity().getResources().getColor(R.color.white));
                            tv_home_main_wai.setTextColor(getActivity().getResources().getColor(R.color.black_text));
                            iv_home_main_nei.setImageResource(R.drawable.icon_home_nei_select);
                            li_home_main_nei.setBackgroundResource(R.drawable.blue_4_radio_back);
                            iv_home_main_wai.setImageResource(R.drawable.icon_home_wai);
                            li_home_main_wai.setBackgroundResource(R.drawable.white_4_radio_back);
                            isNei = true;
                            isWai = false;
                            break;
                        //外
                        case 2:
                            tv_home_main_nei.setTextColor(getActivity().getResources().getColor(R.color.black_text));
                            tv_home_main_wai.setTextColor(getActivity().getResources().getColor(R.color.white));
                            iv_home_main_nei.setImageResource(R.drawable.icon_home_nei);
                            li_home_main_nei.setBackgroundResource(R.drawable.white_4_radio_back);
                            iv_home_main_wai.setImageResource(R.drawable.icon_home_wai_select);
                            li_home_main_wai.setBackgroundResource(R.drawable.blue_4_radio_back);
                            isNei = false;
                            isWai = true;
                            break;
                    }
                } else if (bean.getCode() != 700) {
                    T.show(getActivity(), bean.getError().getMessage());
                }
                break;
            case ACTION.FRESHAIRINSTRUCT:
                L.e("??????????新风指令        " + response);
                HomeAirInstructBean airInstructBean = GsonUtil.toObj(response, HomeAirInstructBean.class);
                // The buttons were already repainted when pressed, so a failed reply only shows a
                // toast. The next home-page reply repaints them from the server.
                if (airInstructBean.getCode() != 200 && airInstructBean.getCode() != 700) {
                    T.show(getActivity(), airInstructBean.getError().getMessage());
                }
                break;
            case ACTION.SETTINGAIRINSTRUCT:
                L.e("???????查看空调指令        " + response);
                HomeAirInstructBean patternBean = GsonUtil.toObj(response, HomeAirInstructBean.class);
                if (patternBean.getCode() != 200 && patternBean.getCode() != 700) {
                    T.show(getActivity(), patternBean.getError().getMessage());
                }
                break;
            case ACTION.ALLCLOSEDINSTRUCT:
                L.e("???????系统全关           " + response);
                HomeAirInstructBean closeAllBean = GsonUtil.toObj(response, HomeAirInstructBean.class);
                // The success toast is the only feedback; the button look was set when it was
                // pressed.
                if (closeAllBean.getCode() == 200) {
                    T.show(getActivity(), getResources().getString(R.string.toast_show_4));
                } else if (closeAllBean.getCode() != 700) {
                    T.show(getActivity(), closeAllBean.getError().getMessage());
                }
                break;
            case ACTION.SCENEINSTRUCTSETTING:
                L.e("?????????设置情景指令        " + response);
                HomeAirInstructBean sceneBean = GsonUtil.toObj(response, HomeAirInstructBean.class);
                // All scenes are dimmed, then only the scene at currentQing (set when it was
                // tapped) is lit, so exactly one scene is highlighted after success.
                if (sceneBean.getCode() == 200) {
                    for (int i = 0; i < sceneInfoDTOList.size(); i++)
                        sceneInfoDTOList.get(i).setBright(false);
                    sceneInfoDTOList.get(currentQing).setBright(true);
                    homeSceneAdapter.notifyDataSetChanged();
                } else if (sceneBean.getCode() != 700) {
                    T.show(getActivity(), sceneBean.getError().getMessage());
                }
                break;
            case ACTION.ZONESETINSTRUCTDATA:
                L.e("??????????区域设置指令       " + response);
                HomeAirInstructBean zoneSetBean = GsonUtil.toObj(response, HomeAirInstructBean.class);
                // Flips the zone stored in currentSwitch, matching the airSwitch value that was
                // sent, and then redraws the grid.
                if (zoneSetBean.getCode() == 200) {
                    devZoneInfosDTOList.get(currentSwitch).setSwitchX(!devZoneInfosDTOList.get(currentSwitch).getSwitchX());
                    homeDevzoneAdapter.notifyDataSetChanged();
                } else if (zoneSetBean.getCode() != 700) {
                    T.show(getActivity(), zoneSetBean.getError().getMessage());
                }
                break;
            case ACTION.ISACTIVEDATA:
                L.e("??????????查看设备是否激活         " + response);
                ScanDeviceBean scanDeviceBean = GsonUtil.toObj(response, ScanDeviceBean.class);
                if (scanDeviceBean.getCode() == 200) {
                    // State 0 opens CreateFamilyActivity with the returned devId. State 1 asks the
                    // server to activate the device, and any other state shows a fixed message.
                    if (scanDeviceBean.getData().getActivateState() == 0) {
                        startActivity(new Intent(getActivity(), CreateFamilyActivity.class).putExtra("devId", scanDeviceBean.getData().getDevId()));
                    } else if (scanDeviceBean.getData().getActivateState() == 1) {
                        deviceEnabled();
                    } else {
                        T.show(getActivity(), R.string.create_family_9);
                    }
                } else if (scanDeviceBean.getCode() != 700) {
                    T.show(getActivity(), scanDeviceBean.getError().getMessage());
                }
                break;
            case ACTION.INJOINFAMILYDATA:
                L.e("????????加入家庭        " + response);
                ChangeZoneDetailBean joinFamilyBean = GsonUtil.toObj(response, ChangeZoneDetailBean.class);
                if (joinFamilyBean.getCode() == 200) {
                    T.show(getActivity(), getResources().getString(R.string.add_more_13));
                    getMineInfo();
                } else if (joinFamilyBean.getCode() != 700) {
                    T.show(getActivity(), joinFamilyBean.getError().getMessage());
                }
                break;
            case ACTION.GETANDROIDUPGRADE:
                L.e("?????????获取最后版本        " + response);
                LastVersionBean lastVersionBean = GsonUtil.toObj(response, LastVersionBean.class);
                // If the server version compares as newer, the update dialog opens once. For
                // example, with server "1.2.10" and installed "1.2.9", compareVersion returns a
                // positive value. isForce is set only when the installed version is also below
                // update_lowver.
                if (lastVersionBean.getCode() == 200) {
                    update_version = lastVersionBean.getData().getVer();
                    try {
                        versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (compareVersion(update_version, versionName) > 0) {
                            if (compareVersion(update_lowver, versionName) > 0) {
                                isForce = true;
                            }
                            if (!isDialog)
                                showUpdaloadDialog(lastVersionBean.getData().getPackageX());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (lastVersionBean.getCode() != 700) {
                    T.show(getActivity(), lastVersionBean.getError().getMessage());
                }
                break;
            case ACTION.DEVICESTATDEACTIVE:
                L.e("????????设备激活      " + response);
                ChangeZoneDetailBean enableBean = GsonUtil.toObj(response, ChangeZoneDetailBean.class);
                // On success the family list is reloaded so the newly activated device can appear.
                if (enableBean.getCode() == 200) {
                    getMineInfo();
                } else if (enableBean.getCode() != 700) {
                    T.show(getActivity(), enableBean.getError().getMessage());
                }
                break;
            case ACTION.UNREADCOUNTDATA:
                L.e("????????获取未读数量        " + response);
                HomeReadNumberBean numberBean = GsonUtil.toObj(response, HomeReadNumberBean.class);
                if (numberBean.getCode() == 200) {
                    // Any positive unread count shows the unread dot; zero shows the transparent
                    // one.
                    if (numberBean.getData() > 0)
                        view_home_fragment_read.setBackgroundResource(R.drawable.circle_read);
                    else
                        view_home_fragment_read.setBackgroundResource(R.drawable.circle_trans);
                } else if (numberBean.getCode() != 700) {
                    T.show(getActivity(), numberBean.getError().getMessage());
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only scanner results are handled, and only when the scanner marks them with change =
        // "yes". The scanned text is kept in MAC for the later confirmation click.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCAN_REQUEST_CODE) {
            if (data.getStringExtra("change").equals("yes")) {
                MAC = data.getStringExtra("number");
                // Text containing all three invitation keys is treated as a family invitation.
                // Anything else is treated as a device identifier and sent to changeActive.
                if (MAC.contains("inviterUserID") && MAC.contains("familyID") && MAC.contains("admin")) {
                    String createTime = GsonUtil.toObj(MAC, InvriteBean.class).getCreateTime();
                    Date d = new Date(System.currentTimeMillis());
                    // The current time is formatted and parsed back with the same pattern, so both
                    // dates carry whole seconds before they are subtracted.
                    String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    int diffDate = 0;
                    try {
                        Date now = sdf.parse(date);
                        Date created = sdf.parse(createTime);
                        System.out.println("两个日期的差距：" + differentDaysByMillisecond(created, now));
                        // Whole days between creation and now. For example, 6 days 23 hours gives
                        // 6, which is accepted, while exactly 7 days gives 7, which is rejected. A
                        // creation time later than now gives zero or less and is accepted.
                        diffDate = differentDaysByMillisecond(created, now);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A creation time that cannot be read counts as expired.
                        diffDate = 7;
                    }
                    // An invitation is accepted while fewer than 7 whole days have passed since
                    // its creation time.
                    if (diffDate > 6) {
                        T.show(getActivity(), "当前家庭码已过期");
                    } else {
                        // Asks for confirmation before joining. Only the submit button id triggers
                        // injoinFamily, which reads MAC at click time.
                        String message = getResources().getString(R.string.add_more_9);
                        /*加入家庭*/
                        new XPopup.Builder(getActivity())
                                .isDestroyOnDismiss(true)
                                .moveUpToKeyboard(false)
                                .asCustom(new BackDialogXpopup(getActivity(), message, new BackDialogXpopup.ParkBackListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (v.getId() == R.id.tv_park_delete_submit) {
                                            injoinFamily(MAC);
                                        }
                                    }
                                }))
                                .show();
                    }
                } else
                    changeActive();
            }
        }
    }

    /**
     * 两个广播事件
     */
    private void registerUpdateReceiver() {
        // Listens through LocalBroadcastManager, so only broadcasts sent inside this app with the
        // action homeChange or updateDate arrive.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("homeChange");
        intentFilter.addAction("updateDate");
        broadcastManager.registerReceiver(updateReceiver, intentFilter);
    }

    BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The branch is chosen by the "resource" extra, not by the intent action. Both known
            // values reload the family list without the dialog flag.
            String msg = intent.getStringExtra("resource");
            if (msg.equals("homeChange")) {
                showDialog = false;
                getMineInfo();
            } else if (msg.equals("updateDate")) {
                L.e("????????接收到广播，说明需要修改了1111111");
                showDialog = false;
                getMineInfo();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops iv_fade_anim if it was ever bound, removes the receiver registered in initView,
        // and clears the static handle so it does not outlive the fragment.
        if (iv_fade_anim != null)
            iv_fade_anim.onStop();
        broadcastManager.unregisterReceiver(updateReceiver);
        instance = null;
    }

    Gradient iv_fade_anim;
    List<ImageView> list = new ArrayList<>();


    /**
     * Compares dotted versions part by part and returns a positive value when version1 is newer,
     * zero when equal, and a negative value when older. It throws when either argument is null.
     */
    public static int compareVersion(String version1, String version2) throws Exception {
        if (version1 == null || version2 == null) {
            throw new Exception("compareVersion error:illegal params.");
        }
        // Single-digit parts get a leading zero, so "9" becomes "09". This lets the string
        // comparison order 9 below 10. Parts of three or more digits are still told apart by
        // length first.
        String[] versionArr1 = version1.split("\\.");
        for (int i = 0; i < versionArr1.length; i++) {
            if (versionArr1[i].length() == 1) {
                versionArr1[i] = "0" + versionArr1[i];
            }
        }
        String[] versionArr2 = version2.split("\\.");
        for (int i = 0; i < versionArr2.length; i++) {
            if (versionArr2[i].length() == 1) {
                versionArr2[i] = "0" + versionArr2[i];
            }
        }
        int idx = 0;
        int minLength = Math.min(versionArr1.length, versionArr2.length);
        int diff = 0;
        // At each index, a length difference decides first ("100" vs "99" gives +1), then
        // String.compareTo ("10" vs "09" gives a positive value). The loop stops at the first part
        // that differs.
        while (idx < minLength
                && (diff = versionArr1[idx].length() - versionArr2[idx].length()) == 0
                && (diff = versionArr1[idx].compareTo(versionArr2[idx])) == 0) {
            ++idx;
        }
        // When all shared parts are equal, the longer version wins. For example, "1.0" vs "1.0.1"
        // gives 2 − 3 = −1.
        diff = (diff != 0) ? diff : versionArr1.length - versionArr2.length;
        return diff;
    }

    private void showUpdaloadDialog(String url) {
        // Set before the dialog is built so that another version reply cannot open a second
        // dialog.
        isDialog = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("版本升级")
                .setIcon(R.drawable.icon_logo)
                .setMessage("发现新版本！请及时更新")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The download starts only when both storage permissions are already
                        // granted. Otherwise, on API 23 and above, they are requested under
                        // STORAGE_PERMISSION_REQUEST_CODE.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                &&
                                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            //执行更新操作
                            updateApk(url);
                        } else if (Build.VERSION.SDK_INT >= 23) {//申请权限
                            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                            ActivityCompat.requestPermissions(getActivity(), permissions, STORAGE_PERMISSION_REQUEST_CODE);
                        }
                    }
                })
                .setNegativeButton("取消", null);
        builder.create().show();
    }

    private void updateApk(String url) {
        //存放到外部存储卡中
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            downLoadApk(url);
        } else {
            Toast.makeText(getActivity(), "SD卡不可用，请插入SD卡", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Progress dialog for the APK download, kept as a field so that downLoading, the error path
     * and installApk can dismiss or update it.
     */
    private android.app.ProgressDialog progressDialogs;

    private void downLoadApk(String url) {
        //显示进度条对话框。
        progressDialogs = new android.app.ProgressDialog(getActivity());
        progressDialogs.setProgressStyle(android.app.ProgressDialog.STYLE_HORIZONTAL);
        progressDialogs.setCanceledOnTouchOutside(false);//点击其他区域，是否消失
        progressDialogs.setTitle("正在下载");
        progressDialogs.setMessage("请稍候...");
        progressDialogs.setProgress(0);
        progressDialogs.show();

        //文件保存路径
        String fileSaveDir = getActivity().getExternalFilesDir(null).getAbsolutePath();
        File file = new File(fileSaveDir);
        //判断文件夹是否存在，不存在就创建
        if (!file.exists()) {
            file.mkdirs();
        }
        //开始下载
        OkGo.<File>get(url).tag(getActivity()).execute(new FileCallback(fileSaveDir, "mailBox.apk") {  //传入下载路径和下载好后的文件名
            @Override
            public void onSuccess(Response<File> response) {         //下载成功
                String apkPath = fileSaveDir + "/mailBox.apk";
                // The downloaded package is installed only when its signature matches the
                // installed app. Otherwise the file is deleted and a failure toast shown.
                if (isSignedLikeInstalledApp(apkPath)) {
                    installApk(apkPath);
                } else {
                    if (progressDialogs != null && progressDialogs.isShowing())
                        progressDialogs.dismiss();
                    new File(apkPath).delete();
                    Toast.makeText(getActivity(), "安装包校验失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void downloadProgress(Progress progress) {         //下载进度监听
                super.downloadProgress(progress);
                L.e("??????????下载中    " + progress.fraction + "     " + progress.currentSize);
                // fraction runs from 0 to 1 and is scaled to the dialog's 0–100 range, with
                // truncation; for example, 0.456 becomes 45.
                downLoading((int) (progress.fraction * 100));
            }

            @Override
            public void onError(Response<File> response) {           //下载失败
                super.onError(response);
                if (progressDialogs != null && progressDialogs.isShowing())
                    progressDialogs.dismiss();
                Toast.makeText(getActivity(), "下载失败", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Returns true only when the archive can be read, has signatures, declares this app's package
     * name, and its signature array equals the installed app's array element by element in the
     * same order.
     */
    private boolean isSignedLikeInstalledApp(String apkPath) {
        try {
            PackageManager pm = getActivity().getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null
                    || !getActivity().getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getActivity().getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares Signature objects by their equals method. A different signer,
            // or a different number of signatures, gives false.
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Closes the progress dialog first, then asks before launching the system installer. The
     * prompt cannot be dismissed by tapping outside or pressing back.
     */
    private void installApk(String saveFileName) {

        if (progressDialogs != null && progressDialogs.isShowing())
            progressDialogs.dismiss();

        new AlertDialog.Builder(getActivity())
                .setTitle("下载完成")
                .setCancelable(false)
                .setMessage("是否安装")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                File file = new File(saveFileName);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                if (Build.VERSION.SDK_INT >= 24) {
                                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Uri uri = FileProvider.getUriForFile(getActivity().getApplicationContext(), getActivity().getPackageName() + ".fileprovider", file);
                                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                                } else {
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setAction(Intent.ACTION_VIEW);
                                    Uri uri = Uri.parse("file://" + saveFileName);
                                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                                }
                                startActivity(intent);
                            }
                        }
                ).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    public void downLoading(int progress) {
        // Progress callbacks may arrive off the main thread, so the dialog update is posted to the
        // UI thread.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                progressDialogs.setProgress(progress);
            }
        });
    }

    /**
     * Divides the millisecond difference by 86,400,000 (the number of milliseconds in a day),
     * truncating toward zero. For example, 36 hours gives 1, and −36 hours gives −1.
     */
    public static int differentDaysByMillisecond(Date date1, Date date2) {
        return (int) ((date2.getTime() - date1.getTime()) / (1000 * 60 * 60 * 24));
    }
}
