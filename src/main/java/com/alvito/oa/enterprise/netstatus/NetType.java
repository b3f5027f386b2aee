/*
 * String constants for network states, shared by the NetStatus annotation, the callbacks and
 * NetStatusUtils.
 */
package com.alvito.oa.enterprise.netstatus;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 网络状态指定模式
 *
 */
public class NetType {

    /**
     * A source-only StringDef lets lint restrict annotated values to these constants; it leaves
     * nothing behind at runtime.
     */
    @StringDef({TYPE_NONE, TYPE_UNKNOWN, TYPE_AUTO, TYPE_WIFI, TYPE_5G, TYPE_4G, TYPE_3G, TYPE_2G})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}

    public static final String TYPE_NONE = "TYPE_NONE";
    public static final String TYPE_UNKNOWN = "TYPE_UNKNOWN";
    /**
     * TYPE_AUTO is the annotation default that matches every event, and it is also the value
     * posted when a network becomes available.
     */
    public static final String TYPE_AUTO = "TYPE_AUTO";
    public static final String TYPE_WIFI = "TYPE_WIFI";
    public static final String TYPE_5G = "TYPE_5G";
    public static final String TYPE_4G = "TYPE_4G";
    public static final String TYPE_3G = "TYPE_3G";
    public static final String TYPE_2G = "TYPE_2G";

}
