/*
 * Drives the mine tab of U1, who has two families with one device each. It covers the device pager
 * and its dots, the refresh on pull, the device detail with its maintenance history and cycle, the
 * profile's avatar, sex and nickname, and the settings screen. Most tests start from openMineTab,
 * which signs in, opens the tab and waits until the profile name and both device pages are shown.
 * Server data is changed directly between steps to check that screens reload it. Failures come
 * from naming requests in the server's down set or from a handler that throws. Pager pages are
 * found by the device name they show rather than by index.
 */
package com.jd.airconditioningcontrol.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jd.airconditioningcontrol.AppTestBase;
import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.home.ui.AirDetailInfoActivity;
import com.jd.airconditioningcontrol.ui.login.ui.LoginByaliActivity;
import com.jd.airconditioningcontrol.ui.mine.ui.ChangeNickActivity;
import com.jd.airconditioningcontrol.ui.mine.ui.FeedBackActivity;
import com.jd.airconditioningcontrol.ui.mine.ui.MineInfoActivity;
import com.jd.airconditioningcontrol.ui.mine.ui.PolicyDetailActivity;
import com.jd.airconditioningcontrol.ui.mine.ui.RepairUploadActivity;
import com.jd.airconditioningcontrol.ui.mine.ui.SettingMainActivity;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ClimateServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab: devices and their maintenance, the profile and the settings. */
public class MineTest extends AppTestBase {

    @Test
    public void mineTabShowsProfileAndDevicePagesAndRefreshes() throws Exception {
        MainActivity main = openMineTab();
        ViewPager pager = main.findViewById(R.id.vp_mine_new_air);
        // One page for each device of the user's families, so two.
        assertEquals(2, pager.getAdapter().getCount());
        View mine = page(main, "我的家");
        // This date follows the device's Cycle: cutting Cycle from 90 to 30 moves it 60 days
        // earlier, as the refresh below and devicePageShowsHistoryAndSavesTheCycle both check.
        assertEquals("2024-08-18", text(mine, R.id.iv_mine_air_time_1));
        assertEquals(server.devices.get("D1").get("Code").getAsString(), text(mine, R.id.iv_mine_air_code));
        ImageView picture = mine.findViewById(R.id.iv_mine_air_head);
        // The device picture is loaded after the page, so the test waits for a drawable.
        waitFor(() -> picture.getDrawable() != null);
        assertEquals("2024-05-18", text(page(main, "父母家"), R.id.iv_mine_air_time_1));
        MagicIndicator dots = main.findViewById(R.id.topicIndicator);
        // The dot count is read from a private field of the indicator, see dotCount; it must match
        // the two pages.
        assertEquals(2, dotCount(dots));

        // Both changes are made on the server only, so they can appear on screen only through the
        // refresh.
        server.users.get("U1").addProperty("NickName", "张大");
        server.devices.get("D1").addProperty("Cycle", 30);
        // A pull on the name refreshes both the profile and the device pages from the server.
        pull(main.findViewById(R.id.tv_mine_main_name));
        waitFor(() -> "张大".equals(text(main, R.id.tv_mine_main_name))
                && "2024-06-19".equals(text(page(main, "我的家"), R.id.iv_mine_air_time_1)));
    }

    @Test
    public void devicePageShowsHistoryAndSavesTheCycle() throws Exception {
        MainActivity main = openMineTab();
        // D2 has no maintenance history, so its detail shows the empty view.
        page(main, "父母家").performClick();
        AirDetailInfoActivity empty = follow(AirDetailInfoActivity.class);
        waitFor(() -> empty.findViewById(R.id.li_data_null).getVisibility() == View.VISIBLE);

        page(main, "我的家").performClick();
        AirDetailInfoActivity detail = follow(AirDetailInfoActivity.class);
        assertEquals("我的家", text(detail, R.id.tv_air_detail_name));
        assertEquals(server.devices.get("D1").get("Code").getAsString(), text(detail, R.id.tv_air_detail_salecode));
        assertEquals("2024-08-18", text(detail, R.id.tv_air_detail_time));
        RecyclerView history = detail.findViewById(R.id.rv_air_detail_history);
        // D1's two history records load into the list, and the empty view is hidden.
        waitFor(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, detail.findViewById(R.id.li_data_null).getVisibility());

        click(detail, R.id.li_air_detail_plan);
        EditText input = detail.findViewById(R.id.et_zone_device_name);
        // The cycle dialog opens filled with the current 90 days.
        assertEquals("90", input.getText().toString());
        input.setText("30");
        click(detail, R.id.tv_zone_device_submit);
        // Saving 30 updates the server and also the mine tab's page, whose date moves 60 days
        // earlier.
        waitFor(() -> "2024-06-19".equals(text(page(main, "我的家"), R.id.iv_mine_air_time_1)));
        assertEquals(30, server.devices.get("D1").get("Cycle").getAsInt());
        // A successful save dismisses the dialog.
        assertNull(detail.findViewById(R.id.et_zone_device_name));
    }

    @Test
    public void emptyOrInvalidCycleIsRefused() throws Exception {
        MainActivity main = openMineTab();
        page(main, "我的家").performClick();
        AirDetailInfoActivity detail = follow(AirDetailInfoActivity.class);
        click(detail, R.id.li_air_detail_plan);
        EditText input = detail.findViewById(R.id.et_zone_device_name);
        input.setText("");
        click(detail, R.id.tv_zone_device_submit);
        // Empty input is refused on the screen with a string resource, and the dialog stays open.
        assertEquals(app.getString(R.string.air_setting_4), toast());
        assertNotNull(detail.findViewById(R.id.et_zone_device_name));

        input.setText("0");
        click(detail, R.id.tv_zone_device_submit);
        // Zero passes the screen's check, but the server refuses it with a message naming the
        // range 1 to 9999, and the cycle stays 90.
        waitFor(() -> "保养周期应为1到9999天".equals(toast()));
        assertEquals(90, server.devices.get("D1").get("Cycle").getAsInt());
    }

    @Test
    public void profileChangesAvatarSexAndNickname() throws Exception {
        MainActivity main = openMineTab();
        click(main, R.id.li_mine_main_info);
        MineInfoActivity info = follow(MineInfoActivity.class);
        // The profile values are loaded from the server, so the test waits for the name before
        // reading the other fields.
        waitFor(() -> "张三".equals(text(info, R.id.tv_mine_info_name)));
        assertEquals("未设置", text(info, R.id.tv_mine_info_sex));
        assertEquals("13800000001", text(info, R.id.tv_mine_info_phone));

        // A new avatar: picked in the gallery, uploaded, then saved on the profile.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(info, R.id.li_mine_info_head);
        // Picking the avatar opens the gallery with ACTION_GET_CONTENT; the image is uploaded, and
        // its server URL is then saved as HeadImgUrl.
        assertEquals(Intent.ACTION_GET_CONTENT, pickImage(info).getAction());
        waitFor(() -> server.users.get("U1").get("HeadImgUrl").getAsString().startsWith(server.baseUrl()));
        waitFor(() -> "修改成功".equals(toast()));

        click(info, R.id.li_mine_info_sex);
        click(info, R.id.tv_info_sex_2);
        // The second option shows on the screen at once and is then saved on the server as "2".
        assertEquals("女", text(info, R.id.tv_mine_info_sex));
        waitFor(() -> "2".equals(server.users.get("U1").get("Sex").getAsString()));

        click(info, R.id.li_mine_info_nick);
        ChangeNickActivity nick = follow(ChangeNickActivity.class);
        EditText input = nick.findViewById(R.id.et_change_nick_input);
        // The nickname screen starts filled with the current name.
        assertEquals("张三", input.getText().toString());
        input.setText("小张");
        // The right button of the title bar submits the name.
        click(nick, R.id.tv_usually_right);
        waitFor(nick::isFinishing);
        assertEquals("昵称修改成功", toast());
        assertEquals("小张", server.users.get("U1").get("NickName").getAsString());
        // The profile screen shows the new name once the nickname screen has finished.
        waitFor(() -> "小张".equals(text(info, R.id.tv_mine_info_name)));
        quiet();

        // Leaving the changed profile reloads the mine tab (here it also sees a name set elsewhere).
        server.users.get("U1").addProperty("NickName", "小张张");
        // Going back from the changed profile reloads the tab from the server, so the name set on
        // the server after the edit is the one shown.
        click(info, R.id.rl_usually_back);
        assertTrue(info.isFinishing());
        waitFor(() -> "小张张".equals(text(main, R.id.tv_mine_main_name)));
    }

    @Test
    public void emptyNicknameIsRefused() throws Exception {
        signIn("13800000001");
        ChangeNickActivity nick = launch(ChangeNickActivity.class);
        EditText input = nick.findViewById(R.id.et_change_nick_input);
        input.setText("");
        click(nick, R.id.tv_usually_right);
        // Empty text is refused on the screen before any request.
        assertEquals("昵称不能为空", toast());

        // Blank text passes the screen's check; the server refuses it with its own message.
        input.setText("  ");
        // The toast is reset because the server's refusal has the same text, so the wait below
        // must see a new toast.
        ShadowToast.reset();
        later(1000);
        click(nick, R.id.tv_usually_right);
        waitFor(() -> "昵称不能为空".equals(toast()));
        assertFalse(nick.isFinishing());
        // Neither refusal changed the stored name.
        assertEquals("张三", server.users.get("U1").get("NickName").getAsString());
    }

    /** Failed requests and uploads of the profile, nickname, feedback and repair screens close the loading dialog and say so. */
    @Test
    public void failedRequestsAreReported() throws Exception {
        signIn("13800000001");
        // These four requests fail from the start; Upload is added later for the avatar step.
        server.down.addAll(Arrays.asList("SetWXInfo", "PostAdvice", "GetsFaultType", "GetFamilyAddress"));
        MineInfoActivity info = launch(MineInfoActivity.class);
        waitFor(() -> "张三".equals(text(info, R.id.tv_mine_info_name)));
        click(info, R.id.li_mine_info_sex);
        click(info, R.id.tv_info_sex_2);
        reported();
        // A failed save leaves the sex as it was on the screen.
        assertEquals("未设置", text(info, R.id.tv_mine_info_sex));
        // Refused by the server, the change is undone on screen as well.
        server.down.remove("SetWXInfo");
        // A handler that throws answers with a refusal carrying this message, so the screen shows
        // it instead of the network message.
        server.on("SetWXInfo", false, call -> {
            throw new ClimateServer.Fail("暂不能修改");
        });
        later(1000);
        click(info, R.id.li_mine_info_sex);
        click(info, R.id.tv_info_sex_2);
        waitFor(() -> "暂不能修改".equals(toast()));
        assertEquals("未设置", text(info, R.id.tv_mine_info_sex));
        // Both the upload and the save after it now fail, and the avatar flow shows the network
        // message.
        server.down.addAll(Arrays.asList("SetWXInfo", "Upload"));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(info, R.id.li_mine_info_head);
        pickImage(info);
        waitFor(() -> "网络异常，请稍后重试".equals(toast()));
        // Reset so that the next screen's check does not see this toast.
        ShadowToast.reset();

        ChangeNickActivity nick = launch(ChangeNickActivity.class);
        ((EditText) nick.findViewById(R.id.et_change_nick_input)).setText("小张");
        click(nick, R.id.tv_usually_right);
        reported();

        FeedBackActivity feedback = launch(FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_feed_back_content)).setText("遥控延迟");
        click(feedback, R.id.tv_feed_back_upload);
        reported();

        // The repair screen loads its data when it starts, and that fails through GetsFaultType or
        // GetFamilyAddress.
        launch(RepairUploadActivity.class);
        reported();
    }

    @Test
    public void settingsClearCacheOpenDocumentsAndLogOut() throws Exception {
        MainActivity main = openMineTab();
        click(main, R.id.iv_mine_main_setting);
        SettingMainActivity settings = follow(SettingMainActivity.class);

        File cached = new File(app.getCacheDir(), "img/a.jpg");
        cached.getParentFile().mkdirs();
        // An empty file in a subfolder checks that clearing also removes nested content: the cache
        // directory must end with no entries.
        new FileOutputStream(cached).close();
        click(settings, R.id.li_setting_main_clear);
        assertEquals("缓存已清除", toast());
        assertEquals(0, app.getCacheDir().list().length);

        click(settings, R.id.li_setting_main_ploicy);
        PolicyDetailActivity policy = follow(PolicyDetailActivity.class);
        assertEquals("隐私政策", text(policy, R.id.tv_usually_title));
        // The document arrives as HTML data, so the test polls until the loaded data holds the
        // title.
        waitFor(() -> html(policy) != null && html(policy).contains("隐私政策"));
        click(settings, R.id.li_setting_main_about);
        PolicyDetailActivity about = follow(PolicyDetailActivity.class);
        assertEquals("关于我们", text(about, R.id.tv_usually_title));
        waitFor(() -> html(about) != null && html(about).contains("关于我们"));

        // A push id is set first so that logout can be seen clearing it on the server.
        server.users.get("U1").addProperty("JPushID", "reg-1");
        click(settings, R.id.li_setting_main_out);
        waitFor(settings::isFinishing);
        assertEquals("", server.users.get("U1").get("JPushID").getAsString());
        assertEquals("0", SP.get(app, SpContent.isLogin, ""));
        // The token reads as empty even though "x" is given as the default.
        assertEquals("", SP.get(app, SpContent.userToken, "x"));
        follow(LoginByaliActivity.class);
        // The one-tap page waits for the user; nobody is signed in meanwhile.
        oneTapPage();
        settle();
        assertEquals("0", SP.get(app, SpContent.isLogin, ""));
    }

    /** Waits for the loading dialog to close after a failed request and checks the message shown. */
    private void reported() {
        // Taken before the wait, while the latest dialog is the loading dialog of the failed
        // request.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        assertEquals("网络异常，请稍后重试", toast());
        // Reset so that each later call checks only its own toast.
        ShadowToast.reset();
    }

    private MainActivity openMineTab() {
        signIn("13800000001");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rb_tab_second);
        waitFor(() -> "张三".equals(text(main, R.id.tv_mine_main_name)) && page(main, "父母家") != null);
        // Pending work from opening the tab is finished before a test starts its own steps.
        quiet();
        return main;
    }

    /** The pager page of the device with this name, once the pager has laid it out. */
    private View page(Activity main, String name) {
        ViewPager pager = main.findViewById(R.id.vp_mine_new_air);
        // A short step lets the pager lay out its pages before the children are searched; the
        // result is null when no page shows this name.
        later(20);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (name.equals(text(pager.getChildAt(i), R.id.iv_mine_air_name))) return pager.getChildAt(i);
        }
        return null;
    }

    private static int dotCount(MagicIndicator dots) throws Exception {
        // mCircleCount is a private field of the indicator's first child, so it is read by
        // reflection.
        java.lang.reflect.Field count = dots.getChildAt(0).getClass().getDeclaredField("mCircleCount");
        count.setAccessible(true);
        return count.getInt(dots.getChildAt(0));
    }

    private static String html(PolicyDetailActivity policy) {
        android.webkit.WebView web = policy.findViewById(R.id.trs_policy_webview);
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL data = shadowOf(web).getLastLoadDataWithBaseURL();
        // Null until the policy screen has loaded its document as data.
        return data == null ? null : data.data;
    }
}
