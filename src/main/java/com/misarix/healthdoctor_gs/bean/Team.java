/*
 * Read-only team summary of an int id, a display name and a head image string; any unset field
 * stays 0 or null.
 */
package com.misarix.healthdoctor_gs.bean;

public class Team {

    private int id;
    private String name;
    private String headImg;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }
}
