/*
 * Bottom popup that fetches the zone icon list and shows it as a three-column grid. Tapping an
 * icon reports its name and URL to the AreaSelectListener, then closes the popup. onCreate binds
 * the RecyclerView, creates the progress dialog and starts the GET request. The popup is its own
 * HttpCallBack, so HttpUtil reports back through onSuccess or showErrorMessage, and both of these
 * cancel the dialog that getZoneIconList showed. The adapter and the item click handler exist only
 * after a response whose code is 200.
 */
package com.jd.airconditioningcontrol.ui.home.util;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.ui.home.adapter.ZoneIconAdapter;
import com.jd.airconditioningcontrol.ui.home.bean.ZoneIconListBean;
import com.jd.airconditioningcontrol.util.ProgressDialog;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.xpopup.core.BottomPopupView;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;

public class ZoneIconListXpopup extends BottomPopupView implements HttpCallBack {

    RecyclerView rv_zone_device_icon;

    Activity activity;
    ZoneIconAdapter zoneIconAdapter;
    private AreaSelectListener listener;

    ProgressDialog progressDialog;

    public ZoneIconListXpopup(Activity context, AreaSelectListener listener) {
        super(context);
        this.activity = context;
        this.listener = listener;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Must be created before getZoneIconList, which shows this dialog straight away.
        progressDialog = new ProgressDialog(getContext());
        getZoneIconList();
    }

    /**
     * 请求分区图标列表
     */
    private void getZoneIconList() {
        //显示加载框
        progressDialog.loadShow();
        // The request carries no query parameters.
        HashMap<String, String> params = new HashMap<>();
        // The id 24 must match the check in onSuccess. A failed request closes the dialog in
        // showErrorMessage.
        HttpUtil.doGet(activity, ACTION.GETPARTITIONICON, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_zone_device_icon;
    }

    /**
     * Left empty because getZoneIconList shows the progress dialog directly.
     */
    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void showErrorMessage(String message) {
        progressDialog.cancel();
        T.show(activity, message);
    }

    @Override
    public void onSuccess(int what, String result) {
        // Only the icon-list request is handled here; a result with any other id has no effect.
        if (what == ACTION.GETPARTITIONICON) {
            L.e("????????获取分区图标列表      " + result);
            progressDialog.cancel();
            //注意泛型是对象的类型，不是item的类型
            ZoneIconListBean zoneIconListBean = GsonUtil.toObj(result, ZoneIconListBean.class);
            // Code 200 builds the grid; any other code shows the message from the body's error
            // object and leaves the grid empty.
            if (zoneIconListBean.getCode() == 200) {
                zoneIconAdapter = new ZoneIconAdapter(activity, R.layout.item_zone_icon_list, zoneIconListBean.getData());
                // Three columns, so for example 7 icons fill three rows of 3, 3 and 1.
                rv_zone_device_icon.setLayoutManager(new GridLayoutManager(activity, 3));
                rv_zone_device_icon.setAdapter(zoneIconAdapter);
                rv_zone_device_icon.setNestedScrollingEnabled(false);
                zoneIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // position indexes the same data list given to the adapter. The listener
                        // runs before dismiss, so the calling popup has updated its icon by the
                        // time this one closes.
                        listener.onClick(zoneIconListBean.getData().get(position).getIconName(),
                                zoneIconListBean.getData().get(position).getIconUrl());
                        dismiss();
                    }
                });
            } else {
                T.show(activity, zoneIconListBean.getError().getMessage());
            }
        }

    }

    /**
     * Has the same shape as ZoneDeviceXpopup.AreaSelectListener but is a separate type; the lambda
     * in ZoneDeviceXpopup implements this one.
     */
    public interface AreaSelectListener {
        void onClick(String name, String pic_url);
    }
}
