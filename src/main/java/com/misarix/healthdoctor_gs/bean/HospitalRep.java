/*
 * A hospital with an int id and a name.
 */
package com.misarix.healthdoctor_gs.bean;

public class HospitalRep {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
