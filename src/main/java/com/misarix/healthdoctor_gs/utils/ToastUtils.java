/*
 * Shows short toasts through one shared Toast built with the application context. A new message
 * replaces the text of the last toast and shows it again, rather than creating another Toast.
 */
package com.misarix.healthdoctor_gs.utils;

import android.widget.Toast;

import com.misarix.healthdoctor_gs.global.HDApplication;

public class ToastUtils {
    private static Toast toast;
    public static void Tip(String s){
        if (toast==null){
            toast=Toast.makeText(HDApplication.getInstance(),s, Toast.LENGTH_SHORT);
        }else {
            toast.setText(s);
        }
        toast.show();
    }
}
