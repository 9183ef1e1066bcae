/*
 * Mutable local-store row for a signed resident, mapped onto table contact by ORMLite annotations.
 * Every column is a String, so numeric ids are stored as text. Each field has a setter, and every
 * field except myuser has a getter, so myuser can be written but not read back through this class.
 */
package com.misarix.healthdoctor_gs.contact;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A signed resident kept in the local store. The account id (text) is the row id, column user_id,
 * which GroupMember's user column refers to. tags holds the resident's tag list as JSON text.
 */
@DatabaseTable(tableName = "contact")
public class ContactData {

    /**
     * id = true makes user_id the primary key, so no two rows can share one user id.
     */
    @DatabaseField(id = true, columnName = "user_id")
    private String id;
    @DatabaseField(columnName = "name")
    private String name;
    @DatabaseField(columnName = "icon")
    private String icon;
    @DatabaseField(columnName = "tags")
    private String tags;
    @DatabaseField(columnName = "em_id")
    private String emId;
    @DatabaseField(columnName = "group_id")
    private String groupId;
    /**
     * myuser is stored as text even though ContactUser carries it as an int.
     */
    @DatabaseField(columnName = "myuser")
    private String myuser;
    /**
     * team_id likewise stores ContactUser's long team id as text.
     */
    @DatabaseField(columnName = "team_id")
    private String teamId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getEmId() {
        return emId;
    }

    public void setEmId(String emId) {
        this.emId = emId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMyuser(String myuser) {
        this.myuser = myuser;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
