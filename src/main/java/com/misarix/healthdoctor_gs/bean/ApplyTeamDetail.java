package com.misarix.healthdoctor_gs.bean;

import java.util.List;

/**
 * A team applied for and not yet approved, with the doctors chosen for it.
 */
public class ApplyTeamDetail {

    private String name;
    private String domain;
    private String desc;
    private List<TeamDetail.TeamDoctor> doctors;

    public String getName() {
        return name;
    }

    public String getDomain() {
        return domain;
    }

    public String getDesc() {
        return desc;
    }

    public List<TeamDetail.TeamDoctor> getDoctors() {
        return doctors;
    }
}
