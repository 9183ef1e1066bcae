/*
 * Plain public fields for a check-up report and its result items, with no logic. Each Item keeps
 * its value, unit and normal range as text.
 */
package com.misarix.healthdoctor_gs.pojo;

import java.util.List;

/**
 * A check-up report with its items.
 */
public class HealthCheckRecordDetail {
    public String name;
    public String orgName;
    public String checkTime;
    public String summary;
    public List<Item> items;

    public static class Item {
        public String name;
        public String value;
        public String unit;
        public String normalRange;
    }
}
