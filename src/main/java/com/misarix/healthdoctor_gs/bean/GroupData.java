package com.misarix.healthdoctor_gs.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A resident group: a server answer and a local table row (column id), which GroupMember's group
 * column refers to.
 */
@DatabaseTable(tableName = "group_data")
public class GroupData {

    @DatabaseField(id = true, columnName = "id")
    private long id;
    @DatabaseField(columnName = "name")
    private String name;

    public String getName() {
        return name;
    }
}
