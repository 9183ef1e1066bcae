package com.misarix.healthdoctor_gs.bean;

/**
 * A page of one measurement's history: type is the fromWhere code (0 血压 ... 8 其他).
 */
public class HistoryCheckRequest {
    private long userId;
    private int type;
    private int pageNo;
    private int pageSize;

    public HistoryCheckRequest(long userId, int type, int pageNo, int pageSize) {
        this.userId = userId;
        this.type = type;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public long getUserId() {
        return userId;
    }

    public int getType() {
        return type;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }
}
