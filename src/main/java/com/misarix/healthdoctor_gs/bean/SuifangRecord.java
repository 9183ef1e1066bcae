/*
 * Read-only list entry for a follow-up, holding an int id, the visit number and creation time as
 * text, and an int status, each defaulting to 0 or null.
 */
package com.misarix.healthdoctor_gs.bean;

public class SuifangRecord {

    private int id;
    private String visitNo;
    private String createTime;
    private int status;

    public int getId() {
        return id;
    }

    public String getVisitNo() {
        return visitNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }
}
