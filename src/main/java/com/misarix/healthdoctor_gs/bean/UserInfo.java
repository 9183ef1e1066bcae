package com.misarix.healthdoctor_gs.bean;

/**
 * A resident as account/detail (a signed one) or sign/apply/detail (an applicant, with the team
 * applied to) answers.
 */
public class UserInfo {

    private String userName;
    private String headImg;
    private String sex;
    private int age;
    private String phone;
    private String address;
    private long teamId;

    public String getUserName() {
        return userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public long getTeamId() {
        return teamId;
    }
}
