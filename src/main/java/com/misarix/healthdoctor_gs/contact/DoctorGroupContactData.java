/*
 * Mutable ORMLite row for table doctor_group with three String columns, group_id, name and em_id,
 * each having a getter and a setter. group_id is the primary key, so a given group id maps to at
 * most one row, and the name and em_id are stored alongside it unchanged.
 */
package com.misarix.healthdoctor_gs.contact;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A doctor chat group kept in the local store, keyed by the server's group id (group_id).
 */
@DatabaseTable(tableName = "doctor_group")
public class DoctorGroupContactData {

    @DatabaseField(id = true, columnName = "group_id")
    private String groupId;
    @DatabaseField(columnName = "name")
    private String name;
    @DatabaseField(columnName = "em_id")
    private String emId;

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public String getEmId() {
        return emId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmId(String emId) {
        this.emId = emId;
    }
}
