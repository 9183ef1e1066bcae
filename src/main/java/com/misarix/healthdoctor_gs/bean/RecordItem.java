package com.misarix.healthdoctor_gs.bean;

/**
 * One device check of a resident (一体机、中医仪、穿戴设备), as record/data lists it.
 */
public class RecordItem {
    public long id;
    public String machineName;
    public String orgName;
    public String checkTime;
}
