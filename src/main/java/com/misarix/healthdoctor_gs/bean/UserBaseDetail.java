/*
 * Holds a resident profile read-only, with every field a String: name, sex, birthday, ID card,
 * phone, address and disease codes. The birthday is never parsed to a date, and medicalHistory
 * shows names rather than codes only after Dictionary.getName turns, for example, "2,3" into
 * names.
 */
package com.misarix.healthdoctor_gs.bean;

/**
 * A resident's base profile (account/detail). medicalHistory: disease codes, comma separated (see
 * constant/Dictionary).
 */
public class UserBaseDetail {

    private String userName;
    private String sex;
    private String birthday;
    private String idCard;
    private String phone;
    private String address;
    private String medicalHistory;

    public String getUserName() {
        return userName;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getMedicalHistory() {
        return medicalHistory;
    }
}
