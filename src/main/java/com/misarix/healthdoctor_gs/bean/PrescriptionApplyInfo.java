package com.misarix.healthdoctor_gs.bean;

/**
 * A resident's application for a long-term prescription; status 0 待审核, 1 已通过, 2 已拒绝.
 */
public class PrescriptionApplyInfo {

    private int id;
    private String name;
    private String disease;
    private String createTime;
    private int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisease() {
        return disease;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }
}
