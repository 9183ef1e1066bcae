/*
 * Reads the installed app's version code and name from PackageManager and compares dotted version
 * strings. isFristToVersion reports a new install or upgrade by checking the current code against
 * the value stored under version; nothing in this class writes that key. compareVersion returns 1,
 * 0 or -1 by comparing segments as numbers.
 */
package com.misarix.healthdoctor_gs.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.misarix.healthdoctor_gs.utils.LogHelper;
import com.misarix.healthdoctor_gs.utils.SpUtils;

public class VersionManager {
    static volatile VersionManager instance;

    public static VersionManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class){
            if(instance == null)
               instance = new VersionManager();
            }
        }
        return instance;
    }

    /**
     * @return 获取程序 版本号码
     */
    public String getVersionCode(Context context) {
        // Stays empty if the package lookup fails.
        String versionCode = "";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            // Concatenation turns the int code into a string, so 42 becomes "42".
            versionCode  = versionCode + pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     *
     * @return 获取程序 版本名
     */
    public String getVersionName(Context context) {
        String versionName = "";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public boolean isFristToVersion(Context context){
        String currVersion = getVersionCode(context);
        String appVersion = SpUtils.getInstance().getString("version");
        // Any difference counts, including having no stored value, so a first launch also returns
        // true.
        if (!currVersion.equals(appVersion)) {
            return true;
        }
        return false;
    }


    /**
     *
     * @return 比较 现版本号与后台现版本号大小
     *
     *
     */

    public int compareVersion(String verTag1, String verTag2) {
        // Identical strings return at once; otherwise every segment must parse as an int, or
        // parseInt throws.
        if (verTag1.equals(verTag2)) {
            return 0;
        }
            String[] version1Array = verTag1.split("\\.");
            String[] version2Array = verTag2.split("\\.");
            LogHelper.d("version1Array" + "==" +  version1Array.length);
            LogHelper.d("version2Array" + "==" +  version2Array.length);

            int index = 0;
        int minLen = Math.min(version1Array.length, version2Array.length);
            LogHelper.d("verTag2" + "=2222=" +  version1Array[0]);
            int diff = 0;
            // Walks the shared prefix until two segments differ, and diff keeps that difference:
            // 1.2.3 against 1.10 stops at index 1 with diff 2 - 10 = -8, giving -1.
            while (index < minLen && (diff = Integer.parseInt(version1Array[index]) - Integer.parseInt(version2Array[index])) == 0) {
                index++;
            }
            // With an equal prefix, the longer version wins only if a trailing segment is above
            // zero: 1.2.0 against 1.2 gives 0, while 1.2.1 against 1.2 gives 1.
            if (diff == 0) {
                for (int i = index; i < version1Array.length; i++) {
                    if (Integer.parseInt(version1Array[i]) > 0) {
                        return 1;
                    }
                }

                for (int i = index; i < version2Array.length; i++) {
                    if (Integer.parseInt(version2Array[i]) > 0) {
                        return -1;
                    }
                }
                return 0;
            } else {
                return diff > 0 ? 1 : -1;
            }
    }
}
