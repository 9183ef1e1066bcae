package com.misarix.healthdoctor_gs.bean;

/**
 * Signing statistics; the counts go straight into TextViews.
 */
public class SignTotal {

    private String usernum;
    private String sernum;

    public String getUsernum() {
        return usernum;
    }

    public String getSernum() {
        return sernum;
    }
}
