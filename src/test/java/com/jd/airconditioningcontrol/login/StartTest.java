/*
 * Checks the launch path: the consent dialog on the white splash screen, its two document links,
 * the stored consent flag, and the routing onward from the video splash. Refusing finishes the
 * screen. Accepting stores the flag, so later launches skip the dialog and go straight to the
 * video splash, which after its delay opens the login screen. Another test makes sure the skip
 * button and the delayed routing do not both open login. A third test checks the message shown
 * when a signed-in user's family list cannot be loaded.
 */
package com.jd.airconditioningcontrol.login;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.home.ui.SplashVideoActivity;
import com.jd.airconditioningcontrol.ui.home.ui.SplashWhiteActivity;
import com.jd.airconditioningcontrol.ui.login.ui.LoginByaliActivity;
import com.jd.airconditioningcontrol.ui.mine.ui.PolicyDetailActivity;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: first launch, the privacy dialog and its documents, consent, and the splash routing. */
public class StartTest extends LoginTestBase {

    @Test
    public void firstLaunchAsksConsentOnce() {
        SplashWhiteActivity refused = launch(SplashWhiteActivity.class);
        assertTrue(text(refused, R.id.tv_policy_dialog_title).contains("《妥思用户协议》和《妥思隐私政策》"));
        click(refused, R.id.tv_policy_dialog_cancel);
        // Cancelling finishes the splash without storing consent, so the next launch shows the
        // dialog again.
        assertTrue(refused.isFinishing());

        SplashWhiteActivity first = launch(SplashWhiteActivity.class);
        // 39 and 48 are the character offsets where the two linked titles start in the dialog
        // text; each link opens the policy screen with its own document.
        assertTrue(openLink(first, 39, "用户协议").contains("<h3>妥思用户协议</h3>"));
        assertTrue(openLink(first, 48, "隐私政策").contains("<h3>妥思隐私政策</h3>"));
        click(first, R.id.tv_policy_dialog_submit);
        // Consent is stored as "1", which the next launch reads to skip the dialog.
        assertEquals("1", SP.get(app, SpContent.IsShowDialog, "0"));
        later(100);
        follow(SplashVideoActivity.class);
        // After the intro delay the video splash opens one-tap login, because no one is signed in.
        later(2000);
        started(LoginByaliActivity.class);

        SplashWhiteActivity second = launch(SplashWhiteActivity.class);
        // With consent stored no dialog is built, and the splash moves straight on to the video
        // screen.
        assertNull(second.findViewById(R.id.tv_policy_dialog_title));
        later(100);
        started(SplashVideoActivity.class);
    }

    /** The skip routes at once and the intro's pending routing no longer opens login a second time. */
    @Test
    public void skipRoutesOnce() {
        // Consent is preset so the test reaches the video splash without the dialog.
        SP.put(app, SpContent.IsShowDialog, "1");
        SplashVideoActivity splash = launch(SplashVideoActivity.class);
        later(10);
        click(splash, R.id.tv_splash_video_in);
        // The 3000 ms covers the intro's own delayed routing, so counting the login starts
        // afterwards shows that only one of the two routes fired.
        later(3000);
        int logins = 0;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(LoginByaliActivity.class.getName())) logins++;
        }
        assertEquals(1, logins);
    }

    /** When the family list cannot be had, the splash says so. */
    @Test
    public void failedFamilyListIsTold() {
        signIn("13800000001");
        server.down.add("GetFamilyList");
        launch(SplashVideoActivity.class);
        // Just past the splash delay, the signed-in user's family list is requested and fails.
        later(2010);
        waitFor(() -> "网络异常，请稍后重试".equals(toast()));
    }

    /** Taps the dialog's link that starts at this character; gives the document the opened screen shows. */
    private String openLink(SplashWhiteActivity activity, int start, String title) {
        TextView text = activity.findViewById(R.id.tv_policy_dialog_title);
        Spanned spanned = (Spanned) text.getText();
        for (ClickableSpan link : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            // Spans are matched by start offset rather than by text, and only the matching one is
            // clicked.
            if (spanned.getSpanStart(link) == start) link.onClick(text);
        }
        PolicyDetailActivity detail = follow(PolicyDetailActivity.class);
        assertEquals(title, text(detail, R.id.tv_usually_title));
        WebView page = detail.findViewById(R.id.trs_policy_webview);
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        // The policy screen loads its document as data with a base URL, so the HTML is read from
        // the last such load.
        return shadowOf(page).getLastLoadDataWithBaseURL().data;
    }
}
