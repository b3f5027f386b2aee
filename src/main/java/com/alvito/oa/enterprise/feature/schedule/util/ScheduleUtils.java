/*
 * Keeps the schedule types from the server in a shared static list and looks types up in it.
 * requestScheduleType empties the current list and queries the service through RxHelper's
 * transformer for the activity. It then stores the emitted list and fires the callback, which also
 * fires on error. The lookup methods return null before a response has arrived or when nothing
 * matches, so callers should use them from the callback.
 */
package com.alvito.oa.enterprise.feature.schedule.util;

import android.text.TextUtils;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.alvito.oa.enterprise.data.model.ScheduleTypeBean;
import com.alvito.oa.enterprise.net.common.RetrofitHelper;
import com.alvito.oa.enterprise.net.common.RxHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ScheduleUtils {

    /**
     * All the lookups below read this list; it is null before the first response, and each
     * response replaces it instead of being merged into it.
     */
    public static List<ScheduleTypeBean> sTypeBeans;

    public interface CallBackListener {

        void onCallBack();

    }

    public static void requestScheduleType(RxAppCompatActivity activity, boolean isLoading, CallBackListener callBackListener) {
        if (sTypeBeans != null) {
            sTypeBeans.clear();
        }
        RetrofitHelper.getInstance().getService(false)
                .queryScheduleType()
                .compose(RxHelper.rxHelper(activity, isLoading))
                .subscribe(new Observer<List<ScheduleTypeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ScheduleTypeBean> scheduleTypeBeans) {
                        // The callback runs after this assignment, so lookups made inside it see
                        // the new list.
                        sTypeBeans = scheduleTypeBeans;
                        if (callBackListener != null) {
                            callBackListener.onCallBack();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors also fire the callback, with the list left as the clear above
                        // made it; the callback has no argument that tells success from failure.
                        if (callBackListener != null) {
                            callBackListener.onCallBack();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public static String getTypeName(String typeValue) {
        String typeName = null;
        if (!TextUtils.isEmpty(typeValue) && sTypeBeans != null) {
            for (ScheduleTypeBean typeBean : sTypeBeans) {
                // The bean's typeValue is compared by its String.valueOf form, so passing "3"
                // matches a bean whose typeValue prints as 3; the first match wins.
                if (typeValue.equals(String.valueOf(typeBean.typeValue))) {
                    typeName = typeBean.typeName;
                    break;
                }
            }
        }
        return typeName;
    }

    public static String getTypeColor(String typeValue) {
        String typeColor = null;
        if (!TextUtils.isEmpty(typeValue) && sTypeBeans != null) {
            for (ScheduleTypeBean typeBean : sTypeBeans) {
                if (typeValue.equals(String.valueOf(typeBean.typeValue))) {
                    typeColor = typeBean.typeColor;
                    break;
                }
            }
        }
        return typeColor;
    }

    public static ScheduleTypeBean getDefaultType() {
        ScheduleTypeBean typeBean = null;
        if (sTypeBeans == null) {
            return typeBean;
        }
        for (ScheduleTypeBean typeBean1 : sTypeBeans) {
            // Only a defaultFlag of exactly 1 marks the default; if no bean has it, null is
            // returned.
            if (typeBean1.defaultFlag == 1){
                typeBean = typeBean1;
                break;
            }
        }
        return typeBean;
    }

}
