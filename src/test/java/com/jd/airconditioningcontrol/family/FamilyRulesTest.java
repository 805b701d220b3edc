/*
 * Checks the guard rules of the family screens, one screen at a time, against the test server's
 * stored families. The rules covered are name and address validation, the area picker's depth,
 * invite and management rights by power, and the scanner's refusals. Each test signs in as one
 * user. It drives the activity through clicks, then checks the toasts shown and the server's
 * `families` and member powers, to prove either that a change happened or that nothing reached the
 * server.
 */
package com.jd.airconditioningcontrol.family;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.home.bean.InvriteBean;
import com.jd.airconditioningcontrol.ui.home.ui.family.ChangeAddressActivity;
import com.jd.airconditioningcontrol.ui.home.ui.family.ChangeFamilyNameActivity;
import com.jd.airconditioningcontrol.ui.home.ui.family.FamilySettingMainActivity;
import com.jd.airconditioningcontrol.ui.home.ui.family.MemberDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the family jobs rest on: name and address checks, who may invite, who manages whom, scan refusals. */
public class FamilyRulesTest extends FamilyTestBase {

    @Test
    public void nameIsRequiredAndOnlyCreatorOrAdminRenames() {
        signIn("13800000001");
        // An empty name gets its toast as soon as the submit is clicked, with no `waitFor`, and
        // the screen stays open.
        ChangeFamilyNameActivity change = rename("F1", "");
        assertEquals("请输入家庭名称", toast());
        assertFalse(change.isFinishing());

        // A blank name passes the empty check above; its refusal is awaited with `waitFor` and
        // carries a different message.
        rename("F1", "   ");
        waitFor(() -> "家庭名称不能为空".equals(toast()));
        // U1 is a plain member of F2.
        rename("F2", "新名字");
        waitFor(() -> "只有创建者和管理员可以修改家庭信息".equals(toast()));
        // Neither family's name changed: F1 was refused for the empty and blank names, and F2 for
        // U1's rights.
        assertEquals("我的家", server.families.get("F1").get("FamilyName").getAsString());
        assertEquals("父母家", server.families.get("F2").get("FamilyName").getAsString());

        // A failed rename says so and keeps the screen open.
        server.down.add("UpdateFamily");
        // With `UpdateFamily` marked down, the server fails the rename request, so the network
        // toast shows and the screen must not finish.
        ChangeFamilyNameActivity failed = rename("F1", "新名字");
        waitFor(() -> "网络异常，请稍后重试".equals(toast()));
        assertFalse(failed.isFinishing());
    }

    @Test
    public void addressNeedsAreaAndDetail() {
        signIn("13800000001");
        ChangeAddressActivity change = Robolectric.buildActivity(ChangeAddressActivity.class,
                new Intent(app, ChangeAddressActivity.class).putExtra("FamilyId", "F1")).setup().get();
        ((EditText) change.findViewById(R.id.et_create_family_detail)).setText("东直门大街1号");
        // Submitting with only the detail filled in is refused at once, because no area has been
        // picked yet.
        click(change, R.id.tv_usually_right);
        assertEquals("请选择家庭地址", toast());

        click(change, R.id.li_create_family_area);
        quiet();
        // Submitting the picker without turning any wheel takes its default area, so the next
        // check is about the detail alone.
        click(change, R.id.bt_area_submit);
        ((EditText) change.findViewById(R.id.et_create_family_detail)).setText("");
        click(change, R.id.tv_usually_right);
        assertEquals("请输入详细地址", toast());
        quiet();
        // No `DistrictID` on F1 means neither submit in this test reached the server.
        assertFalse(server.families.get("F1").has("DistrictID"));
    }

    /** The area picker answers ids, and an address ends at a city without districts or a province without cities. */
    @Test
    public void areaPickerEndsWhereTheAreaHasNoLowerLevel() {
        signIn("13800000001");
        // Each pair holds a province wheel index and a city wheel index, both zero-based. The
        // first pair turns the province wheel to 2 and the city wheel to 2. In the second pair, -1
        // is not above zero, so the city wheel is left alone and the address ends at the province.
        int[][] picks = {{2, 2}, {4, -1}}; // 广东省 then its third city 东莞市; 台湾省
        String[] areas = {"广东省-东莞市", "台湾省"};
        for (int i = 0; i < picks.length; i++) {
            ChangeAddressActivity change = Robolectric.buildActivity(ChangeAddressActivity.class,
                    new Intent(app, ChangeAddressActivity.class).putExtra("FamilyId", "F1")).setup().get();
            click(change, R.id.li_create_family_area);
            quiet();
            turn(change.findViewById(R.id.wv_address_prov), picks[i][0]);
            quiet();
            // A city index of 0 would also skip this turn, leaving the wheel on its first entry
            // anyway.
            if (picks[i][1] > 0) turn(change.findViewById(R.id.wv_address_city), picks[i][1]);
            quiet();
            click(change, R.id.bt_area_submit);
            assertEquals(areas[i], text(change, R.id.tv_create_family_area));
            ((EditText) change.findViewById(R.id.et_create_family_detail)).setText("人民路1号");
            click(change, R.id.tv_usually_right);
            waitFor(change::isFinishing);
            // The stored address is the picked area text, a space, then the detail.
            assertEquals(areas[i] + " 人民路1号", server.families.get("F1").get("FamilyAddress").getAsString());
        }
        // Only the second iteration's province survives, because every iteration saves over F1.
        assertEquals("710000", server.families.get("F1").get("ProvinceID").getAsString());
    }

    @Test
    public void onlyCreatorAndAdminInvite() {
        signIn("13800000001");
        // U1 is a plain member of F2, so the invite button is hidden.
        assertEquals(View.GONE, detail("F2").findViewById(R.id.tv_family_detail_invite).getVisibility());
        signIn("13800000002");
        // U2 is an admin of F1 and sees the invite button.
        assertEquals(View.VISIBLE, detail("F1").findViewById(R.id.tv_family_detail_invite).getVisibility());
    }

    @Test
    public void creatorManagesAllAndAdminOnlyMembers() {
        JsonObject u3 = new JsonObject();
        u3.addProperty("UserID", "U3");
        // Power 2 makes U3 a plain member. `memberDetailChangesPowerAndRemoves` shows 2 as the
        // value after a demotion.
        u3.addProperty("Power", 2);
        // `member()` waits for the join time to show, so U3 needs a `JoinTime` or the wait never
        // ends.
        u3.addProperty("JoinTime", "2024-04-01 09:00:00");
        server.families.get("F1").getAsJsonArray("Members").add(u3);
        // U2, admin of F1, can neither change nor remove the creator.
        signIn("13800000002");
        // The "1" is the viewer's own power passed to the screen, so U2 looks at the creator as an
        // admin.
        MemberDetailActivity creator = member("U1", "1");
        assertFalse(creator.findViewById(R.id.tv_member_detail_power).isEnabled());
        assertEquals(View.GONE, creator.findViewById(R.id.tv_usually_right).getVisibility());

        // but manages a plain member, up to making them an admin, who is then out of reach.
        MemberDetailActivity member = member("U3", "1");
        assertEquals(View.VISIBLE, member.findViewById(R.id.tv_usually_right).getVisibility());
        click(member, R.id.tv_member_detail_power);
        // The second choice in the power picker makes the member an admin, as the asserted power
        // of 1 shows.
        click(member, R.id.li_member_change_two);
        click(member, R.id.li_member_change_submit);
        waitFor(() -> "管理员".equals(text(member, R.id.tv_member_detail_power)));
        assertEquals(1, power("F1", "U3"));
        // Once U3 is an admin, an admin viewer can no longer change U3's power or remove U3, just
        // as with the creator.
        assertFalse(member.findViewById(R.id.tv_member_detail_power).isEnabled());
        assertEquals(View.GONE, member.findViewById(R.id.tv_usually_right).getVisibility());
    }

    @Test
    public void scannerRefusesBoundDeviceAndOldInvite() {
        // Camera permission is granted up front so that the scanner opens without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        signIn("13800000003");
        server.family("F3", "朋友家", "D3", "U3", 0);
        FamilySettingMainActivity list = Robolectric.buildActivity(FamilySettingMainActivity.class).setup().get();
        click(list, R.id.tv_family_setting_create);
        // Scanning device D2 is refused with a toast, and U3's family list stays unchanged.
        scan(list, "D2");
        waitFor(() -> "该设备无法激活".equals(toast()));

        InvriteBean bean = new InvriteBean();
        bean.setFamilyID("F1");
        bean.setInviterUserID("U1");
        // The invite is dated 7 × 86,400,000 ms = 604,800,000 ms, that is seven days, before now.
        // That age makes the scanned family code count as expired.
        bean.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 7 * 86400000L)));
        later(1000);
        click(list, R.id.tv_family_setting_create);
        // The bean's JSON is scanned as plain text, the same way a QR code's content would arrive.
        scan(list, JSON.toJSONString(bean));
        assertEquals("当前家庭码已过期", toast());
        // No join confirmation dialog was shown.
        assertNull(list.findViewById(R.id.tv_park_delete_title));
        // A negative power means U3 is still not a member of F1.
        assertTrue(power("F1", "U3") < 0);
    }

    private ChangeFamilyNameActivity rename(String familyId, String name) {
        // Opens the rename screen for the family with the given name in the `Name` extra and
        // submits at once. The caller then checks the toast or whether the screen finishes.
        ChangeFamilyNameActivity change = Robolectric.buildActivity(ChangeFamilyNameActivity.class,
                new Intent(app, ChangeFamilyNameActivity.class).putExtra("FamilyId", familyId).putExtra("Name", name)).setup().get();
        click(change, R.id.tv_usually_right);
        return change;
    }

    /** The member's detail as the family detail opens it for a viewer of this power, once shown. */
    private MemberDetailActivity member(String userId, String ownPower) {
        MemberDetailActivity member = Robolectric.buildActivity(MemberDetailActivity.class, new Intent(app, MemberDetailActivity.class)
                .putExtra("UserId", userId).putExtra("FamilyId", "F1").putExtra("ownPower", ownPower)).setup().get();
        // The join time is the last thing filled in once the member is loaded. Waiting for it
        // keeps the caller's checks from seeing a half-filled screen.
        waitFor(() -> !text(member, R.id.tv_member_detail_time).isEmpty());
        return member;
    }
}
