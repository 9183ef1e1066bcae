package com.misarix.healthdoctor_gs.bean;

/**
 * Answer of nlogin; also posted on EventBus after a login.
 */
public class LoginInfo {

    private String token;

    public String getToken() {
        return token;
    }
}
