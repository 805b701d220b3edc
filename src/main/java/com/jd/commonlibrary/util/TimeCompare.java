// The maker's common library (input checks), written here with only the members the app calls.
package com.jd.commonlibrary.util;

public class TimeCompare {
    /** A mainland-China mobile number: 11 digits starting with 1. */
    public static boolean isTelPhoneNumber(String number) {
        // matches must cover the whole string. A null number throws NullPointerException.
        return number.matches("1\\d{10}");
    }
}
