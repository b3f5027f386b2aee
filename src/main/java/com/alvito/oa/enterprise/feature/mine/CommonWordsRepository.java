/*
 * Issues the phrase service calls: create, paged list and delete by id. Each is wrapped by
 * observableTransform and request from BaseRepository into a MutableLiveData, which both phrase
 * screens observe through CommonWordsViewModel.
 */
package com.alvito.oa.enterprise.feature.mine;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseRepository;
import com.alvito.oa.enterprise.data.DataManager;
import com.alvito.oa.enterprise.data.model.CommonWordsBean;
import com.alvito.oa.enterprise.net.common.EmptyData;

import okhttp3.RequestBody;

public class CommonWordsRepository extends BaseRepository {
    /**
     * 新增常用语
     */
    public MutableLiveData<EmptyData> create(RequestBody requestBody) {
        return request(observableTransform(DataManager.getService().create(requestBody)));
    }

    /**
     * 常用语列表
     */
    public MutableLiveData<CommonWordsBean> list(String currentPage, String pageSize, int type, String sort) {
        // Page number and page size travel as strings and type as an int. The user's screen passes
        // type 2 and the administrator screen passes type 1.
        return request(observableTransform(DataManager.getService().list(currentPage, pageSize, type, sort)));
    }

    /**
     * 删除常用语
     */
    public MutableLiveData<EmptyData> deleteCommonWords(String id) {
        return request(observableTransform(DataManager.getService().deleteCommonWords(id)));
    }

}
