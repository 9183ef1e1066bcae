package com.misarix.healthdoctor_gs.bean;

/**
 * The doctor's own request to join a team, or a team's invitation to him. state 0 open, 1 agreed, 2 refused.
 */
public class NewTeam {

    private int teamId;
    private String name;
    private String headImg;
    private String leaderName;
    private int state;

    public int getTeamId() {
        return teamId;
    }

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public int getState() {
        return state;
    }
}
