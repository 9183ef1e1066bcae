/*
 * Asks for fine location on behalf of DepartmentHospitalActivity and routes the outcome to its
 * handlers. locationCityWithCheck runs locationCity at once when the permission is already held;
 * otherwise it starts a request with code 0. The activity must pass its permission result to
 * onRequestPermissionsResult, which then calls locationCity, onLocationGroupDenied or
 * onLocationGroupNeverAskAgain.
 */
package com.misarix.healthdoctor_gs.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class DepartmentHospitalActivityPermissionsDispatcher {
    private static final int REQUEST_LOCATIONCITY = 0;

    private static final String[] PERMISSION_LOCATIONCITY = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    private DepartmentHospitalActivityPermissionsDispatcher() {
    }

    static void locationCityWithCheck(DepartmentHospitalActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOCATIONCITY)) {
            target.locationCity();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_LOCATIONCITY, REQUEST_LOCATIONCITY);
        }
    }

    static void onRequestPermissionsResult(DepartmentHospitalActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOCATIONCITY:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.locationCity();
                } else {
                    // After a denial, having no rationale to show means the user chose not to be
                    // asked again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOCATIONCITY)) {
                        target.onLocationGroupNeverAskAgain();
                    } else {
                        target.onLocationGroupDenied();
                    }
                }
                break;
            default:
                break;
        }
    }
}
