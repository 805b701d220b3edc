/*
 * Sends the app's API requests through OkGo and routes each answer to a callback. getUrl turns an
 * ACTION code into an endpoint URL, and getGetUrl adds an encoded query string. doGet, doPost
 * (JSON body) and uploadHeadOrBack (multipart file) build on these, each adding an Authorization
 * header with the stored user token and a Language header. Every successful answer is read as text
 * and its Code field checked: 401 or 900 writes to the isLogin and userToken entries through SP
 * and opens LoginByaliActivity without calling the callback, while any other code passes the full
 * body to onSuccess. Transport errors and unreadable answers go to showErrorMessage with
 * ERROR_MESSAGE.
 */
package com.jd.airconditioningcontrol.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.login.ui.LoginByaliActivity;
import com.jd.airconditioningcontrol.ui.util.Store;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;
import com.jd.commonlibrary.util.T;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds only static methods and one constant, so no state carries over between requests.
 */
public class HttpUtil {

    /** Passed to showErrorMessage when a request fails or its answer cannot be read. */
    static final String ERROR_MESSAGE = "网络异常，请稍后重试";

    /**
     * Sends a GET to the endpoint for actionType, with params as its query string and cacheMode
     * applied. It returns at once; the result arrives later in the OkGo callbacks, as onSuccess
     * for an answer whose Code is neither 401 nor 900, or as showErrorMessage for a failed or
     * unreadable one.
     */
    public static void doGet(final Activity activity, int actionType, Map<String, String>
            params, CacheMode cacheMode, boolean isShowdialog, final HttpCallBack httpCallBack) {
        // Query parameters are appended to the URL, each value URL-encoded.
        String url = getGetUrl(actionType, params);
        // The stored language is reduced to one of two header values: "zh_CN" or an empty value
        // sends "zh_cn", and anything else, for example "en_US", sends "en_us".
        String language = Store.getLanguageLocal(activity);
        if (language.equals("zh_CN") || language.equals("")) {
            language = "zh_cn";
        } else {
            language = "en_us";
        }
        // Cache key and tag come from getUrl, not from url, so they leave out the query; two
        // GETCITYLISTDATA requests with different province ids share one key and one tag.
        GetRequest request = OkGo.get(url).cacheKey(getUrl(actionType).toString()).
                tag(getUrl(actionType).toString()).headers("Authorization", "Bearer " + SP.get(activity, SpContent.userToken, "").toString())
                .headers("Language", language)
                .cacheMode(cacheMode);
        // This callback's convertResponse returns null, so OkGo hands over no parsed body, and
        // onSuccess reads the text itself from the raw OkHttp response.
        request.execute(new Callback<Object>() {
            @Override
            public void onStart(Request<Object, ? extends Request> request) {

            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<Object> objectResponse) {
                StringConvert convert = new StringConvert();
                String s = null;
                String code = null;
                try {
                    // StringConvert reads the whole raw body as a string once; the same text
                    // serves both the Code check and the callback.
                    s = convert.convertResponse(objectResponse.getRawResponse());
                    // When parsing throws, code stays null, which the catch below relies on. A
                    // JSON object without Code still yields the text "null" here (because of the
                    // "" + concatenation), and that falls through to onSuccess.
                    code = "" + JSON.parseObject(s).getString("Code");
                    // A 401 writes "0" to isLogin and "" to userToken through SP, then opens
                    // LoginByaliActivity. httpCallBack is not called, so the caller receives
                    // neither onSuccess nor showErrorMessage for this request.
                    if (code.equals("401")) {
                        SP.put(activity, SpContent.isLogin, "0");
                        SP.put(activity, SpContent.userToken, "");
                        activity.startActivity(new Intent(activity, LoginByaliActivity.class));
                    } else if (code.equals("900")) {
                        T.show(activity, activity.getResources().getString(R.string.add_more_10));
                        SP.put(activity, SpContent.isLogin, "0");
                        SP.put(activity, SpContent.userToken, "");
                        activity.startActivity(new Intent(activity, LoginByaliActivity.class));
                    } else {
                        // Only reached for other codes; a body that is not a JSON object is
                        // reported through showErrorMessage below.
                        httpCallBack.onSuccess(actionType, "" + s);
                    }
                } catch (Throwable throwable) {

                    throwable.printStackTrace();
                    // Only an answer that cannot be read is reported, not a failure in the callback.
                    if (code == null) httpCallBack.showErrorMessage(ERROR_MESSAGE);
                }
            }

            // OkGo calls this in place of onError when a failed request has a cached answer; the
            // cache holds no body (convertResponse returns null), so it is reported as a failure.
            @Override
            public void onCacheSuccess(com.lzy.okgo.model.Response<Object> objectResponse) {
                httpCallBack.showErrorMessage(ERROR_MESSAGE);
            }

            // Network and HTTP errors reach the caller through showErrorMessage.
            @Override
            public void onError(com.lzy.okgo.model.Response<Object> objectResponse) {
                httpCallBack.showErrorMessage(ERROR_MESSAGE);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void uploadProgress(Progress progress) {

            }

            @Override
            public void downloadProgress(Progress progress) {

            }

            @Override
            public Object convertResponse(okhttp3.Response response) throws Throwable {
                return null;
            }
        });
    }

    /**
     * Works like doGet, but POSTs entity, serialized by fastjson, as an application/json body;
     * params, when given, still go into the URL's query string. Result handling matches doGet,
     * including 401 and 900 ending without any callback.
     */
    public static void doPost(final Context activity, int actionType, Object entity, Map<String, String>
            params, CacheMode cacheMode, boolean isShowdialog, final HttpCallBack httpCallBack) {
        String url = getGetUrl(actionType, params);
        String json = JSON.toJSONString(entity);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // Same two-value language mapping as doGet.
        String language = Store.getLanguageLocal(activity);
        if (language.equals("zh_CN") || language.equals("")) {
            language = "zh_cn";
        } else {
            language = "en_us";
        }
        // The cache key and tag are the endpoint URL without its query, as in doGet, and
        // upRequestBody attaches the JSON body.
        PostRequest request = OkGo.post(url)
                .cacheKey(getUrl(actionType).toString())
                .tag(getUrl(actionType).toString())
                .headers("Authorization", "Bearer " + SP.get(activity, SpContent.userToken, "").toString())
                .headers("Language", language)
                .cacheMode(cacheMode)
                .upRequestBody(body);
        request.execute(new Callback<Object>() {
            @Override
            public void onStart(Request<Object, ? extends Request> request) {

            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<Object> objectResponse) {

                StringConvert convert = new StringConvert();
                String s = null;
                String code = null;
                try {
                    s = convert.convertResponse(objectResponse.getRawResponse());
                    // As in doGet, a body that is not a JSON object throws here, leaves code null
                    // and ends in showErrorMessage.
                    code = "" + JSON.parseObject(s).getString("Code");
                    // A 401 or 900 resets the isLogin and userToken entries and opens
                    // LoginByaliActivity without calling httpCallBack; a 900 also shows
                    // add_more_10 first.
                    if (code.equals("401")) {
                        SP.put(activity, SpContent.isLogin, "0");
                        SP.put(activity, SpContent.userToken, "");
                        activity.startActivity(new Intent(activity, LoginByaliActivity.class));

                    } else if (code.equals("900")) {
                        T.show(activity, activity.getResources().getString(R.string.add_more_10));
                        SP.put(activity, SpContent.isLogin, "0");
                        SP.put(activity, SpContent.userToken, "");
                        activity.startActivity(new Intent(activity, LoginByaliActivity.class));
                    } else {
                        // Any other Code value, including the text "null" when Code is absent,
                        // passes the full body text along with actionType.
                        httpCallBack.onSuccess(actionType, "" + s);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    // Only an answer that cannot be read is reported, not a failure in the callback.
                    if (code == null) httpCallBack.showErrorMessage(ERROR_MESSAGE);
                }
            }

            // OkGo calls this in place of onError when a failed request has a cached answer; the
            // cache holds no body (convertResponse returns null), so it is reported as a failure.
            @Override
            public void onCacheSuccess(com.lzy.okgo.model.Response<Object> objectResponse) {
                httpCallBack.showErrorMessage(ERROR_MESSAGE);
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<Object> objectResponse) {
                // Same error path as doGet.
                httpCallBack.showErrorMessage(ERROR_MESSAGE);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void uploadProgress(Progress progress) {

            }

            @Override
            public void downloadProgress(Progress progress) {

            }

            @Override
            public Object convertResponse(okhttp3.Response response) throws Throwable {
                return null;
            }
        });
    }

    /**
     * Uploads file as a multipart POST to the endpoint for actionType, sending map as form fields
     * and no query string. It reports to uploadCallBack through onSuccess and showErrorMessage,
     * with the same Code rules as doGet, plus onProgress while the body is sent. Unlike doGet and
     * doPost, it takes no CacheMode.
     */
    public static void uploadHeadOrBack(final Activity activity, int actionType, Map<String, String> map, File file, final UploadCallBack uploadCallBack) {

        String url = HttpUtil.getUrl(actionType).toString();
        String language = Store.getLanguageLocal(activity);
        // Only "zh_CN" maps to "zh_cn" here; an empty stored value sends "en_us", unlike in doGet
        // and doPost.
        if (language.equals("zh_CN")) {
            language = "zh_cn";
        } else {
            language = "en_us";
        }
        PostRequest<Object> request = OkGo.post(url);
        // The cache key and tag are the action code as text, for example "38" for
        // UPLOADHEADBYFILE, rather than the URL. isMultipart(true) keeps the body multipart, the
        // file goes under the part name "File", and params(map, true) replaces any earlier value
        // under the same key instead of adding a second one.
        request.cacheKey(String.valueOf(actionType))
                .isMultipart(true)
                .headers("Authorization", "bearer " + SP.get(activity, SpContent.userToken, "").toString())
                .headers("Language", language)
                .tag(String.valueOf(actionType))
                .params("File", file)
                .params(map, true)
                .execute(new Callback<Object>() {
                    @Override
                    public void onStart(Request<Object, ? extends Request> request) {

                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<Object> objectResponse) {
                        StringConvert convert = new StringConvert();
                        String s = null;
                        String code = null;
                        try {
                            s = convert.convertResponse(objectResponse.getRawResponse());
                            code = "" + JSON.parseObject(s).getString("Code");
                            // Same Code handling as doGet: 401 and 900 reset the stored login
                            // entries and open LoginByaliActivity without calling uploadCallBack,
                            // and any other code passes the body text on.
                            if (code.equals("401")) {
                                SP.put(activity, SpContent.isLogin, "0");
                                SP.put(activity, SpContent.userToken, "");
                                activity.startActivity(new Intent(activity, LoginByaliActivity.class));
                            } else if (code.equals("900")) {
                                T.show(activity, activity.getResources().getString(R.string.add_more_10));
                                SP.put(activity, SpContent.isLogin, "0");
                                SP.put(activity, SpContent.userToken, "");
                                activity.startActivity(new Intent(activity, LoginByaliActivity.class));

                            } else {
                                uploadCallBack.onSuccess(actionType, "" + s);
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                            // Only an answer that cannot be read is reported, not a failure in the callback.
                            if (code == null) uploadCallBack.showErrorMessage(ERROR_MESSAGE);
                        }
                    }

                    @Override
                    public void onCacheSuccess(com.lzy.okgo.model.Response<Object> objectResponse) {

                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<Object> objectResponse) {
                        // A failed upload reaches uploadCallBack.showErrorMessage with
                        // ERROR_MESSAGE.
                        uploadCallBack.showErrorMessage(ERROR_MESSAGE);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        // Forwards OkGo's figures unchanged: bytes sent so far, total bytes, their
                        // ratio and the current speed as OkGo measures it. For example, 512 of
                        // 2048 bytes sent gives a progress of 0.25.
                        uploadCallBack.onProgress(progress.currentSize, progress.totalSize, progress.fraction, progress.speed);
                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                    }

                    @Override
                    public Object convertResponse(okhttp3.Response response) throws Throwable {
                        return null;
                    }
                });
    }

    /**
     * Results of uploadHeadOrBack: the answer, a failure, and the upload's progress.
     */
    public interface UploadCallBack {

        /**
         * what is the actionType passed to uploadHeadOrBack, and result is the full body text.
         */
        void onSuccess(int what, String result);

        void showErrorMessage(String error);

        /**
         * progress is currentSize divided by totalSize, running from 0 to 1.
         */
        void onProgress(long currentSize, long totalSize, float progress, long networkSpeed);

    }

    /*拼接url*/
    public static String getGetUrl(int actionType, Map<String, String> params) {
        // Starts from getUrl's endpoint; a null or empty map returns it unchanged, with no "?".
        StringBuilder sb = getUrl(actionType);
        if (params == null || params.isEmpty())
            return sb.toString();

        // Values are URL-encoded (UTF-8), keys appended as they are, and a trailing "&" is always
        // left; e.g. {id=5} gives ".../GetCitiesByProvinceID?id=5&". Order follows the map's
        // iteration order.
        sb.append("?");
        for (String key : params.keySet()) {
            sb.append(key);
            sb.append("=");
            try {
                // A null value becomes the text "null". URLEncoder turns a space into "+" and
                // non-ASCII characters into UTF-8 percent escapes, so "a b" gives "a+b".
                sb.append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported, so this only wraps a checked exception that is not
                // expected to occur.
                throw new IllegalStateException(e);
            }
            sb.append("&");
        }
        return sb.toString();
    }

    /*根据接口区分url*/
    public static StringBuilder getUrl(int actionType) {
        // Every endpoint is relative to this base URL (the setting api.base.url, this literal by
        // default); an ACTION code with no case returns the base URL alone.
        StringBuilder sb = new StringBuilder(System.getProperty("api.base.url", "https://api.climate-app.example/"));
        String url = "";
        // Each case appends one path to the base URL; for example, HOMEPAGEAPIDATA (16) gives the
        // base followed by "Mart/Aircondition/GetAppDeviceInfo". Because case labels must be
        // distinct, no two ACTION codes here can share a value, and each listed code selects
        // exactly one path.
        switch (actionType) {
            case ACTION.LOGINPHONECODE: // 获取验证码
                sb.append("Mart/MartAccount/SendLoginCode");
                break;
            case ACTION.LOGINBYPHONE: // 手机号验证码登录
                sb.append("Mart/MartAccount/LoginBySMSPhoneCode");
                break;
            case ACTION.GETUSERFAMILY: // 获取 创建的家庭或者是我加入的家庭
                sb.append("Mart/UserFamily/GetFamilyList");
                break;
            case ACTION.ISACTIVEDATA: // 是否激活
                sb.append("Mart/Aircondition/IsActive");
                break;
            case ACTION.RANDOMFAMILYNAME: // 获取随机生成家庭名称
                sb.append("Mart/Aircondition/RandomFamilyName");
                break;
            case ACTION.GETPROVINCESDATA: // 获取省份数据
                sb.append("Mart/Other/GetProvinces");
                break;
            case ACTION.GETCITYLISTDATA: // 获取城市数据
                sb.append("Mart/Other/GetCitiesByProvinceID");
                break;
            case ACTION.GETDISTRICTSDATA: // 获取县数据
                sb.append("Mart/Other/GetDistrictsByCityID");
                break;
            case ACTION.ACTIVATIONDATA: // 激活
                sb.append("Mart/Aircondition/Activation");
                break;
            case ACTION.HOMEPAGEAPIDATA: // 获取首页信息
                sb.append("Mart/Aircondition/GetAppDeviceInfo");
                break;
            case ACTION.FAMILYDETAILDATA: // 获取家庭详情名称
                sb.append("Mart/UserFamily/GetFamilyInfo");
                break;
            case ACTION.GETSCENELISTDATA:// 场景图片
                sb.append("Mart/Aircondition/GetSceneImgs");
                break;
            case ACTION.SETTINGAIRINSTRUCT:// 空调操作指令
                sb.append("Mart/Instruct/AirInstruct");
                break;
            case ACTION.FRESHAIRINSTRUCT: //新风
                sb.append("Mart/Instruct/FreshAirInstruct");
                break;
            case ACTION.ALLCLOSEDINSTRUCT:
                sb.append("Mart/Instruct/AllClosedInstruct");
                break;
            case ACTION.SCENEINSTRUCTSETTING:
                sb.append("Mart/Instruct/SceneInstruct");
                break;
            case ACTION.ZONESETINSTRUCTDATA: // 区域设置单个操作指令
                sb.append("Mart/Instruct/ZoneSingleSetInstruct");
                break;
            case ACTION.GETPARTITIONICON: // 获取分区图标
                sb.append("Mart/Other/GetsPartitionIcon");
                break;
            case ACTION.GETZONEDETAILDEVICE:// 获取指定区域的设备信息
                sb.append("Mart/Aircondition/GetDevZoneInfo");
                break;
            case ACTION.SETTINGZONEDETAILNAME:
                sb.append("Mart/Aircondition/SetPartitionInfo");
                break;
            case ACTION.GETUISERINFODATA: //个人信息
                sb.append("Mart/MartAccount/GetInfo");
                break;
            case ACTION.GETSCENEARIOLISTDATA: // 获取场景设置 最外层信息
                sb.append("Mart/Aircondition/GetSceneConfig");
                break;
            case ACTION.SETTINGSECNARIOSETTING: // 保存场景设置内数据
                sb.append("Mart/Instruct/SceneConfigureInstruct");
                break;
            case ACTION.USERFEEDBACKDATAINFO:
                sb.append("Mart/Message/PostAdvice");
                break;
            case ACTION.GETREPAIRTYPEDATA: // 故障名称
                sb.append("Mart/Defend/GetsFaultType");
                break;
            case ACTION.UPLOADHEADBYFILE:
                sb.append("api/Upload/Upload");
                break;
            case ACTION.UPLOADSUBMITREPAIR:
                sb.append("Mart/Defend/SubmitRepair");
                break;
            case ACTION.GETREPAIRRECORDLIST:
                sb.append("Mart/Defend/GetsRepairList");
                break;
            case ACTION.GETREPAIRDETAILDATA:
                sb.append("Mart/Defend/GetRepairInfo");
                break;
            case ACTION.GETSAIRCALLPOLICE:
                sb.append("Mart/Aircondition/GetsAirCallPolice");
                break;
            case ACTION.CALLPOLICERESETINSTRUCT:
                sb.append("Mart/Instruct/CallPoliceResetInstruct");
                break;
            case ACTION.GETARTICLELISTDATA:
                sb.append("Mart/Message/GetsArticleList");
                break;
            case ACTION.HELPDETAILDATAGET:
                sb.append("Mart/Message/GetArticleInfo");
                break;
            case ACTION.GETSYSTEMDEVICEDATA:
                sb.append("Mart/Message/GetSysNotice");
                break;
            case ACTION.GETNEWSNOTICEINFO:
                sb.append("Mart/Message/GetsSysNoticeInfo");
                break;
            case ACTION.CHANGEUSERINFODATA:
                sb.append("Mart/MartAccount/SetWXInfo");
                break;
            case ACTION.DELETEFAMILYDATA:
                sb.append("Mart/UserFamily/DeleteFamily");
                break;
            case ACTION.GETMEMBERDEYAILDATA:
                sb.append("Mart/UserFamily/GetMemberInfo");
                break;
            case ACTION.CHANGEUSERQUANXIAN:
                sb.append("Mart/UserFamily/ChangePower");
                break;
            case ACTION.INJOINFAMILYDATA:
                sb.append("Mart/UserFamily/Invitation");
                break;
            case ACTION.DELETEFAILYUSER:
                sb.append("Mart/UserFamily/AdminRemoveUser");
                break;
            case ACTION.SINGLESCENESINGDATA:
                sb.append("Mart/Instruct/SceneSingleConfigureInstruct");
                break;
            case ACTION.GETSINGLEMAINTAINDATA:
                sb.append("Mart/Maintain/GetsMaintainPlan");
                break;

            case ACTION.AIREDTAILLISTDATA:
                sb.append("Mart/Maintain/GetHistoryMaintain");
                break;


            case ACTION.SETTINGCYCLEDATA:
                sb.append("Mart/Maintain/SetCycle");
                break;
            case ACTION.LOGINBYAUTHDATA:
                sb.append("Mart/MartAccount/GetMobile");

                break;

            case ACTION.USERDOMWENDANG:
                sb.append("Mart/Message/GetUserDom");

                break;
            case ACTION.MINEMAINCUSTOM:
                sb.append("Mart/Other/GetCustomerserviceTel");

                break;
            case ACTION.GETANDROIDUPGRADE:
                sb.append("Mart/Message/GetAndroidUpgrade");

                break;

            case ACTION.SETJUPSHIDDATALIST:
                sb.append("Mart/MartAccount/SetJPushID");

                break;

            case ACTION.CHANGEJUPSHLANUG:
                sb.append("Mart/MartAccount/UpdateLanguage");

                break;

            case ACTION.DEVICESTATDEACTIVE:
                sb.append("Mart/Aircondition/Enabled");

                break;

            case ACTION.GETFAMILYADDRESS:
                sb.append("Mart/UserFamily/GetFamilyAddress");

                break;


            case ACTION.UNREADCOUNTDATA:
                sb.append("Mart/Message/UnreadCount");
                break;
            case ACTION.SETREADUPDATE:
                sb.append("Mart/Message/OneClickRead");
                break;
            case ACTION.SYSTEMDETAILDATA:
                sb.append("Mart/Message/SysNoticeInfo");
                break;

            case ACTION.GETWEBSOCKETDATA:
                sb.append("chathub/negotiate");
                break;
            case ACTION.GETCAOZUOSHOUCEDATA:
                sb.append("Mart/Other/GetTutorial");
                break;
            case ACTION.CHANGEFAMILYDETAILINFO:
                sb.append("Mart/UserFamily/UpdateFamily");
                break;
        }

        // Returns the builder itself, so getGetUrl can append its query directly and doGet, doPost
        // and uploadHeadOrBack call toString on it.
        return sb.append(url);
    }

}
