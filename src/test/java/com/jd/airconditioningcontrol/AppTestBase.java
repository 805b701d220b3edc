package com.jd.airconditioningcontrol;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;
import com.jd.commonlibrary.util.click.AntiShake;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.ClimateServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against a fresh stand-in climate server: api.base.url points at it, requests
 * answer on worker threads and their callbacks run when the main looper is idled.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ClimateServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = new ClimateServer().start();
        System.setProperty("api.base.url", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // The clock starts anew with each test, so taps remembered from an earlier test are forgotten.
        Field taps = AntiShake.class.getDeclaredField("LAST");
        taps.setAccessible(true);
        ((Map<?, ?>) taps.get(null)).clear();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** Signs in as the user with this phone, as the login screens leave it, consent given. */
    protected String signIn(String phone) {
        String token = server.login(phone);
        SP.put(app, SpContent.IsShowDialog, "1");
        SP.put(app, SpContent.isLogin, "1");
        SP.put(app, SpContent.userToken, token);
        return token;
    }

    /** Idles the main looper until the condition holds, for up to ten seconds. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met in time");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets pending requests answer: idles the main looper for a short while. */
    protected void settle() {
        long end = System.currentTimeMillis() + 400;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Waits for the app to start an activity of this type and creates it from that intent. */
    protected <T extends Activity> T follow(Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    started[0] = next;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) fail("no view " + activity.getResources().getResourceEntryName(id));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
