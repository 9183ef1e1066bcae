package com.misarix.healthdoctor_gs.bean;

/**
 * Data handed to the article web page.
 */
public class UserToJs {

    private String token;
    private String appKey;
    private String id;

    public UserToJs(String token, String appKey, String id) {
        this.token = token;
        this.appKey = appKey;
        this.id = id;
    }
}
