/*
 * Shows one family's details, lets the user change its name, address and picture, and handles
 * disbanding the family and inviting people. The family id comes from the launching intent.
 * initView registers a local broadcast receiver and starts the detail request, and each network
 * result comes back to onSuccess keyed by its action constant, which fills the views, sets button
 * visibility from the user's power and builds the member list. A picked image goes through
 * onActivityResult to uploadPic, which stores the returned URL in headStr and then sends it with
 * changeFamilyInfo. The back button, the system back key and a successful disband all broadcast
 * "familyChange" before finishing, and "powerChange" or "familyInfo" broadcasts reload the
 * details.
 */
package com.jd.airconditioningcontrol.ui.home.ui.family;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.home.adapter.FamilyMemberAdapter;
import com.jd.airconditioningcontrol.ui.home.bean.ChangeFamilyInfoBean;
import com.jd.airconditioningcontrol.ui.home.bean.ChangeZoneDetailBean;
import com.jd.airconditioningcontrol.ui.home.bean.FamilyDetailBean;
import com.jd.airconditioningcontrol.ui.home.util.BackDialogXpopup;
import com.jd.airconditioningcontrol.ui.home.util.InvriteMemberXpopup;
import com.jd.airconditioningcontrol.ui.mine.bean.UploadImageBean;
import com.jd.airconditioningcontrol.util.ProgressDialog;
import com.jd.commonlibrary.picture.PictureSelector;
import com.jd.commonlibrary.picture.config.PictureMimeType;
import com.jd.commonlibrary.picture.entity.LocalMedia;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.util.click.AntiShake;
import com.jd.commonlibrary.xpopup.XPopup;
import com.jd.commonlibrary.xpopup.enums.PopupPosition;
import com.lzy.okgo.cache.CacheMode;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is itself the callback for all three posts it makes, so the what code passed to
 * onSuccess is the only way to tell which request finished.
 */
public class FamilyDetailActivity extends BaseActivity implements HttpCallBack {

    TextView tv_usually_title;//头部
    TextView tv_family_detail_name;//名称
    TextView tv_family_detail_sale;//编码
    TextView tv_family_detail_address;//地址
    RecyclerView rv_family_detail_list;//列表
    TextView tv_family_detail_delete;//解散按钮
    TextView tv_family_detail_invite;//邀请成员按钮
    TextView tv_family_detail_mac;//mac
    RoundedImageView rv_create_family_image;//图片

    FamilyMemberAdapter familyMemberAdapter;
    ProgressDialog progressDialog;
    InvriteMemberXpopup invriteMemberXpopup;
    /**
     * Replaced in initView by the "detailId" extra. It is then sent with every request and passed
     * to every child screen as the family id.
     */
    String detailId = "";//家庭ID
    /**
     * Filled from the current user id in the detail response and passed to the invite screen as
     * the inviter. It stays empty until a detail load succeeds.
     */
    String InviterUserID = "";//邀请人ID
    /**
     * Holds the URL returned by the image upload, which changeFamilyInfo then sends as the
     * family's Image.
     */
    String headStr = "";
    /**
     * Kept so that onDestroy unregisters from the same manager the receiver was registered with.
     */
    LocalBroadcastManager broadcastManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_detail;
    }

    @Override
    protected void initView() {
        super.initView();

        tv_usually_title.setText(R.string.family_setting_main_3);

        detailId = getIntent().getStringExtra("detailId");

        // The dialog must exist before getFamilyDetail runs, because that method shows it at once.
        progressDialog = new ProgressDialog(this);

        registerUpdateReceiver();

        getFamilyDetail();
    }

    /**
     * 获取家庭详情
     */
    private void getFamilyDetail() {
        // Shown here and closed either in onSuccess's detail branch or in showErrorMessage.
        progressDialog.loadShow();
        HashMap<String, String> param = new HashMap<>();
        HashMap<String, String> body = new HashMap<>();
        // This request spells the key "FamilyID", while changeFamilyInfo uses "FamilyId". Each
        // request keeps its own spelling.
        body.put("FamilyID", detailId);
        // REQUEST_FAILED_READ_CACHE goes to the network first and uses a cached response only if
        // the request fails, so the last detail can still be shown.
        HttpUtil.doPost(FamilyDetailActivity.this, ACTION.FAMILYDETAILDATA, body, param, CacheMode.REQUEST_FAILED_READ_CACHE, true, FamilyDetailActivity.this);
    }

    /**
     * 解散家庭
     */
    private void deleteFamily() {
        progressDialog.loadShow();
        HashMap<String, String> param = new HashMap<>();
        HashMap<String, String> body = new HashMap<>();
        body.put("FamilyID", detailId);
        // NO_CACHE makes sure a disband result is never served from an earlier response.
        HttpUtil.doPost(FamilyDetailActivity.this, ACTION.DELETEFAMILYDATA, body, param, CacheMode.NO_CACHE, true, FamilyDetailActivity.this);
    }

    /**
     * 上传图片
     *
     * @param file 文件
     */
    private void uploadPic(File file) {
        // The upload reports through its own callback rather than onSuccess, and no progress
        // dialog is shown for it.
        HttpUtil.uploadHeadOrBack(this, ACTION.UPLOADHEADBYFILE, new HashMap<>(), file, new HttpUtil.UploadCallBack() {
            @Override
            public void showErrorMessage(String errorMessage) {
                T.show(FamilyDetailActivity.this, errorMessage);
            }

            @Override
            public void onProgress(long progress, long total, float speed, long networkSpeed) {
            }

            @Override
            public void onSuccess(int what, String result) {
                L.e("????????????  图片         " + result);
                UploadImageBean uploadImageBean = GsonUtil.toObj(result, UploadImageBean.class);
                // Only code 200 counts as success. The picture is shown and the family record is
                // then updated in that order, since changeFamilyInfo reads the headStr set just
                // before.
                if (uploadImageBean.getCode() == 200) {
                    headStr = uploadImageBean.getData().getUrl();
                    // In Glide, fallback covers a null URL and error covers a failed load, and
                    // both show the default head icon.
                    RequestOptions options = new RequestOptions()
                            .fallback(R.drawable.icon_mine_head)
                            .error(R.drawable.icon_mine_head);
                    //使用glide加载上传后的图片url
                    Glide.with(FamilyDetailActivity.this).load(headStr).apply(options).into(rv_create_family_image);
                    //修改家庭信息
                    changeFamilyInfo();
                } else {
                    T.show(FamilyDetailActivity.this, uploadImageBean.getError().getMessage());
                }

            }
        });
    }


    /**
     * 修改家庭信息
     */
    private void changeFamilyInfo() {
        HashMap<String, String> param = new HashMap<>();
        HashMap<String, String> body = new HashMap<>();
        body.put("FamilyId", detailId);
        body.put("Image", headStr);
        // The reply comes back to onSuccess under CHANGEFAMILYDETAILINFO. No loading dialog is
        // shown or closed for this request.
        HttpUtil.doPost(FamilyDetailActivity.this, ACTION.CHANGEFAMILYDETAILINFO, body, param, CacheMode.NO_CACHE, true, FamilyDetailActivity.this);
    }

    @Override
    public void showErrorMessage(String message) {
        // Closes the dialog that getFamilyDetail or deleteFamily opened, then shows the error
        // text.
        progressDialog.cancel();
        T.show(this, message);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onSuccess(int what, String result) {
        // what is the ACTION constant that was passed to doPost for that request.
        switch (what) {
            case ACTION.FAMILYDETAILDATA://家庭详情
                L.e("?????????获取家庭详情         " + result);
                // The dialog is closed before parsing, so it goes away whatever code the reply
                // has.
                progressDialog.cancel();
                FamilyDetailBean familyDetailBean = GsonUtil.toObj(result, FamilyDetailBean.class);
                if (familyDetailBean.getCode() == 200) {
                    // The stored image loads without the fallback options that the upload path
                    // uses.
                    Glide.with(this).load(familyDetailBean.getData().getImage()).into(rv_create_family_image);
                    tv_family_detail_name.setText(familyDetailBean.getData().getFamilyName());
                    tv_family_detail_sale.setText(familyDetailBean.getData().getCode());
                    tv_family_detail_address.setText(familyDetailBean.getData().getFamilyAddress());
                    tv_family_detail_mac.setText(familyDetailBean.getData().getMAC());
                    InviterUserID = familyDetailBean.getData().getCurrentUserId();
                    // The creator (power 0) sees invite and disband, an admin (1) only invite.
                    // Any other value hides both.
                    if (familyDetailBean.getData().getCurrentUserPower() == 0) {//创建者
                        tv_family_detail_delete.setVisibility(View.VISIBLE);
                        tv_family_detail_invite.setVisibility(View.VISIBLE);
                    } else if (familyDetailBean.getData().getCurrentUserPower() == 1) {//管理员
                        tv_family_detail_delete.setVisibility(View.GONE);
                        tv_family_detail_invite.setVisibility(View.VISIBLE);
                    } else {
                        tv_family_detail_delete.setVisibility(View.GONE);
                        tv_family_detail_invite.setVisibility(View.GONE);
                    }
                    // A new adapter and click listener are built on every successful load, so each
                    // broadcast-triggered reload replaces the whole list.
                    familyMemberAdapter = new FamilyMemberAdapter(this, R.layout.item_family_member_list, familyDetailBean.getData().getFamilyMembers());
                    rv_family_detail_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                    rv_family_detail_list.setAdapter(familyMemberAdapter);
                    rv_family_detail_list.setNestedScrollingEnabled(false);
                    familyMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The clicked position indexes the member list of the load that
                            // created this listener. ownPower is sent as a string, so power 1
                            // becomes "1".
                            startActivity(new Intent(FamilyDetailActivity.this, MemberDetailActivity.class)
                                    .putExtra("UserId", familyDetailBean.getData().getFamilyMembers().get(position).getUserID())
                                    .putExtra("FamilyId", detailId)
                                    .putExtra("ownPower", "" + familyDetailBean.getData().getCurrentUserPower()));
                        }
                    });
                } else {
                    T.show(FamilyDetailActivity.this, familyDetailBean.getError().getMessage());
                }
                break;
            case ACTION.DELETEFAMILYDATA://解散家庭
                L.e("??????????删除家庭        " + result);
                progressDialog.cancel();
                ChangeZoneDetailBean changeZoneDetailBean = GsonUtil.toObj(result, ChangeZoneDetailBean.class);
                if (changeZoneDetailBean.getCode() == 200) {
                    //删除成功
                    Intent intent = new Intent("familyChange");
                    intent.putExtra("resource", "familyChange");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    finish();
                } else {
                    T.show(FamilyDetailActivity.this, changeZoneDetailBean.getError().getMessage());
                }
                break;
            case ACTION.CHANGEFAMILYDETAILINFO://修改家庭信息
                L.e("?????????修改家庭信息        " + result);
                ChangeFamilyInfoBean changeFamilyInfoBean = GsonUtil.toObj(result, ChangeFamilyInfoBean.class);
                // On success nothing more is needed, because uploadPic already showed the new
                // picture.
                if (changeFamilyInfoBean.getCode() != 200) {
                    T.show(FamilyDetailActivity.this, changeFamilyInfoBean.getError().getMessage());
                }
                break;
                default:
                    break;
        }

    }

    public void onClick(View view) {
        // When AntiShake.check reports true for this view id, the click is dropped before any case
        // runs.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_usually_back://返回
                // Broadcast before finishing so that listeners for "familyChange" can reload. This
                // activity's own receiver does not filter for that action.
                Intent intent = new Intent("familyChange");
                intent.putExtra("resource", "familyChange");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                finish();
                break;
            case R.id.li_family_detail_name://修改家庭名称
                // The name currently shown is passed as the starting value for the edit screen.
                startActivity(new Intent(FamilyDetailActivity.this, ChangeFamilyNameActivity.class)
                        .putExtra("Name", tv_family_detail_name.getText().toString())
                        .putExtra("FamilyId", detailId));
                break;
            case R.id.li_family_detail_address://修改家庭地址
                startActivity(new Intent(FamilyDetailActivity.this, ChangeAddressActivity.class)
                        .putExtra("FamilyId", detailId));
                break;
            case R.id.li_family_detail_image://修改家庭头像
                //权限判断
                XXPermissions.with(FamilyDetailActivity.this)
                        .permission(Manifest.permission.CAMERA)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> granted, boolean isAll) {
                                if (isAll) {
                                    //具备权限
                                    PictureSelector.create(FamilyDetailActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .isGif(false)
                                            .isCamera(true)
                                            .previewImage(false)
                                            .maxSelectNum(1)
                                            .minSelectNum(1)
                                            .enableCrop(true)
                                            .withAspectRatio(1, 1)
                                            .compress(true)
                                            .forResult(188);
                                } else {
                                    T.show(FamilyDetailActivity.this, getResources().getString(R.string.toast_show_1));
                                }
                            }

                            @Override
                            public void onDenied(List<String> denied, boolean quick) {
                                // When quick is true, the permission settings screen opens for the
                                // denied list. Otherwise only a toast is shown.
                                if (quick) {
                                    XXPermissions.startPermissionActivity(FamilyDetailActivity.this, denied);
                                } else {
                                    T.show(FamilyDetailActivity.this, getResources().getString(R.string.toast_show_2));
                                }
                            }
                        });
                break;
            case R.id.tv_family_detail_delete://解散按钮
                // The dialog is destroyed when dismissed. Only its confirm button id starts
                // deleteFamily, and any other button click does nothing here.
                new XPopup.Builder(this).isDestroyOnDismiss(true)
                        .moveUpToKeyboard(false)
                        .asCustom(new BackDialogXpopup(FamilyDetailActivity.this, "您确定要删除该家庭吗？", new BackDialogXpopup.ParkBackListener() {
                            @Override
                            public void onClick(View view) {
                                if (view.getId() == R.id.tv_park_delete_submit) {//确认
                                    deleteFamily();//删除家庭
                                }
                            }
                        }))
                        .show();
                break;
            case R.id.tv_family_detail_invite://邀请成员
                // The cast keeps a reference so the listener can dismiss the popup after a choice.
                // "0" invites a member and "1" an admin, and any other string only dismisses.
                invriteMemberXpopup = (InvriteMemberXpopup) new XPopup.Builder(this)
                        .atView(view)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(new InvriteMemberXpopup(this, new InvriteMemberXpopup.AreaSelectListener() {
                            @Override
                            public void onClick(String choice) {
                                switch (choice) {
                                    case "0"://成员
                                        startActivity(new Intent(FamilyDetailActivity.this, InvriteMemberActivity.class)
                                                .putExtra("FamilyId", detailId)
                                                .putExtra("InviterUserID", InviterUserID)
                                                .putExtra("IsAdmin", false));//0 不是管理员
                                        break;
                                    case "1"://管理员
                                        startActivity(new Intent(FamilyDetailActivity.this, InvriteMemberActivity.class)
                                                .putExtra("FamilyId", detailId)
                                                .putExtra("InviterUserID", InviterUserID)
                                                .putExtra("IsAdmin", true));//1 是管理员
                                        break;
                                }
                                invriteMemberXpopup.dismiss();
                            }
                        }))
                        .show();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> selectList;
        switch (requestCode) {
            case 188://选择图片
                // With maxSelectNum(1), the list normally holds one item, so the loop runs one
                // upload using the compressed file path.
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia localMedia : selectList) {
                    String path = localMedia.getCompressPath();
                    File file = new File(path);
                    uploadPic(file);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回键，可根据返回键进行操作
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent("familyChange");
            intent.putExtra("resource", "familyChange");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 接收广播
     */
    private void registerUpdateReceiver() {
        //广播监听
        try {
            // Both actions are handled by updateReceiver. Any exception during registration is
            // swallowed without notice.
            broadcastManager = LocalBroadcastManager.getInstance(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("powerChange");
            intentFilter.addAction("familyInfo");
            broadcastManager.registerReceiver(updateReceiver, intentFilter);
        } catch (Exception e) {

        }
    }

    /**
     * 接收广播
     */
    BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver branches on the "resource" extra rather than the intent action, and
            // either value reloads the details.
            String resource = intent.getStringExtra("resource");
            if (resource.equals("powerChange")) {
                //权限变化更新
                getFamilyDetail();
            } else if (resource.equals("familyInfo")) {
                //家庭信息刷新
                getFamilyDetail();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with registerUpdateReceiver, so no broadcast starts a reload after the screen is
        // destroyed.
        broadcastManager.unregisterReceiver(updateReceiver);
    }
}
