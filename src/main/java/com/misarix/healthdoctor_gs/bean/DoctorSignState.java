/*
 * Read-only view of a submitted certification.
 */
package com.misarix.healthdoctor_gs.bean;

/**
 * The doctor's certification as submitted: the fields of doctorSign/signChange plus the names of
 * the hospital and department.
 */
public class DoctorSignState {

    /**
     * These are the seven CertifiChange fields in the same order, with hospitalName and deptName
     * added so the form can show names as well as the text ids.
     */
    private String name;
    private String profImg;
    private String profType;
    private String profId;
    private String hospitalId;
    private String hospitalName;
    private String deptId;
    private String deptName;
    private String workyear;

    public String getName() {
        return name;
    }

    public String getProfImg() {
        return profImg;
    }

    public String getProfType() {
        return profType;
    }

    public String getProfId() {
        return profId;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getWorkyear() {
        return workyear;
    }
}
