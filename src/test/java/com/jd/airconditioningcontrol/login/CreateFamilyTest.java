/*
 * Checks that a user with no family can activate a new device into a family of their own. Each
 * test first signs that user in and grants camera and storage permissions. The main test goes from
 * the no-family screen through a device scan to the creation form, fills in every field and
 * submits. It then checks the stored default device and the family record the server kept,
 * including its fetched picture. The other two tests open the form directly with only the device
 * id. One checks the order in which the submit button refuses incomplete input, and the other
 * checks how a failed server request is handled.
 */
package com.jd.airconditioningcontrol.login;

import android.Manifest;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.home.ui.CreateFamilyActivity;
import com.jd.airconditioningcontrol.ui.login.ui.NoFamilyActivity;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: U3 activates the new device D4 into a family of their own. */
public class CreateFamilyTest extends LoginTestBase {

    @Before
    public void signInWithoutFamily() {
        signIn("13800000003");
        // Granted up front because createFamily scans the device with the camera and picks the
        // family picture from storage.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void createFamily() throws Exception {
        NoFamilyActivity noFamily = launch(NoFamilyActivity.class);
        click(noFamily, R.id.tv_no_family_new);
        scan(noFamily, "D4");
        // Scanning a device that is not yet activated leads to the creation form, which the later
        // steps fill in.
        CreateFamilyActivity screen = follow(CreateFamilyActivity.class);

        click(screen, R.id.iv_create_family_random);
        // The random name comes from a server request, so the test waits until the name field is
        // no longer empty instead of reading it at once.
        waitFor(() -> !text(screen, R.id.et_create_family_name).isEmpty());

        click(screen, R.id.li_create_family_area);
        quiet();
        click(screen, R.id.bt_area_submit);
        // The area picker is submitted unchanged, and the screen shows the chosen province, city
        // and district joined with hyphens.
        assertEquals("北京市-北京市-东城区", text(screen, R.id.tv_create_family_area));

        click(screen, R.id.rv_create_family_image);
        pickImage(screen);
        quiet();

        // Six characters is the shortest activation code the form accepts, as submitRefusals shows
        // with five.
        type(screen, R.id.et_create_family_sale, "TS2024");
        type(screen, R.id.et_create_family_detail, "东直门大街1号");
        click(screen, R.id.tv_create_family_submit);
        started(MainActivity.class);
        assertEquals("家庭创建成功", toast());
        // A successful creation makes the scanned device the stored default.
        assertEquals("D4", SP.get(app, SpContent.defaultMac, ""));

        JsonObject device = server.devices.get("D4");
        assertTrue(device.get("Activated").getAsBoolean());
        // The family is found through the FamilyID the server wrote on the activated device.
        JsonObject family = server.families.get(device.get("FamilyID").getAsString());
        assertEquals(text(screen, R.id.et_create_family_name), family.get("FamilyName").getAsString());
        // The stored address is the chosen area, then a space, then the typed detail.
        assertEquals("北京市-北京市-东城区 东直门大街1号", family.get("FamilyAddress").getAsString());
        // The signed-in creator is listed as the family's first member.
        assertEquals("U3", family.getAsJsonArray("Members").get(0).getAsJsonObject().get("UserID").getAsString());
        String image = family.get("Image").getAsString();
        assertTrue(image.startsWith(server.baseUrl()));
        // The picture URL must point at the test server and return a non-empty body, which shows
        // the upload was kept and is served.
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(image).build()).execute().body().bytes().length > 0);
    }

    @Test
    public void submitRefusals() {
        CreateFamilyActivity screen = Robolectric.buildActivity(CreateFamilyActivity.class,
                new Intent(app, CreateFamilyActivity.class).putExtra("devId", "D4")).setup().get();
        type(screen, R.id.et_create_family_sale, "TS202");
        type(screen, R.id.et_create_family_name, "我的新家");
        click(screen, R.id.tv_create_family_submit);
        // The code length is checked first: five characters are refused even though a name is
        // present.
        assertEquals("请输入至少6位激活码", toast());

        type(screen, R.id.et_create_family_sale, "TS2024");
        type(screen, R.id.et_create_family_name, "");
        later(1000);
        click(screen, R.id.tv_create_family_submit);
        // With a valid code, the empty name is the next thing refused.
        assertEquals("请输入家庭名称", toast());

        type(screen, R.id.et_create_family_name, "我的新家");
        later(1000);
        click(screen, R.id.tv_create_family_submit);
        // With code and name both valid, the missing area is refused last.
        assertEquals("请选择所在地区", toast());
        // None of the refused submits reached the server, so the device is still not activated.
        assertFalse(server.devices.get("D4").get("Activated").getAsBoolean());
    }

    /** A failed request closes the loading dialog and says so. */
    @Test
    public void failedRequestClosesTheDialogAndTells() {
        CreateFamilyActivity screen = Robolectric.buildActivity(CreateFamilyActivity.class,
                new Intent(app, CreateFamilyActivity.class).putExtra("devId", "D4")).setup().get();
        // Naming the request in the server's down set makes it fail.
        server.down.add("RandomFamilyName");
        click(screen, R.id.iv_create_family_random);
        waitFor(() -> "网络异常，请稍后重试".equals(toast()));
        // The loading dialog shown for the request must be closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
