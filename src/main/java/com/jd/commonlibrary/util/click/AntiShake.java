// The maker's common library (click de-bouncing), written here with only the members the app calls.
package com.jd.commonlibrary.util.click;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class AntiShake {
    private static final long DELAY = 1000;
    /**
     * Static, so the same id keeps its window across screens.
     */
    private static final Map<Object, Long> LAST = new HashMap<>();

    /** True when the same id was accepted less than 1 s ago (uptime clock); callers then drop the click. */
    public static boolean check(Object id) {
        long now = SystemClock.uptimeMillis();
        Long last = LAST.get(id);
        // A dropped click does not renew the time, so the second is counted from the last accepted
        // click.
        if (last != null && now - last < DELAY) return true;
        LAST.put(id, now);
        return false;
    }
}
