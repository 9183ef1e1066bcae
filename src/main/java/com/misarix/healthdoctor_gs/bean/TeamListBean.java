package com.misarix.healthdoctor_gs.bean;

import java.util.List;

/**
 * The doctor's teams: created and approved, created and still under review, joined.
 */
public class TeamListBean {

    private List<Team> createNormal;
    private List<Team> createAbnormal;
    private List<Team> join;

    public List<Team> getCreateNormal() {
        return createNormal;
    }

    public List<Team> getCreateAbnormal() {
        return createAbnormal;
    }

    public List<Team> getJoin() {
        return join;
    }
}
