package com.jd.airconditioningcontrol.home;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jd.airconditioningcontrol.AppTestBase;
import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.home.ui.SplashVideoActivity;
import com.jd.airconditioningcontrol.ui.home.ui.SplashWhiteActivity;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home tab tests: the way in from the launcher, rows, drawables, pulls, a second client. */
abstract class HomeTestBase extends AppTestBase {

    /** Signs in with this phone, starts the app from the launcher and waits for the home tab to fill. */
    protected MainActivity openHome(String phone) {
        signIn(phone);
        launch(SplashWhiteActivity.class);
        later(100);
        follow(SplashVideoActivity.class);
        later(2000);
        MainActivity main = follow(MainActivity.class);
        row(main, R.id.rv_home_main_bottom, 0);
        return main;
    }

    /** Lets delayed messages come due (timers, de-bouncing). */
    protected void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The row of a list at this position, once the list has laid it out. */
    protected View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The drawable resource an ImageView shows. */
    protected static int image(Activity activity, int id) {
        return image(activity.getWindow().getDecorView(), id);
    }

    protected static int image(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    protected static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Pulls the home tab down far enough to refresh. */
    protected void pull(Activity activity) {
        View layout = activity.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60},
                {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            MotionEvent event = MotionEvent.obtain(t, t, (int) e[0], 100, e[1], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
        later(1100); // the header closes a second after the pull
    }

    protected JsonObject device(String devId) {
        return server.devices.get(devId);
    }

    protected JsonObject zone(String devId, int areaCode) {
        return device(devId).getAsJsonArray("DevZoneInfos").get(areaCode - 1).getAsJsonObject();
    }

    /** Another phone's app sends this command (path after the base URL, JSON body) as the user with this phone. */
    protected void otherClient(String phone, String path, String json) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", "Bearer " + server.login(phone))
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        new OkHttpClient().newCall(request).execute().close();
    }
}
