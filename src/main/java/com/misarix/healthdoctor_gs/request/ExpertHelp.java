package com.misarix.healthdoctor_gs.request;

/**
 * An expert consultation request: sent as JSON body and read back in lists.
 */
public class ExpertHelp {

    public long doctorId;
    public long accountId;
    public String content;
}
