package com.misarix.healthdoctor_gs.request;

/**
 * Body of the doctor-group create/add/remove requests; id is the group.
 */
public class DoctorGroupHander {

    public long id;
    public long doctorId;
    public Long[] memberIds;
}
