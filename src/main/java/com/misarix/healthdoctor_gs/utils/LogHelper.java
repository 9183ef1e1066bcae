/*
 * Thin wrappers over the platform log that tag every error, debug and info message with one fixed
 * app tag.
 */
package com.misarix.healthdoctor_gs.utils;

import android.util.Log;

public class LogHelper {
    private static final String TAG = "HealthDoctor";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
