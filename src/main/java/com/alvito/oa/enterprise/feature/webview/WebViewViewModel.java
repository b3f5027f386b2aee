/*
 * Gives CommonWebViewActivity a ViewModel for the people-selection query: the constructor creates
 * a WebViewRepository, and getAllUserSelector passes the loading flag and filter map straight
 * through, returning the repository's LiveData unchanged.
 */
package com.alvito.oa.enterprise.feature.webview;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseViewModel;
import com.alvito.oa.enterprise.data.model.PeopleBean;

import java.util.Map;

/**
 * WebView
 */
public class WebViewViewModel extends BaseViewModel<WebViewRepository> {

    public WebViewViewModel() {
        repository = new WebViewRepository();
    }

    /**
     * 获取人员选择数据
     *
     * @param showLoading
     * @param map
     * @return
     */
    public MutableLiveData<PeopleBean> getAllUserSelector(boolean showLoading, Map<String, Object> map) {
        return repository.getAllUserSelector(showLoading, map);
    }
}
