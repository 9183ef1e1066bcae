/*
 * Reads and writes the app's private "config" preferences through one lazily built shared
 * instance, and keeps the account as Gson JSON under a single key. Writes use apply, so they reach
 * disk in the background while later reads in the process already see them.
 */
package com.misarix.healthdoctor_gs.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.misarix.healthdoctor_gs.bean.Account;
import com.misarix.healthdoctor_gs.global.HDApplication;
import com.google.gson.Gson;

/**
 * SharedPreferences 存取；没存过的字符串读出 ""，账户以 JSON 存在 "account" 下
 */
public class SpUtils {
    static volatile SpUtils instance;

    public static SpUtils getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check skip the lock
        // once the instance exists.
        if (instance == null) {
            synchronized (SpUtils.class) {
                if (instance == null)
                    instance = new SpUtils();
            }
        }
        return instance;
    }

    private SharedPreferences sp() {
        // The preferences come from the application on each call, so the instance keeps no state
        // of its own.
        return HDApplication.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp().getString(key, "");
    }

    public void setString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public void setboolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void setAccount(Account account) {
        setString("account", new Gson().toJson(account));
    }

    /**
     * 没存过账户时给一个空账户
     */
    public Account getAccount() {
        String json = getString("account");
        // Gson fills an Account from the stored JSON; a later setAccount overwrites it whole.
        return TextUtils.isEmpty(json) ? new Account() : new Gson().fromJson(json, Account.class);
    }
}
