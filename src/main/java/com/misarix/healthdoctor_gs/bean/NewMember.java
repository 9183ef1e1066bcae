package com.misarix.healthdoctor_gs.bean;

/**
 * A doctor's request to join one of the leader's teams, or the leader's invitation to him. state 0 open, 1 agreed, 2 refused.
 */
public class NewMember {

    private int teamId;
    private String teamName;
    private long doctorId;
    private String name;
    private String headImg;
    private String hospitalProName;
    private int state;

    public int getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public long getDoctorId() {
        return doctorId;
    }

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getHospitalProName() {
        return hospitalProName;
    }

    public int getState() {
        return state;
    }
}
