/*
 * Converts fen to a yuan string by exact decimal shifting, with no floating-point rounding.
 */
package com.misarix.healthdoctor_gs.utils;

import java.math.BigDecimal;

public class PriceUtils {
    /**
     * 分转成元，两位小数，如 1250 为 "12.50"
     */
    public static String getMoney(long fen) {
        return new BigDecimal(fen).movePointLeft(2).toPlainString();
    }
}
