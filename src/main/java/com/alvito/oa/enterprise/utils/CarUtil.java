/*
 * Opens the "/h5/apply" page with a string map built from an arbitrary object by
 * TableUtil.getBean, plus fullName, title, operation, the fixed fieldName "car_refresh" and a
 * querySource. addCarApply first waits for release info for the code "CAR_DISPATCH" and adds its
 * id as engineId. carOperation opens the page at once and derives querySource from the object's
 * status.
 */
package com.alvito.oa.enterprise.utils;

import android.text.TextUtils;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.alvito.oa.enterprise.feature.car.CarViewModel;

import java.util.Map;

public class CarUtil {

    public static void addCarApply(CarViewModel mViewModel, RxAppCompatActivity mActivity,
                                   Object object, String fullName, String title, String operation) {
        // Navigation happens inside this observer, which is bound to mActivity's lifecycle; a null
        // response opens nothing. Each emission builds a fresh map and opens the page again.
        mViewModel.getLatestReleaseInfoByCode("CAR_DISPATCH").observe(mActivity, objectBasicResponse -> {
            if (objectBasicResponse != null) {
                Map<String, String> result = TableUtil.getBean(object);
                result.put("engineId", objectBasicResponse.id);
                result.put("fullName", fullName);
                result.put("title", title);
                result.put("fieldName", "car_refresh");
                result.put("operation", operation);
                //querySource为0
                result.put("querySource", "0");
                IntentHelper.openActivity(mActivity, "/h5/apply", result, false);
            }
        });


    }

    public static void carOperation(CarViewModel mViewModel, RxAppCompatActivity mActivity,
                                    Object object, String fullName, String title, String operation) {
        Map<String, String> result = TableUtil.getBean(object);

        String status = DataUtil.getStringByMap(result, "status");
        // A status of "1" gives querySource "1"; any other value, including a missing status that
        // DataUtil returns as "", gives "2".
        String querySource = TextUtils.equals(status, "1") ? "1" : "2";

        result.put("fullName", fullName);
        result.put("title", title);
        result.put("fieldName", "car_refresh");
        result.put("operation", operation);
        result.put("querySource", querySource);
        IntentHelper.openActivity(mActivity, "/h5/apply", result, false);


    }
}
