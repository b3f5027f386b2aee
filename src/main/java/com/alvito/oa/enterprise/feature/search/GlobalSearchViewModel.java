/*
 * Passes global search requests and the showLoading flag straight to a GlobalSearchRepository that
 * the constructor creates, returning that repository's LiveData unchanged for the screen to
 * observe.
 */
package com.alvito.oa.enterprise.feature.search;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseViewModel;
import com.alvito.oa.enterprise.data.model.GlobalSearchRespBean;

import okhttp3.RequestBody;

public class GlobalSearchViewModel extends BaseViewModel<GlobalSearchRepository> {

    public GlobalSearchViewModel() {
        repository = new GlobalSearchRepository();
    }

    public MutableLiveData<GlobalSearchRespBean> globalSearch(RequestBody requestBody, boolean showLoading){
        return ((GlobalSearchRepository)repository).globalSearch(requestBody, showLoading);
    }

}
