package com.jd.airconditioningcontrol.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jd.airconditioningcontrol.AppTestBase;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the launch and login tests: started screens, typing, the stored token. */
abstract class LoginTestBase extends AppTestBase {

    /** Waits for the app to start a screen of this type and gives its intent, without opening it. */
    protected Intent started(Class<? extends Activity> type) {
        // This is a one-slot array so the lambda can set the result.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // This drains every started intent and keeps the last match. Unrelated intents are
            // consumed along the way.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected String token() {
        // Concatenating with "" yields a String whatever type SP.get returns.
        return SP.get(app, SpContent.userToken, "") + "";
    }
}
