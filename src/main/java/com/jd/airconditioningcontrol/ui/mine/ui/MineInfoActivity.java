/*
 * Shows and edits the signed-in user's profile, starting with a fetch that fills the head image,
 * nickname, sex and phone views. A new head image is picked, cropped and uploaded as a file, and
 * the returned URL is then saved with a profile-change request. A sex change is sent the same way,
 * and both replies arrive in onSuccess under the same change action. Nickname edits happen in
 * ChangeNickActivity and come back as a local "changeNick" broadcast that triggers a refetch. Once
 * anything has changed, leaving the screen sends that broadcast on so earlier screens can refresh.
 */
package com.jd.airconditioningcontrol.ui.mine.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.home.bean.ChangeZoneDetailBean;
import com.jd.airconditioningcontrol.ui.mine.bean.UploadImageBean;
import com.jd.airconditioningcontrol.ui.mine.bean.UseinfoBean;
import com.jd.airconditioningcontrol.ui.mine.util.SelectSexXpopup;
import com.jd.airconditioningcontrol.util.ProgressDialog;
import com.jd.commonlibrary.picture.PictureSelector;
import com.jd.commonlibrary.picture.config.PictureMimeType;
import com.jd.commonlibrary.picture.entity.LocalMedia;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.xpopup.XPopup;
import com.jd.commonlibrary.xpopup.enums.PopupPosition;
import com.lzy.okgo.cache.CacheMode;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineInfoActivity extends BaseActivity implements HttpCallBack {

    TextView tv_usually_title;
    RoundedImageView rv_mine_info_head;
    TextView tv_mine_info_name;
    TextView tv_mine_info_sex;
    TextView tv_mine_info_phone;

    /**
     * URL of the last uploaded head image. changeHead sends whatever this holds, so a successful
     * upload must set it first.
     */
    String headStr = "";
    ProgressDialog progressDialog;
    SelectSexXpopup selectSexXpopup;
    //用于接收广播
    LocalBroadcastManager broadcastManager;
    /**
     * Set by a confirmed profile change or by a received nickname broadcast, and never cleared. It
     * decides whether leaving the screen sends the "changeNick" broadcast.
     */
    boolean isChange = false;
    /** The sex label shown before a change the server has not confirmed yet; null when none is pending. */
    CharSequence sexShown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_info;
    }

    @Override
    protected void initView() {
        super.initView();

        tv_usually_title.setText(R.string.mine_info_1);

        // Created before getUserInfoData runs, because that call shows this dialog straight away.
        progressDialog = new ProgressDialog(this);

        // Registered here and unregistered in onDestroy, which relies on broadcastManager having
        // been set by this call.
        registerUpdateReceiver();

        getUserInfoData();
    }

    //获取登录人信息
    private void getUserInfoData() {
        // The dialog is cancelled in onSuccess, or in showErrorMessage when the request fails.
        progressDialog.loadShow();
        // The user-info request carries no parameters; its reply is handled in onSuccess under
        // ACTION.GETUISERINFODATA.
        Map<String, String> params = new HashMap<String, String>();
        HttpUtil.doGet(MineInfoActivity.this, ACTION.GETUISERINFODATA, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    //上传图片
    private void uploadPic(File fileForPost) {
        Map<String, String> params = new HashMap<String, String>();
        // The upload reports through its own callback, not this activity's, so its reply never
        // reaches onSuccess below. No progress dialog is shown during the upload itself.
        HttpUtil.uploadHeadOrBack(MineInfoActivity.this, ACTION.UPLOADHEADBYFILE, params, fileForPost, new HttpUtil.UploadCallBack() {

            @Override
            public void onSuccess(int what, String response) {
                //上传图片   成功
                L.e("????????????  \u56fe\u7247         " + response);
                UploadImageBean bean = GsonUtil.toObj(response, UploadImageBean.class);
                // Only code 200 counts as success. The new picture is shown from its URL before
                // the profile stores it, and changeHead then saves that URL. Any other code shows
                // the server's message and keeps the old picture.
                if (bean.getCode() == 200) {
                    headStr = bean.getData().getUrl();
                    RequestOptions mRequestOptions = new RequestOptions()
                            .fallback(R.drawable.icon_mine_head)    //设置图片加载出现错误加载的默认图片
                            .error(R.drawable.icon_mine_head);
                    Glide.with(MineInfoActivity.this).load(headStr).apply(mRequestOptions).into(rv_mine_info_head);

                    changeHead();
                } else {
                    T.show(MineInfoActivity.this, bean.getError().getMessage());
                }
            }

            @Override
            public void onProgress(long total, long current, float percent, long networkSpeed) {
                //上传图片   进度
            }

            @Override
            public void showErrorMessage(String message) {
                //上传图片   失败
                T.show(MineInfoActivity.this, message);
            }
        });
    }

    /**
     * Saves headStr as the profile's head image. The reply is handled under
     * ACTION.CHANGEUSERINFODATA, the same action a sex change uses.
     */
    private void changeHead() {
        progressDialog.loadShow();
        Map<String, String> params = new HashMap<String, String>();
        // putform stays empty; only params carries the changed field.
        HashMap<String, String> putform = new HashMap<String, String>();
        params.put("HeadImageUrl", headStr);
        HttpUtil.doPost(MineInfoActivity.this, ACTION.CHANGEUSERINFODATA, params, putform, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    private void changeSex(String sexId) {
        // Keeps the label still on screen so a failed request can put it back. Callers must call
        // this before they write the new label.
        sexShown = tv_mine_info_sex.getText();
        progressDialog.loadShow();
        Map<String, String> params = new HashMap<String, String>();
        HashMap<String, String> putform = new HashMap<String, String>();
        params.put("Sex", sexId);
        HttpUtil.doPost(MineInfoActivity.this, ACTION.CHANGEUSERINFODATA, params, putform, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String message) {
        // Failures of requests made with this activity as callback end here. A failed sex change
        // gets its old label back, and sexShown is cleared so a later failure cannot restore it a
        // second time.
        progressDialog.cancel();
        if (sexShown != null) {
            tv_mine_info_sex.setText(sexShown);
            sexShown = null;
        }
        T.show(MineInfoActivity.this, message);
    }

    @Override
    public void onSuccess(int what, String response) {
        switch (what) {
            case ACTION.GETUISERINFODATA:
                L.e("????????\u83b7\u53d6\u7528\u6237\u4fe1\u606f         " + response);
                progressDialog.cancel();
                UseinfoBean useinfoBean = GsonUtil.toObj(response, UseinfoBean.class);
                if (useinfoBean.getCode() == 200) {
                    RequestOptions mRequestOptions = new RequestOptions()
                            .fallback(R.drawable.icon_mine_head)    //设置图片加载出现错误加载的默认图片
                            .error(R.drawable.icon_mine_head);
                    Glide.with(MineInfoActivity.this).load(useinfoBean.getData().getHeadImageUrl()).apply(mRequestOptions).into(rv_mine_info_head);
                    tv_mine_info_name.setText(useinfoBean.getData().getNickName());
                    // The server's sex code picks the label: 1 and 2 each have their own string,
                    // and any other value, such as 0, shows mine_info_text_6.
                    if (useinfoBean.getData().getSex() == 1) {
                        tv_mine_info_sex.setText(R.string.mine_info_text_4);
                    } else if (useinfoBean.getData().getSex() == 2) {
                        tv_mine_info_sex.setText(R.string.mine_info_text_5);
                    } else {
                        tv_mine_info_sex.setText(R.string.mine_info_text_6);
                    }
                    tv_mine_info_phone.setText(useinfoBean.getData().getTel());
                } else {
                    T.show(MineInfoActivity.this, useinfoBean.getError().getMessage());
                }
                break;
            // Head and sex changes share this action, so a success cannot tell which one it was.
            // Either one marks the screen changed and shows the same toast.
            case ACTION.CHANGEUSERINFODATA:
                L.e("??????\u4fee\u6539\u7528\u6237\u5934\u50cf        " + response);
                progressDialog.cancel();
                ChangeZoneDetailBean changeZoneDetailBean = GsonUtil.toObj(response, ChangeZoneDetailBean.class);
                if (changeZoneDetailBean.getCode() == 200) {
                    isChange = true;
                    T.show(MineInfoActivity.this, getResources().getString(R.string.toast_show_7));
                } else {
                    // A refused sex change puts back the label shown before it.
                    if (sexShown != null) {
                        tv_mine_info_sex.setText(sexShown);
                    }
                    T.show(MineInfoActivity.this, changeZoneDetailBean.getError().getMessage());
                }
                // Cleared after success and refusal alike, so a kept label lasts for one request
                // only.
                sexShown = null;
                break;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_usually_back:
                // With a confirmed change, the "changeNick" broadcast goes out before the screen
                // finishes so listening screens can refetch. Without one, the screen just
                // finishes.
                if (isChange) {
                    //发送信息已修改的广播
                    Intent intent = new Intent("changeNick");
                    intent.putExtra("resource", "changeNick");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    this.finish();
                } else {
                    this.finish();
                }
                break;

            case R.id.li_mine_info_head:
                // All three permissions are asked for together. The picker opens only when every
                // one is granted; a partial grant shows a toast instead.
                XXPermissions.with(MineInfoActivity.this)
                        .permission(Permission.CAMERA)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .permission(Permission.READ_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    //拍照或者图库选择
                                    PictureSelector.create(MineInfoActivity.this)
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
                                    T.show(MineInfoActivity.this, getResources().getString(R.string.toast_show_1));
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // never is true once a permission has been refused for good, so
                                // asking again would show no dialog; the app's system settings
                                // page opens instead.
                                if (never) {
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(MineInfoActivity.this, permissions);
                                } else {
                                    T.show(MineInfoActivity.this, getResources().getString(R.string.toast_show_2));
                                }
                            }

                        });
                break;

            case R.id.li_mine_info_nick:   //修改昵称
                // The current nickname text goes to the edit screen. Its result comes back through
                // the "changeNick" broadcast, not through an activity result.
                startActivity(new Intent(MineInfoActivity.this, ChangeNickActivity.class).putExtra("nickName", tv_mine_info_name.getText().toString()));
                break;

            case R.id.li_mine_info_sex:   //修改性别
                // The cast applies to the value returned by show(). The field is set before any
                // choice can be tapped, so the dismiss call in the listener has a popup to close.
                selectSexXpopup = (SelectSexXpopup) new XPopup.Builder(MineInfoActivity.this)
                        .atView(v)  // 依附于所点击的View
                        .popupPosition(PopupPosition.Bottom)//手动指定在点击的View下方
                        .asCustom(new SelectSexXpopup(this, new SelectSexXpopup.AreaSelectListener() {
                            @Override
                            public void onClick(String sexId) {
                                // Only "1" and "2" send a change; any other id just closes the
                                // popup.
                                switch (sexId) {
                                    case "1":
                                        // changeSex runs before setText so that it keeps the old
                                        // label rather than the new one.
                                        changeSex("1");
                                        // The label is updated before the server replies; a failed
                                        // update puts back the label changeSex kept.
                                        tv_mine_info_sex.setText(R.string.mine_info_text_4);
                                        break;
                                    case "2":
                                        changeSex("2");
                                        tv_mine_info_sex.setText(R.string.mine_info_text_5);
                                        break;
                                    default:

                                        break;
                                }
                                selectSexXpopup.dismiss();
                            }
                        }))
                        .show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back does the same as the back row. Returning true stops the default back
        // handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isChange) {
                //发送信息已修改的广播
                Intent intent = new Intent("changeNick");
                intent.putExtra("resource", "changeNick");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                this.finish();
            } else {
                this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 188:
                // Each selected image's compressed file is uploaded. The picker allows a single
                // image, so this normally means one upload.
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : images) {
                    String path = media.getCompressPath();
                    uploadPic(new File(path));
                }
                break;

        }
    }

    /**
     * 接收昵称修改的广播
     */
    BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getStringExtra("resource").equals("changeNick") && !isFinishing()) {
                isChange = true;
                // Refetches so the new nickname shows, and marks the screen changed so the
                // broadcast is passed on when this screen exits. That exit broadcast of its own
                // arrives while the screen is finishing and is skipped.
                getUserInfoData();
            }
        }
    };

    /**
     * 注册昵称修改的广播接收者
     */
    private void registerUpdateReceiver() {

        // The same manager instance is needed again in onDestroy to unregister.
        broadcastManager = LocalBroadcastManager.getInstance(this);

        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("changeNick");

        broadcastManager.registerReceiver(updateReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with registerUpdateReceiver in initView, so a destroyed screen no
        // longer refetches on broadcasts.
        super.onDestroy();
        // 广播接收反注册
        broadcastManager.unregisterReceiver(updateReceiver);
    }
}
