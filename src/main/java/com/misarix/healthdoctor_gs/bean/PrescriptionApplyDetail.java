package com.misarix.healthdoctor_gs.bean;

import java.util.List;

/**
 * One prescription application with its remark and medicine list.
 */
public class PrescriptionApplyDetail {

    private int id;
    private String name;
    private String disease;
    private String remark;
    private String createTime;
    /**
     * status is an int code.
     */
    private int status;
    /**
     * medicines holds the MedBean lines of the application; it can be null if the answer has none.
     */
    private List<MedBean> medicines;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisease() {
        return disease;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public List<MedBean> getMedicines() {
        return medicines;
    }
}
