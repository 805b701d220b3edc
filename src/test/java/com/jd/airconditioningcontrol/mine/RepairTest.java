/*
 * Tests the repair flow against the family data held by the in-test server. The first test opens
 * the repair list from the menu, files a repair with a fault type, a description and one photo,
 * and then checks the stored record, the list row and the detail screen. The second test launches
 * the form directly and checks that each missing field is refused in turn. Both tests use the form
 * helpers at the end and fill the form in the same order: type, then description, then photo.
 */
package com.jd.airconditioningcontrol.mine;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.mine.ui.AirRepairActivity;
import com.jd.airconditioningcontrol.ui.mine.ui.RepairDetailActivity;
import com.jd.airconditioningcontrol.ui.mine.ui.RepairUploadActivity;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Repairs of the default device: the list, a new repair with a photo, and its detail with the replies. */
public class RepairTest extends MineMenuTestBase {

    @Test
    public void repairIsFiledAndShownWithTheServersReply() throws Exception {
        // The test expects the form to split this address at the space, with "北京市-北京市-朝阳区" going
        // to the address view and "建国路88号" going to the description field. The stored repair must
        // carry the joined string back.
        server.families.get("F1").addProperty("FamilyAddress", "北京市-北京市-朝阳区 建国路88号");
        openMenu(0);
        AirRepairActivity list = follow(AirRepairActivity.class);
        // The list starts with no repairs, so the empty-state view has to show before the add
        // button is tapped.
        waitFor(() -> list.findViewById(R.id.li_data_null).getVisibility() == View.VISIBLE);

        click(list, R.id.li_air_repair_add);
        RepairUploadActivity form = follow(RepairUploadActivity.class);
        // The test waits here because the address arrives only after the form's own load has
        // finished.
        waitFor(() -> "北京市-北京市-朝阳区".equals(text(form, R.id.tv_repair_upload_address)));
        assertEquals("建国路88号", text(form, R.id.et_repair_upload_desc));
        chooseFirstType(form);
        ((EditText) form.findViewById(R.id.et_repair_upload_content)).setText("开机后不出冷风");
        addPhoto(form);
        click(form, R.id.tv_repair_upload_submit);
        waitFor(form::isFinishing);
        // The form must have closed and shown the success toast before the server record is read.
        assertEquals("提交成功", toast());
        // The server keeps the repairs filed for F1 in its "Repairs" array, and this new repair is
        // element 0.
        JsonObject filed = server.families.get("F1").getAsJsonArray("Repairs").get(0).getAsJsonObject();
        assertEquals("D1", filed.get("DevId").getAsString());
        assertEquals("北京市-北京市-朝阳区 建国路88号", filed.get("Address").getAsString());

        // The list reloads on addAirRepair; its row opens the detail.
        View row = row(list, R.id.rv_air_repair_list, 0);
        // "不制冷" is the first fault type, which chooseFirstType confirms, and a new record shows
        // the pending state.
        assertEquals("不制冷", text(row, R.id.tv_repair_record_title));
        assertEquals("待处理", text(row, R.id.tv_repair_record_state));
        // The empty-state view hides once the list has a row.
        assertEquals(View.GONE, list.findViewById(R.id.li_data_null).getVisibility());
        row.performClick();
        RepairDetailActivity detail = follow(RepairDetailActivity.class);
        waitFor(() -> "开机后不出冷风".equals(text(detail, R.id.tv_repair_detail_content)));
        assertEquals("不制冷", text(detail, R.id.tv_repair_detail_type));
        assertEquals("北京市-北京市-朝阳区 建国路88号", text(detail, R.id.tv_repair_detail_address));
        // Pics holds one URL per uploaded photo, under the server's base URL, and the detail's
        // picture list must show the same count, 1.
        JsonArray pics = filed.getAsJsonArray("Pics");
        assertEquals(1, pics.size());
        assertTrue(pics.get(0).getAsString().startsWith(server.baseUrl()));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_repair_detail_pic)).getAdapter().getItemCount());
        // The first reply row is the server's acceptance message from customer service.
        View reply = row(detail, R.id.rv_repair_detail_review, 0);
        assertEquals("客服", text(reply, R.id.tv_repair_detail_name));
        assertTrue(text(reply, R.id.tw_repair_detail_content).startsWith("您的报修已受理"));
    }

    @Test
    public void eachCheckRefusesTheRepairInTurn() throws Exception {
        // This test skips the menu, so it stores the default device D1 and family F1 itself before
        // launching the form.
        signIn("13800000001");
        SP.put(app, SpContent.defaultMac, "D1");
        SP.put(app, SpContent.familyId, "F1");
        RepairUploadActivity form = launch(RepairUploadActivity.class);
        // Each submit adds one more field, so each toast names the next missing check: type, then
        // description, then photo.
        submit(form);
        assertEquals("请选择故障类型", toast());
        chooseFirstType(form);
        submit(form);
        assertEquals("请输入故障描述", toast());
        ((EditText) form.findViewById(R.id.et_repair_upload_content)).setText("漏水");
        submit(form);
        assertEquals("请至少上传一张图片", toast());
        // After the third refusal the form is still open and F1 has no "Repairs" array at all, so
        // no refused submit reached the server.
        assertTrue(!form.isFinishing() && !server.families.get("F1").has("Repairs"));
    }

    /** Waits for the fault types (37), opens the wheel popup and confirms its first type. */
    private void chooseFirstType(RepairUploadActivity form) {
        // The latest dialog closes once the fault types have loaded, and only then is the type row
        // tapped.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(form, R.id.li_repair_upload_type);
        click(form, R.id.bt_area_submit);
        assertEquals("不制冷", text(form, R.id.tv_repair_upload_type));
        // After confirming, the popup's button is gone from the form's view tree.
        assertTrue(form.findViewById(R.id.bt_area_submit) == null);
    }

    private void submit(RepairUploadActivity form) {
        // This one-second gap matches the AntiShake window in CommonRulesTest, where a second
        // check of the same id within a second is dropped.
        later(1000);
        click(form, R.id.tv_repair_upload_submit);
    }

    /** Taps the add tile, picks a photo in the gallery and waits for its upload to show in the grid. */
    private void addPhoto(RepairUploadActivity form) throws Exception {
        // The camera and storage permissions are granted before the add tile is tapped, so that
        // the gallery request checked below is the one that follows the tap.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        GridView grid = form.findViewById(R.id.ng_repair_upload_pic);
        // Before any upload the grid holds one child, the empty add tile.
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.iv_gridview_image_null).performClick();
        assertEquals(Intent.ACTION_GET_CONTENT, pickImage(form).getAction());
        // After the upload the grid has two children: the photo, which now shows its cancel icon,
        // at index 0, and the add tile again.
        waitFor(() -> grid.getChildCount() == 2
                && grid.getChildAt(0).findViewById(R.id.ico_pic_cancle_40px).getVisibility() == View.VISIBLE);
    }
}
