/*
 * Plays a bundled splash video on a SurfaceView, then routes the user when playback completes. A
 * stored login flag of "0" goes to login, and any other value fetches the user's family list.
 * initView also starts push, saves a non-empty registration id, creates the player and registers
 * for surface callbacks, so playback waits for the surface. The family-list response sends the
 * user to the no-family screen when there is no data. Otherwise it makes sure the saved default
 * device appears in the list and opens MainActivity.
 */
package com.jd.airconditioningcontrol.ui.home.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.transition.Fade;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.login.bean.UserFamilyListBean;
import com.jd.airconditioningcontrol.ui.login.ui.LoginByaliActivity;
import com.jd.airconditioningcontrol.ui.login.ui.NoFamilyActivity;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用启动页
 */
public class SplashActivity extends BaseActivity implements SurfaceHolder.Callback, HttpCallBack {

    /**
     * The player is created in initView from the splash video, before the surface callbacks and
     * onDestroy use it.
     */
    private SurfaceHolder surfaceHolder;
    private MediaPlayer mPlayer = null;

    /**
     * The SurfaceView is set by the generated view binder before initView reads its holder.
     */
    SurfaceView video_show;

    String isLogin = "";
    String registrationId  ="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        super.initView();
        getWindow().setEnterTransition(new Fade());

        // The stored value is concatenated into a String so that it can be compared with "0",
        // which is also the default when nothing is stored.
        isLogin = "" + SP.get(this, SpContent.isLogin, "0");

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        registrationId =  JPushInterface.getRegistrationID(this);
        // Only a non-empty id is saved, so an id stored earlier is kept when push has not
        // registered yet.
        if (!registrationId.equals("")){
            SP.put(this, SpContent.REGISTERID,registrationId);
        }

        mPlayer = MediaPlayer.create(this, R.raw.splash_video);
        surfaceHolder = video_show.getHolder();
        // Registering the callback is what starts playback, through surfaceCreated.
        surfaceHolder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // 设置播放流类型
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        //设置控件尺寸适应视频尺寸
        changeVideoSize();
        // 设置显示视频显示在SurfaceView上
        mPlayer.setDisplay(surfaceHolder);

        // The completion listener is set after start, and playback calls it once the video ends.
        mPlayer.start();
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (isLogin.equals("0")){
                    startActivity(new Intent(SplashActivity.this, LoginByaliActivity.class));
                }else {
                    getMineInfo();
                }
            }
        });
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The view is resized again whenever the surface changes, for example after its size or
        // format changes.
        changeVideoSize();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop is called only while the player is playing. release always runs to free the player.
        if (mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        mPlayer.release();
    }

    /**
     * Scales the video by the larger of its two size ratios so that the whole frame fits inside
     * the view's layout size. For example, a 1920x1080 video in a portrait 1080x1920 view gives
     * ratios 1.778 and 0.5625, so with the max of 1.778 the view becomes 1080x608 (607.5 rounded
     * up).
     */
    public void changeVideoSize() {
        int videoWidth = video_show.getLayoutParams().width;
        int videoHeight = video_show.getLayoutParams().height;
        //获取视频文件的真实宽高
        int realWidth = mPlayer.getVideoWidth();
        int realHeight = mPlayer.getVideoHeight();
        float widthRatio = 0f;
        float heightRatio = 0f;
        float maxRatio = 0f;

        //如果是竖屏显示
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            //获取竖屏对应的宽高比
            widthRatio = (float) realWidth / videoWidth;
            heightRatio = (float) realHeight / videoHeight;
            //取较大的那一个
            maxRatio = Math.max(widthRatio, heightRatio);

        } else {
            //获取横屏对应的宽高比
            widthRatio = (float) realWidth / videoHeight;
            // In landscape the real width is divided by the layout height and the real height by
            // the layout width, which swaps the pairing used in portrait.
            heightRatio = (float) realHeight / videoWidth;
            maxRatio = Math.max(widthRatio, heightRatio);
        }


        //设置视频控件的宽高
        videoWidth = (int) Math.ceil((float) realWidth / maxRatio);
        videoHeight = (int) Math.ceil((float) realHeight / maxRatio);
        // The new parameters are LinearLayout.LayoutParams and replace the view's previous ones.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(videoWidth, videoHeight);

        video_show.setLayoutParams(layoutParams);

    }

    private void getMineInfo(){
        Map<String, String> params = new HashMap<>();
        // Uses GET with REQUEST_FAILED_READ_CACHE, so a failed request can be answered from a
        // cached earlier family list.
        HttpUtil.doGet(this,ACTION.GETUSERFAMILY,params, CacheMode.REQUEST_FAILED_READ_CACHE,true,this);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void onSuccess(int what, String response) {
        switch (what){
            case ACTION.GETUSERFAMILY:
                L.e("?????????\u83b7\u53d6\u7528\u6237\u5bb6\u5ead\u96c6\u5408\u63a5\u53e3          "+response);
                UserFamilyListBean bean = GsonUtil.toObj(response,UserFamilyListBean.class);
                if (bean.getCode() == 200) {
                    // Null data is read as a user with no family.
                    if (bean.getData() == null){
                        startActivity(new Intent(SplashActivity.this, NoFamilyActivity.class));
                        finish();
                    }else {
                        String mac = "" + SP.get(SplashActivity.this, SpContent.defaultMac, "");
                        // 已保存的默认设备不在列表中时改用第一个
                        boolean found = false;
                        // found becomes true on any match. At the last index, with no match so
                        // far, the first device is saved. For example, a saved "A" with the list
                        // [B, C] stores B at i = 1. An empty list stores nothing.
                        for (int i=0 ;i<bean.getData().size();i++){
                            if (mac.equals(bean.getData().get(i).getDevId())){
                                found = true;
                            }else {
                                if (!found && i == bean.getData().size()-1){
                                    SP.put(SplashActivity.this, SpContent.defaultMac, bean.getData().get(0).getDevId());
                                }
                            }
                        }
                        // The splash is finished after starting the next screen on both success
                        // paths.
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }
                } else {
                    // As on the video splash, the server's error is shown and the user is sent to
                    // login.
                    T.show(this, bean.getError().getMessage());
                    startActivity(new Intent(SplashActivity.this, LoginByaliActivity.class));
                }
                break;
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // A failed request shows only the message and opens no other screen.
        T.show(this, message);
    }
}
