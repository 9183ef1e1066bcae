package com.misarix.healthdoctor_gs.pojo;

/**
 * One check-up report (体检报告) in a resident's list.
 */
public class HealthRecordList {
    public long id;
    public String name;
    public String orgName;
    public String checkTime;
}
