/*
 * Covers signing in through the one-tap page and through an SMS code. After sign-in the app should
 * go to the main screen when the user has families and to the no-family screen when there are
 * none. Who got signed in is checked by looking up the token stored on the device in the server's
 * token table. Failures are made by naming a request in the server's down set. The SMS countdown
 * is checked while it runs, after it ends and after its screen is destroyed.
 */
package com.jd.airconditioningcontrol.login;

import android.app.AlertDialog;
import android.widget.TextView;

import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.login.ui.LoginByaliActivity;
import com.jd.airconditioningcontrol.ui.login.ui.LoginByphoneActivity;
import com.jd.airconditioningcontrol.ui.login.ui.NoFamilyActivity;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 2 and 3: one-tap and SMS sign-in, and the routing by the user's families. */
public class LoginTest extends LoginTestBase {

    /** The one-tap stand-in's carrier confirms 13800000001 (U1, two families); its page waits for the user. */
    @Test
    public void oneTapLoginRoutesByFamilies() {
        fromLauncher(LoginByaliActivity.class);
        AlertDialog page = oneTapPage();
        // The page shows the confirmed number masked, keeping its first three and last four
        // digits.
        assertEquals("138****0001", ((TextView) page.findViewById(android.R.id.message)).getText().toString());
        settle();
        // Even after pending work settles, nothing is signed in until the user presses the confirm
        // button.
        assertEquals("0", SP.get(app, SpContent.isLogin, "0"));
        page.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        started(MainActivity.class);
        // The token stored on the device resolves on the server to U1.
        assertEquals("U1", server.tokens.get(token()));
        // A device of U1's families becomes the stored default.
        assertEquals("D1", SP.get(app, SpContent.defaultMac, ""));
        assertEquals("", server.users.get("U1").get("JPushID").getAsString());

        // With every family gone and the login flag reset, the same one-tap confirmation must now
        // end on the no-family screen.
        server.families.clear();
        SP.put(app, SpContent.isLogin, "0");
        launch(LoginByaliActivity.class);
        oneTapPage().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        started(NoFamilyActivity.class);
    }

    /** A new user leaves the one-tap page by 其他方式登录 and signs in with the code the server sent. */
    @Test
    public void smsLogin() {
        fromLauncher(LoginByaliActivity.class);
        // The negative button leaves one-tap for the SMS login screen.
        oneTapPage().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        LoginByphoneActivity phone = follow(LoginByphoneActivity.class);

        type(phone, R.id.et_login_phone_number, "13912345678");
        click(phone, R.id.tv_login_phone_getcode);
        TextView getCode = phone.findViewById(R.id.tv_login_phone_getcode);
        // The button turns into a count of seconds ending in S, and it must not be clickable while
        // the count runs.
        waitFor(() -> getCode.getText().toString().matches("\\d+S"));
        assertFalse(getCode.isClickable());

        // The code is read from what the server recorded for this number, so the test types
        // exactly what was sent.
        type(phone, R.id.et_login_phone_code, server.loginCodes.get("13912345678"));
        click(phone, R.id.tv_login_phone_submit);
        started(NoFamilyActivity.class);
        // The token resolves to a user whose Mobile is the typed number, so an unknown number
        // creates a user.
        assertEquals("13912345678", server.users.get(server.tokens.get(token())).get("Mobile").getAsString());

        // Sixty seconds on, the countdown has ended and the button shows its label again and takes
        // taps.
        later(60000);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());
    }

    /** A stored login whose family list fails says so, and the one-tap button still signs in. */
    @Test
    public void storedLoginWithoutFamiliesCanUseOneTap() {
        signIn("13800000001");
        // A stored login makes the screen fetch families at launch; failing that request keeps the
        // user here and shows the network message.
        server.down.add("GetFamilyList");
        LoginByaliActivity login = launch(LoginByaliActivity.class);
        waitFor(() -> "网络异常，请稍后重试".equals(toast()));
        // Clearing the down set lets the one-tap sign-in that follows succeed.
        server.down.clear();
        click(login, R.id.tv_login_click_submit);
        oneTapPage().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        started(MainActivity.class);
    }

    /** Leaving the SMS screen stops its countdown. */
    @Test
    public void leavingStopsTheCountdown() {
        ActivityController<LoginByphoneActivity> screen = Robolectric.buildActivity(LoginByphoneActivity.class).setup();
        type(screen.get(), R.id.et_login_phone_number, "13912345678");
        click(screen.get(), R.id.tv_login_phone_getcode);
        TextView getCode = screen.get().findViewById(R.id.tv_login_phone_getcode);
        waitFor(() -> getCode.getText().toString().matches("\\d+S"));
        // The activity is taken through pause, stop and destroy while the count runs; 60 seconds
        // later the button is still not clickable, so nothing restored it after the screen was
        // gone.
        screen.pause().stop().destroy();
        later(60000);
        assertFalse(getCode.isClickable());
    }

    @Test
    public void smsRefusals() {
        LoginByphoneActivity phone = launch(LoginByphoneActivity.class);
        // Ten digits are refused as a phone number before any code is requested.
        type(phone, R.id.et_login_phone_number, "1380000000");
        click(phone, R.id.tv_login_phone_getcode);
        assertEquals("请输入正确的手机号", toast());

        type(phone, R.id.et_login_phone_number, "13800000002");
        // Submitting without a code is refused on the screen.
        click(phone, R.id.tv_login_phone_submit);
        assertEquals("请输入验证码", toast());

        later(1000);
        click(phone, R.id.tv_login_phone_getcode);
        quiet();
        // Whichever code the server issued, a different six-digit code is typed, so the wrong-code
        // path is always taken.
        type(phone, R.id.et_login_phone_code, server.loginCodes.get("13800000002").equals("111111") ? "222222" : "111111");
        later(1000);
        click(phone, R.id.tv_login_phone_submit);
        waitFor(() -> "验证码错误".equals(toast()));
        // The refused code leaves the login flag at 0.
        assertEquals("0", SP.get(app, SpContent.isLogin, "0"));
    }
}
