/*
 * Gives callers an ApiService taken from RetrofitHelper.getInstance(), and passes the download
 * flag through unchanged. The no-argument form sets that flag to false.
 */
package com.alvito.oa.enterprise.data;

import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.net.common.RetrofitHelper;

public class DataManager {

    public static ApiService getService(boolean download) {
        return RetrofitHelper.getInstance().getService(download);
    }


    public static ApiService getService() {
        return getService(false);
    }
}
