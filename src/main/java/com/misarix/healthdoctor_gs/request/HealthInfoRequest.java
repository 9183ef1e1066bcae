/*
 * Carries pageNo, classify, pageSize and type, all as strings, fixed at construction and read
 * through getters. It has no logic, so the caller must turn paging numbers into text.
 */
package com.misarix.healthdoctor_gs.request;

public class HealthInfoRequest {

    private String pageNo;
    private String classify;
    private String pageSize;
    private String type;

    public HealthInfoRequest(String pageNo, String classify, String pageSize, String type) {
        this.pageNo = pageNo;
        this.classify = classify;
        this.pageSize = pageSize;
        this.type = type;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getClassify() {
        return classify;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getType() {
        return type;
    }
}
