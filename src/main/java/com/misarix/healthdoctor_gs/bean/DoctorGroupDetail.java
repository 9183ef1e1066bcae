package com.misarix.healthdoctor_gs.bean;

import java.util.List;

/**
 * A doctor group's name and its members, all public fields.
 */
public class DoctorGroupDetail {

    public String name;
    public List<ItemGroupDoctorMail> memberList;
}
