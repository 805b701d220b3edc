/*
 * Collects an air-conditioner repair request and posts it to the server. Starting up, it reads the
 * device MAC and family id from SP, then requests repair types and the family address; both
 * replies return through the shared HttpCallBack onSuccess, which branches on the request id.
 * Chosen images are compressed, uploaded one file at a time, and each returned URL goes into
 * descImage, the same list the grid adapter displays. Submit checks the type, the content and that
 * at least one image exists, then posts everything. A successful post sends a local "addAirRepair"
 * broadcast and closes the screen.
 */
package com.jd.airconditioningcontrol.ui.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.home.bean.ChangeZoneDetailBean;
import com.jd.airconditioningcontrol.ui.home.util.SelectAreaXpopup;
import com.jd.airconditioningcontrol.ui.mine.bean.FamilyAddressBean;
import com.jd.airconditioningcontrol.ui.mine.bean.RepairTypeBean;
import com.jd.airconditioningcontrol.ui.mine.bean.UploadImageBean;
import com.jd.airconditioningcontrol.ui.mine.util.SelectRepairtypeXpopup;
import com.jd.airconditioningcontrol.util.NoScrollGridView;
import com.jd.airconditioningcontrol.util.ProgressDialog;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;
import com.jd.commonlibrary.luban.Luban;
import com.jd.commonlibrary.luban.OnCompressListener;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One instance serves as the callback for all three HTTP requests, so every reply and every
 * failure arrives in the same onSuccess and showErrorMessage.
 */
public class RepairUploadActivity extends BaseActivity implements HttpCallBack {

    NoScrollGridView ng_repair_upload_pic;

    /**
     * Holds the detailed address line: it is filled from the family address reply and appended
     * after the area text in the Address parameter.
     */
    TextView et_repair_upload_desc;

    EditText et_repair_upload_content;

    TextView tv_repair_upload_address;
    TextView tv_repair_upload_type;


    TextView tv_usually_title;

    ProgressDialog progressDialog;

    /**
     * Starts empty and is replaced, not filled, when GETREPAIRTYPEDATA succeeds; a type popup
     * opened before that reply keeps the old empty list.
     */
    List<RepairTypeBean.DataDTO> dataDTOList = new ArrayList<>();

    SelectAreaXpopup selectAreaXpopup;

    SelectRepairtypeXpopup selectRepairtypeXpopup;

    /**
     * Type code picked in the popup and sent as the FaultType parameter; it stays empty until a
     * choice is made.
     */
    String FaultType = "";

    /**
     * Read from SP in initView and sent as DevId in uploadRepair.
     */
    String defaultMac = "";
    String familyId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_upload;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_usually_title.setText(R.string.mine_main_1);
        progressDialog = new ProgressDialog(this);

        // The string concatenation turns whatever object SP.get returns into a String.
        defaultMac = "" + SP.get(this, SpContent.defaultMac, "");
        familyId = "" + SP.get(this, SpContent.familyId, "");

        // getRepairType opens the progress dialog, so the dialog appears while both start-up
        // requests are pending.
        getRepairType();
        getFamilyAddress();

        // The adapter keeps a reference to descImage itself, so changes to that list followed by
        // notifyDataSetChanged redraw the grid. descImage is already set here because field
        // initializers run at construction.
        addDescPic = new SelectPicNumberAdapter(this, descImage);
        ng_repair_upload_pic.setAdapter(addDescPic);
        addDescPic.setOnItemClickListen(new SelectPicNumberAdapter.OnItemClickListen() {
            @Override
            public void OnItemClickAdd() {
                // The gallery opens only when every one of the three permissions is granted;
                // partial grants fall through to the toast.
                XXPermissions.with(RepairUploadActivity.this)
                        .permission(Permission.CAMERA)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .permission(Permission.READ_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    PictureSelector.create(RepairUploadActivity.this)
                                            .openGallery(PictureMimeType.ofImage())//全部 .ofAll()、图片 .ofImage()、视频 .ofVideo()、音频 .ofAudio()
                                            .isGif(false)// 是否显示gif图片 true or false
                                            .isCamera(true)//是否显示拍照按钮 true or false
                                            .previewImage(false)// 是否可预览图片 true or false
                                            .maxSelectNum(9-descImage.size())// 最大图片选择数量
                                            .minSelectNum(1)// 最小选择数量
                                            .enableCrop(false)// 是否裁剪 true or false
                                            .withAspectRatio(1, 1)//裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                            .compress(true)// 是否压缩 true or false
                                            .forResult(188);//结果回调onActivityResult code
                                } else {
                                    T.show(RepairUploadActivity.this, getResources().getString(R.string.toast_show_1));
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // never is true when the user has permanently refused; the
                                // library's settings page is then opened instead of showing a
                                // toast.
                                if (never) {
                                    XXPermissions.startPermissionActivity(RepairUploadActivity.this, permissions);
                                } else {
                                    T.show(RepairUploadActivity.this, getResources().getString(R.string.toast_show_2));
                                }
                            }
                        });
            }

            @Override
            public void OnItemClickDel(int position) {
                // Grid positions match list indices because the add tile is always after the last
                // image, so removing at position drops that image's URL.
                descImage.remove(position);
                addDescPic.notifyDataSetChanged();
            }
        });
    }

    private void getFamilyAddress() {
        HashMap<String, String> params = new HashMap<>();
        params.put("familyId", familyId);
        // Carries no dialog of its own; the reply fills the area and detail fields in the
        // GETFAMILYADDRESS branch.
        HttpUtil.doGet(this, ACTION.GETFAMILYADDRESS, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    private void getRepairType() {
        // The dialog opened here is closed in the 37 branch of onSuccess, or in showErrorMessage
        // when the request fails.
        progressDialog.loadShow();
        HttpUtil.doGet(this, ACTION.GETREPAIRTYPEDATA, new HashMap<>(), CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /**
     * Uploads a single file and, on code 200, appends the returned server URL to descImage and
     * refreshes the grid. Any other code shows the server's error and adds nothing.
     */
    private void uploadPic(File file) {
        HttpUtil.uploadHeadOrBack(this, ACTION.UPLOADHEADBYFILE, new HashMap<>(), file, new HttpUtil.UploadCallBack() {
            @Override
            public void onSuccess(int what, String json) {
                L.e("????????????  图片         " + json);
                UploadImageBean uploadImageBean = GsonUtil.toObj(json, UploadImageBean.class);
                if (uploadImageBean.getCode() == 200) {
                    descImage.add(uploadImageBean.getData().getUrl());
                    addDescPic.notifyDataSetChanged();
                } else {
                    T.show(RepairUploadActivity.this, uploadImageBean.getError().getMessage());
                }
            }

            @Override
            public void showErrorMessage(String message) {
                T.show(RepairUploadActivity.this, message);
            }

            @Override
            public void onProgress(long current, long total, float progress, long networkSpeed) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery request code set in OnItemClickAdd is handled here.
        if (requestCode == 188) {
            // Each selected item is handled separately: its compressed path, present because
            // compress(true) was requested, is compressed again with Luban and then passed to
            // uploadPic.
            List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia localMedia : select) {
                File compressFile = new File(localMedia.getCompressPath());
                Luban.with(this)
                        .load(compressFile)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                uploadPic(file);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure affects only this file; the other selected images
                                // still go through their own compress and upload.
                                T.show(RepairUploadActivity.this, "图片压缩失败");
                            }
                        }).launch();
            }
        }
    }

    /**
     * URLs returned by the upload endpoint, in the order their uploads succeeded; the list is
     * shared with the grid adapter and joined into PicUrls on submit.
     */
    List<String> descImage = new ArrayList<>();

    SelectPicNumberAdapter addDescPic;

    /**
     * Shows one cell per image URL plus a trailing add tile, and drops the tile once nine images
     * are present. Taps are reported through OnItemClickListen.
     */
    public static class SelectPicNumberAdapter extends BaseAdapter {

        private Context context;
        private List<String> imgPaths = new ArrayList();

        public SelectPicNumberAdapter(Context context, List<String> imgPaths) {
            this.context = context;
            this.imgPaths = imgPaths;
        }

        @Override
        public int getCount() {
            // For example, 0 images give 1 cell (just the add tile), 4 give 5 cells, and 9 give 9
            // cells with no add tile.
            if (imgPaths.size() == 9) {
                return 9;
            }
            return imgPaths.size() + 1;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            SelectPicNumberAdapter.ViewHolder holder;
            // New views get a ViewHolder stored as their tag; recycled views reuse it, so every
            // branch below must reset visibility and listeners.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_release_active_image_list, viewGroup, false);
                holder = new SelectPicNumberAdapter.ViewHolder();
                holder.iv_gridview_image = convertView.findViewById(R.id.iv_gridview_image);
                holder.ico_pic_cancle_40px = convertView.findViewById(R.id.ico_pic_cancle_40px);
                holder.iv_gridview_image_null = convertView.findViewById(R.id.iv_gridview_image_null);
                convertView.setTag(holder);
            } else {
                holder = (SelectPicNumberAdapter.ViewHolder) convertView.getTag();
            }
            // The position equal to the list size is the add tile, which getCount only includes
            // while fewer than nine images exist.
            if (position == imgPaths.size()) {
                holder.iv_gridview_image.setImageResource(R.drawable.icon_add_more);
                // A recycled cell may have shown an image before, so its delete icon is cleared
                // and hidden.
                holder.ico_pic_cancle_40px.setImageResource(0);
                holder.ico_pic_cancle_40px.setVisibility(View.GONE);
                holder.iv_gridview_image_null.setVisibility(View.VISIBLE);
                holder.iv_gridview_image.setVisibility(View.GONE);
                holder.iv_gridview_image_null.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is set in initView, but the tile can be drawn before that
                        // call.
                        if (mOnItemClickListen != null) {
                            mOnItemClickListen.OnItemClickAdd();
                        }
                    }
                });
            } else {
                holder.iv_gridview_image_null.setVisibility(View.GONE);
                holder.iv_gridview_image.setVisibility(View.VISIBLE);
                // Clears any click listener left on a recycled image view, so tapping an image
                // does nothing; only the delete icon reacts.
                holder.iv_gridview_image.setOnClickListener(null);
                holder.ico_pic_cancle_40px.setVisibility(View.VISIBLE);
                Glide.with(context).load(imgPaths.get(position)).into(holder.iv_gridview_image);
                holder.ico_pic_cancle_40px.setImageResource(R.drawable.icon_add_delete);
                // The click captures this cell's position, which OnItemClickDel uses as the list
                // index to remove.
                holder.ico_pic_cancle_40px.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListen.OnItemClickDel(position);
                    }
                });
            }

            return convertView;
        }

        private OnItemClickListen mOnItemClickListen;

        public void setOnItemClickListen(OnItemClickListen onItemClickListen) {
            mOnItemClickListen = onItemClickListen;
        }

        // 回调接口
        public interface OnItemClickListen {
            void OnItemClickAdd();

            void OnItemClickDel(int position);
        }

        /**
         * Caches the cell's three views: the add-tile image, the delete icon and the picture
         * itself.
         */
        public final class ViewHolder {
            private RoundedImageView iv_gridview_image_null;
            private ImageView ico_pic_cancle_40px;
            private RoundedImageView iv_gridview_image;

        }
    }

    /**
     * Opens the dialog, which is closed in the UPLOADSUBMITREPAIR branch or in showErrorMessage.
     * The URLs are joined with a trailing separator, e.g. ["a","b"] gives "a;b;". Address is the
     * area text, a space, then the detailed address. The header map is sent empty.
     */
    private void uploadRepair() {
        progressDialog.loadShow();
        String picUrl = "";
        for (int a = 0; a < descImage.size(); a++) {
            picUrl = picUrl + descImage.get(a) + ";";
        }
        HashMap<String, String> header = new HashMap<>();

        HashMap<String, String> param = new HashMap<>();
        param.put("DevId", defaultMac);
        param.put("Content", et_repair_upload_content.getText().toString());
        param.put("FaultType", FaultType);
        param.put("Address", tv_repair_upload_address.getText().toString() + " " + et_repair_upload_desc.getText().toString());
        param.put("PicUrls", picUrl);
        HttpUtil.doPost(this, ACTION.UPLOADSUBMITREPAIR, param, header, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    @Override
    public void onSuccess(int what, String json) {
        // what is the request id passed to HttpUtil, so each branch handles the reply to one of
        // the three calls.
        switch (what) {
            case ACTION.GETFAMILYADDRESS:
                L.e("???????????获取家庭地址        " + json);
                FamilyAddressBean familyAddressBean = GsonUtil.toObj(json, FamilyAddressBean.class);
                // 200 is the success code in the reply body; otherwise the error object's message
                // is shown.
                if (familyAddressBean.getCode() == 200) {
                    tv_repair_upload_address.setText(familyAddressBean.getData().getArea());
                    et_repair_upload_desc.setText(familyAddressBean.getData().getAddress());
                } else {
                    T.show(this, familyAddressBean.getError().getMessage());
                }
                break;
            case ACTION.GETREPAIRTYPEDATA:
                L.e("????????获取空调报修类型      " + json);
                // Closes the dialog opened in getRepairType, whatever the reply code.
                progressDialog.cancel();
                RepairTypeBean repairTypeBean = GsonUtil.toObj(json, RepairTypeBean.class);
                if (repairTypeBean.getCode() == 200) {
                    // Reassigns the field, so only popups opened after this point receive the
                    // loaded types.
                    dataDTOList = repairTypeBean.getData();
                } else {
                    T.show(this, repairTypeBean.getError().getMessage());
                }
                break;
            case ACTION.UPLOADSUBMITREPAIR:
                L.e("????????上传报修       " + json);
                progressDialog.cancel();
                ChangeZoneDetailBean changeZoneChangeBean = GsonUtil.toObj(json, ChangeZoneDetailBean.class);
                if (changeZoneChangeBean.getCode() == 200) {
                    T.show(this, getResources().getString(R.string.mine_feed_back_2));
                    // Sends the broadcast only within this app so other screens can react to the
                    // new repair before this one finishes.
                    Intent addairintent = new Intent("addAirRepair");
                    addairintent.putExtra("resource", "addAirRepair");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(addairintent);
                    finish();
                } else {
                    T.show(this, changeZoneChangeBean.getError().getMessage());
                }
                break;
        }

    }

    /**
     * When AntiShake.check returns true for this view id, the click is dropped.
     */
    public void onCLick(View v) {
        if (AntiShake.check(v.getId())) return;
        switch (v.getId()) {
            case R.id.rl_usually_back:
                finish();
                break;
            case R.id.li_repair_upload_type:
                // The popup is anchored under the tapped row and gets the current dataDTOList
                // reference.
                selectRepairtypeXpopup = (SelectRepairtypeXpopup) new XPopup.Builder(this)
                        .atView(v)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(new SelectRepairtypeXpopup(RepairUploadActivity.this, dataDTOList, new SelectRepairtypeXpopup.AreaSelectListener() {
                            @Override
                            public void onClick(String typeName, String typeCode) {
                                // The code is kept for the FaultType parameter and the name is
                                // shown; submit validation checks the shown name.
                                FaultType = typeCode;
                                tv_repair_upload_type.setText(typeName);
                                selectRepairtypeXpopup.dismiss();
                            }
                        })).show();
                break;
            case R.id.li_repair_upload_address:
                selectAreaXpopup = (SelectAreaXpopup) new XPopup.Builder(this)
                        .atView(v)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(new SelectAreaXpopup(RepairUploadActivity.this, new SelectAreaXpopup.AreaSelectListener() {
                            @Override
                            public void onClick(String address, String area, String district, String province) {
                                tv_repair_upload_address.setText(address);
                                selectAreaXpopup.dismiss();
                            }
                        })).show();
                break;
            // Checks run in order (type, content, at least one image), and only the first failure
            // is shown. The address is not checked.
            case R.id.tv_repair_upload_submit:
                if (TextUtils.isEmpty(tv_repair_upload_type.getText().toString())) {
                    T.show(this, getResources().getString(R.string.repair_upload_1));
                } else if (TextUtils.isEmpty(et_repair_upload_content.getText().toString())) {
                    T.show(this, getResources().getString(R.string.repair_upload_4));
                } else if (descImage.size() == 0) {
                    T.show(this, getResources().getString(R.string.repair_upload_5));
                } else {
                    uploadRepair();
                }
                break;
        }
    }

    @Override
    public void showLoadingDialog() {

    }

    /**
     * Shared failure path for all three requests: it closes the progress dialog and shows the
     * message.
     */
    @Override
    public void showErrorMessage(String message) {
        progressDialog.cancel();
        T.show(this, message);
    }
}
