package com.misarix.healthdoctor_gs.request;

/**
 * A health guidance: sent as JSON body and read back in lists.
 */
public class AccountSuggest {

    public long doctorId;
    public long accountId;
    public String symptom;
    public String suggest;
}
