/*
 * Adapts an Rx request stream into a LiveData result plus optional toasts. Each emitted item is
 * written through onFinish. onError sorts the throwable into an ErrorCode or a business failure,
 * toasts only when isToast is set, and then writes null, so observers always learn that the
 * request ended. mData is created in the constructor, so get() may be called before or after
 * subscribing.
 */
package com.alvito.oa.enterprise.net;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.alvito.oa.enterprise.net.common.BasicResponse;
import com.alvito.oa.enterprise.net.common.ErrorCode;
import com.alvito.oa.enterprise.net.exception.BadTokenException;
import com.alvito.oa.enterprise.net.exception.NetException;
import com.alvito.oa.enterprise.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import okhttp3.ResponseBody;

import org.json.JSONException;

/**
 * @Description：自定义一些公共操作
 */
public class ResponseObserver<T> implements Observer<T> {
    private boolean isToast = false;
    /**
     * Optional fixed text that onFail shows in place of the server message; null or empty means
     * the server text is used.
     */
    private String mTips;
    private final MutableLiveData<T> mData;

    public ResponseObserver(boolean isToast) {
        this.isToast = isToast;
        mData = new MutableLiveData<>();
    }

    public ResponseObserver(boolean isToast, String tips) {
        this.isToast = isToast;
        this.mTips = tips;
        mData = new MutableLiveData<>();
    }

    public MutableLiveData<T> get() {
        return mData;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onFinish(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof HttpException) {     // HTTP 错误
            String msg = "";
            try {
                // The error body is parsed as a BasicResponse to read the server msg. An empty
                // body makes fromJson return null, and the resulting getMsg failure is caught
                // below, leaving msg empty.
                ResponseBody body = ((HttpException) e).response().errorBody();
                if (body != null) {
                    Gson gson = new Gson();
                    BasicResponse<?> response;
                    response = gson.fromJson(body.string(), BasicResponse.class);
                    msg = response.getMsg();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // With no usable server message the failure is reported as BAD_NETWORK; otherwise the
            // server msg is toasted directly, ignoring mTips.
            if (TextUtils.isEmpty(msg)) { // 返回专门的服务器不可用错误
                onException(ErrorCode.BAD_NETWORK);
            } else {
                if (isToast) {
                    ToastUtils.show(msg);
                }
            }
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {   // 从网络连接异常
            // 均视为网络错误
            onException(ErrorCode.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {   // 从网络连接超时异常
            // 均视为网络错误
            onException(ErrorCode.CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            // 解析错误
            onException(ErrorCode.PARSE_ERROR);
        } else if (e instanceof NetException) {
            // 业务失败
            onFail(e.getMessage());
        } else if (e instanceof BadTokenException){
            // 踢人

        }
        else {
            // 其他错误
            onException(ErrorCode.UNKNOWN_ERROR);
        }
        // Runs after every branch, so observers receive null on any failure.
        onFinish(null);
    }

    @Override
    public void onComplete() {

    }

    /**
     * Handles business failures carried by NetException and shows nothing when isToast is false.
     */
    public void onFail(String msg) {
        if (isToast) {
            if (TextUtils.isEmpty(mTips)) {
                ToastUtils.show(msg);
            } else {
                ToastUtils.show(mTips);
            }
        }
    }

    public void onFinish(T t) {
        try {
            // setValue must run on the main thread; anything it throws is printed and swallowed
            // rather than passed into the Rx chain.
            mData.setValue(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any code not listed here, UNKNOWN_ERROR included, falls to the default message.
     */
    public void onException(int exception) {
        if (isToast) {
            switch (exception) {
                case ErrorCode.PARSE_ERROR:
                    ToastUtils.show("解析服务器响应数据失败");
                    break;
                case ErrorCode.BAD_NETWORK:
                    ToastUtils.show("服务器异常");
                    break;
                case ErrorCode.CONNECT_ERROR:
                    ToastUtils.show("网络连接失败");
                    break;
                case ErrorCode.CONNECT_TIMEOUT:
                    ToastUtils.show("连接超时，请稍后再试");
                    break;
                default:
                    ToastUtils.show("未知错误");
                    break;
            }
        }
    }
}
