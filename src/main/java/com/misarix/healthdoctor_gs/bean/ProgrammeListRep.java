/*
 * Holds one programme entry read-only: long account, user and record ids, a record number, int
 * codes for type, state and signed, a name and the creation time as text. It implements
 * Serializable so it can ride in an Intent extra, and because every field is a primitive or a
 * String, default serialization covers the whole object.
 */
package com.misarix.healthdoctor_gs.bean;

import java.io.Serializable;

/**
 * A resident's health programme; passed to HealthyProgramActivity as "whoPar".
 */
public class ProgrammeListRep implements Serializable {

    private long accountId;
    private long userId;
    private long recordId;
    private String recordNo;
    private int type;
    private int state;
    private int signed;
    private String name;
    private String createTime;

    public long getAccountId() {
        return accountId;
    }

    public long getUserId() {
        return userId;
    }

    public long getRecordId() {
        return recordId;
    }

    public String getRecordNo() {
        return recordNo;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public int getSigned() {
        return signed;
    }

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }
}
