package com.misarix.healthdoctor_gs.bean;

/**
 * Login request fields, each with a setter so a caller can fill them one by one before sending.
 */
public class NLoginRequest {

    private String origin;
    private String loginName;
    private String pwd;
    /**
     * cid is sent with the credentials.
     */
    private String cid;

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
