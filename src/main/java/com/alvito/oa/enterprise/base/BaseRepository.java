/*
 * Runs RxJava requests for view models. Each request subscribes a fresh ResponseObserver,
 * configured for the default toast, no toast, or a custom tip, and returns that observer's
 * LiveData. observableTransform applies RxHelper with the bound fragment when one is set,
 * otherwise with the bound activity. A view model should therefore bind one of them before
 * transforming.
 */
package com.alvito.oa.enterprise.base;

import androidx.lifecycle.MutableLiveData;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.alvito.oa.enterprise.net.ResponseObserver;
import com.alvito.oa.enterprise.net.common.RxHelper;

import io.reactivex.Observable;

public class BaseRepository {

    /**
     * Both may be set. The fragment takes precedence in observableTransform.
     */
    private RxAppCompatActivity mActivity;
    private RxFragment mFragment;

    public void bindActivity(RxAppCompatActivity activity) {
        this.mActivity = activity;
    }

    public void bindFragment(RxFragment fragment) {
        this.mFragment = fragment;
    }

    public <T> MutableLiveData<T> request(Observable<T> observable) {
        return subscribe(observable, true);
    }

    public <T> MutableLiveData<T> requestWithoutToast(Observable<T> observable) {
        return subscribe(observable, false);
    }

    public <T> MutableLiveData<T> requestWithCustomizeToast(Observable<T> observable, String tips) {
        return subscribe(observable, tips);
    }

    private <T> MutableLiveData<T> subscribe(Observable<T> observable, boolean isToast) {
        // Subscribing starts the request here. The returned LiveData is filled by the observer
        // whenever results arrive.
        ResponseObserver<T> responseObserver = new ResponseObserver<>(isToast);
        observable.subscribe(responseObserver);
        return responseObserver.get();
    }

    private <T> MutableLiveData<T> subscribe(Observable<T> observable, String tips) {
        // Toasting is always on in this variant, with tips passed along to the observer.
        ResponseObserver<T> responseObserver = new ResponseObserver<>(true, tips);
        observable.subscribe(responseObserver);
        return responseObserver.get();
    }

    /**
     * 转换 Observable 线程
     */
    public <T> Observable<T> observableTransform(Observable<T> observable) {
        // If neither was bound, the null mActivity is what RxHelper receives.
        if (mFragment != null) {
            // This overload turns off both the loading indicator and delayed errors.
            return observable.compose(RxHelper.rxHelper(mFragment, false, false));
        } else {
            return observable.compose(RxHelper.rxHelper(mActivity, false, false));
        }
    }

    /**
     * 转换 Observable 线程
     */
    public <T> Observable<T> observableTransform(Observable<T> observable, boolean showLoading, boolean delayError) {
        if (mFragment != null) {
            return observable.compose(RxHelper.rxHelper(mFragment, showLoading, delayError));
        } else {
            return observable.compose(RxHelper.rxHelper(mActivity, showLoading, delayError));
        }
    }

}
