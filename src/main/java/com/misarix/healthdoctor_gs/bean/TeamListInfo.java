/*
 * Holds one row of a team list read-only: an int id, name, head image, domain, leader name, a
 * float star rating, and int counts of signings and members. Unset fields read as 0, 0.0f or null,
 * so a missing star rating shows as zero.
 */
package com.misarix.healthdoctor_gs.bean;

public class TeamListInfo {

    private int id;
    private String name;
    private String headImg;
    private String domain;
    private String leaderName;
    private float star;
    private int signNum;
    private int memberNum;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getDomain() {
        return domain;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public float getStar() {
        return star;
    }

    public int getSignNum() {
        return signNum;
    }

    public int getMemberNum() {
        return memberNum;
    }
}
