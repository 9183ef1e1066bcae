/*
 * Holds a team profile read-only: name, domain and description text, a float star rating, the sign
 * count and sign limit, judge and good counts, the state code, member doctors, and tags reused
 * from DoctorEvaluation.Tag. Nothing here compares signNum with signLimit or derives any other
 * figure from the counts.
 */
package com.misarix.healthdoctor_gs.bean;

import java.util.List;

/**
 * A team with its doctors and tags. state is the doctor's own relation to it: 0 none, 1 applied, 2 invited,
 * 3 member, 4 leader.
 */
public class TeamDetail {

    private String name;
    private String domain;
    private String desc;
    private float star;
    private int signNum;
    private int signLimit;
    private int judgeNum;
    /**
     * These are raw counts; a rate such as goodNum / judgeNum is not computed here, and as int
     * division it would throw when judgeNum is 0.
     */
    private int goodNum;
    private int state;
    private List<TeamDoctor> doctors;
    private List<DoctorEvaluation.Tag> tags;

    public String getName() {
        return name;
    }

    public String getDomain() {
        return domain;
    }

    public String getDesc() {
        return desc;
    }

    public float getStar() {
        return star;
    }

    public int getSignNum() {
        return signNum;
    }

    public int getSignLimit() {
        return signLimit;
    }

    public int getJudgeNum() {
        return judgeNum;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public int getState() {
        return state;
    }

    public List<TeamDoctor> getDoctors() {
        return doctors;
    }

    public List<DoctorEvaluation.Tag> getTags() {
        return tags;
    }

    public static class TeamDoctor {
        /**
         * The id is a long here, while Team and TeamListInfo use int ids.
         */
        private long id;
        private String name;
        private String headImg;
        private String hospitalProName;
        /**
         * This is an int rather than a boolean, and it reads 0 when absent.
         */
        private int isLeader;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getHospitalProName() {
            return hospitalProName;
        }

        public int getIsLeader() {
            return isLeader;
        }
    }
}
