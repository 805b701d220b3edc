/*
 * Lets the user rename a family. initView fills the edit text with the current name from the
 * intent. The confirm text posts the typed name with the family ID once the name is not empty. A
 * 200 reply sends the local "familyInfo" broadcast and closes; any other code shows the server's
 * error and keeps the screen open. It uses the same endpoint and reply type as the address screen
 * but sends only FamilyId and Name.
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
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;

public class ChangeFamilyNameActivity extends BaseActivity implements HttpCallBack {
    TextView tv_usually_title;
    TextView tv_usually_right;
    EditText et_change_family_name;
    /**
     * Holds the name passed in, used only to pre-fill the edit text; the request reads the edit
     * text instead.
     */
    String Name="";
    String FamilyId="";
    @Override
    protected void initView() {
        super.initView();
        tv_usually_title.setText("修改家庭名称");
        tv_usually_right.setText("确定");
        tv_usually_right.setVisibility(View.VISIBLE);
        Name=getIntent().getStringExtra("Name");
        FamilyId=getIntent().getStringExtra("FamilyId");
        et_change_family_name.setText(Name);
    }

    private void changeFamilyInfo() {
        HashMap<String, String> headers = new HashMap<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("FamilyId", FamilyId);
        params.put("Name", et_change_family_name.getText().toString());
        HttpUtil.doPost(this, ACTION.CHANGEFAMILYDETAILINFO, params, headers, CacheMode.NO_CACHE, true, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_family_name;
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
                Intent intent = new Intent("familyInfo");
                intent.putExtra("resource", "familyInfo");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                // Broadcasts before closing so that any screen showing the family picks up the new
                // name.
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
                // Rejects only an exactly empty string, so a name made of spaces is still sent.
                if (et_change_family_name.getText().toString().equals("")) {
                    T.show(ChangeFamilyNameActivity.this, "请输入家庭名称");
                }else{
                    changeFamilyInfo();
                }
                break;
        }
    }
}
