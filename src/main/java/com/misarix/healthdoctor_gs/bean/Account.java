/*
 * Holds the logged-in doctor's profile and exposes only getters.
 */
package com.misarix.healthdoctor_gs.bean;

/**
 * The logged-in doctor. hospitalId is null until the doctor is certified; atte is the certification state.
 */
public class Account {

    private int id;
    private String name;
    private String headImg;
    private String newHeadImg;
    private String phoneNumber;
    private String prof;
    /**
     * Integer rather than int, so the value can be null; code that unboxes it must check for null
     * first.
     */
    private Integer hospitalId;
    private String hospitalName;
    /**
     * atte is a plain int and cannot be null, unlike hospitalId.
     */
    private int atte;
    private String regionName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNewHeadImg() {
        return newHeadImg;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProf() {
        return prof;
    }

    public Integer getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public int getAtte() {
        return atte;
    }

    public String getRegionName() {
        return regionName;
    }
}
