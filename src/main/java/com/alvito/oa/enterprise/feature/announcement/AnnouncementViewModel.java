/*
 * ViewModel for announcements that creates its own AnnouncementRepository and forwards each call
 * to it, returning the repository's LiveData unchanged; the IsShow flag and the request map pass
 * straight through.
 */
package com.alvito.oa.enterprise.feature.announcement;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseViewModel;
import com.alvito.oa.enterprise.data.model.AnnouncementBannerBean;
import com.alvito.oa.enterprise.data.model.AnnouncementBean;
import com.alvito.oa.enterprise.data.model.AnnouncementTypeBean;

import java.util.List;
import java.util.Map;

public class AnnouncementViewModel extends BaseViewModel<AnnouncementRepository> {
    /**
     * The repository is assigned in the constructor, so every forwarding method below can rely on
     * it being set.
     */
    public AnnouncementViewModel() {
        repository = new AnnouncementRepository();
    }

    public MutableLiveData<AnnouncementBean> getAnnouncementList(boolean IsShow, Map<String, Object> map) {
        return repository.getAnnouncementList(IsShow, map);
    }

    public MutableLiveData<List<AnnouncementBannerBean>> getAnnouncementBannerList(boolean IsShow) {
        return repository.getAnnouncementBannerList(IsShow);
    }

    public MutableLiveData<List<AnnouncementTypeBean>> getAnnouncementType(boolean IsShow) {
        return repository.getAnnouncementType(IsShow);
    }
}
