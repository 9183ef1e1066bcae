/*
 * Fields of a certification change, all given to the constructor in declaration order and then
 * only read.
 */
package com.misarix.healthdoctor_gs.bean;

/**
 * Fields of a certification change, in the order HttpService.signChange sends them.
 */
public class CertifiChange {

    private String name;
    private String profImg;
    private String profType;
    private String profId;
    private String hospitalId;
    private String deptId;
    private String workyear;

    /**
     * Every value is a String, so ids such as hospitalId and deptId travel as text. The seven
     * arguments fill the fields one to one.
     */
    public CertifiChange(String name, String profImg, String profType, String profId, String hospitalId, String deptId, String workyear) {
        this.name = name;
        this.profImg = profImg;
        this.profType = profType;
        this.profId = profId;
        this.hospitalId = hospitalId;
        this.deptId = deptId;
        this.workyear = workyear;
    }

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

    public String getDeptId() {
        return deptId;
    }

    public String getWorkyear() {
        return workyear;
    }
}
