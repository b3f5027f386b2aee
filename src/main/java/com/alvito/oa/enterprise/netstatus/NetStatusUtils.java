/*
 * Reads the device's current network and turns its capabilities into one of the NetType strings.
 * getNetStatus asks ConnectivityManager for the active network's capabilities and hands them to
 * getNetType. getNetType first requires a validated network, then separates Wi-Fi from cellular or
 * Ethernet. For cellular or Ethernet it asks TelephonyManager for the radio technology, but only
 * when READ_PHONE_STATE has been granted.
 */
package com.alvito.oa.enterprise.netstatus;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

/**
 * 网络状态工具类
 *
 */
public class NetStatusUtils {

    private static final String TAG = "NetStatusUtils";

    /**
     * 判断是否有网络连接
     *
     * @param context 上下文
     * @return true 网络连接正常
     */
    public static boolean isConnect(Context context) {
        // Any result other than TYPE_NONE counts as connected, TYPE_UNKNOWN included.
        return !NetType.TYPE_NONE.equals(getNetStatus(context));
    }

    /**
     * 返回当前网络状态
     *
     * @param context 上下文
     * @return NetType.Type
     */
    public static String getNetStatus(Context context) {
        // 连接管理器是一个Android系统服务类，用于管理网络连接，可以对网络进行管理。
        // 可以获得网络设备的状态信息，用于检测当前设备网络连接状态，并且进行相应的处理。
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // 获取当前活动网络的能力信息，为空表示没有网络
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        if (capabilities == null) {
            return NetType.TYPE_NONE;
        } else {
            return getNetType(context, capabilities);
        }
    }

    public static String getNetType(Context context, NetworkCapabilities networkCapabilities) {
        String netType = NetType.TYPE_UNKNOWN;
        // A network the system has not validated yields TYPE_NONE, even when it is Wi-Fi.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            // Wi-Fi Aware counts as Wi-Fi here. A validated network with none of the transports
            // checked below stays TYPE_UNKNOWN.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                // 连接到wifi网络
                netType = NetType.TYPE_WIFI;
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                // Ethernet takes the same path as cellular, so its result depends on the telephony
                // data type. Without the permission, both cellular and Ethernet yield
                // TYPE_UNKNOWN.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    // 当前是什么网络
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // getDataNetworkType is used from API 24 onward; older versions use
                    // getNetworkType.
                    int networkType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? tm.getDataNetworkType() : tm.getNetworkType();
                    // Example: NETWORK_TYPE_LTE maps to TYPE_4G and NETWORK_TYPE_HSPAP to TYPE_3G,
                    // and IWLAN is grouped with 4G. Any constant not listed here falls to the
                    // default and yields TYPE_UNKNOWN.
                    switch (networkType) {
                        case TelephonyManager.NETWORK_TYPE_GPRS://联通2g
                        case TelephonyManager.NETWORK_TYPE_EDGE://移动2g
                        case TelephonyManager.NETWORK_TYPE_CDMA://电信2g
                        case TelephonyManager.NETWORK_TYPE_1xRTT://电信2g
                        case TelephonyManager.NETWORK_TYPE_IDEN:// IDEN (Integrated Dispatch Enhanced Network,集成数字增强型网络) 介于2G和3G之间的集群电话网络
                        case TelephonyManager.NETWORK_TYPE_GSM://近年来用的少 查看到属于GSM手机网络类型
                            netType = NetType.TYPE_2G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSDPA://联通3g
                        case TelephonyManager.NETWORK_TYPE_EVDO_A://电信3g
                        case TelephonyManager.NETWORK_TYPE_UMTS://联通3g
                        case TelephonyManager.NETWORK_TYPE_EVDO_0://电信3g
                        case TelephonyManager.NETWORK_TYPE_HSUPA://联通3g
                        case TelephonyManager.NETWORK_TYPE_HSPA://联通3g
                        case TelephonyManager.NETWORK_TYPE_EHRPD://电信3g
                        case TelephonyManager.NETWORK_TYPE_EVDO_B://电信3g
                        case TelephonyManager.NETWORK_TYPE_HSPAP:// HSPA+ (High Speed uplink Packet Access PLUS 联通3g)
                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                            netType = NetType.TYPE_3G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE://联通4g
                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                            netType = NetType.TYPE_4G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_UNKNOWN://未知手机网络类型
                        default:
                            netType = NetType.TYPE_UNKNOWN;
                            break;
                    }
                } else {
                    netType = NetType.TYPE_UNKNOWN;
                    Log.i(TAG, "未获得READ_PHONE_STATE权限");
                }
            }
        } else {
            netType = NetType.TYPE_NONE;
        }
        return netType;
    }
}
