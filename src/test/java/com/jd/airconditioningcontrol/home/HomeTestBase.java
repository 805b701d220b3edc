package com.jd.airconditioningcontrol.home;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.jd.airconditioningcontrol.AppTestBase;
import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home tab tests: the way in from the launcher, drawables, the device documents, a second client. */
abstract class HomeTestBase extends AppTestBase {

    /** Signs in with this phone, starts the app from the launcher and waits for the home tab to fill. */
    protected MainActivity openHome(String phone) {
        signIn(phone);
        MainActivity main = fromLauncher(MainActivity.class);
        // Asking for the first zone tile is what makes this wait until the tab has loaded its
        // zones.
        row(main, R.id.rv_home_main_bottom, 0);
        return main;
    }

    /** The drawable resource an ImageView shows. */
    protected static int image(Activity activity, int id) {
        return image(activity.getWindow().getDecorView(), id);
    }

    protected static int image(View root, int id) {
        // getCreatedFromResId works only for drawables loaded from a resource, which is what the
        // R.drawable comparisons rely on.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    protected static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    protected JsonObject device(String devId) {
        return server.devices.get(devId);
    }

    protected JsonObject zone(String devId, int areaCode) {
        // Area codes start at 1: area code 1 is index 0 of DevZoneInfos.
        return device(devId).getAsJsonArray("DevZoneInfos").get(areaCode - 1).getAsJsonObject();
    }

    /** Another phone's app sends this command (path after the base URL, JSON body) as the user with this phone. */
    protected void otherClient(String phone, String path, String json) throws Exception {
        // Each call signs in again and sends that user's token, so the command is checked against
        // that user's rights.
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", "Bearer " + server.login(phone))
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        // The response is closed unread to free the connection; its status is not checked.
        new OkHttpClient().newCall(request).execute().close();
    }
}
