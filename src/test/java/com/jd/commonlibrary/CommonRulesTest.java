/*
 * Checks two common-library rules: AntiShake.check's one-second window per id, and the phone
 * number format accepted by TimeCompare.isTelPhoneNumber.
 */
package com.jd.commonlibrary;

import com.jd.commonlibrary.util.TimeCompare;
import com.jd.commonlibrary.util.click.AntiShake;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The common library's rules that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class CommonRulesTest {

    @Test
    public void secondTapOnTheSameIdWithinASecondIsDropped() {
        // A first check returns false and passes. 500 ms later the same id returns true and is
        // dropped, while another id is checked on its own. After 1000 ms more, 1500 ms in all,
        // "rules-a" passes again.
        assertFalse(AntiShake.check("rules-a"));
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        assertTrue(AntiShake.check("rules-a"));
        assertFalse(AntiShake.check("rules-b"));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        assertFalse(AntiShake.check("rules-a"));
    }

    @Test
    public void phoneNumberIsElevenDigitsStartingWithOne() {
        assertTrue(TimeCompare.isTelPhoneNumber("13800000001"));
        // These are refused for having ten digits, a leading 2, and a letter.
        assertFalse(TimeCompare.isTelPhoneNumber("1380000000"));
        assertFalse(TimeCompare.isTelPhoneNumber("23800000001"));
        assertFalse(TimeCompare.isTelPhoneNumber("1380000000a"));
    }
}
