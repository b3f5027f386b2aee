/*
 * Receives ConnectivityManager network callbacks and forwards a network-type string to registered
 * objects. It does this by calling, through reflection, the NetStatus-annotated method that each
 * object exposes. register finds and checks that method once and stores object-to-method pairs in
 * a map guarded by the map's own lock. post copies the map and calls the matching methods outside
 * the lock. Activities receive the call on their UI thread; other objects receive it on the thread
 * that posts.
 */
package com.alvito.oa.enterprise.netstatus;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Handler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 网络状态回调类，网络变化时通知已注册的对象
 *
 */
public class NetStatusCallback extends ConnectivityManager.NetworkCallback {

    /**
     * Kept so the delayed rechecks and the subclass can query the current network status.
     */
    protected final Application mApplication;
    /**
     * Values are null for objects with no annotated public method; post skips those entries.
     */
    private final Map<Object, Method> mRegisterMap;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this callback, so the
     * delayed rechecks run on that thread.
     */
    private final Handler mHandler = new Handler();

    public NetStatusCallback(Application application) {
        this.mApplication = application;
        mRegisterMap = new HashMap<>();
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        // This posts TYPE_AUTO rather than a concrete type. As a result only methods annotated
        // with TYPE_AUTO are called here, since a method annotated TYPE_WIFI never equals
        // "TYPE_AUTO".
        post(NetType.TYPE_AUTO);
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        // From API 24 a lost network is posted as TYPE_NONE at once. On older versions the status
        // is read again after 1, 3 and 5 seconds and each result is posted, so listeners may be
        // called three times.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            post(NetType.TYPE_NONE);
        } else {
            // 低版本系统延时多次重新获取网络状态并通知
            mHandler.postDelayed(() ->
                    post(NetStatusUtils.getNetStatus(mApplication)), 1000);
            mHandler.postDelayed(() ->
                    post(NetStatusUtils.getNetStatus(mApplication)), 3000);
            mHandler.postDelayed(() ->
                    post(NetStatusUtils.getNetStatus(mApplication)), 5000);
        }
    }

    // 查找注解
    // 通过反射执行注解所绑定的方法
    protected void post(String netType) {
        // Iterates a copy of the map, so a method called from here may register or unregister.
        Map<Object, Method> snapshot;
        synchronized (mRegisterMap) {
            snapshot = new HashMap<>(mRegisterMap);
        }
        Set<Object> set = snapshot.keySet();
        for (Object object : set) {
            Method method = snapshot.get(object);
            if (method != null) {
                NetStatus annotation = method.getAnnotation(NetStatus.class);
                if (annotation != null) {
                    // Example: a method annotated TYPE_WIFI runs for "TYPE_WIFI" and is skipped
                    // for "TYPE_NONE", while a TYPE_AUTO method runs for both.
                    if (annotation.netType().equals(NetType.TYPE_AUTO)) {
                        invoke(object, method, netType);
                    } else if (annotation.netType().equals(netType)) {
                        invoke(object, method, netType);
                    }
                }
            }

        }
    }

    private void invoke(Object object, Method method, String netType) {
        try {
            if (object instanceof Activity) {
                Activity activity = (Activity) object;
                // runOnUiThread may queue the call for later, so exceptions thrown by it must be
                // caught inside the lambda; the outer catch would not see them.
                activity.runOnUiThread(() -> {
                    try {
                        method.invoke(object, netType);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        e.printStackTrace();
                    }
                });
            } else {
                method.invoke(object, netType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Method findAnnotationMethod(Object object) {
        if (object != null) {
            // getMethods returns only public methods, inherited ones included, so a private or
            // protected annotated method is never found. The first annotated method met is the one
            // used.
            Method[] methods = object.getClass().getMethods();//获取类中所有方法
            for (Method method : methods) {
                NetStatus netStatusAnnotation = method.getAnnotation(NetStatus.class);
                if (netStatusAnnotation != null) {
                    Type returnType = method.getGenericReturnType();
                    // The method must return void and take exactly one String parameter; any other
                    // shape throws a RuntimeException out of register and nothing is stored.
                    if (!"void".equals(returnType.toString())) {
                        throw new RuntimeException(method.getName() + "方法返回必须是void类型");
                    }

                    Class<?>[] paramsType = method.getParameterTypes();//方法参数类型
                    if (paramsType.length != 1) {
                        throw new RuntimeException(method.getName() + "方法只能有一个参数");
                    }

                    if (!paramsType[0].getName().equals(String.class.getName())) {
                        throw new RuntimeException(method.getName() + "参数只能为字符串");
                    }
                    return method;
                }
            }

        }
        // Returned for a null object or one with no annotated public method.
        return null;
    }

    /**
     * 注册方法
     *
     * @param object 注册者，随时随地(Activity、Service、Fragment.....)
     */
    public void register(Object object) {
        synchronized (mRegisterMap) {
            // An object already in the map keeps its first lookup, so registering it again does
            // nothing; keys are matched by equals and hashCode.
            if (!mRegisterMap.containsKey(object)) {
                Method method = findAnnotationMethod(object);
                mRegisterMap.put(object, method);
            }
        }
    }

    /**
     * 解除注册
     *
     * @param object 解除注册者
     */
    public void unregister(Object object) {
        synchronized (mRegisterMap) {
            if (!mRegisterMap.isEmpty()) {
                // Removing an object that was never registered leaves the map unchanged.
                mRegisterMap.remove(object);
            }
        }
    }

    /**
     * 清除所有注册者
     */
    public void unregisterAll() {
        synchronized (mRegisterMap) {
            if (!mRegisterMap.isEmpty()) {
                mRegisterMap.clear();
            }
        }
    }


}
