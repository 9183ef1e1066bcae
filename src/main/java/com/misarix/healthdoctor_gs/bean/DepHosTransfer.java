package com.misarix.healthdoctor_gs.bean;

import java.io.Serializable;

/**
 * A hospital or department picked in DepartmentHospitalActivity, passed back through intents.
 */
public class DepHosTransfer implements Serializable {

    private String name;
    private String id;

    public DepHosTransfer(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
