package com.misarix.healthdoctor_gs.pojo;

/**
 * Body of the group rename request.
 */
public class PutDoctorGroupNameRes {

    public long id;
    public long doctorId;
    public String groupName;
}
