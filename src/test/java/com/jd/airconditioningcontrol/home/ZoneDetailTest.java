/*
 * Opens a zone's detail screen from its home tile and checks each change both on screen and in the
 * server document for D1's zone 1. The arc maps 15 to 35 ℃ onto progress 0 to 100 in steps of 5
 * per degree: 24 ℃ gives 45, 26 ℃ gives 55, 15 ℃ gives 0. Button taps update the screen at once
 * but reach the server only after later moves the clock on; an arc touch is sent on release. The
 * home tab is checked again after the detail screen closes.
 */
package com.jd.airconditioningcontrol.home;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.gcssloop.widget.ArcSeekBar;
import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.home.ui.ZoneDeviceDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A zone's detail screen, opened from its tile on the home tab. */
public class ZoneDetailTest extends HomeTestBase {

    @Test
    public void zoneDetailSetsTemperatureSwitchAndNameAndTheHomeTabFollows() {
        MainActivity main = openHome("13800000001");
        ZoneDeviceDetailActivity zone = openZone(main, 0);
        assertEquals("客厅", text(zone, R.id.tv_zone_detail_name));
        assertEquals("室内温度  25℃    模式  无指令", text(zone, R.id.tv_zone_detail_temp));
        assertEquals("已开启", text(zone, R.id.tv_zone_detail_state));
        ArcSeekBar arc = zone.findViewById(R.id.arc_seek_bar);
        // (24 − 15) × 5 = 45.
        assertEquals(45, arc.getProgress());

        // Two taps on + show 26 at once and are sent together after the pause.
        click(zone, R.id.li_zone_device_up);
        click(zone, R.id.li_zone_device_up);
        assertEquals("26", text(zone, R.id.tv_zone_detail_number));
        assertEquals(55, arc.getProgress());
        // The server still holds 24, so the two taps have not been sent yet.
        assertEquals(24.0, zone("D1", 1).get("SetTemp").getAsDouble(), 0);
        later(2000);
        waitFor(() -> zone("D1", 1).get("SetTemp").getAsDouble() == 26.0);

        // A touch at the top of the arc is its middle, 25 ℃, sent on release.
        float top = arc.getHeight() / 2f - (Math.min(arc.getWidth(), arc.getHeight()) / 2f
                - 20 * arc.getResources().getDisplayMetrics().density);
        touch(arc, MotionEvent.ACTION_DOWN, arc.getWidth() / 2f, top);
        touch(arc, MotionEvent.ACTION_UP, arc.getWidth() / 2f, top);
        assertEquals("25", text(zone, R.id.tv_zone_detail_number));
        waitFor(() -> zone("D1", 1).get("SetTemp").getAsDouble() == 25.0);

        // A refused switch leaves the zone as it was, so the next tap still turns it off.
        device("D1").addProperty("IsConnect", false);
        click(zone, R.id.li_zone_device_close);
        waitFor(() -> "设备已离线".equals(toast()));
        quiet();
        device("D1").addProperty("IsConnect", true);
        later(1000);
        // This second tap must still switch the zone off, which holds only if the refused tap left
        // the local state unchanged.
        click(zone, R.id.li_zone_device_close);
        waitFor(() -> text(zone, R.id.tv_zone_detail_state).equals("已关闭"));
        assertEquals(false, zone("D1", 1).get("Switch").getAsBoolean());

        // Rename with a new icon from the icon popup.
        click(zone, R.id.li_zone_device_detail);
        click(zone, R.id.li_zone_device_icon);
        // Icon row 2 is the one whose stored icon name contains zone2.
        row(zone, R.id.rv_zone_device_icon, 2).performClick();
        ((TextView) zone.findViewById(R.id.et_zone_device_name)).setText("书房");
        click(zone, R.id.tv_zone_device_submit);
        waitFor(() -> text(zone, R.id.tv_zone_detail_name).equals("书房"));
        assertEquals("书房", zone("D1", 1).get("Name").getAsString());
        assertTrue(zone("D1", 1).get("Icon").getAsString().contains("zone2"));

        click(zone, R.id.rl_usually_back);
        // After back the home tab reloads and shows the new name and the off switch of tile 0.
        assertTrue(zone.isFinishing());
        waitFor(() -> text(row(main, R.id.rv_home_main_bottom, 0), R.id.iv_home_main_bottom_name).equals("书房"));
        assertEquals(R.drawable.icon_home_off, image(row(main, R.id.rv_home_main_bottom, 0), R.id.iv_home_main_bottom_switch));
    }

    @Test
    public void temperatureStaysWithin15And35AndAnEmptyNameIsRefused() {
        // Starting at the upper bound makes the first up tap hit the limit.
        zone("D1", 1).addProperty("SetTemp", 35.0);
        ZoneDeviceDetailActivity zone = openZone(openHome("13800000001"), 0);
        click(zone, R.id.li_zone_device_up);
        assertEquals("已是最高温度", toast());
        assertEquals("35", text(zone, R.id.tv_zone_detail_number));
        // Twenty taps take 35 down to 15; the 21st hits the lower limit and shows the toast.
        for (int i = 0; i < 21; i++) click(zone, R.id.li_zone_device_down);
        assertEquals("已是最低温度", toast());
        assertEquals("15", text(zone, R.id.tv_zone_detail_number));
        assertEquals(0, ((ArcSeekBar) zone.findViewById(R.id.arc_seek_bar)).getProgress());
        later(2000);
        // The clamped 15 is what is sent after the pause.
        waitFor(() -> zone("D1", 1).get("SetTemp").getAsDouble() == 15.0);

        click(zone, R.id.li_zone_device_detail);
        ((TextView) zone.findViewById(R.id.et_zone_device_name)).setText(" ");
        click(zone, R.id.tv_zone_device_submit);
        waitFor(() -> "区域名称不能为空".equals(toast()));
        assertEquals("客厅", zone("D1", 1).get("Name").getAsString());
        assertEquals("客厅", text(zone, R.id.tv_zone_detail_name));

        // The icon list fails: its loading dialog closes with a message.
        server.down.add("GetsPartitionIcon");
        later(1000);
        click(zone, R.id.li_zone_device_detail);
        click(zone, R.id.li_zone_device_icon);
        waitFor(() -> "网络异常，请稍后重试".equals(toast()));
        // The latest dialog is the icon list's loading dialog, which must be closed after the
        // failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the zone tile at this position and waits for its detail to load. */
    private ZoneDeviceDetailActivity openZone(MainActivity main, int position) {
        row(main, R.id.rv_home_main_bottom, position).performClick();
        ZoneDeviceDetailActivity zone = follow(ZoneDeviceDetailActivity.class);
        waitFor(() -> text(zone, R.id.tv_zone_detail_number).length() > 0);
        return zone;
    }

    private static void touch(ArcSeekBar arc, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down and event time are the same instant; the event is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
        arc.dispatchTouchEvent(event);
        event.recycle();
    }
}
