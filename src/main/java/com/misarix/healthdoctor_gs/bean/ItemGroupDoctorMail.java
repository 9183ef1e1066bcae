package com.misarix.healthdoctor_gs.bean;

import java.io.Serializable;

/**
 * A doctor of the family-doctor directory. addReduceType 1/2 marks the add/remove cells of a member grid.
 */
public class ItemGroupDoctorMail implements Serializable {

    public long id;
    public long doctorId;
    public String name;
    public String headImg;
    public String hospitalName;
    public String professName;
    public String emchartName;
    public int identify;
    public int addReduceType;
    public boolean check;
    public boolean tag;

    public ItemGroupDoctorMail(int addReduceType) {
        this.addReduceType = addReduceType;
    }
}
