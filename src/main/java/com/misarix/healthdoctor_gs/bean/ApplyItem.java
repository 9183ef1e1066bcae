/*
 * A signing application with two separate ids: the applicant's account (accoutId) and the
 * application itself (applyId). It also holds the team applied to.
 */
package com.misarix.healthdoctor_gs.bean;

/**
 * A resident's signing application. accoutId keeps the spelling its callers use.
 */
public class ApplyItem {

    private long accoutId;
    private long applyId;
    private String name;
    private String headImg;
    /**
     * state is an int code read as it comes.
     */
    private int state;
    private long teamId;

    public long getAccoutId() {
        return accoutId;
    }

    public long getApplyId() {
        return applyId;
    }

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getState() {
        return state;
    }

    public long getTeamId() {
        return teamId;
    }
}
