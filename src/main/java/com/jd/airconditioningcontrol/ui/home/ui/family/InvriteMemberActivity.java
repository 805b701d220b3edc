/*
 * Shows an invitation QR code for a family, together with the inviting user's avatar and nickname.
 * initView builds an InvriteBean from the intent extras plus the current time and serializes it to
 * JSON with fastjson. It renders that text as a QR image and then requests the user profile. The
 * scanning screen later parses this JSON back and rejects codes whose createTime is seven or more
 * days old.
 */
package com.jd.airconditioningcontrol.ui.home.ui.family;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.home.bean.InvriteBean;
import com.jd.airconditioningcontrol.ui.mine.bean.UseinfoBean;
import com.jd.airconditioningcontrol.ui.util.ZXingUtilsTest;
import com.jd.airconditioningcontrol.util.ProgressDialog;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.util.click.AntiShake;
import com.lzy.okgo.cache.CacheMode;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class InvriteMemberActivity extends BaseActivity implements HttpCallBack {
    @Bind(R.id.tv_usually_title)
    TextView tv_usually_title;
    @Bind(R.id.rv_invrite_member_head)
    RoundedImageView rv_invrite_member_head;
    @Bind(R.id.tv_invrite_member_name)
    TextView tv_invrite_member_name;
    @Bind(R.id.rv_invrite_member_code)
    RoundedImageView rv_invrite_member_code;
    String showUrl = "";
    ProgressDialog progressDialog;
    /**
     * These three values come from the starting intent and are copied into the QR payload
     * unchanged.
     */
    String FamilyId = "";
    String InviterUserID = "";
    boolean IsAdmin;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_invrite_member;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_usually_title.setText(R.string.member_change_7);
        progressDialog = new ProgressDialog(this);
        FamilyId = getIntent().getStringExtra("FamilyId");
        InviterUserID = getIntent().getStringExtra("InviterUserID");
        // IsAdmin defaults to false when the extra is absent.
        IsAdmin = getIntent().getBooleanExtra("IsAdmin",false);
        Date date = new Date(System.currentTimeMillis());
        // The pattern must match the one the scanner parses with. If it cannot parse createTime,
        // the scanner counts the code as expired.
        String createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        InvriteBean invriteBean =new  InvriteBean();
        invriteBean.setAdmin(IsAdmin);
        invriteBean.setFamilyID(FamilyId);
        invriteBean.setInviterUserID(InviterUserID);
        invriteBean.setCreateTime(createTime);

        // The JSON is also kept in showUrl.
        showUrl = JSON.toJSONString(invriteBean);
        Bitmap bitmap = ZXingUtilsTest.createQRImage(this, showUrl, null);
        rv_invrite_member_code.setImageBitmap(bitmap);

        getUserInfo();
    }

    /**
     * Shows the progress dialog and fetches the profile. The cache mode lets OkGo fall back to a
     * cached copy if the request fails.
     */
    private void getUserInfo() {
        progressDialog.loadShow();
        HttpUtil.doGet(this, ACTION.GETUISERINFODATA, new HashMap<>(), CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void showLoadingDialog() {

    }

    /**
     * Closes the dialog opened by getUserInfo and shows the failure text.
     */
    @Override
    public void showErrorMessage(String msg) {
        progressDialog.cancel();
        T.show(this, msg);
    }

    @Override
    public void onSuccess(int what, String data) {
        if (what == ACTION.GETUISERINFODATA) {
            L.e("?????获取用户信息         " + data);
            progressDialog.cancel();
            UseinfoBean gBean = GsonUtil.toObj(data, UseinfoBean.class);
            if (gBean.getCode() == 200) {
                // Glide uses icon_mine_head both when the image URL is null (fallback) and when
                // loading fails (error), so the avatar slot always has an image.
                RequestOptions options = new RequestOptions()
                        .fallback(R.drawable.icon_mine_head)
                        .error(R.drawable.icon_mine_head);
                Glide.with(this).load(gBean.getData().getHeadImageUrl()).apply(options).into(rv_invrite_member_head);
                tv_invrite_member_name.setText(gBean.getData().getNickName());
            } else {
                T.show(this, gBean.getError().getMessage());
            }
        }
    }

    @OnClick({R.id.rl_usually_back})
    public void onClick(View v) {
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_usually_back:
                finish();
                break;
        }
    }
}
