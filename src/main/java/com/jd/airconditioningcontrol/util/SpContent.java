package com.jd.airconditioningcontrol.util;

/**
 * Keys of the values kept with SP.
 */
public class SpContent {
    // "1" logged in, "0" not
    public static final String isLogin = "isLogin";
    // bearer token of the signed-in user
    public static final String userToken = "userToken";
    // push registration id
    public static final String REGISTERID = "REGISTERID";
    // "0" privacy policy not yet accepted, "1" accepted
    public static final String IsShowDialog = "IsShowDialog";
    // DevId of the current family's device
    public static final String defaultMac = "defaultMac";
    /**
     * Use these keys with SP.put and SP.get. The default passed to get must have the same type as
     * the stored value.
     */
    public static final String familyId = "familyId";
    public static final String familyName = "familyName";
}
