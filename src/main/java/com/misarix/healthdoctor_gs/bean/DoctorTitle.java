package com.misarix.healthdoctor_gs.bean;

/**
 * A doctor's title (职称) that the certification form offers.
 */
public class DoctorTitle {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
