package com.jd.airconditioningcontrol.login;

import android.widget.TextView;

import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.login.ui.LoginByaliActivity;
import com.jd.airconditioningcontrol.ui.login.ui.LoginByphoneActivity;
import com.jd.airconditioningcontrol.ui.login.ui.NoFamilyActivity;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 2 and 3: one-tap and SMS sign-in, and the routing by the user's families. */
public class LoginTest extends LoginTestBase {

    /** The one-tap stand-in's carrier confirms 13800000001 (U1, two families). */
    @Test
    public void oneTapLoginRoutesByFamilies() {
        fromLauncher(LoginByaliActivity.class);
        started(MainActivity.class);
        assertEquals("U1", server.tokens.get(token()));
        assertEquals("D1", SP.get(app, SpContent.defaultMac, ""));
        assertEquals("", server.users.get("U1").get("JPushID").getAsString());

        server.families.clear();
        SP.put(app, SpContent.isLogin, "0");
        launch(LoginByaliActivity.class);
        started(NoFamilyActivity.class);
    }

    @Test
    public void smsLogin() {
        SP.put(app, SpContent.IsShowDialog, "1");
        LoginByaliActivity ali = launch(LoginByaliActivity.class);
        click(ali, R.id.tv_login_click_other);
        LoginByphoneActivity phone = follow(LoginByphoneActivity.class);
        // The one-tap stand-in always succeeds, so the screen beneath signs in on its own; let it finish first.
        waitFor(ali::isFinishing);

        type(phone, R.id.et_login_phone_number, "13800000003");
        click(phone, R.id.tv_login_phone_getcode);
        TextView getCode = phone.findViewById(R.id.tv_login_phone_getcode);
        waitFor(() -> getCode.getText().toString().matches("\\d+S"));
        assertFalse(getCode.isClickable());

        type(phone, R.id.et_login_phone_code, server.loginCodes.get("13800000003"));
        click(phone, R.id.tv_login_phone_submit);
        started(NoFamilyActivity.class);
        assertEquals("U3", server.tokens.get(token()));

        later(60000);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());
    }

    @Test
    public void smsRefusals() {
        LoginByphoneActivity phone = launch(LoginByphoneActivity.class);
        type(phone, R.id.et_login_phone_number, "1380000000");
        click(phone, R.id.tv_login_phone_getcode);
        assertEquals("请输入正确的手机号", toast());

        type(phone, R.id.et_login_phone_number, "13800000002");
        click(phone, R.id.tv_login_phone_submit);
        assertEquals("请输入验证码", toast());

        later(1000);
        click(phone, R.id.tv_login_phone_getcode);
        quiet();
        type(phone, R.id.et_login_phone_code, server.loginCodes.get("13800000002").equals("111111") ? "222222" : "111111");
        later(1000);
        click(phone, R.id.tv_login_phone_submit);
        waitFor(() -> "验证码错误".equals(toast()));
        assertEquals("0", SP.get(app, SpContent.isLogin, "0"));
    }
}
