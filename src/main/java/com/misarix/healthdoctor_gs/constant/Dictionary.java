/*
 * Maps disease codes to display names through a single static HashMap that is filled once in the
 * static block, and joins several codes into one display string.
 */
package com.misarix.healthdoctor_gs.constant;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * 病史代码（健康档案“既往史-疾病”的编号）与名称
 */
public class Dictionary {
    /**
     * Filled at class load and never changed afterwards; lookups use the trimmed code string as
     * the key.
     */
    private static HashMap<String, String> diseaseMap = new HashMap<>();

    static {
        diseaseMap.put("1", "无");
        diseaseMap.put("2", "高血压");
        diseaseMap.put("3", "糖尿病");
        diseaseMap.put("4", "冠心病");
        diseaseMap.put("5", "慢性阻塞性肺疾病");
        diseaseMap.put("6", "恶性肿瘤");
        diseaseMap.put("7", "脑卒中");
        diseaseMap.put("8", "严重精神障碍");
        diseaseMap.put("9", "结核病");
        diseaseMap.put("10", "肝炎");
        diseaseMap.put("11", "其他法定传染病");
        diseaseMap.put("12", "职业病");
        diseaseMap.put("13", "其他");
    }

    /**
     * 逗号分隔的代码转成名称，如 "2,3" 为 "高血压、糖尿病"；不认识的代码原样显示，空为 "无"
     */
    public static String getName(String codes) {
        if (TextUtils.isEmpty(codes)) {
            return "无";
        }
        StringBuilder names = new StringBuilder();
        // split keeps inner empty pieces, so "2,,3" yields an empty code, which is shown as
        // nothing between two 、 separators: "高血压、、糖尿病".
        for (String code : codes.split(",")) {
            String name = diseaseMap.get(code.trim());
            if (names.length() > 0) {
                names.append("、");
            }
            // An unknown code falls back to the trimmed code itself, so "2, 99" gives "高血压、99".
            names.append(name != null ? name : code.trim());
        }
        return names.toString();
    }
}
