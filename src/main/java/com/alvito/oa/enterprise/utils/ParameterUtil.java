/*
 * Turns a bean or a map into a query string of the form key=value joined by "&". The bean overload
 * converts the object to a map with TableUtil and then reuses the map overload.
 */
package com.alvito.oa.enterprise.utils;

import java.util.Map;

/**
 * Description:参数拼接工具类
 */
public class ParameterUtil {

    /**
     * Any exception from the conversion is printed and an empty string is returned.
     */
    public static String getParameter(Object clazz) {
        String parameter = "";
        try {
            Map<String, String> result = TableUtil.getBean(clazz);
            parameter = getParameter(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parameter;
    }

    /**
     * Entries with null values are skipped, and pairs follow the map's iteration order. The
     * leading "&" is cut off at the end, so {a=1, b=null} gives "a=1", and a null or empty map
     * gives "".
     */
    public static String getParameter(Map<String, String> result) {
        String parameter = "";
        if (result == null || result.size() == 0) {
            return parameter;
        }
        for (Map.Entry<String, String> entry : result.entrySet()) {
            if (entry.getValue() != null) {
                parameter += "&" + entry.getKey() + "=" + entry.getValue();
            }
        }
        if (parameter.length() > 0) {
            parameter = parameter.substring(1);
        }
        return parameter;
    }

}
