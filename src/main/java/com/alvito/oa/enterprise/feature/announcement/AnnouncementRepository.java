/*
 * Provides the announcement screen's three requests, which are the paged list, the banners and the
 * notice types. Each method takes a DataManager service call, passes it through
 * observableTransform with the caller's loading flag and false, and hands the result to request,
 * which returns a MutableLiveData.
 */
package com.alvito.oa.enterprise.feature.announcement;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseRepository;
import com.alvito.oa.enterprise.data.DataManager;
import com.alvito.oa.enterprise.data.model.AnnouncementBannerBean;
import com.alvito.oa.enterprise.data.model.AnnouncementBean;
import com.alvito.oa.enterprise.data.model.AnnouncementTypeBean;

import java.util.List;
import java.util.Map;

public class AnnouncementRepository extends BaseRepository {
    /**
     * The map goes straight to the service call; the activity fills it with currentPage and
     * pageSize.
     */
    public MutableLiveData<AnnouncementBean> getAnnouncementList(boolean isShowLoading, Map<String, Object> map) {
        return request(observableTransform(DataManager.getService().getAnnouncementList(map), isShowLoading, false));
    }

    public MutableLiveData<List<AnnouncementBannerBean>> getAnnouncementBannerList(boolean isShowLoading) {
        return request(observableTransform(DataManager.getService().getAnnouncementBannerList(),isShowLoading,false));
    }

    public MutableLiveData<List<AnnouncementTypeBean>> getAnnouncementType(boolean isShowLoading) {
        return request(observableTransform(DataManager.getService().getAnnouncementType(),isShowLoading,false));
    }
}
