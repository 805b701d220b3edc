package com.jd.airconditioningcontrol;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonElement;
import com.jd.airconditioningcontrol.ui.home.ui.CaptureActivity;
import com.jd.airconditioningcontrol.ui.home.ui.SplashVideoActivity;
import com.jd.airconditioningcontrol.ui.home.ui.SplashWhiteActivity;
import com.jd.airconditioningcontrol.ui.util.ZXingUtilsTest;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;
import com.jd.commonlibrary.util.click.AntiShake;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import standin.ClimateServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against a fresh stand-in climate server: api.base.url points at it, requests
 * answer on worker threads and their callbacks run when the main looper is idled.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * A new server for each test, so no data carries over from one test to the next.
     */
    protected ClimateServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = new ClimateServer().start();
        // Set before the test launches its first screen.
        System.setProperty("api.base.url", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // The clock starts anew with each test, so taps remembered from an earlier test are forgotten.
        Field taps = AntiShake.class.getDeclaredField("LAST");
        taps.setAccessible(true);
        ((Map<?, ?>) taps.get(null)).clear();
        // Receivers of earlier tests' activities must not answer this test's broadcasts.
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        // With the singleton cleared, getInstance builds a new manager with no receivers.
        broadcasts.set(null, null);
    }

    @After
    public void stopServer() throws Exception {
        // Runs even when the test fails, so every test stops the server it started.
        server.stop();
    }

    /** Signs in as the user with this phone, as the login screens leave it, consent given. */
    protected String signIn(String phone) {
        // The server issues the token. The prefs get the values the app reads through SP.
        String token = server.login(phone);
        // These values are the Strings "1" as SpContent documents them. An Integer 1 would be
        // stored as an int and be read by another getter.
        SP.put(app, SpContent.IsShowDialog, "1");
        SP.put(app, SpContent.isLogin, "1");
        SP.put(app, SpContent.userToken, token);
        return token;
    }

    /** Idles the main looper until the condition holds, for up to ten seconds. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each pass runs the main-thread callbacks that request threads have posted since the
            // last pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The condition is checked after each idle, and the test fails once the deadline has
            // passed.
            if (System.currentTimeMillis() > end) fail("condition not met in time");
            try {
                // The pause gives request threads time to answer between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets pending requests answer: idles the main looper for a short while. */
    protected void settle() {
        long end = System.currentTimeMillis() + 400;
        // This idles for the whole time rather than stopping at the first idle looper.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Lets the app's delayed messages (splash timers, countdowns, tap de-bouncing) come due. */
    protected void later(long millis) {
        // Moves the paused looper's clock forward and runs messages that fall due within millis. A
        // plain idle runs only messages due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits until no request is in flight and every answer has reached the screens. */
    protected void quiet() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Queued calls have not started yet, so both counts matter. The looper must then be idle
        // for their callbacks to have run.
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    protected <T extends Activity> T launch(Class<T> type) {
        // setup runs create, start, resume and visible, so the screen is shown and laid out.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Waits for the app to start an activity of this type and creates it from that intent. */
    protected <T extends Activity> T follow(Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent next;
            // The search consumes started intents, and those before the match are lost.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    started[0] = next;
                    return true;
                }
            }
            return false;
        });
        // The new activity gets the intent, with its extras, as the app sent it.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Starts the app from the launcher (consent given) and follows the splash screens to this screen. */
    protected <T extends Activity> T fromLauncher(Class<T> screen) {
        // IsShowDialog "1" marks the privacy policy as accepted before launch.
        SP.put(app, SpContent.IsShowDialog, "1");
        launch(SplashWhiteActivity.class);
        // Each later lets the splash's delayed messages fall due before the next screen is
        // followed.
        later(100);
        follow(SplashVideoActivity.class);
        later(2000);
        return follow(screen);
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // On failure, the message names the missing view by its resource name, not its number.
        if (view == null) fail("no view " + activity.getResources().getResourceEntryName(id));
        view.performClick();
        // After the idle, work the click posted to the main thread has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The one-tap sign-in page the carrier stand-in shows, once it is up. */
    protected AlertDialog oneTapPage() {
        AlertDialog[] page = new AlertDialog[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // android.app.ProgressDialog is an AlertDialog, so it is excluded. If several
                // dialogs qualify, the last one in the list wins.
                if (dialog.isShowing() && dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)) page[0] = (AlertDialog) dialog;
            }
            return page[0] != null;
        });
        return page[0];
    }

    protected String toast() {
        // Null when no toast has been shown in this test.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The row of a list at this position, scrolled into view once the list has it. */
    protected View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // Rows off screen have no view holder until the list scrolls to them.
        list.scrollToPosition(position);
        // The scroll takes effect at the next layout, which idling brings.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of a view under root, null when there is no such view. */
    protected static String text(View root, int id) {
        TextView view = root == null ? null : root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** A user's power in a family on the server, -1 when not a member. */
    protected int power(String familyId, String userId) {
        // A family id the server does not know throws NullPointerException.
        for (JsonElement m : server.families.get(familyId).getAsJsonArray("Members")) {
            if (m.getAsJsonObject().get("UserID").getAsString().equals(userId)) return m.getAsJsonObject().get("Power").getAsInt();
        }
        return -1;
    }

    /** Answers the scanner the caller just opened by showing it this QR code (null: the user backs out). */
    protected void scan(Activity caller, Bitmap qr) {
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        // The scanner also sits in the started-activity queue. Consuming it here keeps follow from
        // matching it.
        shadowOf(app).getNextStartedActivity(); // the scanner
        // Built from the request intent so the scanner sees the caller's extras.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, request.intent).setup().get();
        if (qr == null) {
            capture.onBackPressed();
        } else {
            int w = qr.getWidth(), h = qr.getHeight();
            int[] pixels = new int[w * h];
            qr.getPixels(pixels, 0, w, 0, 0, w, h);
            byte[] luminance = new byte[w * h];
            // The low byte is the blue channel, which equals the gray value for black and white.
            // BLACK gives 0 and WHITE gives 255, stored as byte -1.
            for (int i = 0; i < pixels.length; i++) luminance[i] = (byte) (pixels[i] & 0xff);
            capture.decodeFrame(luminance, w, h);
        }
        // The caller gets the scanner's result code and data as if it had finished.
        shadowOf(caller).receiveResult(request.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    protected void scan(Activity caller, String text) {
        // If the text cannot be encoded, createQRImage gives null and scan treats it as backing
        // out.
        scan(caller, ZXingUtilsTest.createQRImage(app, text, null));
    }

    /** Answers the gallery the activity just opened with a small blue photo; gives the request's intent. */
    protected Intent pickImage(Activity activity) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The file name is the same each call, so a later pick overwrites the earlier photo.
        File photo = new File(app.getCacheDir(), "photo.png");
        // At 64x64, sampleSize gives 1, so compression keeps the full size.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(46, 134, 222));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file Uri, so PictureSelector uses the photo in place instead of copying it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return request.intent;
    }

    /** Taps the wheel the given number of items below its centre, and lets it settle there. */
    protected void turn(WheelView wheel, int items) {
        // An item is taken as 18 sp times 2.2. At density 1 and font scale 1, that is 39.6 px.
        float item = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, wheel.getResources().getDisplayMetrics()) * 2.2f;
        float y = wheel.getHeight() / 2f + items * item;
        // From and to are equal, so this is a tap, not a drag.
        touch(wheel, y, y);
    }

    protected void touch(View view, float from, float to) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, to, 0));
        // The up comes 1000 ms after the down in event time.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 50, to, 0));
        // The second lets the wheel finish settling.
        later(1000);
    }

    /**
     * Pulls the refresh layout holding this view down past its header and lets go, once the header
     * of an earlier pull has closed (a second after it).
     */
    protected void pull(View view) {
        while (!(view instanceof SmartRefreshLayout)) view = (View) view.getParent();
        // Earlier answers and live updates land first, so that only the pull's own reload is awaited.
        settle();
        // quiet after settle also waits for requests those answers started.
        quiet();
        // 1100 ms is past the one-second close of an earlier pull's header.
        later(1100);
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 10, moves to 60 and then 600 (a 590 px pull), and lifts at
        // 600.
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60},
                {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            // All four events share the time t.
            MotionEvent event = MotionEvent.obtain(t, t, (int) e[0], 100, e[1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        // The idle lets the work the release posts run before pull returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
