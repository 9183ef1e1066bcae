// Stand-in for the Hyphenate (Easemob) IM SDK (com.hyphenate.chat): the groups, kept in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroupManager {
    private final List<EMGroup> groups = new ArrayList<>();

    /** The SDK loads them from its database; here they live in memory already. */
    public void loadAllGroups() {
    }

    /** There is no IM server: the joined groups are the ones held here. */
    public List<EMGroup> getJoinedGroupsFromServer() {
        return groups;
    }
}
