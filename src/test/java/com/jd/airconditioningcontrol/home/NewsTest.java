/*
 * Covers the message centre reached from the home tab and the unread dot that follows the server's
 * notices. Each screen is taken from the activity the previous tap started, and waits end on read,
 * which checks U1's notices in the server document rather than any view. The dot uses circle_read
 * while some system notice is unread and circle_trans once all are read; device notices alone do
 * not clear it.
 */
package com.jd.airconditioningcontrol.home;

import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.jd.airconditioningcontrol.AppTestBase;
import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.home.ui.news.NewsMainActivity;
import com.jd.airconditioningcontrol.ui.home.ui.news.SystemNewsActivity;
import com.jd.airconditioningcontrol.ui.home.ui.news.SystemNewsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6 (messages from the home tab) and the unread dot that follows UnreadCount (84). */
public class NewsTest extends AppTestBase {

    @Test
    public void newsIconOpensNoticesAndTheirPage() throws Exception {
        signIn("13800000001");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.iv_home_main_news);
        NewsMainActivity news = follow(NewsMainActivity.class);
        // The time rows are empty until the notice summary has loaded.
        waitFor(() -> text(news, R.id.tv_news_main_time_2).length() > 0);
        assertEquals("2024-06-01 09:30", text(news, R.id.tv_news_main_time_2)); // system row
        assertEquals("2024-06-02 08:15", text(news, R.id.tv_news_main_time_1)); // device row of 我的家

        click(news, R.id.li_news_main_system);
        // follow takes the one started list and the assertNull right after proves the second tap
        // started nothing more.
        click(news, R.id.li_news_main_system); // a double tap opens the list once
        SystemNewsActivity list = follow(SystemNewsActivity.class);
        assertNull(shadowOf(app).getNextStartedActivity());
        View first = row(list, R.id.rv_system_news_list, 0);
        assertEquals("隐私政策更新", text(first, R.id.tv_news_system_title));
        assertEquals("2024-06-01 09:30", text(first, R.id.tv_news_system_time));
        assertEquals(View.GONE, list.findViewById(R.id.li_data_null).getVisibility());
        // Opening the system list marks every type 0 notice read on the server.
        waitFor(() -> read("0"));

        first.performClick();
        SystemNewsDetailActivity detail = follow(SystemNewsDetailActivity.class);
        WebView web = detail.findViewById(R.id.tw_system_news_link);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("隐私政策更新", text(detail, R.id.tv_usually_title));
        assertEquals(View.VISIBLE, web.getVisibility());
        // The URL the WebView loaded is fetched with a separate OkHttp client so the served page
        // body itself can be checked for the notice's heading.
        String page = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(web).getLastLoadedUrl()).build())
                .execute().body().string();
        assertTrue(page, page.contains("<h3>隐私政策更新</h3>"));
    }

    @Test
    public void unreadDotClearsOnlyWhenSystemNoticesAreRead() {
        signIn("13800000001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitFor(() -> dot(main) == R.drawable.circle_read);

        // Reading the device messages leaves the system notices unread: the dot stays.
        openNews(main, R.id.li_news_main_device);
        // Pausing and resuming is the point at which the home tab asks the server again for the
        // unread state.
        controller.pause().resume();
        // quiet lets that reload finish, so the unchanged dot is a real result and not a reload
        // still in flight.
        quiet();
        assertEquals(R.drawable.circle_read, dot(main));

        openNews(main, R.id.li_news_main_system);
        controller.pause().resume();
        waitFor(() -> dot(main) == R.drawable.circle_trans);
    }

    /** From the home tab opens the message centre and the row, until the server has them read. */
    private void openNews(MainActivity main, int rowId) {
        click(main, R.id.iv_home_main_news);
        click(follow(NewsMainActivity.class), rowId);
        SystemNewsActivity list = follow(SystemNewsActivity.class);
        // Type 0 goes with the system row, 1 with the device row; the list is finished so the next
        // call starts again from the home tab.
        waitFor(() -> read(rowId == R.id.li_news_main_system ? "0" : "1"));
        list.finish();
    }

    /** Whether every notice of this type of U1 is marked read on the server. */
    private boolean read(String type) {
        // A type with no notices at all also counts as read, since the loop finds nothing unread.
        for (JsonElement n : server.users.get("U1").getAsJsonArray("Notices")) {
            if (n.getAsJsonObject().get("Type").getAsString().equals(type)
                    && !n.getAsJsonObject().get("Read").getAsBoolean()) return false;
        }
        return true;
    }

    private static int dot(MainActivity main) {
        return shadowOf(main.findViewById(R.id.view_home_fragment_read).getBackground()).getCreatedFromResId();
    }
}
