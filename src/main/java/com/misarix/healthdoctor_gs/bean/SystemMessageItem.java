package com.misarix.healthdoctor_gs.bean;

/**
 * A system message of the doctor's inbox (doctor/inmess).
 */
public class SystemMessageItem {

    private String title;
    private String content;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
