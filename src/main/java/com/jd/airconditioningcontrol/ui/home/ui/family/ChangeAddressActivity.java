/*
 * Lets the user change a family's address. The area row opens SelectAreaXpopup, whose callback
 * fills the area text and the province, city and district IDs. The confirm text checks that an
 * area and a detail address are present, then posts them with the family ID from the intent. On a
 * 200 reply the screen sends a local "familyInfo" broadcast and closes; otherwise it shows the
 * server's error and stays open.
 */
package com.jd.airconditioningcontrol.ui.home.ui.family;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.home.bean.ChangeFamilyInfoBean;
import com.jd.airconditioningcontrol.ui.home.util.SelectAreaXpopup;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.xpopup.XPopup;
import com.jd.commonlibrary.xpopup.enums.PopupPosition;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;

public class ChangeAddressActivity extends BaseActivity implements HttpCallBack {
    TextView tv_usually_title;
    TextView tv_usually_right;
    TextView tv_create_family_area;
    EditText et_create_family_detail;
    /**
     * Comes from the "FamilyId" intent extra in initView and is null if the extra is absent.
     */
    String FamilyId = "";
    SelectAreaXpopup selectAreaXpopup;
    /**
     * Stays empty until an area is picked; onClick treats an empty ProvinceID as no area chosen.
     */
    String ProvinceID = "";
    String CityID = "";
    String DistrictID = "";

    @Override
    protected void initView() {
        super.initView();
        FamilyId = getIntent().getStringExtra("FamilyId");
        tv_usually_title.setText("修改家庭地址");
        tv_usually_right.setText("确定");
        tv_usually_right.setVisibility(View.VISIBLE);
    }

    private void changeFamilyInfo() {
        HashMap<String, String> headers = new HashMap<>();
        // Sends headers empty; the body carries the family ID, the three area IDs and the typed
        // address.
        HashMap<String, String> params = new HashMap<>();
        params.put("FamilyId", FamilyId);
        params.put("ProvinceID", ProvinceID);
        params.put("CityID", CityID);
        params.put("DistrictID", DistrictID);
        params.put("Address", et_create_family_detail.getText().toString());
        HttpUtil.doPost(this, ACTION.CHANGEFAMILYDETAILINFO, params, headers, CacheMode.NO_CACHE, true, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_address;
    }

    @Override
    public void showErrorMessage(String msg) {
        T.show(this, msg);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onSuccess(int what, String json) {
        if (what == ACTION.CHANGEFAMILYDETAILINFO) {
            L.e("?????????修改家庭信息        " + json);
            ChangeFamilyInfoBean bean = GsonUtil.toObj(json, ChangeFamilyInfoBean.class);
            if (bean.getCode() == 200) {
                // Uses "familyInfo" as both the action and the "resource" extra, so receivers in
                // this process learn that the family data changed before this screen closes.
                Intent intent = new Intent("familyInfo");
                intent.putExtra("resource", "familyInfo");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                finish();
            } else {
                T.show(this, bean.getError().getMessage());
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_usually_back:
                finish();
                break;
            case R.id.tv_usually_right:
                // Checks the area first and the detail text second, so with both missing the user
                // is asked for the area first.
                if (ProvinceID.equals("")) {
                    T.show(ChangeAddressActivity.this, "请选择家庭地址");
                } else if (et_create_family_detail.getText().toString().equals("")) {
                    T.show(ChangeAddressActivity.this, "请输入详细地址");
                } else {
                    changeFamilyInfo();
                }
                break;

            case R.id.li_create_family_area://选择地区
                // Builds a new popup on each click. The field keeps the latest one so its callback
                // can dismiss it after copying the selection.
                selectAreaXpopup = new SelectAreaXpopup(ChangeAddressActivity.this, new SelectAreaXpopup.AreaSelectListener() {
                    @Override
                    public void onClick(String area, String provinceID, String cityID, String districtID) {
                        tv_create_family_area.setText(area);
                        ProvinceID = provinceID;
                        CityID = cityID;
                        DistrictID = districtID;
                        selectAreaXpopup.dismiss();
                    }
                });
                new XPopup.Builder(this)
                        .atView(view)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(selectAreaXpopup).show();
                break;
        }
    }
}
