package com.misarix.healthdoctor_gs.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A message of a resident group kept in the local store, found by group_id.
 */
@DatabaseTable(tableName = "group_message")
public class GroupMessage {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "group_id")
    private long groupId;
}
