package com.jd.airconditioningcontrol.family;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.jd.airconditioningcontrol.AppTestBase;
import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.home.ui.CaptureActivity;
import com.jd.airconditioningcontrol.ui.home.ui.family.FamilyDetailActivity;
import com.jd.airconditioningcontrol.ui.home.ui.family.FamilySettingMainActivity;
import com.jd.airconditioningcontrol.ui.util.ZXingUtilsTest;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import okhttp3.Dispatcher;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the family tests: the way in from the home tab, lists, texts, QR scans. */
abstract class FamilyTestBase extends AppTestBase {

    /** Signs in, opens the home tab's family popup and its settings row: the family list, filled. */
    protected FamilySettingMainActivity openList(String phone) {
        signIn(phone);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.li_home_main_family);
        click(main, R.id.li_select_family_setting);
        FamilySettingMainActivity list = follow(FamilySettingMainActivity.class);
        row(list, R.id.rv_family_setting_list, 0);
        return list;
    }

    /** Opens a family's detail as the family list does, once its name shows. */
    protected FamilyDetailActivity detail(String familyId) {
        FamilyDetailActivity detail = Robolectric.buildActivity(FamilyDetailActivity.class,
                new Intent(app, FamilyDetailActivity.class).putExtra("detailId", familyId)).setup().get();
        waitFor(() -> !text(detail, R.id.tv_family_detail_name).isEmpty());
        return detail;
    }

    protected void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits until no request is in flight and the main looper has nothing due. */
    protected void quiet() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    protected View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of a view in a list's row, or null while the row is not laid out. */
    protected static String rowText(Activity activity, int listId, int position, int id) {
        RecyclerView.ViewHolder holder = ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : text(holder.itemView, id);
    }

    protected static int count(Activity activity, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(listId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A user's power in a family on the server, -1 when not a member. */
    protected int power(String familyId, String userId) {
        for (JsonElement m : server.families.get(familyId).getAsJsonArray("Members")) {
            if (m.getAsJsonObject().get("UserID").getAsString().equals(userId)) return m.getAsJsonObject().get("Power").getAsInt();
        }
        return -1;
    }

    /** Answers the scanner the caller just opened by showing it this QR code (null: the user backs out). */
    protected void scan(Activity caller, Bitmap qr) {
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, request.intent).setup().get();
        if (qr == null) {
            capture.onBackPressed();
        } else {
            int w = qr.getWidth(), h = qr.getHeight();
            int[] pixels = new int[w * h];
            qr.getPixels(pixels, 0, w, 0, 0, w, h);
            byte[] luminance = new byte[w * h];
            for (int i = 0; i < pixels.length; i++) luminance[i] = (byte) (pixels[i] & 0xff);
            capture.decodeFrame(luminance, w, h);
        }
        shadowOf(caller).receiveResult(request.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    protected void scan(Activity caller, String text) {
        scan(caller, ZXingUtilsTest.createQRImage(app, text, null));
    }
}
