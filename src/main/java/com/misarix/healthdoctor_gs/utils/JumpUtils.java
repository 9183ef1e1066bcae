/*
 * Starts an activity by class, with no extra or with one int, long or String extra under the key
 * data, or starts one for a result with a long extra.
 */
package com.misarix.healthdoctor_gs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 打开界面，带的一个值放在 "data" 下
 */
public class JumpUtils {
    /**
     * context should be an Activity, because none of these methods add FLAG_ACTIVITY_NEW_TASK.
     */
    public static void toActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void toActivity(Context context, Class<?> cls, int data) {
        // The receiver must read the extra with the matching type; an int put here but read with
        // getLongExtra yields the default value.
        context.startActivity(new Intent(context, cls).putExtra("data", data));
    }

    public static void toActivity(Context context, Class<?> cls, long data) {
        context.startActivity(new Intent(context, cls).putExtra("data", data));
    }

    public static void toActivity(Context context, Class<?> cls, String data) {
        context.startActivity(new Intent(context, cls).putExtra("data", data));
    }

    public static void toActivityForResult(Activity activity, Class<?> cls, long data, int requestCode) {
        // requestCode comes back in the caller's onActivityResult and tells this launch apart from
        // others.
        activity.startActivityForResult(new Intent(activity, cls).putExtra("data", data), requestCode);
    }
}
