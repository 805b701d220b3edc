/*
 * Drives the home tab of MainActivity against the test server, always signed in as the same phone
 * through openHome, then clicks, pulls and checks both the views and the server's device
 * documents. Edits made directly to a device document with device(...).addProperty appear on
 * screen only after a pull on refreshLayout, so those tests edit, pull, then waitFor the view.
 * Each click is followed by a waitFor on the server document or a toast rather than an immediate
 * assert, so the next step never races the command before it. The last test also builds a second,
 * separate MainActivity to check restoration after recreation.
 */
package com.jd.airconditioningcontrol.home;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.fragment.HomeMainFragment;
import com.jd.airconditioningcontrol.ui.fragment.MineNewFragment;
import com.jd.airconditioningcontrol.ui.fragment.ScenarioFragment;
import com.jd.airconditioningcontrol.ui.home.ui.family.FamilySettingMainActivity;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab of the main screen: dashboard, controls, family switch, main tabs, mode rules. */
public class HomeTabTest extends HomeTestBase {

    @Test
    public void dashboardFillsFromTheDefaultFamilyAndPullReloads() {
        // openHome returns only once the first zone row exists, so every dashboard view below is
        // already bound.
        MainActivity main = openHome("13800000001");
        assertEquals("我的家", text(main, R.id.tv_home_main_family_name));
        // Three views are joined with spaces so city, weather text and temperature are checked in
        // one compare.
        assertEquals("北京 晴 26℃", text(main, R.id.tv_home_main_weather_city) + " "
                + text(main, R.id.tv_home_main_weather_text) + " " + text(main, R.id.tv_home_main_weather_temperature));
        View aqi = main.findViewById(R.id.tv_home_main_aqi);
        assertEquals("优", text(main, R.id.tv_home_main_aqi));
        // background compares the resource id the drawable was created from, so the AQI colour
        // class is checked as well as its label; 优 goes with home_top_left_1.
        assertEquals(R.drawable.home_top_left_1, background(aqi));
        assertEquals("RH 45% PM2.5 12 TVOC 3 CO₂ 520 AQI 35", text(main, R.id.tv_home_main_temp) + " "
                + text(main, R.id.tv_home_main_pm) + " " + text(main, R.id.tv_home_main_voc) + " "
                + text(main, R.id.tv_home_main_co) + " " + text(main, R.id.tv_home_main_aqinei));
        assertEquals(View.GONE, main.findViewById(R.id.rv_home_main_link).getVisibility());
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.iv_fade_anim)).getChildCount());
        // The mode list has four entries and position 2 is 睡眠, the row the next test taps.
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.rv_home_main_type)).getAdapter().getItemCount());
        assertEquals("睡眠", text(row(main, R.id.rv_home_main_type, 2), R.id.tv_home_main_type));
        // Row 1 is the second zone, DevZoneInfos index 1; its temperature text holds a no-break
        // space, swapped for a plain one so the expected string can use ordinary spaces.
        View zone = row(main, R.id.rv_home_main_bottom, 1);
        assertEquals("主卧 24.5 25 ℃", text(zone, R.id.iv_home_main_bottom_name) + " "
                + text(zone, R.id.iv_home_main_bottom_state) + " " + text(zone, R.id.iv_home_main_bottom_temp).replace('\u00a0', ' '));
        // This zone starts switched off, which the next test's first tap relies on.
        assertEquals(R.drawable.icon_home_off, image(zone, R.id.iv_home_main_bottom_switch));
        assertEquals(R.drawable.icon_home_cood, image(main, R.id.iv_home_main_cood));
        assertEquals(R.drawable.icon_home_nei, image(main, R.id.iv_home_main_nei));
        assertEquals(R.drawable.icon_home_close, image(main, R.id.iv_home_main_image));
        assertEquals(R.drawable.circle_read, background(main.findViewById(R.id.view_home_fragment_read)));

        // The outdoor air worsens and the device is set to dehumidify elsewhere: a pull shows both.
        device("D1").addProperty("AQI_Outdoor", "160");
        // addProperty replaces the existing member, so the server's next answer carries AQI 160
        // and Pattern 4.
        device("D1").addProperty("Pattern", 4);
        // Nothing on screen changes before this pull, which reloads from the server.
        pull(main.findViewById(R.id.refreshLayout));
        // Outdoor AQI 160 is shown as 中度污染 with the home_top_left_4 badge.
        waitFor(() -> text(main, R.id.tv_home_main_aqi).equals("中度污染"));
        assertEquals(R.drawable.home_top_left_4, background(aqi));
        // Pattern 4 lights the dehumidify button.
        assertEquals(R.drawable.icon_home_shi_yes, image(main, R.id.iv_home_main_chushi));
    }

    @Test
    public void controlsAreKeptByTheServerAndShowAfterAReload() {
        MainActivity main = openHome("13800000001");
        // Row 1 maps to areaCode 2, which zone("D1", 2) reads as DevZoneInfos index 1.
        row(main, R.id.rv_home_main_bottom, 1).findViewById(R.id.rv_home_bottom_click).performClick();
        waitFor(() -> image(row(main, R.id.rv_home_main_bottom, 1), R.id.iv_home_main_bottom_switch) == R.drawable.icon_home_on);
        assertTrue(zone("D1", 2).get("Switch").getAsBoolean());
        row(main, R.id.rv_home_main_type, 2).performClick(); // 睡眠: every zone on at 26 ℃
        // Profiles 3 is what the server stores for the mode row at position 2.
        waitFor(() -> device("D1").get("Profiles").getAsInt() == 3);
        click(main, R.id.li_home_main_wai);
        waitFor(() -> device("D1").get("FreshAir").getAsInt() == 2);
        click(main, R.id.li_home_main_cood);
        waitFor(() -> device("D1").get("Pattern").getAsInt() == 1);

        pull(main.findViewById(R.id.refreshLayout));
        // Row 0 was never tapped, so its temperature starting with 26 can only come from the sleep
        // profile.
        waitFor(() -> text(row(main, R.id.rv_home_main_bottom, 0), R.id.iv_home_main_bottom_temp).startsWith("26"));
        assertEquals(R.drawable.icon_home_cood_yes, image(main, R.id.iv_home_main_cood));
        assertEquals(R.drawable.icon_home_wai_select, image(main, R.id.iv_home_main_wai));
        assertEquals(R.drawable.icon_home_on, image(row(main, R.id.rv_home_main_bottom, 2), R.id.iv_home_main_bottom_switch));

        // Close-all sets AllClose to 1 on the server; after the reload cool, fresh air and every
        // zone switch return to their off drawables and the main image turns to close_all.
        click(main, R.id.li_home_main_guan);
        waitFor(() -> "已全部关闭".equals(toast()));
        assertEquals(1, device("D1").get("AllClose").getAsInt());
        pull(main.findViewById(R.id.refreshLayout));
        waitFor(() -> image(main, R.id.iv_home_main_cood) == R.drawable.icon_home_cood);
        assertEquals(R.drawable.icon_home_close_all, image(main, R.id.iv_home_main_image));
        assertEquals(R.drawable.icon_home_wai, image(main, R.id.iv_home_main_wai));
        assertEquals(R.drawable.icon_home_off, image(row(main, R.id.rv_home_main_bottom, 0), R.id.iv_home_main_bottom_switch));
    }

    @Test
    public void familyPopupSwitchesTheDashboardAndOpensTheSettings() {
        MainActivity main = openHome("13800000001");
        click(main, R.id.li_home_main_family);
        // Row 0 is the current family and row 1 the second one; the selected radio background
        // marks the default.
        View mine = row(main, R.id.rv_select_family_list, 0), parents = row(main, R.id.rv_select_family_list, 1);
        assertEquals("我的家", text(mine, R.id.tv_select_family_name));
        assertEquals(R.drawable.select_top_radio_back, background(mine.findViewById(R.id.li_select_family_select)));
        assertEquals(R.drawable.select_not_all_radio_back, background(parents.findViewById(R.id.li_select_family_select)));
        parents.performClick();
        // The wait is on the city because weather is the last part to change when the family
        // switches.
        waitFor(() -> text(main, R.id.tv_home_main_weather_city).equals("上海"));
        assertEquals("父母家", text(main, R.id.tv_home_main_family_name));
        // Choosing a family stores its device id as the default device under SpContent.defaultMac.
        assertEquals("D2", SP.get(app, SpContent.defaultMac, ""));
        // For this family the link text shows and the AQI badge is hidden, the reverse of 我的家.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_home_main_link).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_home_main_aqi).getVisibility());
        // D2 is offline: the server refuses its commands and the tab shows why.
        click(main, R.id.li_home_main_cood);
        waitFor(() -> "设备已离线".equals(toast()));
        // Pattern stays 0, so the refused command left the document untouched.
        assertEquals(0, device("D2").get("Pattern").getAsInt());

        // Back on 我的家 the AQI badge shows again.
        click(main, R.id.li_home_main_family);
        row(main, R.id.rv_select_family_list, 0).performClick();
        waitFor(() -> text(main, R.id.tv_home_main_weather_city).equals("北京"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_home_main_aqi).getVisibility());

        click(main, R.id.li_home_main_family);
        click(main, R.id.li_select_family_setting);
        // The settings entry of the popup starts FamilySettingMainActivity.
        follow(FamilySettingMainActivity.class);
    }

    @Test
    public void heatAndFloorHeatCombineAndTheNextTapStartsFromTheServersMode() {
        MainActivity main = openHome("13800000001");
        // Each pair is a button id and the Pattern the server must hold after that tap. Traced
        // from the start: heat gives 2, floor heat on top gives 5, floor heat again drops back to
        // 2, heat again gives 0, floor heat alone gives 3, heat on top gives 5, heat again leaves
        // 3. So heat is 2, floor heat 3, both 5, none 0.
        int[][] taps = {{R.id.li_home_main_hot, 2}, {R.id.li_home_main_dinuan, 5}, {R.id.li_home_main_dinuan, 2},
                {R.id.li_home_main_hot, 0}, {R.id.li_home_main_dinuan, 3}, {R.id.li_home_main_hot, 5}, {R.id.li_home_main_hot, 3}};
        for (int[] tap : taps) {
            click(main, tap[0]);
            waitFor(() -> device("D1").get("Pattern").getAsInt() == tap[1]);
        }
        // Pattern 3 lights floor heat only.
        assertEquals(R.drawable.icon_home_nuan_yes, image(main, R.id.iv_home_main_dinuan));
        assertEquals(R.drawable.icon_home_hot, image(main, R.id.iv_home_main_hot));

        // The mode is changed elsewhere; after each pull the buttons and the next tap follow the server.
        device("D1").addProperty("Pattern", 1);
        pull(main.findViewById(R.id.refreshLayout));
        waitFor(() -> image(main, R.id.iv_home_main_cood) == R.drawable.icon_home_cood_yes);
        device("D1").addProperty("Pattern", 3);
        pull(main.findViewById(R.id.refreshLayout));
        waitFor(() -> image(main, R.id.iv_home_main_dinuan) == R.drawable.icon_home_nuan_yes);
        device("D1").addProperty("Pattern", 2);
        pull(main.findViewById(R.id.refreshLayout));
        waitFor(() -> image(main, R.id.iv_home_main_hot) == R.drawable.icon_home_hot_yes);
        // The last local tap left 3, but the server now holds 2 (heat); floor heat therefore
        // combines to 5, proving the next tap starts from the reloaded mode.
        click(main, R.id.li_home_main_dinuan);
        waitFor(() -> device("D1").get("Pattern").getAsInt() == 5);
    }

    @Test
    public void tabsAddEachFragmentOnceAndBackTwiceExits() {
        // Scene, mine, home and scene again are visited so that any fragment added twice would
        // show up in the count.
        MainActivity main = openHome("13800000001");
        click(main, R.id.rb_tab_first);
        click(main, R.id.rb_tab_second);
        click(main, R.id.rb_tab_homepage);
        click(main, R.id.rb_tab_first);
        List<Fragment> fragments = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.content_layout) fragments.add(f);
        }
        // Three fragments, one per tab visited, and only the scene one is visible.
        assertEquals(3, fragments.size());
        for (Fragment f : fragments) assertEquals(f instanceof ScenarioFragment, !f.isHidden());
        // Fragments are listed in the order added: home first, mine third.
        assertTrue(fragments.get(0) instanceof HomeMainFragment && fragments.get(2) instanceof MineNewFragment);

        // Recreated (a configuration change) on the scene tab, the screen shows that tab alone.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get(), R.id.rb_tab_first);
        controller.recreate();
        // Idling the main looper runs the pending fragment transactions of the recreated activity
        // before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.content_layout && !f.isHidden()) shown.add(f);
        }
        // Exactly one visible fragment means the restored fragments do not overlap.
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof ScenarioFragment);

        // The same event is sent twice: the first only shows the toast and keeps the activity, the
        // second finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
