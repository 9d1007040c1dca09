/*
 * Persists simple values and JSON-encoded objects in the private preferences file "sp_router",
 * using the context from AppContextHolder on every call. Writers use apply(), so the in-memory
 * value changes at once and the disk write happens later. Readers return a fixed default when a
 * key is absent. Objects go through JsonUtils, so setObject and the getObject methods must agree
 * on the JSON shape.
 */
package com.syronix.router;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Type;

import app.AppContextHolder;

import json.JsonUtils;

/**
 * Desc: 本地存储相关
 */
public class SPUtils {

    public static void setBoolean(String key, boolean value) {
        AppContextHolder.getContext().getSharedPreferences("sp_router", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return AppContextHolder.getContext().getSharedPreferences("sp_router", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    /**
     * Only obtains the preferences instance so the file is loaded before the first real read or
     * write; the returned instance is discarded.
     */
    public static void preLoad() {
        AppContextHolder.getContext().getSharedPreferences("sp_router", Context.MODE_PRIVATE);
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public static void saveString(String key, String value) {
        AppContextHolder.getContext().getSharedPreferences("sp_router", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public static void saveInt(String key, int value) {
        AppContextHolder.getContext().getSharedPreferences("sp_router", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static String getString(String key) {
        SharedPreferences sp = AppContextHolder.getContext().getSharedPreferences("sp_router", Context.MODE_PRIVATE);
        // An absent key reads as the empty string, so a stored empty string and a missing key
        // cannot be told apart.
        return sp.getString(key, "");
    }

    public static int getInt(String key) {
        SharedPreferences sp = AppContextHolder.getContext().getSharedPreferences("sp_router", Context.MODE_PRIVATE);
        // An absent key reads as -1, which is indistinguishable from a stored -1.
        return sp.getInt(key, -1);
    }



    public static void setObject(String key, Object object) {
        SharedPreferences sp = AppContextHolder.getContext().getSharedPreferences("sp_router", Context.MODE_PRIVATE);
        // A null object writes nothing, leaving any earlier value under the key in place.
        if(object != null) {
            sp.edit().putString(key, JsonUtils.toJson(object)).apply();
        }

    }

    public static <E> E getObject(String key, Class<E> clazz) {
        SharedPreferences sp = AppContextHolder.getContext().getSharedPreferences("sp_router", Context.MODE_PRIVATE);
        // Unlike the Type overload, a missing value is handed to JsonUtils.fromJson as null
        // without a check here.
        String jsonStr = sp.getString(key, null);
        return JsonUtils.fromJson(jsonStr, clazz);
    }


    public static <E> E getObject(String key, Type type) {
        SharedPreferences sp = AppContextHolder.getContext().getSharedPreferences("sp_router", Context.MODE_PRIVATE);
        String jsonStr = sp.getString(key, null);
        // Missing and empty values both yield null without calling JsonUtils.
        if(TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        return JsonUtils.fromJsonWithType(jsonStr, type);
    }
}
