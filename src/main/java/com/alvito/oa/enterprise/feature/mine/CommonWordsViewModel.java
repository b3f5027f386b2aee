/*
 * Shared by both phrase screens. The constructor creates its CommonWordsRepository, and each
 * method forwards its arguments unchanged, so the page, size, type and sort values come entirely
 * from the calling activity.
 */
package com.alvito.oa.enterprise.feature.mine;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseViewModel;
import com.alvito.oa.enterprise.data.model.CommonWordsBean;
import com.alvito.oa.enterprise.net.common.EmptyData;

import okhttp3.RequestBody;

public class CommonWordsViewModel extends BaseViewModel<CommonWordsRepository> {
    public CommonWordsViewModel() {
        repository = new CommonWordsRepository();
    }

    /**
     * 新增常用语
     */
    public MutableLiveData<EmptyData> create(RequestBody requestBody) {
        return repository.create( requestBody);
    }

    /**
     * 常用语列表
     */
    public MutableLiveData<CommonWordsBean> list(String currentPage, String pageSize, int type, String sort) {
        // Page number, page size and sort are all strings, so swapping them here would still
        // compile while sending the wrong values.
        return repository.list(currentPage, pageSize,type, sort);
    }

    /**
     * 删除常用语
     */
    public MutableLiveData<EmptyData> deleteCommonWords(String id) {
        return repository.deleteCommonWords(id);
    }
}
