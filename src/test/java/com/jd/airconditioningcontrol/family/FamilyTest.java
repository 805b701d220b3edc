/*
 * Walks the family-settings jobs end to end as real screen flows, mostly signed in as U1: list and
 * scanner, detail, disband, failed loads, rename, address, photo, inviting and member management.
 * Each test opens a screen either through the path a user would take, with `openList`, `follow`
 * and row clicks, or directly with `detail`. It then waits on the server's stored `families`,
 * `devices` and member powers and on the screens updating. Scanning and photo picking go through
 * the base class's `scan` and `pickImage` helpers, and `later(1000)` is called between scans in
 * one test.
 */
package com.jd.airconditioningcontrol.family;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.home.ui.CreateFamilyActivity;
import com.jd.airconditioningcontrol.ui.home.ui.family.ChangeAddressActivity;
import com.jd.airconditioningcontrol.ui.home.ui.family.ChangeFamilyNameActivity;
import com.jd.airconditioningcontrol.ui.home.ui.family.FamilyDetailActivity;
import com.jd.airconditioningcontrol.ui.home.ui.family.FamilySettingMainActivity;
import com.jd.airconditioningcontrol.ui.home.ui.family.InvriteMemberActivity;
import com.jd.airconditioningcontrol.ui.home.ui.family.MemberDetailActivity;
import com.makeramen.roundedimageview.RoundedDrawable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-7 of the family settings, signed in as U1 (creator of F1 我的家, member of F2 父母家). */
public class FamilyTest extends FamilyTestBase {

    @Test
    public void familyListAndItsScanner() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        FamilySettingMainActivity list = openList("13800000001");
        // U1 sees two families: F1, which U1 created, and F2, where U1 is a plain member.
        assertEquals(2, count(list, R.id.rv_family_setting_list));
        View first = row(list, R.id.rv_family_setting_list, 0);
        assertEquals("我的家", text(first, R.id.tv_family_list_name));
        // The member and zone counts are laid out in one text with a fixed gap of spaces.
        assertEquals("成员：2人      分区：3个", text(first, R.id.tv_family_list_number));

        click(list, R.id.tv_family_setting_create);
        // A scan that yields no image must do nothing: no toast and no change to the list.
        scan(list, (Bitmap) null);
        quiet();
        assertNull(toast());
        assertEquals(2, count(list, R.id.rv_family_setting_list));

        // An activated device without a family joins the list as a new family of the user's.
        later(1000);
        click(list, R.id.tv_family_setting_create);
        // D3 is an activated device that belongs to no family. Scanning it makes U1 a new family,
        // so the list grows to 3.
        scan(list, "D3");
        waitFor(() -> count(list, R.id.rv_family_setting_list) == 3);
        // The new family is found through the device's `FamilyID`, and U1 holds power 0 in it, the
        // creator's power.
        assertEquals(0, power(server.devices.get("D3").get("FamilyID").getAsString(), "U1"));

        later(1000);
        click(list, R.id.tv_family_setting_create);
        scan(list, "D4");
        // Device D4 instead opens the create-family screen, and the scanned id arrives there as
        // the `devId` extra.
        assertEquals("D4", follow(CreateFamilyActivity.class).getIntent().getStringExtra("devId"));
    }

    @Test
    public void familyDetail() {
        FamilySettingMainActivity list = openList("13800000001");
        // Clicking the first row opens F1's detail, the same way a user would.
        row(list, R.id.rv_family_setting_list, 0).performClick();
        FamilyDetailActivity detail = follow(FamilyDetailActivity.class);
        waitFor(() -> "我的家".equals(text(detail, R.id.tv_family_detail_name)));
        assertEquals("880001", text(detail, R.id.tv_family_detail_sale));
        // The address is shown as province-city-district, joined by hyphens, followed by a space
        // and the street detail.
        assertEquals("北京市-北京市-朝阳区 建国路88号", text(detail, R.id.tv_family_detail_address));
        assertEquals("D1", text(detail, R.id.tv_family_detail_mac));
        View creator = row(detail, R.id.rv_family_detail_list, 0);
        assertEquals("张三", text(creator, R.id.tv_family_member_name));
        // Row 0 is the creator, and row 1 is U2, shown as admin.
        assertEquals("创建者", text(creator, R.id.rv_family_member_power));
        assertEquals("管理员", text(row(detail, R.id.rv_family_detail_list, 1), R.id.rv_family_member_power));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_family_detail_invite).getVisibility());
    }

    /** The creator sees the disband button, and disbanding takes the family off the list. */
    @Test
    public void creatorDisbandsFamily() {
        FamilySettingMainActivity list = openList("13800000001");
        row(list, R.id.rv_family_setting_list, 0).performClick();
        FamilyDetailActivity detail = follow(FamilyDetailActivity.class);
        // The disband button only shows once the detail has loaded and found the viewer to be the
        // creator, so the test waits for it.
        waitFor(() -> detail.findViewById(R.id.tv_family_detail_delete).getVisibility() == View.VISIBLE);
        click(detail, R.id.tv_family_detail_delete);
        // Disbanding needs the confirm dialog's submit button as well.
        click(detail, R.id.tv_park_delete_submit);
        waitFor(detail::isFinishing);
        assertNull(server.families.get("F1"));
        // The still-open family list refreshes, dropping from 2 families to 1.
        waitFor(() -> count(list, R.id.rv_family_setting_list) == 1);
    }

    /** A failed load closes the loading dialog and says so, on the family detail and the invite screens. */
    @Test
    public void failedLoadsCloseTheDialogAndTell() {
        signIn("13800000001");
        FamilyDetailActivity detail = detail("F1");
        // With `GetInfo` marked down, the invite screen's load fails. It must close its loading
        // dialog and show the network toast.
        server.down.add("GetInfo");
        click(detail, R.id.tv_family_detail_invite);
        click(detail, R.id.li_member_change_submit);
        follow(InvriteMemberActivity.class);
        waitFor(() -> "网络异常，请稍后重试".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        server.down.add("GetFamilyInfo");
        // Resetting the toasts keeps the first failure's identical toast from satisfying the next
        // wait.
        ShadowToast.reset();
        Robolectric.buildActivity(FamilyDetailActivity.class,
                new Intent(app, FamilyDetailActivity.class).putExtra("detailId", "F1")).setup();
        waitFor(() -> "网络异常，请稍后重试".equals(toast()));
        // The family detail opened straight from an intent must also dismiss its dialog after
        // `GetFamilyInfo` fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void changeName() {
        FamilySettingMainActivity list = openList("13800000001");
        row(list, R.id.rv_family_setting_list, 0).performClick();
        FamilyDetailActivity detail = follow(FamilyDetailActivity.class);
        waitFor(() -> "我的家".equals(text(detail, R.id.tv_family_detail_name)));
        click(detail, R.id.li_family_detail_name);
        ChangeFamilyNameActivity change = follow(ChangeFamilyNameActivity.class);
        EditText input = change.findViewById(R.id.et_change_family_name);
        // The rename screen opens with the current name already filled in.
        assertEquals("我的家", input.getText().toString());
        input.setText("温馨小家");
        click(change, R.id.tv_usually_right);
        waitFor(change::isFinishing);
        assertEquals("温馨小家", server.families.get("F1").get("FamilyName").getAsString());
        // The detail screen, still open behind the rename screen, picks up the new name.
        waitFor(() -> "温馨小家".equals(text(detail, R.id.tv_family_detail_name)));

        click(detail, R.id.rl_usually_back);
        // Going back refreshes the family list's first row as well.
        waitFor(() -> "温馨小家".equals(rowText(list, R.id.rv_family_setting_list, 0, R.id.tv_family_list_name)));
    }

    @Test
    public void changeAddress() {
        signIn("13800000001");
        FamilyDetailActivity detail = detail("F1");
        click(detail, R.id.li_family_detail_address);
        ChangeAddressActivity change = follow(ChangeAddressActivity.class);
        click(change, R.id.li_create_family_area);
        quiet();
        // Submitting the picker unchanged selects its first entries, which is why the expected
        // area is this one.
        click(change, R.id.bt_area_submit);
        assertEquals("北京市-北京市-东城区", text(change, R.id.tv_create_family_area));
        ((EditText) change.findViewById(R.id.et_create_family_detail)).setText("东直门大街1号");
        click(change, R.id.tv_usually_right);
        waitFor(change::isFinishing);
        waitFor(() -> "北京市-北京市-东城区 东直门大街1号".equals(text(detail, R.id.tv_family_detail_address)));
        // The district picked in the picker is what gets stored on the family.
        assertEquals("110101", server.families.get("F1").get("DistrictID").getAsString());
    }

    /** Under native graphics, as the start command runs, the picked photo is decoded and compressed for real. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changeImage() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        signIn("13800000001");
        FamilyDetailActivity detail = detail("F1");
        quiet();
        // Before any pick, F1 has no image to show.
        assertNull(((ImageView) detail.findViewById(R.id.rv_create_family_image)).getDrawable());
        click(detail, R.id.li_family_detail_image);
        // `pickImage` returns the intent the screen asked for, which is a content request, and
        // then delivers the picked picture.
        assertEquals(Intent.ACTION_GET_CONTENT, pickImage(detail).getAction());
        // The upload has finished once F1's stored image is a URL under the server's `files/`
        // path.
        waitFor(() -> server.families.get("F1").get("Image").getAsString().startsWith(server.baseUrl() + "files/"));

        // A fresh detail screen loads the uploaded image back from the server.
        FamilyDetailActivity again = detail("F1");
        ImageView image = again.findViewById(R.id.rv_create_family_image);
        waitFor(() -> image.getDrawable() != null);
        // The pixel is read from the decoded source bitmap, not from the rounded drawing. A
        // strongly blue pixel with little red shows that the picked picture's content survived the
        // upload and the download.
        int pixel = ((RoundedDrawable) image.getDrawable()).getSourceBitmap().getPixel(10, 10);
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 80);
    }

    @Test
    public void inviteAnAdminWhoJoinsByScanning() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        signIn("13800000001");
        FamilyDetailActivity detail = detail("F1");
        click(detail, R.id.tv_family_detail_invite);
        // The second option of the invite chooser invites an admin, as the final power of 1
        // confirms.
        click(detail, R.id.li_member_change_two);
        click(detail, R.id.li_member_change_submit);
        InvriteMemberActivity invite = follow(InvriteMemberActivity.class);
        // The inviter's name shows once the invite screen has loaded, which is when its QR code is
        // ready.
        waitFor(() -> "张三".equals(text(invite, R.id.tv_invrite_member_name)));
        // The QR is taken as the screen's own bitmap, so the scan decodes exactly what the user
        // would show.
        Bitmap qr = ((RoundedDrawable) ((ImageView) invite.findViewById(R.id.rv_invrite_member_code)).getDrawable()).getSourceBitmap();

        // U3, with a family of their own, scans it in their family list.
        server.family("F3", "朋友家", "D3", "U3", 0);
        signIn("13800000003");
        FamilySettingMainActivity list = launch(FamilySettingMainActivity.class);
        click(list, R.id.tv_family_setting_create);
        scan(list, qr);
        // A valid invite asks for confirmation before joining.
        assertEquals("确定加入该家庭吗？", text(list, R.id.tv_park_delete_title));
        click(list, R.id.tv_park_delete_submit);
        // U3's list grows from their own F3 to 2 families once the join succeeds.
        waitFor(() -> count(list, R.id.rv_family_setting_list) == 2);
        assertEquals("加入家庭成功", toast());
        assertEquals(1, power("F1", "U3"));
    }

    @Test
    public void memberDetailChangesPowerAndRemoves() {
        signIn("13800000001");
        FamilyDetailActivity detail = detail("F1");
        // Row 1 of F1's members is U2, an admin.
        row(detail, R.id.rv_family_detail_list, 1).performClick();
        MemberDetailActivity member = follow(MemberDetailActivity.class);
        waitFor(() -> "李四".equals(text(member, R.id.tv_member_detail_name)));
        assertEquals("13800000002", text(member, R.id.tv_member_detail_account));
        assertEquals("管理员", text(member, R.id.tv_member_detail_power));
        assertEquals("2024-03-01 10:00:00", text(member, R.id.tv_member_detail_time));

        click(member, R.id.tv_member_detail_power);
        // The first option of the power chooser demotes the member to plain member, stored as
        // power 2.
        click(member, R.id.li_member_change_one);
        click(member, R.id.li_member_change_submit);
        waitFor(() -> "普通成员".equals(text(member, R.id.tv_member_detail_power)));
        assertEquals("修改成功", toast());
        assertEquals(2, power("F1", "U2"));
        // The open family detail's member list reflects the new power.
        waitFor(() -> "普通成员".equals(rowText(detail, R.id.rv_family_detail_list, 1, R.id.rv_family_member_power)));

        click(member, R.id.tv_usually_right);
        // Removing needs the confirm dialog's submit button as well.
        click(member, R.id.tv_park_delete_submit);
        waitFor(member::isFinishing);
        // A power of -1 means U2 is no longer in F1, and the detail's list shrinks to the creator
        // alone.
        assertEquals(-1, power("F1", "U2"));
        waitFor(() -> count(detail, R.id.rv_family_detail_list) == 1);
    }
}
