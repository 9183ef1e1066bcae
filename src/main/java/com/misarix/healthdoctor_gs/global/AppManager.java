/*
 * Keeps one shared list of open activities, filled by addActivity and emptied by removeActivity.
 * finishActivity closes every open activity of exactly one class.
 */
package com.misarix.healthdoctor_gs.global;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开着的界面（基类创建时加入、销毁时移除），可按类关闭
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭该类的所有界面
     */
    public void finishActivity(Class<?> cls) {
        // Iterating over a copy lets removeActivity run during the loop without a
        // ConcurrentModificationException. The getClass() == cls test matches only that exact
        // class, not its subclasses.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }
}
