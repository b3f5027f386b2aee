/*
 * Identifies the device vendor by matching fixed names against Build.MANUFACTURER or Build.BRAND,
 * so callers can pick the matching badge method in BadgerUtils; getRomInfo returns the raw values.
 */
package com.alvito.oa.enterprise.utils;

import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Description:按厂商识别桌面（ROM），供角标设置选择对应方式
 */
public class BadgerRomUtils {

    /**
     * 设备厂商、品牌、型号
     */
    public static Map<String, String> getRomInfo() {
        // LinkedHashMap keeps manufacturer, brand and model in insertion order when iterated.
        Map<String, String> info = new LinkedHashMap<>();
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        return info;
    }

    public static boolean isHuawei() {
        return is("huawei") || is("honor");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isXiaomi() {
        return is("xiaomi");
    }

    public static boolean isOppo() {
        return is("oppo");
    }

    public static boolean isSamsung() {
        return is("samsung");
    }

    public static boolean isLenovo() {
        return is("lenovo") || is("zuk");
    }

    public static boolean isHtc() {
        return is("htc");
    }

    public static boolean isSony() {
        return is("sony");
    }

    private static boolean is(String name) {
        // Matching ignores case and either field counts, so a device whose brand alone reads honor
        // still passes isHuawei.
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }
}
