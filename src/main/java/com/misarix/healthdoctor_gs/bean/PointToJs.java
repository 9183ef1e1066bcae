package com.misarix.healthdoctor_gs.bean;

/**
 * Data handed to the points web page.
 */
public class PointToJs {

    private String token;
    private String appKey;
    private String name;
    private String headImg;

    /**
     * No getters exist, so the constructor is the only place in Java code that sets these four
     * values.
     */
    public PointToJs(String token, String appKey, String name, String headImg) {
        this.token = token;
        this.appKey = appKey;
        this.name = name;
        this.headImg = headImg;
    }
}
