/*
 * Turns each message-related service call into a LiveData that callers observe. Every method wraps
 * the service's observable in observableTransform and hands it to request, both inherited from
 * BaseRepository. Only the two messageDefineList overloads pass isNeedLoading and a false flag.
 * Every other call uses the single-argument observableTransform.
 */
package com.alvito.oa.enterprise.feature.news;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseRepository;
import com.alvito.oa.enterprise.data.DataManager;
import com.alvito.oa.enterprise.data.model.NewsBean;
import com.alvito.oa.enterprise.data.model.NewsDetailBean;
import com.alvito.oa.enterprise.data.model.NewsRemindBean;
import com.alvito.oa.enterprise.data.model.NewsTotalBean;
import com.alvito.oa.enterprise.net.common.EmptyData;

import java.util.List;

import okhttp3.RequestBody;

public class NewsRepository extends BaseRepository {

    public MutableLiveData<NewsTotalBean> newsTotal() {
        return request(observableTransform(DataManager.getService().newsTotal()));
    }

    public MutableLiveData<List<NewsBean>> newsList() {
        return request(observableTransform(DataManager.getService().newsList()));
    }

    public MutableLiveData<EmptyData> newsOperation(String type,String id) {
        return request(observableTransform(DataManager.getService().newsOperation(type,id)));
    }

    public MutableLiveData<EmptyData> newsRead(String messageDefineId) {
        return request(observableTransform(DataManager.getService().newsRead(messageDefineId)));
    }

    /**
     * Sends the paging fields as separate arguments. The overload below takes a prepared JSON body
     * instead.
     */
    public MutableLiveData<NewsRemindBean> messageDefineList(int currentPage, int pageSize, String messageDefineId,String enCode,boolean isNeedLoading) {
        return request(observableTransform(DataManager.getService().messageDefineList(currentPage,pageSize,messageDefineId,enCode),isNeedLoading,false));
    }

    /**
     * This is the overload used by the list screen, which builds the body from a map that Gson
     * serializes.
     */
    public MutableLiveData<NewsRemindBean> messageDefineList(RequestBody body, boolean isNeedLoading) {
        return request(observableTransform(DataManager.getService().messageDefineList(body),isNeedLoading,false));
    }

    public MutableLiveData<NewsDetailBean> newsDetail(String id, String source,String enCode) {
        return request(observableTransform(DataManager.getService().newsDetail(id,source,enCode)));
    }
}
