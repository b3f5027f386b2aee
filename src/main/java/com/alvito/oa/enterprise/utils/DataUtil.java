/*
 * Returns the map's value for a key, or "" when the map is null or empty or the value is null.
 */
package com.alvito.oa.enterprise.utils;

import java.util.Map;

public class DataUtil {
    public static String getStringByMap(Map<String, String> result, String fieldName) {
        String value = "";
        if (result != null && result.size() != 0) {
            value = result.get(fieldName) != null ? result.get(fieldName) : "";
        }
        return value;
    }
}
