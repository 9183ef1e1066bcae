/*
 * Holds one prescription read-only: an int id, a name, the prescribing doctor, the creation time
 * as text and a list of MedBean entries. It has no setters, so any field that is never filled
 * stays 0 or null.
 */
package com.misarix.healthdoctor_gs.bean;

import java.util.List;

public class PrescriptionDetail {

    private int id;
    private String name;
    private String doctorName;
    private String createTime;
    private List<MedBean> medicines;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<MedBean> getMedicines() {
        return medicines;
    }
}
