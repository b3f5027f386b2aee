/*
 * Sends the global search request body through DataManager's service, wraps it with the base
 * repository's transform and request helpers, and returns LiveData that the caller observes for
 * the response.
 */
package com.alvito.oa.enterprise.feature.search;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseRepository;
import com.alvito.oa.enterprise.data.DataManager;
import com.alvito.oa.enterprise.data.model.GlobalSearchRespBean;

import okhttp3.RequestBody;

public class GlobalSearchRepository extends BaseRepository {

    public MutableLiveData<GlobalSearchRespBean> globalSearch(RequestBody requestBody, boolean showLoading) {
        return request(observableTransform(DataManager.getService().globalSearch(requestBody), showLoading, false));
    }


}
