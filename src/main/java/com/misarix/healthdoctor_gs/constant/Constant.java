/*
 * Holds shared key strings, and each value equals the constant's own name.
 */
package com.misarix.healthdoctor_gs.constant;

public class Constant {
    /**
     * 打开时显示第几页
     */
    public static final String CURRENT_ITEM = "CURRENT_ITEM";
}
