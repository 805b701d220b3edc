/*
 * Plain holder for invitation details: creation time, inviter user id and family id as strings,
 * plus an admin flag.
 */
package com.jd.airconditioningcontrol.ui.home.bean;

public class InvriteBean {

    private String createTime;
    private String inviterUserID;
    private String familyID;
    /**
     * Primitive boolean, so it reads false until set; unlike a Boolean it cannot show that the
     * value was never provided.
     */
    private boolean admin;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getInviterUserID() {
        return inviterUserID;
    }

    public void setInviterUserID(String inviterUserID) {
        this.inviterUserID = inviterUserID;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public String getFamilyID() {
        return familyID;
    }

    public void setFamilyID(String familyID) {
        this.familyID = familyID;
    }
}
