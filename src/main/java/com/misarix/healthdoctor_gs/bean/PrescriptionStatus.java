/*
 * Read-only pair of an int id and an int status code; both read 0 if never filled.
 */
package com.misarix.healthdoctor_gs.bean;

public class PrescriptionStatus {

    private int id;
    private int status;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
