package com.misarix.healthdoctor_gs.bean;

/**
 * A doctor that can be picked into a team (doctor/list).
 */
public class TeamDoctorIcon {

    private long id;
    private String name;
    private String hospitalProName;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHospitalProName() {
        return hospitalProName;
    }
}
