/*
 * Shows an attached popup listing the user's families. onCreate binds the views and requests the
 * family list. A successful reply fills the RecyclerView. Tapping a family whose devId differs
 * from the stored default MAC saves it, tells the listener and closes the popup. Tapping the
 * family that is already the default does nothing. The settings row closes the popup and opens the
 * family settings screen.
 */
package com.jd.airconditioningcontrol.ui.home.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.ui.home.adapter.FamilySelectAdapter;
import com.jd.airconditioningcontrol.ui.home.ui.family.FamilySettingMainActivity;
import com.jd.airconditioningcontrol.ui.login.bean.UserFamilyListBean;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.util.click.AntiShake;
import com.jd.commonlibrary.xpopup.core.AttachPopupView;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;

public class SelectFamilyXpopup extends AttachPopupView implements HttpCallBack {


    /**
     * Held for requests, preference access and starting activities, since all of them need an
     * Activity.
     */
    Activity activity;
    RecyclerView rv_select_family_list;
    FamilySelectAdapter familySelectAdapter;
    /**
     * This is the AreaSelectListener nested in this class, which passes a single devId, not the
     * area picker's interface.
     */
    private AreaSelectListener listener;


    public SelectFamilyXpopup(Activity activity, AreaSelectListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(SelectFamilyXpopup.this);
        // Runs after binding, because the reply writes into rv_select_family_list.
        getMineInfo();
    }


    private void getMineInfo() {
        HashMap<String, String> map = new HashMap<>();
        // Takes no parameters; the reply is handled in onSuccess under GETUSERFAMILY.
        HttpUtil.doGet(activity, ACTION.GETUSERFAMILY, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /**
     * Empty, so a failed request leaves the list blank without a message.
     */
    @Override
    public void showErrorMessage(String errorMessage) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onSuccess(int what, String result) {
        switch (what) {
            case ACTION.GETUSERFAMILY:
                L.e("?????????获取用户家庭集合接口          " + result);

                UserFamilyListBean userFamilyListBean = GsonUtil.toObj(result, UserFamilyListBean.class);
                // Each successful reply builds a new adapter and layout manager, replacing any
                // earlier list.
                if (userFamilyListBean.getCode() == 200) {

                    familySelectAdapter = new FamilySelectAdapter(activity, R.layout.item_select_family_list, userFamilyListBean.getData());
                    rv_select_family_list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                    rv_select_family_list.setAdapter(familySelectAdapter);
                    // Nested scrolling is disabled so the list does not take part in an enclosing
                    // scroll.
                    rv_select_family_list.setNestedScrollingEnabled(false);

                    familySelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                            // The stored default is turned into a string with + "" and compared to
                            // the tapped family's devId; on a match nothing happens and the popup
                            // stays open.
                            if (!(SP.get(activity, SpContent.defaultMac, "") + "").equals(userFamilyListBean.getData().get(position).getDevId())) {
                                // The new default is saved before the listener runs, so the
                                // listener can already read it from preferences.
                                SP.put(activity, SpContent.defaultMac, userFamilyListBean.getData().get(position).getDevId());
                                L.e("?????????这里是判断点击的是哪一个家庭      " + userFamilyListBean.getData().get(position).getDevId());
                                listener.onClick(userFamilyListBean.getData().get(position).getDevId());
                                dismiss();
                            }
                        }
                    });

                } else {
                    // The adapter is left unset on failure, so the list stays empty.
                    T.show(activity, userFamilyListBean.getError().getMessage());
                }
                break;
        }


    }


    public interface AreaSelectListener {
        void onClick(String devId);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.item_select_family;
    }

    public void onClick(View v) {
        // When AntiShake.check reports true for this view id, the tap is dropped.
        if (AntiShake.check(v.getId())) {
            return;
        }
        if (v.getId() == R.id.li_select_family_setting) {
            // The popup closes before the settings screen opens.
            dismiss();

            activity.startActivity(new Intent(activity, FamilySettingMainActivity.class));
        }
    }
}
