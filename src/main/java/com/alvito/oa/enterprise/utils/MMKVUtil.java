/*
 * Wraps two private SharedPreferences files in a lazily created singleton. Plain settings go
 * through encode and decode, and cached strings go through encodeCache and decodeCache. Writes use
 * apply, so they return before the data reaches disk.
 */
package com.alvito.oa.enterprise.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvito.oa.enterprise.App;

/**
 * 键值存储（基于 SharedPreferences）：普通数据与缓存数据分两个文件保存
 */
public class MMKVUtil {

    private final SharedPreferences mPreferences;
    private final SharedPreferences mCache;

    private MMKVUtil() {
        // App.getInstance must already return the application when getInstance is first called.
        mPreferences = App.getInstance().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
        mCache = App.getInstance().getSharedPreferences("mmkv_cache", Context.MODE_PRIVATE);
    }

    public static MMKVUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void encode(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public void encode(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void encode(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public String decodeString(String key) {
        // A missing key reads as an empty string, 0 or false, so absence and those values cannot
        // be told apart.
        return mPreferences.getString(key, "");
    }

    public int decodeInt(String key) {
        return mPreferences.getInt(key, 0);
    }

    public Boolean decodeBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public void removeKey(String key) {
        mPreferences.edit().remove(key).apply();
    }

    public void encodeCache(String key, String value) {
        mCache.edit().putString(key, value).apply();
    }

    public String decodeCache(String key) {
        // Unlike decodeString, a missing cache entry returns null.
        return mCache.getString(key, null);
    }

    private static class SingletonHolder {
        /**
         * The holder class loads on the first getInstance call, so the instance is created exactly
         * once.
         */
        private static final MMKVUtil INSTANCE = new MMKVUtil();
    }
}
