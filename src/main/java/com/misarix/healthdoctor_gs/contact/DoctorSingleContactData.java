/*
 * ORMLite row for table doctor_single with String columns id, name, icon and em_id, where id is
 * the primary key. Setters cover all four fields, but only name and icon have getters, so id and
 * em_id cannot be read back through this class.
 */
package com.misarix.healthdoctor_gs.contact;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A doctor of the family-doctor directory kept in the local store, keyed by the doctor id.
 */
@DatabaseTable(tableName = "doctor_single")
public class DoctorSingleContactData {

    @DatabaseField(id = true, columnName = "id")
    private String id;
    @DatabaseField(columnName = "name")
    private String name;
    @DatabaseField(columnName = "icon")
    private String icon;
    @DatabaseField(columnName = "em_id")
    private String emId;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setEmId(String emId) {
        this.emId = emId;
    }
}
