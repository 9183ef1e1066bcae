/*
 * A group member from the server: account id and member id.
 */
package com.misarix.healthdoctor_gs.bean;

public class GroupMemberResponse {

    private long accountId;
    private long menberId;

    public long getAccountId() {
        return accountId;
    }

    public long getMenberId() {
        return menberId;
    }
}
