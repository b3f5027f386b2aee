/*
 * Exposes the message requests to screens. The constructor creates one NewsRepository, and each
 * method passes its arguments straight to the repository method of the same name, returning the
 * same LiveData. Screens such as the reminder list call these methods and observe the results; no
 * state is kept here apart from the repository.
 */
package com.alvito.oa.enterprise.feature.news;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseViewModel;
import com.alvito.oa.enterprise.data.model.NewsBean;
import com.alvito.oa.enterprise.data.model.NewsDetailBean;
import com.alvito.oa.enterprise.data.model.NewsRemindBean;
import com.alvito.oa.enterprise.data.model.NewsTotalBean;
import com.alvito.oa.enterprise.net.common.EmptyData;

import java.util.List;

import okhttp3.RequestBody;

public class NewsViewModel extends BaseViewModel<NewsRepository> {

    /**
     * Creates its own repository, so every instance of this ViewModel sends its requests through a
     * separate NewsRepository.
     */
    public NewsViewModel() {
        this.repository = new NewsRepository();
    }

    /**
     * 查询消息总数
     */
    public MutableLiveData<NewsTotalBean> newsTotal() {
        return repository.newsTotal();
    }

    /**
     * 查询消息列表
     */
    public MutableLiveData<List<NewsBean>> newsList() {
        return repository.newsList();
    }

    public MutableLiveData<EmptyData> newsOperation(String type, String id){
        return repository.newsOperation(type,id);
    }

    public MutableLiveData<EmptyData> newsRead(String messageDefineId){
        return repository.newsRead(messageDefineId);
    }

    public MutableLiveData<NewsRemindBean> messageDefineList(int currentPage,int pageSize,String messageDefineId,String enCode,boolean isNeedLoading){
        return repository.messageDefineList(currentPage,pageSize,messageDefineId,enCode,isNeedLoading);
    }

    public MutableLiveData<NewsRemindBean> messageDefineList(RequestBody body, boolean isNeedLoading) {
        return repository.messageDefineList(body,isNeedLoading);
    }

    public MutableLiveData<NewsDetailBean> newsDetail(String id, String source,String enCode) {
        return repository.newsDetail(id,source,enCode);
    }
}
