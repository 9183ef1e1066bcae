/*
 * Base class of the app's screens. Each instance is registered with AppManager in onCreate and
 * removed again in onDestroy, so AppManager holds exactly the screens that are alive. When a
 * screen also implements PermissionHelper.PermissionGrant, permission results are passed on to
 * PermissionHelper to handle.
 */
package com.misarix.healthdoctor_gs.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.misarix.healthdoctor_gs.global.AppManager;
import com.misarix.healthdoctor_gs.utils.PermissionHelper;

/**
 * 所有界面的基类：登记到 AppManager，并把 PermissionHelper 发起的权限结果交还给界面
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Set from the runtime class, so log tags name the concrete screen rather than BaseActivity.
     */
    protected final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A screen that does not implement PermissionGrant gets only the framework's default
        // handling of the result.
        if (this instanceof PermissionHelper.PermissionGrant) {
            PermissionHelper.requestPermissionsResult(requestCode, grantResults, (PermissionHelper.PermissionGrant) this);
        }
    }
}
