/*
 * Write-only holder whose five setters fill the app id, fm, record id, user id and token. There
 * are no getters, so nothing in this class reads the values back, and the private fields can only
 * be read through reflection.
 */
package com.misarix.healthdoctor_gs.bean;

/**
 * Arguments of the report web page's bx_recordView call.
 */
public class WebBxReport {

    private String appId;
    private String fm;
    private long recordId;
    private long userId;
    private String token;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setFm(String fm) {
        this.fm = fm;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
