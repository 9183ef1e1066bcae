/*
 * Builds a title-less, transparent-backed dialog that holds only a spinner and keeps it in one
 * static field, so any caller can show or hide it without passing the dialog around.
 */
package com.misarix.healthdoctor_gs.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 请求进行中的转圈，同一时间只有一个
 */
public class LoadingView {
    private static Dialog dialog;

    public static void show(Context context) {
        // The previous spinner is dismissed first; otherwise replacing the field would leave it on
        // screen with nothing left to close it.
        hide();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
