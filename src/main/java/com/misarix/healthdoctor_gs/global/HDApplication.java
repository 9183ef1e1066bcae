/*
 * Application class that stores itself in a static field from its constructor and sets up
 * libraries when the process starts. SpiderMan initializes in every process, but Bugly upgrades,
 * EmConfig and the hidden-API dialog suppression run only when the process name equals the package
 * name. It also keeps a list of activities that register through addActivity and removeActivity,
 * and removeTask finishes the ones still listed.
 */
package com.misarix.healthdoctor_gs.global;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;

import com.misarix.healthdoctor_gs.R;
import com.misarix.healthdoctor_gs.activity.MainActivity;
import com.misarix.healthdoctor_gs.utils.EmConfig;
import com.simple.spiderman.SpiderMan;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class HDApplication extends MultiDexApplication {
    /**
     * Assigned in the constructor, so getInstance returns it once the framework has created the
     * Application object, even before onCreate.
     */
    private static HDApplication instance;
    public boolean isChat = false;
    public boolean isFirst = true;
    /**
     * Activities stay listed until they call removeActivity; any that skip it stay referenced, and
     * removeTask will finish them again.
     */
    private List<Activity> mList = new LinkedList<Activity>();
    public static final String APP_ID = "YOUR_BUGLY_APP_ID";//bugly id

    public static HDApplication getInstance() {
        return instance;
    }

    public HDApplication() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SpiderMan.init(this);
        // Application.onCreate runs in every process of the app, so the current process name is
        // looked up to tell the main process apart.
        String processName = getAppName(android.os.Process.myPid());
        // A null name, when no running process matches this pid, skips all main-process setup.
        if (processName != null && processName.equalsIgnoreCase(getPackageName())) {
            //初始化bugly
            initBugly();
            // 初始化环信
            EmConfig.init(this);
            closeAndroidPDeprecatedDialog();
        }
    }

    private void initBugly() {
        // The Beta fields are set before Bugly.init below, which is where they take effect.
        Beta.autoInit = true;
        // 设置是否自动检查升级
        Beta.autoCheckUpgrade = true;
        // 设置初始化延时
        Beta.initDelay = 1000;
        // 设置通知栏大图标，largeIconId为项目中的图片资源；
        Beta.largeIconId = R.mipmap.ic_launcher;
        // 设置状态栏小图标，smallIconId为项目中的图片资源Id;
        Beta.smallIconId = R.mipmap.ic_launcher;
        // 设置更新弹窗默认展示的banner
        Beta.defaultBannerId = R.mipmap.ic_launcher;
        // 设置sd卡的Download为更新资源保存目录
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.showInterruptedStrategy = false;
        // Upgrade prompts are allowed only on MainActivity.
        Beta.canShowUpgradeActs.add(MainActivity.class);//在MainActivity显示更新
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false); //appId false为正式发布
    }

    public void addActivity(Activity activity) {
        mList.add(activity);
    }

    public void removeActivity(Activity activity) {
        mList.remove(activity);
    }

    //移除activity的task
    public void removeTask() {
        try {
            // Any exception ends the loop: it is printed, and activities after the failing one are
            // not finished.
            for (Activity activity : mList) {
                if (activity != null)
                    activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the running processes and returns the name of the one whose pid matches, or null when
     * none matches.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    /**
     * Uses reflection on platform internals to suppress the hidden-API warning dialog added in
     * Android P. The second block gets the current ActivityThread and sets its
     * mHiddenApiWarningShown field to true, so the dialog counts as already shown. Each block
     * catches and prints its own failure, so where these members are absent setup just carries on.
     */
    private void closeAndroidPDeprecatedDialog() {
        try {
            Class cls = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = cls.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A separate try keeps a failure in the first block from skipping this one.
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
