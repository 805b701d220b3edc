/*
 * Opens the remaining items of the mine tab's menu grid by position and checks each against the
 * test server. Alarms are shown per family, can be reset on the server, and choosing a family also
 * changes the stored default device. Help opens an article whose page is fetched to check its
 * text, and feedback is posted and stored on the user. Customer service confirms its number in a
 * dialog and then dials it, while position 5 only shows a toast. Two tests start screens directly,
 * to check the alarm fallback without a stored device and the refusal of empty feedback.
 */
package com.jd.airconditioningcontrol.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.mine.ui.AlarmSettingsActivity;
import com.jd.airconditioningcontrol.ui.mine.ui.FeedBackActivity;
import com.jd.airconditioningcontrol.ui.mine.ui.HelpDetailActivity;
import com.jd.airconditioningcontrol.ui.mine.ui.HelpMainActivity;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;

import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The other items of the mine tab's menu: alarms, help, feedback, customer service and the sixth item. */
public class MineServicesTest extends MineMenuTestBase {

    @Test
    public void alarmsAreShownResetAndFollowTheChosenFamily() {
        // Position 2 of the grid opens the alarm settings.
        openMenu(2);
        AlarmSettingsActivity alarms = follow(AlarmSettingsActivity.class);
        waitFor(() -> "我的家".equals(text(alarms, R.id.tv_alarm_setting_name)));
        // The second row shows the alarm time D1 holds on the server.
        assertEquals("2024-06-02 08:30", text(row(alarms, R.id.rv_alarm_setting_list, 1), R.id.tv_alarm_setting_time));

        click(alarms, R.id.tv_alarm_setting_submit);
        // Reset empties every row's time on screen and clears IsAlarm on each of D1's alarms on
        // the server.
        waitFor(() -> "".equals(text(row(alarms, R.id.rv_alarm_setting_list, 1), R.id.tv_alarm_setting_time)));
        for (JsonElement alarm : server.devices.get("D1").getAsJsonArray("Alarms")) {
            assertFalse(alarm.getAsJsonObject().get("IsAlarm").getAsBoolean());
        }

        click(alarms, R.id.li_alarm_setting_select);
        // Choosing the second family reloads the name and the alarms, and makes that family's
        // device D2 the stored default.
        row(alarms, R.id.rv_select_family_list, 1).performClick();
        waitFor(() -> "父母家".equals(text(alarms, R.id.tv_alarm_setting_name))
                && "2024-06-01 08:30".equals(text(row(alarms, R.id.rv_alarm_setting_list, 0), R.id.tv_alarm_setting_time)));
        assertEquals("D2", SP.get(app, SpContent.defaultMac, ""));
    }

    /** With no stored device the first family's alarms show; a user without a family gets none, and no error. */
    @Test
    public void alarmsWithoutAStoredDevice() {
        signIn("13800000001");
        AlarmSettingsActivity alarms = launch(AlarmSettingsActivity.class);
        // With no stored device, the first family is shown with its alarms.
        waitFor(() -> "我的家".equals(text(alarms, R.id.tv_alarm_setting_name)));
        assertEquals("2024-06-02 08:30", text(row(alarms, R.id.rv_alarm_setting_list, 1), R.id.tv_alarm_setting_time));

        signIn("13800000003");
        launch(AlarmSettingsActivity.class);
        // A user with no family loads nothing, and the test expects no toast at all.
        quiet();
        assertNull(toast());
    }

    @Test
    public void helpArticleOpensFromTheList() throws Exception {
        openMenu(1);
        HelpMainActivity help = follow(HelpMainActivity.class);
        View first = row(help, R.id.rv_help_main, 0);
        // The first help row shows the article title served by the server.
        assertEquals("如何添加设备", text(first, R.id.tv_help_main_title));
        first.performClick();
        HelpDetailActivity article = follow(HelpDetailActivity.class);
        waitFor(() -> "如何添加设备".equals(text(article, R.id.tv_help_main_detail_title)));
        WebView page = article.findViewById(R.id.tw_help_main_detail_link);
        assertEquals(View.VISIBLE, page.getVisibility());
        // The loaded URL is fetched directly to check that it serves the expected article text.
        String html = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(page).getLastLoadedUrl()).build())
                .execute().body().string();
        assertTrue(html.contains("扫描空调上的二维码"));
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        openMenu(3);
        FeedBackActivity feedback = follow(FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_feed_back_content)).setText("遥控延迟有点长 & 有时要点两次 #2");
        // The text holds &, #, spaces and non-Latin characters, and it must reach the user's
        // Advices unchanged.
        click(feedback, R.id.tv_feed_back_upload);
        waitFor(feedback::isFinishing);
        // A successful post finishes the screen and shows a toast.
        assertEquals("提交成功", toast());
        assertEquals("遥控延迟有点长 & 有时要点两次 #2", server.users.get("U1").getAsJsonArray("Advices").get(0).getAsString());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        signIn("13800000001");
        FeedBackActivity feedback = launch(FeedBackActivity.class);
        // Empty content is refused before any request, so the screen stays open and the user gets
        // no Advices array.
        click(feedback, R.id.tv_feed_back_upload);
        assertEquals("请输入反馈内容", toast());
        assertFalse(feedback.isFinishing());
        assertFalse(server.users.get("U1").has("Advices"));
    }

    @Test
    public void customerServiceNumberIsConfirmedAndDialled() {
        MainActivity main = openMenu(4);
        // Position 4 shows the service number in a confirmation dialog.
        waitFor(() -> "400-888-6666".equals(text(main, R.id.tv_park_delete_title)));
        click(main, R.id.tv_park_delete_submit);
        Intent dial = shadowOf(main).getNextStartedActivity();
        while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction())) dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.parse("tel:400-888-6666"), dial.getData());
        // Confirming closes the dialog.
        assertTrue(main.findViewById(R.id.tv_park_delete_title) == null);
    }

    @Test
    public void sixthItemShowsItsToast() {
        // Position 5 opens no screen and only shows a toast.
        openMenu(5);
        assertEquals("敬请期待", toast());
    }
}
