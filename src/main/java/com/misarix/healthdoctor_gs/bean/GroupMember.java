/*
 * A row of the group_member table, filled only through its setters.
 */
package com.misarix.healthdoctor_gs.bean;

import com.misarix.healthdoctor_gs.contact.ContactData;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Links a local resident (user_id) to a local group (group_id); menberId is the server's member id.
 */
@DatabaseTable(tableName = "group_member")
public class GroupMember {

    /**
     * ORMLite assigns this key on insert.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * As a foreign field, the column stores only the key of the given GroupData, so that group
     * must have its id set. The user column below works the same way.
     */
    @DatabaseField(foreign = true, columnName = "group_id")
    private GroupData group;
    @DatabaseField(foreign = true, columnName = "user_id")
    private ContactData user;
    /**
     * Stored apart from the user link, so the server's member id stays with the row.
     */
    @DatabaseField(columnName = "menber_id")
    private long menberId;

    public void setGroup(GroupData group) {
        this.group = group;
    }

    public void setUser(ContactData user) {
        this.user = user;
    }

    public void setMenberId(long menberId) {
        this.menberId = menberId;
    }
}
