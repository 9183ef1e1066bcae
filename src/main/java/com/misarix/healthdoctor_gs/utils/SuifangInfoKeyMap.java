/*
 * Translates numeric option codes stored as strings into the Chinese labels shown for follow-up
 * visit records, with one lookup table per record field. Each table is a public static HashMap
 * that is filled once in its own static block when the class loads. Keys are the strings "1", "2"
 * and so on, not integers, so a lookup needs the code in string form. An unknown code, or an
 * Integer key, makes get return null.
 */
package com.misarix.healthdoctor_gs.utils;

import java.util.HashMap;

public class SuifangInfoKeyMap {
    /**
     * Visit way: "1" is clinic, "2" is home and "3" is phone.
     */
    public   static HashMap<String ,String> visitWayMap =new HashMap<>();
    static {
        visitWayMap.put("1", "门诊");
        visitWayMap.put("2", "家庭");
        visitWayMap.put("3","电话");
    }

    public   static HashMap<String ,String> symptomMap =new HashMap<>();
    static {
        // Codes "1" through "17" are all listed, and "1" (no symptoms) sits in the same table as
        // the real symptoms. A caller can therefore look up each selected code on its own.
        symptomMap.put("1", "无症状");
        symptomMap.put("2", "多饮");
        symptomMap.put("3", "多食");
        symptomMap.put("4","多尿");
        symptomMap.put("5", "视力模糊");
        symptomMap.put("6", "感染");
        symptomMap.put("7","手脚麻木");
        symptomMap.put("8", "下肢浮肿");
        symptomMap.put("9", "体重明显下降");
        symptomMap.put("10", "头痛头晕");
        symptomMap.put("11", "恶心呕吐");
        symptomMap.put("12", "眼花耳鸣");
        symptomMap.put("13","呼吸困难");
        symptomMap.put("14", "心悸胸闷");
        symptomMap.put("15", "鼻衄出血不止");
        symptomMap.put("16", "四肢发麻");
        symptomMap.put("17", "下肢水肿");

    }

    public   static HashMap<String ,String> pulsationMap =new HashMap<>();
    static {
        pulsationMap.put("1", "触及正常");
        pulsationMap.put("2", "双侧减弱");
        pulsationMap.put("3", "左侧减弱");
        pulsationMap.put("4","右侧减弱");
        pulsationMap.put("5", "双侧消失");
        pulsationMap.put("6", "左侧消失");
        pulsationMap.put("7", "右侧消失");

    }

    public   static HashMap<String ,String> saltMap =new HashMap<>();
    static {
        saltMap.put("1", "轻");
        saltMap.put("2", "中");
        saltMap.put("3","重");

    }

    public   static HashMap<String ,String> mentalityMap =new HashMap<>();
    static {
        // mentalityMap and patientComplianceMap hold the same three labels under the same keys,
        // but each is its own map object.
        mentalityMap.put("1", "良好");
        mentalityMap.put("2", "一般");
        mentalityMap.put("3", "差");
    }

    public   static HashMap<String ,String> patientComplianceMap =new HashMap<>();
    static {
        patientComplianceMap.put("1", "良好");
        patientComplianceMap.put("2", "一般");
        patientComplianceMap.put("3", "差");
    }

    public   static HashMap<String ,String> medicationComplianceMap =new HashMap<>();
    static {
        medicationComplianceMap.put("1", "规律");
        medicationComplianceMap.put("2", "间断");
        medicationComplianceMap.put("3", "不服药");
    }

    public   static HashMap<String ,String> adrMap =new HashMap<>();
    static {
        // The only codes here are "1" for none and "2" for present. Any other code returns null.
        adrMap.put("1", "无");
        adrMap.put("2", "有");
    }

    public   static HashMap<String ,String> hypoglycemiaMap =new HashMap<>();
    static {
        hypoglycemiaMap.put("1", "无");
        hypoglycemiaMap.put("2", "偶尔");
        hypoglycemiaMap.put("3", "频繁");
    }

    /**
     * Four result categories, keyed "1" to "4".
     */
    public   static HashMap<String ,String> categoryMap =new HashMap<>();
    static {
        categoryMap.put("1", "控制满意");
        categoryMap.put("2", "控制不意");
        categoryMap.put("3", "不良反应");
        categoryMap.put("4", "并发症");
    }


}
