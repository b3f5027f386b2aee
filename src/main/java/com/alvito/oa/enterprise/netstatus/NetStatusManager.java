/*
 * Process-wide holder that registers one NetStatusCallback with ConnectivityManager and passes
 * Activity registrations on to it. init stores the Application and the exactType choice in static
 * fields. The lazily built singleton reads those fields once, in its constructor, so init has to
 * run before the first getInstance call, and later init calls do not change the callback. Each
 * public method logs an error and does nothing while no Application is set.
 */
package com.alvito.oa.enterprise.netstatus;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.Log;

/**
 * 网络状态监听管理类
 *
 */
public class NetStatusManager {

    private static final String TAG = "NetStatusManager";

    private static Application sApplication;
    /**
     * True selects NetStatusTypeCallback, which also posts concrete types when network
     * capabilities change.
     */
    private static boolean sExactType = false;
    private ConnectivityManager mConnectivityManager;
    private NetStatusCallback mNetStatusCallback;

    private NetStatusManager() {
        if (isInit()) {
            if (sExactType) {
                mNetStatusCallback = new NetStatusTypeCallback(sApplication);
            } else {
                mNetStatusCallback = new NetStatusCallback(sApplication);
            }
            mConnectivityManager = (ConnectivityManager) sApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
            // 大于等于24
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 only the system's default network is followed; older versions watch
                // every network that matches a default NetworkRequest.
                mConnectivityManager.registerDefaultNetworkCallback(mNetStatusCallback);
            } else {
                mConnectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), mNetStatusCallback);
            }
        }
    }

    public static NetStatusManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM creates INSTANCE when this holder class is first used by getInstance, which gives
     * lazy creation without explicit locking.
     */
    private static class SingletonHolder {
        private static final NetStatusManager INSTANCE = new NetStatusManager();
    }

    public static void init(Application application) {
        init(application, false);
    }

    public static void init(Application application, boolean exactType) {
        sApplication = application;
        sExactType = exactType;
    }

    public void register(Activity object) {
        if (isInit()) {
            mNetStatusCallback.register(object);
        }
    }

    public void unregister(Activity object) {
        if (isInit()) {
            mNetStatusCallback.unregister(object);
        }
    }

    public void unregisterAll() {
        if (isInit()) {
            mNetStatusCallback.unregisterAll();
        }
    }

    public void unregisterCallBack() {
        if (isInit()) {
            // This detaches the callback from ConnectivityManager; objects already registered stay
            // in its map.
            mConnectivityManager.unregisterNetworkCallback(mNetStatusCallback);
        }
    }

    private boolean isInit(){
        if (sApplication == null) {
            Log.e(TAG, "没有调用NetStatusManager的init初始化！");
            return false;
        }
        return true;
    }

}
