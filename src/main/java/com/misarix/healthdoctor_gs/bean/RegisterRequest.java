/*
 * Mutable request body for registration, made of origin, mcode, login name and login password,
 * each a String written and read through its own setter and getter. Nothing here validates or
 * encodes the values, and any field left unset stays null.
 */
package com.misarix.healthdoctor_gs.bean;

public class RegisterRequest {

    private String origin;
    private String mcode;
    private String loginName;
    private String loginPwd;

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getMcode() {
        return mcode;
    }

    public void setMcode(String mcode) {
        this.mcode = mcode;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }
}
