/*
 * Finds an enum constant by scanning the BaseEnum codes of all constants in declaration order.
 */
package com.alvito.oa.enterprise.utils;

import com.alvito.oa.enterprise.base.BaseEnum;

/**
 * Description:按 code 查找枚举
 */
public class EnumContext {

    /**
     * @return code 相同的枚举常量，没有时为 null
     */
    public static <T extends Enum<T> & BaseEnum> T getEnumByCode(String code, Class<T> clazz) {
        for (T item : clazz.getEnumConstants()) {
            // A null code argument matches nothing, and when codes repeat the first declared
            // constant wins.
            if (item.getCode().equals(code)) {
                return item;
            }
        }
        return null;
    }
}
