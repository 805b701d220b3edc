/*
 * Shows the user's page: a header with avatar and nickname, a swipeable pager of devices with
 * their maintenance data, and a two-column grid of six shortcut tiles. doFitsrData installs the
 * pull-to-refresh handler, fires the user-info and device-list requests and builds the grid. Every
 * request goes through HttpUtil with this fragment as the callback, and onSuccess picks its
 * handler from the request id it receives. A local broadcast receiver, registered in initView and
 * removed in onDestroy, lets other screens ask for the header or the device list to be reloaded.
 */
package com.jd.airconditioningcontrol.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseFragment;
import com.jd.airconditioningcontrol.ui.home.bean.ChangeZoneDetailBean;
import com.jd.airconditioningcontrol.ui.home.ui.AirDetailInfoActivity;
import com.jd.airconditioningcontrol.ui.home.util.BackDialogXpopup;
import com.jd.airconditioningcontrol.ui.mine.adapter.MineNewBottomAdapter;
import com.jd.airconditioningcontrol.ui.mine.bean.CustomPhoneBean;
import com.jd.airconditioningcontrol.ui.mine.bean.MineMiddleListBean;
import com.jd.airconditioningcontrol.ui.mine.bean.MineNewBottomBean;
import com.jd.airconditioningcontrol.ui.mine.bean.UseinfoBean;
import com.jd.airconditioningcontrol.ui.mine.ui.AirRepairActivity;
import com.jd.airconditioningcontrol.ui.mine.ui.AlarmSettingsActivity;
import com.jd.airconditioningcontrol.ui.mine.ui.FeedBackActivity;
import com.jd.airconditioningcontrol.ui.mine.ui.HelpMainActivity;
import com.jd.airconditioningcontrol.ui.mine.ui.MineInfoActivity;
import com.jd.airconditioningcontrol.ui.mine.ui.SettingMainActivity;
import com.jd.airconditioningcontrol.ui.mine.util.MyPagerAdapter;
import com.jd.airconditioningcontrol.ui.util.Store;
import com.jd.airconditioningcontrol.util.ProgressDialog;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.util.click.AntiShake;
import com.jd.commonlibrary.xpopup.XPopup;
import com.lzy.okgo.cache.CacheMode;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

import org.greenrobot.eventbus.EventBus;

public class MineNewFragment extends BaseFragment implements HttpCallBack {

    RecyclerView rv_mine_new_bottom;
    /**
     * Backs the bottom grid; the adapter holds this same list, and the click switch in doFitsrData
     * goes by position in it, in the order the entries are appended.
     */
    List<MineNewBottomBean> mineNewBottomBeanList = new ArrayList<>();
    MineNewBottomAdapter mineNewBottomAdapter;
    ProgressDialog progressDialog;
    RoundedImageView rv_mine_main_head;
    TextView tv_mine_main_name;
    /**
     * Rebuilt from scratch on every successful device-list response, one inflated page per device.
     */
    ArrayList<View> viewlist;
    MyPagerAdapter myPagerAdapter;
    ViewPager vp_mine_new_air;
    MagicIndicator topicIndicator;
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine_new_layout;
    }

    @Override
    protected void initView() {
        // doFitsrData appends the six shortcut entries without clearing the list, so it must be
        // empty before that runs or the tiles repeat.
        mineNewBottomBeanList.clear();
        // getUserInfo calls loadShow on this dialog, and showErrorMessage and onSuccess cancel it,
        // so it must exist before any request is made.
        progressDialog = new ProgressDialog(getActivity());
        registerUpdateReceiver();
    }

    @Override
    protected void doFitsrData() {

        // The handler reissues both requests, and finishRefresh(1000) closes the indicator one
        // second later whether or not the responses have arrived, since onSuccess never touches
        // the refresh layout.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getUserInfo();
                getMiddleList();
                refreshLayout.finishRefresh(1000);
            }
        });
        // Only pull-down refresh is used; load-more at the bottom is switched off.
        refreshLayout.setEnableLoadmore(false);
        getUserInfo();
        getMiddleList();


        // The six entries are appended in the order 1, 2, 3, 5, 6, 4 of their string and icon
        // resources; the click switch below goes by position, so reordering these blocks changes
        // which screen each tile opens.
        MineNewBottomBean mineNewBottomBean = new MineNewBottomBean();
        mineNewBottomBean.setName(getActivity().getResources().getString(R.string.mine_main_1));
        mineNewBottomBean.setIcon(R.drawable.mine_main_icon_1);
        mineNewBottomBeanList.add(mineNewBottomBean);

        MineNewBottomBean mineNewBottomBean1 = new MineNewBottomBean();
        mineNewBottomBean1.setName(getActivity().getResources().getString(R.string.mine_main_2));
        mineNewBottomBean1.setIcon(R.drawable.mine_main_icon_2);
        mineNewBottomBeanList.add(mineNewBottomBean1);

        MineNewBottomBean mineNewBottomBean2 = new MineNewBottomBean();
        mineNewBottomBean2.setName(getActivity().getResources().getString(R.string.mine_main_3));
        mineNewBottomBean2.setIcon(R.drawable.mine_main_icon_3);
        mineNewBottomBeanList.add(mineNewBottomBean2);

        MineNewBottomBean mineNewBottomBean3 = new MineNewBottomBean();
        mineNewBottomBean3.setName(getActivity().getResources().getString(R.string.mine_main_5));
        mineNewBottomBean3.setIcon(R.drawable.mine_main_icon_5);
        mineNewBottomBeanList.add(mineNewBottomBean3);

        MineNewBottomBean mineNewBottomBean4 = new MineNewBottomBean();
        mineNewBottomBean4.setName(getActivity().getResources().getString(R.string.mine_main_6));
        mineNewBottomBean4.setIcon(R.drawable.mine_main_icon_6);
        mineNewBottomBeanList.add(mineNewBottomBean4);

        MineNewBottomBean mineNewBottomBean5 = new MineNewBottomBean();
        mineNewBottomBean5.setName(getActivity().getResources().getString(R.string.mine_main_4));
        mineNewBottomBean5.setIcon(R.drawable.mine_main_icon_4);
        mineNewBottomBeanList.add(mineNewBottomBean5);


        mineNewBottomAdapter = new MineNewBottomAdapter(getActivity(), R.layout.item_mine_new_bottom, mineNewBottomBeanList);
        // Two columns, so the six tiles form three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        rv_mine_new_bottom.setLayoutManager(layoutManager);
        rv_mine_new_bottom.setAdapter(mineNewBottomAdapter);
        // With nested scrolling off, the grid does not take part in its parent's nested scroll
        // handling.
        rv_mine_new_bottom.setNestedScrollingEnabled(false);
        mineNewBottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 4, the mine_main_6 tile, opens no screen but requests the service phone
                // number, and its dialog appears only once the MINEMAINCUSTOM reply reaches
                // onSuccess; position 5, the mine_main_4 tile, only shows a message.
                switch (position) {
                    case 0:
                        startActivity(new Intent(getActivity(), AirRepairActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), HelpMainActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), AlarmSettingsActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), FeedBackActivity.class));
                        break;
                    case 4:
                        getCustomPhone();
                        break;
                    case 5:
                        T.show(getActivity(), getResources().getString(R.string.add_more_12));
                        break;
                    default:
                        break;
                }
            }
        });


    }


    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(final String msg) {
        // Cancelled on any failure so that a failed getUserInfo does not leave the dialog showing.
        progressDialog.cancel();
        // A fragment that has left its screen has no context to show the message in.
        if (isAdded())
            T.show(getActivity(), msg);
    }

    public void onClick(View v) {
        // When AntiShake.check returns true for this view id, the click is dropped, on top of the
        // debouncing the binder's listeners already apply.
        if (AntiShake.check(v.getId())) {
            return;
        }
        // Only the settings icon and the info row are wired to this method by the binder; any
        // other id falls to the empty default.
        switch (v.getId()) {
            case R.id.iv_mine_main_setting:
                startActivity(new Intent(getActivity(), SettingMainActivity.class));
                break;
            case R.id.li_mine_main_info:
                startActivity(new Intent(getActivity(), MineInfoActivity.class));
                break;
            default:
                break;
        }
    }

    //获取用户信息
    private void getUserInfo() {
        // Shows the dialog that the GETUISERINFODATA branch of onSuccess, or showErrorMessage,
        // later cancels.
        progressDialog.loadShow();
        HashMap<String, String> params = new HashMap<>();
        // The empty map sends no parameters, and CacheMode.REQUEST_FAILED_READ_CACHE has OkGo fall
        // back to a cached response when the network request fails.
        HttpUtil.doGet(getActivity(), ACTION.GETUISERINFODATA, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, MineNewFragment.this);
    }

    //获取中间部分列表
    private void getMiddleList() {
        HashMap<String, String> params = new HashMap<>();
        // Unlike getUserInfo, this shows no loading dialog, so the device list reloads without
        // blocking the screen.
        HttpUtil.doGet(getActivity(), ACTION.GETSINGLEMAINTAINDATA, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, MineNewFragment.this);
    }

    //获取客服电话
    private void getCustomPhone() {
        HashMap<String, String> params = new HashMap<>();
        HttpUtil.doGet(getActivity(), ACTION.MINEMAINCUSTOM, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, MineNewFragment.this);
    }


    //更新语言
    private void setLanguageLocal(final int languagePos) {
        // Sends the chosen index in the request body under the key Language; the CHANGEJUPSHLANUG
        // branch of onSuccess flips the stored locale without reading languagePos.
        progressDialog.loadShow();
        HashMap<String, String> params = new HashMap<>();

        HashMap Entityparams = new HashMap<>();
        Entityparams.put("Language", languagePos);
        HttpUtil.doPost(getActivity(), ACTION.CHANGEJUPSHLANUG, Entityparams, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, MineNewFragment.this);
    }

    @Override
    public void onSuccess(int what, String response) {
        // Ids with no case here are ignored.
        switch (what) {

            // Each branch parses the raw response into its bean with GsonUtil and treats code 200
            // as success; any other code shows the message from getError instead.
            case ACTION.GETUISERINFODATA://获取用户信息
                L.e("?????获取用户信息" + "         " + response);
                // Cancelled before parsing, so the dialog closes whatever code the reply carries.
                progressDialog.cancel();
                UseinfoBean useinfoBean = GsonUtil.toObj(response, UseinfoBean.class);
                if (useinfoBean.getCode() == 200) {
                    // fallback covers a null image URL and error covers a failed load, so the
                    // header shows the default head icon in both cases.
                    RequestOptions options = new RequestOptions().
                            fallback(R.drawable.icon_mine_head).
                            error(R.drawable.icon_mine_head);
                    Glide.with(getActivity()).load(useinfoBean.getData().getHeadImageUrl()).apply(options).into(rv_mine_main_head);
                    tv_mine_main_name.setText(useinfoBean.getData().getNickName());
                } else {
                    T.show(getActivity(), useinfoBean.getError().getMessage());
                }
                break;
            case ACTION.CHANGEJUPSHLANUG://更新语言
                L.e("??????????更新语言" + "      " + response);
                progressDialog.cancel();
                ChangeZoneDetailBean languageLocalBean = GsonUtil.toObj(response, ChangeZoneDetailBean.class);
                if (languageLocalBean.getCode() == 200) {
                    // Toggles the stored locale: a value that is neither zh_CN nor empty becomes
                    // zh_CN, while zh_CN or an empty value becomes en, so en turns into zh_CN and
                    // zh_CN into en; either way the same event string is posted so that
                    // subscribers reload their text.
                    if (!Store.getLanguageLocal(getActivity()).equals("zh_CN") && !Store.getLanguageLocal(getActivity()).equals("")) {
                        Store.setLanguageLocal(getActivity(), "zh_CN");
                        EventBus.getDefault().post("EVENT_REFRESH_LANGUAGE");
                    } else {
                        Store.setLanguageLocal(getActivity(), "en");
                        EventBus.getDefault().post("EVENT_REFRESH_LANGUAGE");
                    }
                } else {
                    T.show(getActivity(), languageLocalBean.getError().getMessage());
                }
                break;
            case ACTION.GETSINGLEMAINTAINDATA://获取中间部分列表
                L.e("??????获取中间部分列表" + "       " + response);
                MineMiddleListBean mineMiddleListBean = GsonUtil.toObj(response, MineMiddleListBean.class);
                if (mineMiddleListBean.getCode() == 200) {
                    // A new list each time, so pages from an earlier response are dropped once the
                    // new adapter is set below.
                    viewlist = new ArrayList<>();
                    for (int i = 0; i < mineMiddleListBean.getData().size(); i++) {
                        viewlist.add(getLayoutInflater().inflate(R.layout.item_mine_air_list, null, false));
                        // Each page is filled from the item at the same index i, so viewlist and
                        // getData() stay aligned one to one.
                        ImageView iv_mine_air_head = viewlist.get(i).findViewById(R.id.iv_mine_air_head);
                        Glide.with(getActivity())
                                .load(mineMiddleListBean.getData().get(i).getPic())
                                .into(iv_mine_air_head);
                        ((TextView) viewlist.get(i).findViewById(R.id.iv_mine_air_name)).setText(mineMiddleListBean.getData().get(i).getDevName());
                        ((TextView) viewlist.get(i).findViewById(R.id.iv_mine_air_time_1)).setText(mineMiddleListBean.getData().get(i).getMaintainTime());
                        ((TextView) viewlist.get(i).findViewById(R.id.iv_mine_air_code)).setText(mineMiddleListBean.getData().get(i).getCode());
                        // The click handler runs later, inside an anonymous class, so it captures
                        // this final copy of the index rather than the changing loop variable.
                        final int finalI = i;
                        viewlist.get(i).findViewById(R.id.li_mine_air_list).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // cycle is turned into a String by concatenating it with an empty
                                // string, while the other extras go in with the types their
                                // getters return.
                                startActivity(new Intent(getActivity(), AirDetailInfoActivity.class)
                                        .putExtra("devId", mineMiddleListBean.getData().get(finalI).getDevId())
                                        .putExtra("time", mineMiddleListBean.getData().get(finalI).getMaintainTime())
                                        .putExtra("familyName", mineMiddleListBean.getData().get(finalI).getDevName())
                                        .putExtra("saleCode", mineMiddleListBean.getData().get(finalI).getCode())
                                        .putExtra("cycle", mineMiddleListBean.getData().get(finalI).getCycle() + ""));
                            }
                        });
                    }
                    myPagerAdapter = new MyPagerAdapter(viewlist);
                    vp_mine_new_air.setAdapter(myPagerAdapter);
                    // The indicator gets one circle per device, matching the page count; three
                    // devices give three pages and three circles.
                    int count = mineMiddleListBean.getData().size();
                    CircleNavigator circleNavigator = new CircleNavigator(getActivity());
                    circleNavigator.setCircleCount(count);
                    circleNavigator.setCircleColor(ContextCompat.getColor(getActivity(), R.color.home_all_pink));
                    topicIndicator.setNavigator(circleNavigator);
                    //将指示器与ViewPager绑定
                    ViewPagerHelper.bind(topicIndicator, vp_mine_new_air);

                } else {
                    T.show(getActivity(), mineMiddleListBean.getError().getMessage());
                }
                break;
            case ACTION.MINEMAINCUSTOM://获取客服电话
                L.e("??????获取客服电话" + "        " + response);
                CustomPhoneBean customPhoneBean = GsonUtil.toObj(response, CustomPhoneBean.class);
                if (customPhoneBean.getCode() == 200) {
                    // The dial handler below reads the number again from customPhoneBean, so phone
                    // and the tel URI hold the same value.
                    String phone = customPhoneBean.getData();
                    XPopup.Builder builder = new XPopup.Builder(getActivity())
                            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                            .moveUpToKeyboard(false);   //如果不加这个，弹窗会移动到软键盘上面
                    BackDialogXpopup backDialogXpopup = new BackDialogXpopup(getActivity(), phone,
                            new BackDialogXpopup.ParkBackListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only the confirm view dials; any other click the dialog
                                    // reports does nothing here.
                                    if (v.getId() == R.id.tv_park_delete_submit) {
                                        // ACTION_DIAL opens the dialer with the number filled in
                                        // and leaves placing the call to the user, so no call
                                        // permission is needed.
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        intent.setData(Uri.parse("tel:" + customPhoneBean.getData()));
                                        startActivity(intent);
                                    }
                                }
                            });
                    builder.asCustom(backDialogXpopup).show();
                } else {
                    T.show(getActivity(), customPhoneBean.getError().getMessage());
                }
                break;
        }
    }

    //接收广播  并处理
    BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's action is not checked; the resource extra alone picks the reload, with
            // changeNick reloading the header and airTime reloading the device list.
            String contentStr = intent.getStringExtra("resource");
            if (contentStr.equals("changeNick")) {
                getUserInfo();
            } else if (contentStr.equals("airTime")) {
                getMiddleList();
            }
        }
    };
    LocalBroadcastManager broadcastManager;

    private void registerUpdateReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        //创建IntentFilter对象，参数为需要接收的类型
        IntentFilter filter = new IntentFilter();
        //添加接收消息的类型
        filter.addAction("changeNick");

        broadcastManager.registerReceiver(updateReceiver, filter);
    }

    /**
     * 活动销毁中需要清除的
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // broadcastManager is assigned only in registerUpdateReceiver, which initView calls, so
        // initView must have run before the fragment is destroyed.
        broadcastManager.unregisterReceiver(updateReceiver);
    }
}
