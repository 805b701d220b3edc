package com.jd.airconditioningcontrol.home;

import android.Manifest;
import android.graphics.Bitmap;

import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.home.ui.CreateFamilyActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The scan button of the home tab: family invitations and device codes. */
public class HomeScanTest extends HomeTestBase {

    /**
     * Row index and area code differ by one: row 1 is area code 2. In the family, -1 means U1
     * holds no place, 0 is the place of whoever enabled the device, and 1 is an admin joined by
     * code.
     */
    @Test
    public void scanJoinsAFamilyEnablesADeviceOrStartsItsFamily() {
        // D5 is activated and already in F3, a family of U3 that U1 does not belong to yet.
        server.device("D5", true, "F3");
        server.family("F3", "朋友家", "D5", "U3", 0);
        // With the camera granted, the scan button goes straight to the scanner with no permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = openHome("13800000001");

        // Leaving the scanner without a code changes nothing.
        click(main, R.id.iv_home_main_scan);
        // A null bitmap stands for leaving the scanner without a result.
        scan(main, (Bitmap) null);
        settle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(-1, power("F3", "U1"));

        // The invitation's createTime must be in this pattern for the app to read its age.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String invite = "{\"admin\":true,\"createTime\":\"%s\",\"familyID\":\"F3\",\"inviterUserID\":\"U3\"}";
        click(main, R.id.iv_home_main_scan);
        // Eight days old is past the age the app accepts, so the code is refused as expired.
        scan(main, String.format(invite, format.format(new Date(System.currentTimeMillis() - 8 * 86400000L))));
        assertEquals("当前家庭码已过期", toast());
        click(main, R.id.iv_home_main_scan);
        scan(main, String.format(invite, format.format(new Date())));
        // The join only happens once this dialog is confirmed.
        click(main, R.id.tv_park_delete_submit);
        waitFor(() -> "加入家庭成功".equals(toast()));
        assertEquals(1, power("F3", "U1"));
        quiet(); // the family list that follows holds D5, made after the start
        assertEquals("加入家庭成功", toast());

        click(main, R.id.iv_home_main_scan);
        scan(main, "D3"); // activated without a family: enabled into a new family of 张三
        // The server gives D3 its new family asynchronously, so wait for FamilyID to be set.
        waitFor(() -> !server.devices.get("D3").get("FamilyID").isJsonNull());
        assertEquals(0, power(server.devices.get("D3").get("FamilyID").getAsString(), "U1"));

        click(main, R.id.iv_home_main_scan);
        scan(main, "D4"); // not activated yet: its family is to be created
        assertEquals("D4", follow(CreateFamilyActivity.class).getIntent().getStringExtra("devId"));
    }
}
