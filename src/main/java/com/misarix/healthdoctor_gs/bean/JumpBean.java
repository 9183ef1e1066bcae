package com.misarix.healthdoctor_gs.bean;

/**
 * Message sent by a web page through the JS bridge.
 */
public class JumpBean {

    private String code;

    public String getCode() {
        return code;
    }
}
