/*
 * Stand-in for the JPush library (cn.jpush.android), a push service that can't be had: plain
 * stand-in. The service the app subclasses; it binds to nothing.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
