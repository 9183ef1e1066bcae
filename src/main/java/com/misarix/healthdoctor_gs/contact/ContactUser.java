/*
 * Server form of a signed resident, read-only: long account and team ids, user and nick names, a
 * head image, a tag list, emchatName, a group id and an int myuser. The matching ContactData
 * columns are all Strings, so copying into it has to turn the numbers and the tag list into text.
 */
package com.misarix.healthdoctor_gs.contact;

import java.util.List;

/**
 * A signed resident as the server lists it; ContactManager copies it into ContactData.
 */
public class ContactUser {

    private long accountId;
    private String userName;
    private String nickName;
    private String headImg;
    private List<String> tags;
    private String emchatName;
    private String groupId;
    private int myuser;
    private long teamId;

    public long getAccountId() {
        return accountId;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getEmchatName() {
        return emchatName;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getMyuser() {
        return myuser;
    }

    public long getTeamId() {
        return teamId;
    }
}
