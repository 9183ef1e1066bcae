/*
 * Mutable view model for one list row, holding an id, the type code, name, icon, a counter, a tag
 * list and three flags. Every field is set through a setter and read back through a getter, with
 * no checks in between. Header rows and item rows share this class and differ only in the header
 * flag, and every field keeps its Java default until it is set.
 */
package com.misarix.healthdoctor_gs.contact;

import java.util.List;

/**
 * One row of ContactFragment's lists. type: 0 resident or team, 1 new members, 2 new teams (or a
 * resident group), 5 group chats, 6 doctor directory; header marks a section header.
 */
public class ContactInfo {

    private long id;
    private int type;
    private String name;
    private String icon;
    /**
     * A plain count with no bound; it reads 0 until set.
     */
    private int num;
    /**
     * Holds the tags as a list, unlike ContactData, which stores them as JSON text; it stays null
     * until set.
     */
    private List<String> tags;
    private boolean header;
    /**
     * Both canEdit and apply start false and change only through their setters.
     */
    private boolean canEdit;
    private boolean apply;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public boolean isApply() {
        return apply;
    }

    public void setApply(boolean apply) {
        this.apply = apply;
    }
}
