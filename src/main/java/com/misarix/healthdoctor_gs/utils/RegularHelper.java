/*
 * Checks a password against one regex; null is rejected before matching instead of throwing.
 */
package com.misarix.healthdoctor_gs.utils;

import java.util.regex.Pattern;

public class RegularHelper {
    /**
     * 密码：6 到 16 位字母或数字
     */
    public static boolean isPassword(String password) {
        return password != null && Pattern.matches("^[A-Za-z0-9]{6,16}$", password);
    }
}
