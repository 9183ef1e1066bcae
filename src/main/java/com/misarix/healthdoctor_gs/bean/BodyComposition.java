package com.misarix.healthdoctor_gs.bean;

/**
 * The body composition (人体成分) of a device record.
 */
public class BodyComposition {
    public String checkTime;
    public String height;
    public String weight;
    public String bmi;
    public String fatRate;
    public String muscleRate;
    public String waterRate;
    public String advice;
}
