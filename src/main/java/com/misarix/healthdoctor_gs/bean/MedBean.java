package com.misarix.healthdoctor_gs.bean;

/**
 * One medicine of a prescription: name, amount and usage, all as text and all settable.
 */
public class MedBean {

    private String name;
    private String num;
    private String uses;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUses() {
        return uses;
    }

    public void setUses(String uses) {
        this.uses = uses;
    }
}
