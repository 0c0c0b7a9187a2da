/*
 * Reads and writes string, int and boolean values in one private SharedPreferences file, fetched
 * from the application Context on every call. Writes use apply(), which updates the in-memory
 * values at once and writes to disk in the background.
 */
package com.renvonor.newseller.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvonor.newseller.base.BaseApplication;

/**
 * SharedPreferences 存取
 */
public class SpUtils {

    /**
     * 版本名，BaseApplication 启动时保存，每个请求都带上
     */
    public static final String VERSION_NAME = "version_name";

    /**
     * Every accessor uses this one file name, so all keys share a single namespace.
     */
    private static final String FILE_NAME = "newseller_sp";

    private static SharedPreferences getSp() {
        return BaseApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 没有保存过时返回 ""，不返回 null
     */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void saveString(String key, String value) {
        // apply() reports no failure, but a read right after it already sees the new value.
        getSp().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public static void saveInt(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static void saveBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        getSp().edit().remove(key).apply();
    }
}
