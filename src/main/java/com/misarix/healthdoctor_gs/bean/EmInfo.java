package com.misarix.healthdoctor_gs.bean;

/**
 * Chat account of the logged-in doctor.
 */
public class EmInfo {

    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
