package com.misarix.healthdoctor_gs.bean;

/**
 * One entry of a measurement's history; value holds "收缩压/舒张压" for blood pressure.
 */
public class CommonHistroyReponse {
    public String checkTime;
    public String value;
    public String unit;
    public String result;
}
