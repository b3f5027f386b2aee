/*
 * Masks the middle digits of a phone number for display.
 */
package com.alvito.oa.enterprise.utils;

/**
 * Description:敏感信息脱敏
 */
public class SecurityUtil {

    /**
     * 手机号脱敏：保留前 3 位和后 4 位，中间替换为 *，如 13812345678 → 138****5678；
     * 不足 8 位（无可隐藏的中间部分）或为空时原样返回
     */
    public static String formatPhoneNumber(String phone) {
        if (phone == null || phone.length() < 8) {
            return phone;
        }
        StringBuilder builder = new StringBuilder(phone.substring(0, 3));
        // Adds one star per hidden character, so the length is kept; an 8-character input gets
        // exactly one star.
        for (int i = 3; i < phone.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(phone.substring(phone.length() - 4)).toString();
    }
}
