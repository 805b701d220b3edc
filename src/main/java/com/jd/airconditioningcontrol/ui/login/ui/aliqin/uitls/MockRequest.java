package com.jd.airconditioningcontrol.ui.login.ui.aliqin.uitls;

/**
 * Mock of the SDK demo's token-to-number lookup; the app signs in by sending the token itself
 * (ACTION 70), so the result is only logged.
 */
public class MockRequest {

    public static String getPhoneNumber(String token) {
        // No lookup happens. The token comes back with a "token:" prefix.
        return "token:" + token;
    }
}
