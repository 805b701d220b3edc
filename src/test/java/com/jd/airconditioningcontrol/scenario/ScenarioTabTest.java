/*
 * Tests the scene tab and the scene setting screen against the device D1 data held by the in-test
 * server. It covers scene names in the list, the per-area temperature and the scene-wide fan mode
 * set through wheel popups, the wheel's limits, a refused save, a failed load, and a reload on a
 * local broadcast. The tests either change server.devices or server.families and look for the
 * change on screen, or set the screen and read the stored JSON back. The helpers open the setting
 * screen for a scene type, fetch scenes by 1-based type and areas by index, and collect the row
 * texts of a list.
 */
package com.jd.airconditioningcontrol.scenario;

import android.content.Intent;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.jd.airconditioningcontrol.AppTestBase;
import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.scenario.ui.ScenarioSettingActivity;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ScenarioTabTest extends AppTestBase {

    /** Job 8: scenes of the default device, pull to refresh, a scene's areas and fan mode set through the popups. */
    @Test
    public void scenarioTab() {
        signIn("13800000001");
        MainActivity main = fromLauncher(MainActivity.class);
        click(main, R.id.rb_tab_first);
        RecyclerView scenes = main.findViewById(R.id.rv_scene_list);
        // The check uses startsWith because only the first three titles are fixed.
        waitFor(() -> String.join(",", texts(scenes, R.id.tv_scene_list_title)).startsWith("回家,离家,睡眠"));

        // scene(2) is the second scene, so after a pull the new name must appear in second place.
        scene(2).addProperty("Name", "外出");
        pull(scenes); // the home tab's refreshLayout has the same id
        waitFor(() -> String.join(",", texts(scenes, R.id.tv_scene_list_title)).startsWith("回家,外出,睡眠"));

        // The first row is the type 1 scene, whose three areas all start at 24℃ and whose fan is
        // off.
        scenes.getChildAt(0).performClick();
        ScenarioSettingActivity setting = follow(ScenarioSettingActivity.class);
        RecyclerView areas = setting.findViewById(R.id.rv_scenario_list);
        waitFor(() -> texts(areas, R.id.tv_scenario_list_title).equals(Arrays.asList("客厅", "主卧", "次卧")));
        assertEquals(Arrays.asList("24℃", "24℃", "24℃"), texts(areas, R.id.tv_scenario_list_setting));
        assertEquals("回家模式 · 各分区设置", text(setting, R.id.tv_scenario_detail_title));
        assertEquals("关闭", text(setting, R.id.tv_scenario_setting));

        // The living room: off, wheel three items down to 27 ℃.
        areas.getChildAt(0).performClick();
        // The area is switched off before the wheel is turned. The row then shows "关闭", yet the
        // stored temperature still moves: 24 + 3 items = 27, so the wheel steps by one degree.
        click(setting, R.id.tv_scenario_setting_close);
        turn(setting.findViewById(R.id.wv_address_prov), 3);
        click(setting, R.id.tv_zone_device_submit);
        waitFor(() -> texts(areas, R.id.tv_scenario_list_setting).equals(Arrays.asList("关闭", "24℃", "24℃")));
        // area(1, 0) is the first area of scene type 1, the living room.
        JsonObject room = area(1, 0);
        assertFalse(room.get("AirSwitch").getAsBoolean());
        assertEquals(27, room.get("Temperature").getAsInt());

        click(setting, R.id.li_scenario_system);
        // Fan items line up with FanMode: item 0 is "关闭", item 1 is "新风内循环" and item 2 is "新风外循环".
        // Turning one item from off therefore stores 1.
        turn(setting.findViewById(R.id.wv_address_prov), 1);
        click(setting, R.id.tv_zone_device_submit);
        waitFor(() -> text(setting, R.id.tv_scenario_setting).equals("新风内循环"));
        assertEquals(1, scene(1).get("FanMode").getAsInt());
        // Each of the two saves records one push.
        assertEquals(2, server.pushed.size());
    }

    /** The area wheel stops at 15 and 35 ℃; a refused save shows the server's message. */
    @Test
    public void areaPopupLimits() {
        ScenarioSettingActivity setting = open(1);
        RecyclerView areas = setting.findViewById(R.id.rv_scenario_list);
        areas.getChildAt(1).performClick();
        // Dragging 3000 px upward runs past the end of the wheel, which stops at its last item,
        // 35℃. The drag of +3000 below stops at the first item, 15℃.
        drag(setting.findViewById(R.id.wv_address_prov), -3000);
        click(setting, R.id.tv_zone_device_submit);
        waitFor(() -> texts(areas, R.id.tv_scenario_list_setting).get(1).equals("35℃"));

        areas.getChildAt(1).performClick();
        drag(setting.findViewById(R.id.wv_address_prov), 3000);
        click(setting, R.id.tv_zone_device_submit);
        waitFor(() -> texts(areas, R.id.tv_scenario_list_setting).get(1).equals("15℃"));
        assertEquals(15, area(1, 1).get("Temperature").getAsInt());
        quiet();

        // Removed from the family meanwhile: the save is refused and the list stays.
        server.families.get("F1").getAsJsonArray("Members").remove(0);
        areas.getChildAt(1).performClick();
        // The test waits a second because the same submit id was tapped moments before.
        later(1000);
        click(setting, R.id.tv_zone_device_submit);
        waitFor(() -> "设备不存在".equals(toast()));
        assertEquals("15℃", texts(areas, R.id.tv_scenario_list_setting).get(1));
    }

    /** Confirming the fan popup without scrolling sends its first item, off. */
    @Test
    public void fanPopupFirstItem() {
        // Fan mode 2 is set before the screen opens, so the screen starts on "新风外循环".
        scene(2).addProperty("FanMode", 2);
        ScenarioSettingActivity setting = open(2);
        assertEquals("新风外循环", text(setting, R.id.tv_scenario_setting));
        click(setting, R.id.li_scenario_system);
        click(setting, R.id.tv_zone_device_submit);
        waitFor(() -> text(setting, R.id.tv_scenario_setting).equals("关闭"));
        assertEquals(0, scene(2).get("FanMode").getAsInt());
        // The push for a scene-wide fan change carries areaCode "-1" rather than an area's code.
        assertTrue(server.pushed.get(0).contains("\"areaCode\":\"-1\""));
    }

    /** A failed scene list closes its loading dialog with a message. */
    @Test
    public void failedListClosesTheLoadingDialog() {
        signIn("13800000001");
        // Listing GetSceneImgs in server.down makes that request fail. The tab must then show the
        // network error and dismiss its loading dialog.
        server.down.add("GetSceneImgs");
        MainActivity main = fromLauncher(MainActivity.class);
        click(main, R.id.rb_tab_first);
        waitFor(() -> "网络异常，请稍后重试".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The hub's change notice (the service's updateDate broadcast) reloads the open scene. */
    @Test
    public void liveReload() {
        ScenarioSettingActivity setting = open(3);
        RecyclerView areas = setting.findViewById(R.id.rv_scenario_list);
        // The temperature is stored as 30.0, a double, yet the row must show "30℃".
        area(3, 2).addProperty("Temperature", 30.0);
        // Both the action and the "resource" extra are "updateDate".
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("updateDate").putExtra("resource", "updateDate"));
        waitFor(() -> texts(areas, R.id.tv_scenario_list_setting).get(2).equals("30℃"));
    }

    private ScenarioSettingActivity open(int type) {
        signIn("13800000001");
        SP.put(app, SpContent.defaultMac, "D1");
        // The scene type goes in as a string extra.
        Intent intent = new Intent(app, ScenarioSettingActivity.class).putExtra("Type", "" + type).putExtra("typeName", "回家");
        ScenarioSettingActivity setting = Robolectric.buildActivity(ScenarioSettingActivity.class, intent).setup().get();
        RecyclerView areas = setting.findViewById(R.id.rv_scenario_list);
        // The screen counts as ready once the three area rows are laid out.
        waitFor(() -> areas.getChildCount() == 3);
        return setting;
    }

    private JsonObject scene(int type) {
        // Types are 1-based, so type 1 is element 0 of "Scenes".
        return server.devices.get("D1").getAsJsonArray("Scenes").get(type - 1).getAsJsonObject();
    }

    private JsonObject area(int type, int index) {
        return scene(type).getAsJsonArray("Areas").get(index).getAsJsonObject();
    }

    /**
     * Only the rows currently laid out are read, not every adapter item.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * dy is the finger's travel. The wheel subtracts travel divided by item height from its
     * position, so a negative dy moves towards later items.
     */
    private void drag(WheelView wheel, float dy) {
        touch(wheel, 100, 100 + dy);
    }
}
