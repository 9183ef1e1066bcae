package com.misarix.healthdoctor_gs.bean;

/**
 * The evaluation of one measurement (血压、血糖、血氧、心率) of a device record.
 */
public class CommonHealthData {
    public String checkTime;
    public String value;
    public String unit;
    public String result;
    public String normalRange;
    public String advice;
}
