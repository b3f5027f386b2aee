/*
 * Builds ObservableTransformers that subscribe upstream on the io scheduler and deliver on the
 * main thread. When given an RxAppCompatActivity or RxFragment, they also end the stream at its
 * DESTROY event. With isLoading true and a dialog registered through RetrofitHelper.initConfig,
 * applyLoading shows the dialog and hides it on the first item or on termination. A null activity,
 * or a fragment without an activity, falls back to the plain scheduler transformer, with no
 * lifecycle binding and no dialog.
 */
package com.alvito.oa.enterprise.net.common;

import android.app.Activity;
import android.app.Dialog;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

/**
 * @Description：Rx操作帮助类
 */
public class RxHelper {
    /**
     * 是否默认开启等待弹窗
     */
    public static final boolean SHOW_LOADING = false;
    /**
     * 是否默认将错误延迟到已到达的数据发送完后再通知
     */
    public static final boolean DELAY_ERROR = false;
    /**
     * 等待弹窗实现类
     */
    private static ILoadingDialog mLoadingDialog;

    /**
     * 初始化配置
     * @param iLoadingDialog LoadingDialog 加载等待弹窗
     */
    static void setLoadingDialog(ILoadingDialog iLoadingDialog) {
        // Static, so it replaces the dialog for every transformer applied afterwards.
        mLoadingDialog = iLoadingDialog;
    }

    /**
     * 使用RxAppCompatActivity/RxActivity 和 生命周期绑定
     * @param activity 当前页面context指针
     * @param isLoading 为true则开始展示等待弹窗
     * @return
     */
    public static <T> ObservableTransformer<T, T> rxHelper(RxAppCompatActivity activity, boolean isLoading) {
        if (activity == null) {
            return rxSchedulerHelper();
        }
        return rxHelper(activity, isLoading, DELAY_ERROR);
    }

    /**
     * 使用RxAppCompatActivity/RxActivity 和 生命周期绑定
     * @param activity 当前页面context指针
     * @param isLoading 为true则开始展示等待弹窗
     * @param delayError 为true则错误延迟到已到达的数据发送完后再通知
     * @return
     */
    public static <T> ObservableTransformer<T, T> rxHelper(RxAppCompatActivity activity, boolean isLoading, boolean delayError) {
        if (activity == null) {
            return rxSchedulerHelper();
        }
        return observable -> {
            // With delayError true, items already queued on the main thread are delivered before
            // an error.
            Observable<T> tObservable = observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread(), delayError)
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY));
            // Read when the transformer is applied rather than when it is built, so a dialog
            // registered in between still takes effect.
            if (isLoading && mLoadingDialog != null) {
                return tObservable.compose(applyLoading(activity));
            }
            return tObservable;
        };
    }

    /**
     * 使用RxFragment和生命周期绑定
     * @param rxFragment 当前fragment指针
     * @param isLoading 为true则开始展示等待弹窗
     * @return
     */
    public static <T> ObservableTransformer<T, T> rxHelper(RxFragment rxFragment, boolean isLoading) {
        // A fragment without an activity has nothing to host the dialog, so it gets neither a
        // dialog nor lifecycle binding.
        if (rxFragment == null || rxFragment.getActivity() == null) {
            return rxSchedulerHelper();
        }
        return rxHelper(rxFragment, isLoading, DELAY_ERROR);
    }

    /**
     * 使用RxFragment和生命周期绑定
     * @param rxFragment 当前fragment指针
     * @param isLoading 为true则开始展示等待弹窗
     * @param delayError 为true则错误延迟到已到达的数据发送完后再通知
     * @return
     */
    public static <T> ObservableTransformer<T, T> rxHelper(RxFragment rxFragment, boolean isLoading, boolean delayError) {
        if (rxFragment == null || rxFragment.getActivity() == null) {
            return rxSchedulerHelper();
        }
        return observable -> {
            Observable<T> tObservable = observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread(), delayError)
                    .compose(rxFragment.bindUntilEvent(FragmentEvent.DESTROY));
            if (isLoading && mLoadingDialog != null) {
                return tObservable.compose(applyLoading(rxFragment.getActivity()));
            }
            return tObservable;
        };
    }

    /**
     * 请求在新IO线程上实现，在主线程中观测
     * @return
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return rxSchedulerHelper(DELAY_ERROR);
    }

    /**
     * 请求在新IO线程上实现，在主线程中观测
     * @param delayError 为true则错误延迟到已到达的数据发送完后再通知
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper(boolean delayError) {
        // Without lifecycle binding, the stream runs until it terminates or its subscriber
        // disposes it.
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), delayError);
    }

    /**
     * 展示等待弹窗
     * @param activity 页面句柄
     * @param <T>
     * @return 返回结合了等待弹窗拦截器的请求类
     */
    private static <T> ObservableTransformer<T, T> applyLoading(Activity activity) {
        // The callbacks below capture only this weak reference, not the activity itself.
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        // The dialog appears as soon as compose applies this transformer, before any subscription.
        Dialog dialog = mLoadingDialog.showLoading(activityWeakReference.get());
        // dismissLoading can run twice, once for the first item and again on termination, so
        // implementations must tolerate repeated dismissal.
        return upstream -> upstream
                .doOnSubscribe(disposable -> { })
                .doOnTerminate(() -> {
                    Activity activity1 = activityWeakReference.get();
                    // Dismissal is skipped once the activity has been collected or is finishing.
                    if (activity1 != null && !activity1.isFinishing()) {
                        mLoadingDialog.dismissLoading(dialog);
                    }
                })
                .doOnNext(t -> {
                    Activity activity1 = activityWeakReference.get();
                    if (activity1 != null && !activity1.isFinishing()) {
                        mLoadingDialog.dismissLoading(dialog);
                    }
                });
    }
}
