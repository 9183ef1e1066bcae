/*
 * Unit tests checking that TimeUtils.getYM(index) gives the yyyy-MM text of the month index months
 * from now, and that SuifangInfoKeyMap maps code strings to their labels.
 */
package com.misarix.healthdoctor_gs.utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void getYMStepsMonthsAcrossYears() {
        // Offsets of up to 30 months either way cross at least two year boundaries in each
        // direction.
        for (int index = -30; index <= 30; index++) {
            Calendar month = Calendar.getInstance();
            month.set(Calendar.DAY_OF_MONTH, 1);
            month.add(Calendar.MONTH, index);
            assertEquals("index " + index, new SimpleDateFormat("yyyy-MM").format(month.getTime()), TimeUtils.getYM(index));
        }
    }

    @Test
    public void suifangCodesGiveTheirLabels() {
        assertEquals("无症状", SuifangInfoKeyMap.symptomMap.get("1"));
        assertEquals("多饮", SuifangInfoKeyMap.symptomMap.get("2"));
        assertEquals("电话", SuifangInfoKeyMap.visitWayMap.get("3"));
    }
}
