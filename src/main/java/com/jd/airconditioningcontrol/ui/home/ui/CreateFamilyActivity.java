/*
 * Collects a code, a family name, a region, an address and an optional image, then posts them to
 * activate the device passed in the intent under a new family. Clicks come through onClick from
 * the view binder. The area popup fills the three region IDs, the random button fills the name
 * from the server, and the image goes through a permission request, the picture selector (request
 * code 188), onActivityResult and uploadPic, which stores the returned URL in headStr. The two
 * posts report to this activity's onSuccess and showErrorMessage, split by action code, while the
 * upload has its own callback. A successful activation saves the returned value as the default
 * device and opens MainActivity.
 */
package com.jd.airconditioningcontrol.ui.home.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.home.bean.CreateFamilySuccessBean;
import com.jd.airconditioningcontrol.ui.home.bean.RandomFamilyBean;
import com.jd.airconditioningcontrol.ui.home.util.SelectAreaXpopup;
import com.jd.airconditioningcontrol.ui.mine.bean.UploadImageBean;
import com.jd.airconditioningcontrol.util.ProgressDialog;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;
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
import java.util.Map;

/**
 * 创建家庭
 */
public class CreateFamilyActivity extends BaseActivity implements HttpCallBack {

    /**
     * These view fields are set by the generated view binder and set back to null by its unbind.
     */
    EditText et_create_family_sale;
    EditText et_create_family_name;
    TextView tv_create_family_area;
    EditText et_create_family_detail;
    RoundedImageView rv_create_family_image;
    /**
     * Kept as a field so the area listener can dismiss the same popup it was created with.
     */
    SelectAreaXpopup selectAreaXpopup;
    ProgressDialog progressDialog;

    /**
     * The three region IDs stay empty until the area popup reports a choice, and they are posted
     * as they are.
     */
    private String ProvinceID = "";//省ID
    private String CityID = "";//城市ID
    private String DistrictID = "";//区ID
    private String addId = "";
    /**
     * Read from the intent extra "devId" and posted as the Id of the device to activate. It is
     * null if the extra is missing.
     */
    private String devId = "";
    /**
     * Empty until an image upload succeeds. It is posted as Image, so submitting without an image
     * sends an empty string.
     */
    private String headStr = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_family;
    }

    @Override
    protected void initView() {
        super.initView();
        // The dialog is created here, before any click can reach the loadShow calls in the request
        // methods.
        progressDialog = new ProgressDialog(this);
        devId = getIntent().getStringExtra("devId");
    }

    private void createFamilyData(){
        // The dialog is cancelled in onSuccess, or in showErrorMessage when the request fails.
        progressDialog.loadShow();

        Map<String ,Object> params = new HashMap<>();
        Map<String , String> header = new HashMap<>();
        // The request body combines the form text as it is read at submit time with the IDs and
        // image URL set earlier by the popup and the upload.
        params.put("Id",devId);
        params.put("Code",et_create_family_sale.getText().toString());
        params.put("FamilyName",et_create_family_name.getText().toString());
        params.put("ProvinceID",ProvinceID);
        params.put("CityID",CityID);
        params.put("DistrictID",DistrictID);
        params.put("Address",et_create_family_detail.getText().toString());
        params.put("Image",headStr);
        // NO_CACHE sends the activation every time instead of answering it from OkGo's cache.
        HttpUtil.doPost(this,ACTION.ACTIVATIONDATA,params,header,CacheMode.NO_CACHE,true,this);
    }

    private void getRandomName(){
        // The dialog is cancelled in the RANDOMFAMILYNAME case of onSuccess, or in
        // showErrorMessage.
        progressDialog.loadShow();

        Map<String ,Object> params = new HashMap<>();
        Map<String , String> header = new HashMap<>();
        // REQUEST_FAILED_READ_CACHE falls back to a cached earlier response when this request
        // fails, so a name can still appear offline.
        HttpUtil.doPost(this,ACTION.RANDOMFAMILYNAME,params,header,CacheMode.REQUEST_FAILED_READ_CACHE,true,this);
    }

    /**
     * 上传家庭图片
     */
    private void uploadPic(File file) {
        Map<String, String> params = new HashMap<>();
        // The upload shows no progress dialog and reports to this anonymous callback, not to the
        // activity's onSuccess.
        HttpUtil.uploadHeadOrBack(this, ACTION.UPLOADHEADBYFILE, params, file, new HttpUtil.UploadCallBack() {
            @Override
            public void onSuccess(int what, String response) {
                L.e("????????????  \u56fe\u7247         " + response);
                UploadImageBean uploadImageBean = GsonUtil.toObj(response, UploadImageBean.class);
                if (uploadImageBean.getCode() == 200) {
                    // headStr changes only on code 200, so a failed upload leaves the previous
                    // image URL in place for submit.
                    headStr=uploadImageBean.getData().getUrl();
                    RequestOptions options = new RequestOptions()
                            .fallback(R.drawable.icon_mine_head) //url为空的时候,显示的图片
                            .error(R.drawable.icon_mine_head);//图片加载出现问题
                    // The picked image is shown from the uploaded URL, not from the local file, so
                    // the view shows what will be posted.
                    Glide.with(CreateFamilyActivity.this).load(headStr).apply(options)
                            .into(rv_create_family_image);
                } else {
                    T.show(CreateFamilyActivity.this, uploadImageBean.getError().getMessage());
                }
            }

            @Override
            public void onProgress(long progress, long total, float rates, long timesleft) {

            }

            @Override
            public void showErrorMessage(String message) {
                T.show(CreateFamilyActivity.this, message);
            }
        });
    }

    /**
     * Left empty because each request method shows progressDialog itself.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onSuccess(int what, String response) {
        // Each case cancels the dialog before parsing, so a server-side error code still closes
        // it.
        switch (what) {
            case ACTION.RANDOMFAMILYNAME:
                L.e("??????????\u83b7\u53d6\u968f\u673a\u5bb6\u5ead\u540d\u79f0       "+response);
                progressDialog.cancel();
                RandomFamilyBean bean = GsonUtil.toObj(response,RandomFamilyBean.class);
                if (bean.getCode() == 200) {
                    et_create_family_name.setText(bean.getData());
                } else {
                    T.show(CreateFamilyActivity.this, bean.getError().getMessage());
                }
                break;
            case ACTION.ACTIVATIONDATA:
                L.e("???????\u6fc0\u6d3b\u5bb6\u5ead\u8bbe\u5907        "+response);
                progressDialog.cancel();
                CreateFamilySuccessBean succesBean = GsonUtil.toObj(response,CreateFamilySuccessBean.class);
                if (succesBean.getCode() == 200) {
                    T.show(this,getResources().getString(R.string.create_family_10));
                    // The returned data is stored under SpContent.defaultMac, which SplashActivity
                    // later reads to choose the default device.
                    SP.put(this, SpContent.defaultMac,succesBean.getData());
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    T.show(CreateFamilyActivity.this, succesBean.getError().getMessage());
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // One handler covers both the random-name request and the activation, so it cancels the
        // dialog that either of them opened.
        progressDialog.cancel();
        T.show(this, message);
    }

    public void onClick(View view) {
        // When AntiShake.check flags this click for the id, the click is dropped before any dialog
        // or request starts.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_usually_back:
                finish();
                break;
            case R.id.iv_create_family_random:
                getRandomName();
                break;
            case R.id.rv_create_family_image:
                // All three permissions are requested together, and the selector opens only when
                // onGranted reports all of them.
                XXPermissions.with(CreateFamilyActivity.this)
                        .permission(Permission.CAMERA)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .permission(Permission.READ_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    // The selector allows one still image, offers the camera,
                                    // crops to 1:1 and compresses. Request code 188 is the value
                                    // onActivityResult matches.
                                    PictureSelector.create(CreateFamilyActivity.this)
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
                                    T.show(CreateFamilyActivity.this, getResources().getString(R.string.toast_show_1));
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // If never is true the user has blocked further prompts, so the
                                // permission settings screen is opened instead of a toast.
                                if (never) {
                                    XXPermissions.startPermissionActivity(CreateFamilyActivity.this, permissions);
                                } else {
                                    T.show(CreateFamilyActivity.this, getResources().getString(R.string.toast_show_2));
                                }
                            }
                        });
                break;
            case R.id.li_create_family_area:
            // The area row and its text view fall through to the same popup.
            case R.id.tv_create_family_area:
                selectAreaXpopup = (SelectAreaXpopup) new XPopup.Builder(this).atView(view)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(new SelectAreaXpopup(this,new SelectAreaXpopup.AreaSelectListener(){

                    @Override
                    public void onClick(String result,String p_id,String c_id,String d_id) {
                        // The shown text is what the submit check tests, while the three IDs are
                        // what the activation actually sends.
                        tv_create_family_area.setText(result);
                        L.e("???????    "+p_id+"    "+c_id);
                        ProvinceID = p_id;//省ID
                        CityID = c_id;//城市ID
                        DistrictID = d_id;//区ID
                        selectAreaXpopup.dismiss();
                    }
                }));
                selectAreaXpopup.show();
                break;
            case R.id.tv_create_family_submit:
                // The checks run in order, and the first failure shows its message and returns: a
                // code shorter than 6 characters (for example "12345", which has length 5), then
                // an empty name, then no area text. The address and image are not checked.
                if (et_create_family_sale.getText().toString().length()<6){
                    T.show(this,getResources().getString(R.string.create_family_3));
                    return;
                }
                if (TextUtils.isEmpty(et_create_family_name.getText().toString())){
                    T.show(this,getResources().getString(R.string.create_family_6));
                    return;
                }
                if (TextUtils.isEmpty(tv_create_family_area.getText().toString())){
                    T.show(this,getResources().getString(R.string.create_family_7));
                    return;
                }
                createFamilyData();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> selectList;
        // Matches the 188 passed to forResult in the image picker flow.
        if (requestCode == 188) {
            selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                // The compressed path is used because the selector was opened with compress(true).
                // With maxSelectNum(1), the loop uploads one file.
                String path = media.getCompressPath();
                File file = new File(path);
                uploadPic(file);
            }
        }
    }
}
