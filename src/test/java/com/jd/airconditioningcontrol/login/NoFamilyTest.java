/*
 * Exercises the screen of a signed-in user without a family. The steps are scanning a new device,
 * scanning an activated device, joining by an invite QR, opening the tutorial and logging out.
 * Invite texts are built here in the JSON form the app scans, with a creation time set a chosen
 * number of days back so that expiry can be tested. The second test changes the server's families
 * while the screen is open, to check which device remains the stored default after a join.
 */
package com.jd.airconditioningcontrol.login;

import android.Manifest;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.home.bean.InvriteBean;
import com.jd.airconditioningcontrol.ui.home.ui.CreateFamilyActivity;
import com.jd.airconditioningcontrol.ui.login.ui.LoginByaliActivity;
import com.jd.airconditioningcontrol.ui.login.ui.NoFamilyActivity;
import com.jd.airconditioningcontrol.ui.mine.ui.FamilyTutorialActivity;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;

import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: the screen of a user without a family (U3): scans, invites, tutorial, log out. */
public class NoFamilyTest extends LoginTestBase {

    @Before
    public void signInWithoutFamily() {
        signIn("13800000003");
        // Only the camera is granted, since every path here scans and none picks an image.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void noFamilyScreen() {
        NoFamilyActivity screen = fromLauncher(NoFamilyActivity.class);
        click(screen, R.id.tv_no_family_new);
        scan(screen, "D4");
        // A device that is not yet activated opens the creation form and passes its id in the
        // devId extra.
        assertEquals("D4", started(CreateFamilyActivity.class).getStringExtra("devId"));

        later(1000);
        click(screen, R.id.tv_no_family_new);
        scan(screen, "D3");
        // Scanning an already activated device joins its family directly and opens the main
        // screen.
        started(MainActivity.class);
        // The test expects power 0 for U3 in D3's family after a device scan; joining by invite
        // gives 2, as asserted below.
        assertEquals(0, power(server.devices.get("D3").get("FamilyID").getAsString(), "U3"));

        click(screen, R.id.tv_no_family_join);
        scan(screen, invite("F1", 0));
        // A valid invite asks for confirmation in a dialog before joining.
        assertEquals("确定加入该家庭吗？", text(screen, R.id.tv_park_delete_title));
        click(screen, R.id.tv_park_delete_submit);
        waitFor(() -> "加入家庭成功".equals(toast()));
        started(MainActivity.class);
        assertEquals(2, power("F1", "U3"));

        click(screen, R.id.tv_no_family_tutorial);
        FamilyTutorialActivity tutorial = follow(FamilyTutorialActivity.class);
        String link = shadowOf((WebView) tutorial.findViewById(R.id.tw_help_main_detail_link)).getLastLoadedUrl();
        // The tutorial page is loaded from the server's files path.
        assertTrue(link.startsWith(server.baseUrl() + "files/"));

        click(screen, R.id.tv_no_family_out);
        started(LoginByaliActivity.class);
        // Logging out sets the login flag to 0 and returns to the one-tap login screen.
        assertEquals("0", SP.get(app, SpContent.isLogin, ""));
    }

    /** An invite older than 6 days is refused; after a join the stored default device stays when still listed. */
    @Test
    public void invites() {
        NoFamilyActivity screen = launch(NoFamilyActivity.class);
        click(screen, R.id.tv_no_family_join);
        scan(screen, invite("F1", 7));
        // A seven-day-old invite is past the limit: a toast refuses it and no confirmation dialog
        // is built.
        assertEquals("当前家庭码已过期", toast());
        assertNull(screen.findViewById(R.id.tv_park_delete_title));
        // -1 here means U3 is still not a member of F1.
        assertEquals(-1, power("F1", "U3"));

        // Meanwhile U3 joined F2 and made F3 elsewhere, and uses F2's device.
        server.families.get("F2").getAsJsonArray("Members").add(member());
        // These server-side changes happen while the screen stays open, so the join below sees
        // them only through its own requests.
        server.family("F3", "新家", "D3", "U3", 0);
        SP.put(app, SpContent.defaultMac, "D2");
        later(1000);
        click(screen, R.id.tv_no_family_join);
        // A six-day-old invite is still accepted.
        scan(screen, invite("F1", 6));
        click(screen, R.id.tv_park_delete_submit);
        started(MainActivity.class);
        // D2 belongs to F2, which still lists U3, so the stored default is kept rather than
        // replaced by a device of the joined family.
        assertEquals("D2", SP.get(app, SpContent.defaultMac, ""));
    }

    /** The text of an invite QR made by U1 for a family, as InvriteMemberActivity makes it, this many days ago. */
    private static String invite(String familyId, int daysAgo) {
        InvriteBean bean = new InvriteBean();
        bean.setFamilyID(familyId);
        bean.setInviterUserID("U1");
        // The time is now minus daysAgo whole days, so 7 days gives 604800000 ms back; the long
        // literal keeps large day counts from overflowing int.
        bean.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - daysAgo * 86400000L)));
        return JSON.toJSONString(bean);
    }

    private static JsonObject member() {
        // A member entry in the form the server keeps: U3 with power 2, the power a joined member
        // gets.
        JsonObject m = new JsonObject();
        m.addProperty("UserID", "U3");
        m.addProperty("Power", 2);
        return m;
    }
}
