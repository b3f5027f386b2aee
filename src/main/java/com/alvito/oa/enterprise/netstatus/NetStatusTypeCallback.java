/*
 * Variant of NetStatusCallback that works out a concrete type such as TYPE_WIFI or TYPE_4G on
 * every capability change and posts it. It does this alongside the inherited TYPE_AUTO and
 * lost-network events.
 */
package com.alvito.oa.enterprise.netstatus;

import android.app.Application;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * 可区分具体网络类型的回调
 *
 */
public class NetStatusTypeCallback extends NetStatusCallback {
    public NetStatusTypeCallback(Application application) {
        super(application);
    }

    // 使用NetworkCallback监听回调中的onCapabilitiesChanged()实现。
    // 该接口在网络可用时，会收到回调，并且在网络从可用变为不可用或特性发生变化时，该方法也会被调用。
    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        post(NetStatusUtils.getNetType(mApplication, networkCapabilities));
    }
}
