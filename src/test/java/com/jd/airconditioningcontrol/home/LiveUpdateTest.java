/*
 * Posts commands over HTTP as another signed-in user and checks that the open home tab and zone
 * detail both refresh through LoopServiceSignalr. Opening home only records the start of that
 * service, so the test builds and creates an instance itself, waits until its hub connection is
 * connected, then sends commands. The service is destroyed in finally so its connection does not
 * outlive the test.
 */
package com.jd.airconditioningcontrol.home;

import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.home.ui.ZoneDeviceDetailActivity;
import com.jd.airconditioningcontrol.ui.util.Signalr.LoopServiceSignalr;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Changes made by another phone reach the open screens through the server's SignalR hub. */
public class LiveUpdateTest extends HomeTestBase {

    @Test
    public void anotherPhonesCommandsReloadTheHomeTabAndTheOpenZone() throws Exception {
        MainActivity main = openHome("13800000001");
        // Only the start request is checked here; the instance that runs is the one built on the
        // next line.
        assertEquals(LoopServiceSignalr.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        ServiceController<LoopServiceSignalr> service = Robolectric.buildService(LoopServiceSignalr.class).create();
        try {
            waitFor(() -> {
                // hubConnection is read reflectively; a command sent before the hub is connected
                // could be missed and the waits below would time out.
                HubConnection hub = ReflectionHelpers.getField(service.get(), "hubConnection");
                return hub != null && hub.getConnectionState() == HubConnectionState.CONNECTED;
            });
            // 李四 (admin of 我的家) sets dehumidify on his phone.
            otherClient("13800000002", "Mart/Instruct/AirInstruct", "{\"DevId\":\"D1\",\"Pattern\":4}");
            waitFor(() -> image(main, R.id.iv_home_main_chushi) == R.drawable.icon_home_shi_yes);

            row(main, R.id.rv_home_main_bottom, 0).performClick();
            ZoneDeviceDetailActivity zone = follow(ZoneDeviceDetailActivity.class);
            waitFor(() -> text(zone, R.id.tv_zone_detail_number).equals("24"));
            assertTrue(text(zone, R.id.tv_zone_detail_temp).endsWith("除湿"));
            // Mode 5 with areaCode 1, set to 28 and switched off, targets the zone shown on tile 0
            // and in the open detail.
            otherClient("13800000002", "Mart/Instruct/ZoneSingleSetInstruct",
                    "{\"DevId\":\"D1\",\"Mode\":5,\"ZoneSetInfo\":{\"setTemp\":28.0,\"areaCode\":1,\"airSwitch\":false}}");
            waitFor(() -> text(zone, R.id.tv_zone_detail_number).equals("28"));
            assertEquals("已关闭", text(zone, R.id.tv_zone_detail_state));
            // The home tab behind the detail screen follows the same push.
            waitFor(() -> text(row(main, R.id.rv_home_main_bottom, 0), R.id.iv_home_main_bottom_temp).startsWith("28"));
        } finally {
            service.destroy();
        }
    }
}
