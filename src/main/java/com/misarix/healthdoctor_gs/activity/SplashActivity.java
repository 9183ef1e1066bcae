/*
 * Decides where the app goes after launch. When isFristToVersion returns true it shows three guide
 * images and, while getFistApp is false, a licence popup; otherwise it shows the splash image,
 * waits 500 ms and opens the login or main screen depending on AccountManager.isLogin. Confirming
 * the licence calls init, which checks storage and phone-state permissions, then either requests
 * them or initialises the push SDK, and asks PermissionHelper for coarse location. The answers
 * come back through onRequestPermissionsResult and onPermissionGranted, and onDestroy cancels the
 * timer fields.
 */
package com.misarix.healthdoctor_gs.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.contact.ContactManager;
import com.misarix.healthdoctor_gs.manager.AccountManager;
import com.misarix.healthdoctor_gs.manager.LocationManager;
import com.misarix.healthdoctor_gs.manager.VersionManager;
import com.misarix.healthdoctor_gs.service.IntentService;
import com.misarix.healthdoctor_gs.service.PushService;
import com.misarix.healthdoctor_gs.utils.PermissionHelper;
import com.misarix.healthdoctor_gs.utils.PopWindowUtils;
import com.misarix.healthdoctor_gs.utils.SpUtils;
import com.misarix.healthdoctor_gs.utils.ToastUtils;
import com.igexin.sdk.PushManager;
import com.stx.xhb.xbanner.XBanner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 闪屏页
 * 用于登录之前一些个推的sdk初始化工作
 */
public class SplashActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, PermissionHelper.PermissionGrant {
    /**
     * Request code matched in onRequestPermissionsResult; results with any other code are handed
     * to the superclass.
     */
    private static final int REQUEST_PERMISSION = 0;
    private Timer timer;
    private TimerTask task;

    /**
     * Service class passed to PushManager.initialize once the permission dialog returns, whatever
     * the user chose.
     */
    private Class userPushService = PushService.class;
    View iv;
    XBanner mXBanner;
    /**
     * Drawable ids of the guide pages, filled by initData before the banner is given its data.
     */
    private List<Integer> guideImages;
    /**
     * Button that ends the guide; it is visible only while the banner is on page index 2.
     */
    View tv_sure;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        iv = findViewById(R.id.iv);
        mXBanner = findViewById(R.id.banner_1);
        tv_sure = findViewById(R.id.tv_sure);


        // A true result sets up the guide banner; otherwise the splash image is shown and routing
        // happens after a short delay.
        if (VersionManager.getInstance().isFristToVersion(this)) {//判断版本信息
            //显示引导页面
            initData();
            // The licence popup is only scheduled while getFistApp is false, and its confirm
            // button sets it to true. The 500 ms sleep runs on a worker thread and the popup is
            // posted back with runOnUiThread, so it is shown after onCreate has returned rather
            // than during it.
            if (!AccountManager.getInstance().getFistApp()) {
                new Thread(() -> {
                    SystemClock.sleep(500);
                    runOnUiThread(() -> {
                        popWindowLicence();
                    });
                }).start();
            }
            mXBanner.setData(guideImages, null);
            // The adapter casts each page view to ImageView and sets the drawable at the same
            // position in guideImages.
            mXBanner.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ((ImageView) view).setImageResource(guideImages.get(position));
                }
            });
            mXBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Index 2 is the third and last of the three guide images, so the confirm
                    // button appears only on the final page and hides again if the user swipes
                    // back.
                    if (position == 2) {
                        tv_sure.setVisibility(View.VISIBLE);
                    } else {
                        tv_sure.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        } else {//如果版本一致,则进行login or main
            // Returning users see the static splash image for 500 ms. The delay sleeps on a worker
            // thread so the UI thread stays free, and startActivity and finish are posted back to
            // it.
            iv.setVisibility(View.VISIBLE);
            new Thread(() -> {
                SystemClock.sleep(500);
                runOnUiThread(() -> {
                    //判断是否已经登陆过,登陆了,就直接进入mainActivity,否则进入登陆界面
                    if (!AccountManager.getInstance().isLogin()) {
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    } else {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    }
                    // finish removes the splash from the back stack, so Back from login or main
                    // does not return here.
                    finish();
                });
            }).start();
        }
        // Runs on both launch paths for logged-in users: contacts are refreshed, and groups are
        // refreshed as well when the cached user list is null or empty.
        if (AccountManager.getInstance().isLogin()) {
            ContactManager contactManager = ContactManager.getInstance();
            contactManager.refreshContact();
            if (contactManager.getUserList() == null || contactManager.getUserList().size() == 0) {
                contactManager.refreshGroup();
            }
        }

        // The version code is stored under the key "version" first; then the same isLogin check as
        // the delayed path chooses login or main.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //sp 存储当前版本信息
                SpUtils.getInstance().setString("version", VersionManager.getInstance().getVersionCode(SplashActivity.this));

                if (!AccountManager.getInstance().isLogin()) {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                }
                finish();

            }
        });
    }

    /**
     * Runs after the licence is confirmed. If permissions are missing it asks for them, and the
     * push SDK is initialised later in onRequestPermissionsResult; otherwise it initialises the
     * SDK here. In both cases it then registers the push intent service, logs whether the push
     * extension library is present and asks for coarse location.
     */
    public void init() {
        boolean storagePermission = true;
        boolean phonePermission = true;
        int currentApiVersion = Build.VERSION.SDK_INT;
        PackageManager pm = getPackageManager();
        //检测是否被授予文件写入系统的权限
        storagePermission = pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        //检测是否被授予电话状态
        phonePermission = pm.checkPermission(Manifest.permission.READ_PHONE_STATE, getPackageName()) == PackageManager.PERMISSION_GRANTED;

        //权限不足的情况
        if (currentApiVersion >= 23 && !storagePermission || !phonePermission) {
            // By Java precedence the test reads (API >= 23 and storage missing) or phone state
            // missing, so a missing phone-state permission triggers the request at any API level.
            // For example, API 22 with storage denied and phone granted takes the else branch.
            requestPermission();
        } else {
            //已获得权限的情况

            PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);

            if (timer != null) {
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (!AccountManager.getInstance().isLogin()) {
                            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        } else {
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        }
                        finish();
                    }
                }, 2000);
            }

        }
        /**
         * 注册PushIntentService
         */
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), IntentService.class);

        //检测个推扩展库是否存在
        File lib = new File(getApplicationInfo().nativeLibraryDir + File.separator + "libgetuiext2.so");
        // The log only records whether libgetuiext2.so sits in the app's native library directory;
        // nothing else here uses the result.
        Log.e(TAG, "libgetuiext2.so exist = " + lib.exists());

        // The result reaches onPermissionGranted, because this activity is passed as the
        // PermissionHelper.PermissionGrant callback.
        PermissionHelper.requestPermission(this, PermissionHelper.CODE_ACCESS_COARSE_LOCATION, this);

    }

    /**
     * 申请检测权限
     */
    private void requestPermission() {
        // Asks for all three permissions in one dialog; onRequestPermissionsResult relies on this
        // count when it reads grantResults.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            // Success needs exactly three results, all granted; an empty array falls into the else
            // branch. Both branches initialise the push SDK, so a denial only adds the warning
            // log.
            if (grantResults.length == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
            } else {
                Log.e(TAG,
                        "We highly recommend that you need to grant the special permissions before initializing the SDK, otherwise some "
                                + "functions will not work");
                PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
            }
            //开启定时器判断是否跳转
            if (timer != null) {
                timer.schedule(task, 3000);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Location starts only for the coarse-location code; any other code shows a toast asking
        // the user to turn location on.
        if (requestCode == PermissionHelper.CODE_ACCESS_COARSE_LOCATION) {
            LocationManager.getLocation().startInit();
        } else {
            ToastUtils.Tip("请开启定位权限");
        }
    }

    /**
     * 初始化
     */
    private void initData() {
        // Order matters: index 2 of this list is the page that reveals the confirm button.
        int img[] = {R.mipmap.guide_one, R.mipmap.guide_two, R.mipmap.guide_three};
        guideImages = new ArrayList<>();
        for (int i = 0; i < img.length; i++) {
            guideImages.add(img[i]);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both stops any scheduled routing from running after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
    }

    private void popWindowLicence() {
        View view = View.inflate(this, R.layout.pop_licence, null);
        // The popup fills the screen and is centred; the three buttons below are its only
        // handlers.
        PopupWindow popWindoww = PopWindowUtils.showPopWindowNotCanBack(this, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0);
        view.findViewById(R.id.tv_licence).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement screen without dismissing the popup, so the popup is still
                // there when the user comes back.
                startActivity(new Intent(SplashActivity.this, RegisterProtocolActivity.class));
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses the popup and closes the splash without opening any other
                // screen.
                popWindoww.dismiss();
                finish();

            }
        });

        view.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindoww.dismiss();
                // The flag is set before init, so the check in onCreate no longer schedules the
                // popup; init then starts the permission and push setup.
                AccountManager.getInstance().setFistApp(true);
                init();
            }
        });
    }
}
