package com.jd.airconditioningcontrol.home;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.home.ui.CaptureActivity;
import com.jd.airconditioningcontrol.ui.home.ui.CreateFamilyActivity;
import com.jd.airconditioningcontrol.ui.util.ZXingUtilsTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The scan button of the home tab: family invitations and device codes. */
public class HomeScanTest extends HomeTestBase {

    @Test
    public void scanJoinsAFamilyEnablesADeviceOrStartsItsFamily() {
        server.device("D5", true, "F3");
        server.family("F3", "朋友家", "D5", "U3", 0);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = openHome("13800000001");

        // Leaving the scanner without a code changes nothing.
        scan(main, null);
        settle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(-1, power("F3", "U1"));

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String invite = "{\"admin\":true,\"createTime\":\"%s\",\"familyID\":\"F3\",\"inviterUserID\":\"U3\"}";
        scan(main, String.format(invite, format.format(new Date(System.currentTimeMillis() - 8 * 86400000L))));
        assertEquals("当前家庭码已过期", toast());
        scan(main, String.format(invite, format.format(new Date())));
        click(main, R.id.tv_park_delete_submit);
        waitFor(() -> "加入家庭成功".equals(toast()));
        assertEquals(1, power("F3", "U1"));

        scan(main, "D3"); // activated without a family: enabled into a new family of 张三
        waitFor(() -> !server.devices.get("D3").get("FamilyID").isJsonNull());
        assertEquals(0, power(server.devices.get("D3").get("FamilyID").getAsString(), "U1"));

        scan(main, "D4"); // not activated yet: its family is to be created
        assertEquals("D4", follow(CreateFamilyActivity.class).getIntent().getStringExtra("devId"));
    }

    /** Taps scan and shows the scanner a QR code of this text, or leaves it with null. */
    private void scan(Activity main, String text) {
        click(main, R.id.iv_home_main_scan);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(app).getNextStartedActivity(); // the scanner
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, request.intent).setup().get();
        if (text == null) {
            click(capture, R.id.iv_capture_out);
        } else {
            Bitmap qr = ZXingUtilsTest.createQRImage(app, text, null);
            int w = qr.getWidth(), h = qr.getHeight();
            int[] pixels = new int[w * h];
            qr.getPixels(pixels, 0, w, 0, 0, w, h);
            byte[] luminance = new byte[w * h];
            for (int i = 0; i < pixels.length; i++) luminance[i] = (byte) (pixels[i] & 0xff);
            capture.decodeFrame(luminance, w, h);
        }
        shadowOf(main).receiveResult(request.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    /** The user's power in the family, -1 when not a member. */
    private int power(String familyId, String userId) {
        for (JsonElement m : server.families.get(familyId).getAsJsonArray("Members")) {
            JsonObject member = m.getAsJsonObject();
            if (member.get("UserID").getAsString().equals(userId)) return member.get("Power").getAsInt();
        }
        return -1;
    }
}
