/*
 * Turns an object's own non-static fields into an ordered map of field name to string value, and
 * writes a string into one named field, both by reflection with field access forced on. Reflective
 * access failures are passed to MyLog.e instead of being thrown, so neither method stops the
 * caller.
 */
package com.alvito.oa.enterprise.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Description:通过反射在实体与字段名/值之间转换
 */
public class TableUtil {

    /**
     * 实体的非静态字段转为 字段名 → 字符串值（值为 null 的字段不放入）；bean 为 null 时返回空 Map。
     * 返回的 Map 可继续 put
     */
    public static Map<String, String> getBean(Object bean) {
        // LinkedHashMap keeps the fields in the order getDeclaredFields returns them. A null bean
        // yields this map empty, and the caller can still add to it.
        Map<String, String> map = new LinkedHashMap<>();
        if (bean == null) {
            return map;
        }
        // Only fields declared on the bean's own class are read; fields inherited from a
        // superclass never appear in the map.
        for (Field field : bean.getClass().getDeclaredFields()) {
            // Static fields and synthetic fields, which have no counterpart in the class body, are
            // skipped so that only instance data lands in the map.
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(bean);
                if (value != null) {
                    // String.valueOf turns every non-null value into text: an Integer 3 becomes
                    // "3", and a nested object becomes its toString.
                    map.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                MyLog.e("TableUtil", e.toString());
            }
        }
        return map;
    }

    /**
     * 按字段名给实体的 String 字段赋值，没有该字段时不做处理
     */
    public static void setValue(Object bean, String fieldName, String value) {
        try {
            // As in getBean, only the class's own declared field is found. A field inherited from
            // a superclass therefore ends in NoSuchFieldException and is only logged.
            Field field = bean.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(bean, value);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            MyLog.e("TableUtil", e.toString());
        }
    }
}
