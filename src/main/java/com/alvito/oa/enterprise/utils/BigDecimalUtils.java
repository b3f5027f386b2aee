package com.alvito.oa.enterprise.utils;

import java.math.BigDecimal;

/**
 * 提供精确的小数位运算，包括加、减、乘、除和四舍五入。
 */
public class BigDecimalUtils {

    /**
     * 提供精确的乘法运算
     *
     * @param v1    被乘数
     * @param v2    乘数
     * @param scale 表示需要精确到小数点以后几位
     * @return 两个参数的乘积
     */

    public static String mul(int v1, int v2, int scale) {
        // Going through strings keeps the product exact. An int multiply would overflow past
        // 2147483647, e.g. 50000 * 50000.
        return mul(v1 + "", v2 + "", scale);
    }

    /**
     * 提供精确的加法运算
     *
     * @param v1    被加数
     * @param v2    加数
     * @param scale 需要精确到小数点以后几位
     * @return 两个参数的和
     */
    public static String add(String v1, String v2, int scale) {
        // A negative scale is clamped to 0 here and in every method below, so the result is
        // rounded to a whole number.
        if (scale < 0) {
            scale = 0;
        }
        // Both inputs must be plain decimal strings. Null or non-numeric text throws.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的减法运算
     *
     * @param v1    被减数
     * @param v2    减数
     * @param scale 需要精确到小数点以后几位
     * @return 两个参数的差
     */
    public static String sub(String v1, String v2, int scale) {
        if (scale < 0) {
            scale = 0;
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的乘法运算
     *
     * @param v1    被乘数
     * @param v2    乘数
     * @param scale 表示需要精确到小数点以后几位
     * @return 两个参数的乘积
     */
    public static String mul(String v1, String v2, int scale) {
        if (scale < 0) {
            scale = 0;
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指定精度，
     * isUp为true时以后的数字四舍五入，否则直接舍去。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示需要精确到小数点以后几位
     * @param isUp  是否四舍五入
     * @return 两个参数的商
     */
    public static String div(int v1, int v2, int scale, boolean isUp) {
        return div(v1 + "", v2 + "", scale, isUp);
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指定精度，
     * isUp为true时以后的数字四舍五入，否则直接舍去。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示需要精确到小数点以后几位
     * @param isUp  是否四舍五入
     * @return 两个参数的商
     */
    public static String div(String v1, String v2, int scale, boolean isUp) {
        if (scale < 0) {
            scale = 0;
        }
        BigDecimal b1 = new BigDecimal(v1);
        // With scale 2, "2" / "3" gives "0.67" when isUp is true and "0.66" when it is false. A
        // zero divisor throws ArithmeticException.
        BigDecimal b2 = new BigDecimal(v2);
        if (isUp) {
            return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toString();
        } else {
            return b1.divide(b2, scale, BigDecimal.ROUND_DOWN).toString();
        }

    }

    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            scale = 0;
        }
        // Going through Double.toString keeps the short decimal form, so 2.675 rounds to 2.68. new
        // BigDecimal(2.675) would hold 2.67499... and round to 2.67.
        BigDecimal b = new BigDecimal(Double.toString(v));
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static String round(String v, int scale) {
        if (scale < 0) {
            scale = 0;
        }
        BigDecimal b = new BigDecimal(v);
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的除法余数，结果由scale参数指定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示需要精确到小数点以后几位
     * @return 两个参数的余数
     */
    public static String remainder(String v1, String v2, int scale) {
        if (scale < 0) {
            scale = 0;
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // The remainder takes the dividend's sign, e.g. "-7" and "3" give "-1".
        return b1.remainder(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 比较v1是否大于v2
     */
    public static boolean compare(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // compareTo ignores scale, so "1.0" against "1" counts as equal and returns false. Only a
        // strictly larger v1 gives true.
        int result = b1.compareTo(b2);
        if (result > 0) {
            return true;
        } else
            return false;
    }

}
