/*
 * Loads one family member's profile from the server, shows it, and lets the viewer change that
 * member's rank or remove them, but only when the viewer outranks them. initView reads the extras
 * and sends the detail request. onClick opens the rank chooser or the removal confirmation, and
 * each of these posts its own request. Every reply arrives in onSuccess, keyed by the ACTION code.
 * There it fills the views, reloads after a rank change, or closes the screen after a removal. A
 * ProgressDialog is shown before each request and cancelled on every reply or error.
 */
package com.jd.airconditioningcontrol.ui.home.ui.family;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.home.bean.ChangeZoneDetailBean;
import com.jd.airconditioningcontrol.ui.home.bean.MemberDetailBean;
import com.jd.airconditioningcontrol.ui.home.util.BackDialogXpopup;
import com.jd.airconditioningcontrol.ui.home.util.MemberChangeXpopup;
import com.jd.airconditioningcontrol.util.ProgressDialog;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.util.click.AntiShake;
import com.jd.commonlibrary.xpopup.XPopup;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;

/**
 * One family member (extras UserId, FamilyId, ownPower = the viewer's power). A creator (0) can
 * manage admins (1) and members (2), an admin only members: change the power (57) or remove the
 * member (65). Each change is told to FamilyDetailActivity by "powerChange".
 */
public class MemberDetailActivity extends BaseActivity implements HttpCallBack, View.OnClickListener {

    ImageView rv_member_detail_head;
    TextView tv_member_detail_name;
    TextView tv_member_detail_account;
    TextView tv_member_detail_power;
    TextView tv_member_detail_time;
    TextView tv_usually_right;// 移除成员
    ProgressDialog progressDialog;
    /**
     * Kept so that the chooser's listener can dismiss the very dialog it belongs to; changePower
     * assigns it before the dialog can be tapped.
     */
    MemberChangeXpopup memberChangeXpopup;

    /**
     * The three ids are overwritten in initView by the Intent extras, and getStringExtra gives
     * null for any extra that is missing.
     */
    String userId = "";
    String familyId = "";
    /**
     * The viewer's rank as text: "0" is the creator and "1" an admin; onSuccess treats any other
     * value as having no right to manage.
     */
    String ownPower = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_usually_title)).setText("成员详情");
        rv_member_detail_head = findViewById(R.id.rv_member_detail_head);
        tv_member_detail_name = findViewById(R.id.tv_member_detail_name);
        tv_member_detail_account = findViewById(R.id.tv_member_detail_account);
        tv_member_detail_power = findViewById(R.id.tv_member_detail_power);
        tv_member_detail_time = findViewById(R.id.tv_member_detail_time);
        tv_usually_right = findViewById(R.id.tv_usually_right);
        tv_usually_right.setText("移除");
        findViewById(R.id.rl_usually_back).setOnClickListener(this);
        tv_member_detail_power.setOnClickListener(this);
        tv_usually_right.setOnClickListener(this);
        userId = getIntent().getStringExtra("UserId");
        familyId = getIntent().getStringExtra("FamilyId");
        ownPower = getIntent().getStringExtra("ownPower");
        // Created before the first request, because getMemberDetail shows it at once.
        progressDialog = new ProgressDialog(this);
        // Sent last, after the views and ids are set, because its reply fills those views and uses
        // ownPower.
        getMemberDetail();
    }

    @Override
    public void onClick(View view) {
        // Returns early when AntiShake.check flags this view id, so no dialog or request follows
        // that tap.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_usually_back:
                finish();
                break;
            case R.id.tv_member_detail_power:
                changePower();
                break;
            case R.id.tv_usually_right:
                removeMember();
                break;
        }
    }

    /**
     * Builds a new body on each call, so the rank chooser can add IsAdmin without affecting the
     * bodies of other requests.
     */
    private HashMap<String, Object> member() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("FamilyID", familyId);
        body.put("UserID", userId);
        return body;
    }

    private void getMemberDetail() {
        progressDialog.loadShow();
        // REQUEST_FAILED_READ_CACHE makes OkGo fall back to a cached reply for this call when the
        // network request fails.
        HttpUtil.doPost(this, ACTION.GETMEMBERDEYAILDATA, member(), new HashMap<>(), CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    private void changePower() {
        // A new chooser is built on every tap; its listener sends the request, so the rank only
        // changes after the user picks one.
        memberChangeXpopup = (MemberChangeXpopup) new XPopup.Builder(this)
                .asCustom(new MemberChangeXpopup(this, new MemberChangeXpopup.AreaSelectListener() {
                    @Override
                    public void onClick(String choice) {
                        // "0" ordinary member, "1" admin, as when inviting.
                        HashMap<String, Object> body = member();
                        // Any choice other than "1" sends false. Example: "0" gives IsAdmin false,
                        // which makes the member ordinary, and "1" gives true.
                        body.put("IsAdmin", choice.equals("1"));
                        progressDialog.loadShow();
                        HttpUtil.doPost(MemberDetailActivity.this, ACTION.CHANGEUSERQUANXIAN, body, new HashMap<>(), CacheMode.REQUEST_FAILED_READ_CACHE, true, MemberDetailActivity.this);
                        // Dismissed right after the request is sent; the reply is handled in
                        // onSuccess, not here.
                        memberChangeXpopup.dismiss();
                    }
                }))
                .show();
    }

    private void removeMember() {
        // The confirmation is freed when it is dismissed and does not move up for the keyboard, so
        // each tap builds a new one.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .moveUpToKeyboard(false)
                .asCustom(new BackDialogXpopup(this, "您确定要移除该成员吗？", new BackDialogXpopup.ParkBackListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the confirm button sends the removal; any other view passed in
                        // sends nothing.
                        if (view.getId() == R.id.tv_park_delete_submit) {
                            progressDialog.loadShow();
                            // The removal uses the shared body alone, so it identifies the member
                            // only by FamilyID and UserID.
                            HttpUtil.doPost(MemberDetailActivity.this, ACTION.DELETEFAILYUSER, member(), new HashMap<>(), CacheMode.REQUEST_FAILED_READ_CACHE, true, MemberDetailActivity.this);
                        }
                    }
                }))
                .show();
    }

    private void sendPowerChange() {
        // A local broadcast reaches only receivers in this process registered for the
        // "powerChange" action; its resource extra repeats the action name.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("powerChange").putExtra("resource", "powerChange"));
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void showErrorMessage(String message) {
        // Cancelled on any failure, because each request showed the dialog before it was sent.
        progressDialog.cancel();
        T.show(this, message);
    }

    @Override
    public void onSuccess(int what, String result) {
        L.e("?????????成员详情 " + what + "        " + result);
        progressDialog.cancel();
        // The detail reply has its own bean; both other actions answer with the generic Code/Error
        // bean.
        if (what == ACTION.GETMEMBERDEYAILDATA) {
            MemberDetailBean bean = GsonUtil.toObj(result, MemberDetailBean.class);
            // Any Code other than 200 shows the server's error message, and the views keep their
            // previous text.
            if (bean.getCode() == 200) {
                MemberDetailBean.DataDTO data = bean.getData();
                Glide.with(this).load(data.getHeadImageUrl())
                        .apply(new RequestOptions().fallback(R.drawable.icon_mine_head).error(R.drawable.icon_mine_head))
                        .into(rv_member_detail_head);
                tv_member_detail_name.setText(data.getNickName());
                tv_member_detail_account.setText(data.getTel());
                // Unboxing needs Power present in the reply; 0 is shown as creator, 1 as admin,
                // and any other value as ordinary member.
                int power = data.getPower();
                tv_member_detail_power.setText(power == 0 ? "创建者" : power == 1 ? "管理员" : "普通成员");
                tv_member_detail_time.setText(data.getJoinTime());
                // Only someone of a higher rank (lower number) manages this member.
                int own = ownPower.equals("0") ? 0 : ownPower.equals("1") ? 1 : 3;
                // Example: viewer "1" and member power 2 gives 2 > 1, so both controls are active;
                // viewer "1" and power 1 gives false. A viewer that is neither "0" nor "1" maps to
                // 3, which is above every rank from 0 to 2, so that viewer manages no one.
                boolean manage = power > own;
                // Disabling the rank text stops its click from opening the chooser; the remove
                // action is hidden outright.
                tv_member_detail_power.setEnabled(manage);
                tv_usually_right.setVisibility(manage ? View.VISIBLE : View.GONE);
            } else {
                T.show(this, bean.getError().getMessage());
            }
        } else {
            // The rank-change and removal replies carry only Code and Error.
            ChangeZoneDetailBean bean = GsonUtil.toObj(result, ChangeZoneDetailBean.class);
            if (bean.getCode() != 200) {
                T.show(this, bean.getError().getMessage());
            } else if (what == ACTION.CHANGEUSERQUANXIAN) {
                // A rank change keeps the screen open: listeners are told first, then the detail
                // is reloaded to show the new rank and recheck the rights.
                T.show(this, getResources().getString(R.string.toast_show_7));
                sendPowerChange();
                getMemberDetail();
            } else {
                // This branch is the removal; listeners are told, and the screen closes because
                // the member is no longer in the family.
                sendPowerChange();
                finish();
            }
        }
    }
}
