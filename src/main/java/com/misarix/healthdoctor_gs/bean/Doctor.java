package com.misarix.healthdoctor_gs.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A doctor kept in the local store; username is the doctor's chat id (column em_id).
 */
@DatabaseTable(tableName = "doctor")
public class Doctor {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "em_id")
    private String username;
    @DatabaseField(columnName = "doctor_name")
    private String doctorName;
    @DatabaseField(columnName = "doctor_img")
    private String doctorImg;

    public String getUsername() {
        return username;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorImg() {
        return doctorImg;
    }
}
