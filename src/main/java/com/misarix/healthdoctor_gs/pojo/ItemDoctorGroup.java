/*
 * Plain data for one doctor group: id, name and emchatGroupId.
 */
package com.misarix.healthdoctor_gs.pojo;

public class ItemDoctorGroup {

    public long id;
    public String name;
    public String emchatGroupId;
}
