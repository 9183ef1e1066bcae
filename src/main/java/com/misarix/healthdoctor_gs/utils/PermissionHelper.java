/*
 * Asks for a runtime permission chosen by request code and calls the given PermissionGrant once it
 * is held, either at once or after the user answers. requestPermission checks first and prompts
 * only when the permission is missing. The activity must pass its permission result to
 * requestPermissionsResult with the same request code for the callback to fire then.
 */
package com.misarix.healthdoctor_gs.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 按请求码申请权限，已有或被授予时回调 PermissionGrant。请求码 6 为粗略定位
 */
public class PermissionHelper {
    public static final int CODE_ACCESS_COARSE_LOCATION = 6;

    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    public static void requestPermission(Activity activity, int requestCode, PermissionGrant grant) {
        String permission = permissionOf(requestCode);
        // Unknown request codes do nothing: no prompt and no callback.
        if (permission == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            grant.onPermissionGranted(requestCode);
        } else {
            // The answer comes back through BaseActivity.onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    public static void requestPermissionsResult(int requestCode, int[] grantResults, PermissionGrant grant) {
        // Only the first result is read because requestPermission asks for a single permission; an
        // empty array or a denial gives no callback.
        if (permissionOf(requestCode) != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            grant.onPermissionGranted(requestCode);
        }
    }

    private static String permissionOf(int requestCode) {
        return requestCode == CODE_ACCESS_COARSE_LOCATION ? Manifest.permission.ACCESS_COARSE_LOCATION : null;
    }
}
