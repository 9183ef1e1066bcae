/*
 * Shows a view in a popup over the activity's decor view in two ways. One popup is focusable,
 * closes on an outside touch or back, and dims the window to 0.4. The other is neither focusable
 * nor closed by outside touches, and is left undimmed. darkenBackgroud sets the window alpha used
 * both to dim and to undo it.
 */
package com.misarix.healthdoctor_gs.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopWindowUtils {
    /**
     * 在窗口上弹出 view 并调暗背景；点外面或返回键关闭，调用方在关闭时用 darkenBackgroud(activity, 1) 恢复
     */
    public static PopupWindow showPopWindow(Activity activity, View view, int width, int height, int gravity, int y) {
        // Passing true makes the popup focusable, which lets the back key reach it and close it.
        PopupWindow popupWindow = new PopupWindow(view, width, height, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), gravity, 0, y);
        darkenBackgroud(activity, 0.4f);
        return popupWindow;
    }

    /**
     * 只能由弹窗里自己的按钮关闭
     */
    public static PopupWindow showPopWindowNotCanBack(Activity activity, View view, int width, int height, int gravity, int y) {
        PopupWindow popupWindow = new PopupWindow(view, width, height, false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), gravity, 0, y);
        return popupWindow;
    }

    /**
     * 窗口透明度，1 为不暗
     */
    public static void darkenBackgroud(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
