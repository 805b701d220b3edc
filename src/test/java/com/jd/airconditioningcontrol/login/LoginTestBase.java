package com.jd.airconditioningcontrol.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import com.jd.airconditioningcontrol.AppTestBase;
import com.jd.airconditioningcontrol.ui.home.ui.CaptureActivity;
import com.jd.airconditioningcontrol.ui.home.ui.SplashVideoActivity;
import com.jd.airconditioningcontrol.ui.home.ui.SplashWhiteActivity;
import com.jd.airconditioningcontrol.ui.util.ZXingUtilsTest;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import okhttp3.Dispatcher;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the launch and login tests: clock, started screens, QR scans. */
abstract class LoginTestBase extends AppTestBase {

    /** Lets the app's delayed messages (splash timers, countdowns, tap de-bouncing) come due. */
    protected void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits until no request is in flight and the main looper has nothing due. */
    protected void quiet() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Waits for the app to start a screen of this type and gives its intent, without opening it. */
    protected Intent started(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Starts the app from the launcher (consent given) and follows the splash screens to this screen. */
    protected <T extends Activity> T fromLauncher(Class<T> screen) {
        SP.put(app, SpContent.IsShowDialog, "1");
        launch(SplashWhiteActivity.class);
        later(100);
        follow(SplashVideoActivity.class);
        later(2000);
        return follow(screen);
    }

    /** Answers the scanner the caller just opened by showing it a QR code of this text. */
    protected void scan(Activity caller, String text) {
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, request.intent).setup().get();
        Bitmap qr = ZXingUtilsTest.createQRImage(app, text, null);
        int w = qr.getWidth(), h = qr.getHeight();
        int[] pixels = new int[w * h];
        qr.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] luminance = new byte[w * h];
        for (int i = 0; i < pixels.length; i++) luminance[i] = (byte) (pixels[i] & 0xff);
        capture.decodeFrame(luminance, w, h);
        shadowOf(caller).receiveResult(request.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected String token() {
        return SP.get(app, SpContent.userToken, "") + "";
    }
}
