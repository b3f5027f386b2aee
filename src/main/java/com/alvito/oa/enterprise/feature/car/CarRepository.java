/*
 * Turns each car-related request into a MutableLiveData by passing the DataManager service call
 * through BaseRepository's observableTransform and then request. The list calls take a prepared
 * JSON RequestBody, while getLatestReleaseInfoByCode and deleteItem take only a code string.
 * CarViewModel is the only caller shown.
 */
package com.alvito.oa.enterprise.feature.car;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseRepository;
import com.alvito.oa.enterprise.data.DataManager;
import com.alvito.oa.enterprise.data.model.CarApplyBean;
import com.alvito.oa.enterprise.data.model.CarApproveBean;
import com.alvito.oa.enterprise.data.model.LatestReleaseBean;
import com.alvito.oa.enterprise.net.common.EmptyData;

import okhttp3.RequestBody;

public class CarRepository extends BaseRepository {

    public MutableLiveData<CarApplyBean> carApplyList(RequestBody requestBody) {
        return request(observableTransform(DataManager.getService().carApplyList(requestBody)));
    }

    /**
     * Backs the pending list; doneList below backs the handled list and takes the same body
     * format.
     */
    public MutableLiveData<CarApproveBean> upcomingList(RequestBody requestBody) {
        return request(observableTransform(DataManager.getService().upcomingList(requestBody)));
    }

    public MutableLiveData<CarApproveBean> doneList(RequestBody requestBody) {
        return request(observableTransform(DataManager.getService().doneList(requestBody)));
    }

    public MutableLiveData<LatestReleaseBean> getLatestReleaseInfoByCode(String code) {
        return request(observableTransform(DataManager.getService().getLatestReleaseInfoByCode(code)));
    }

    public MutableLiveData<EmptyData> deleteItem(String code) {
        return request(observableTransform(DataManager.getService().deleteItem(code)));
    }

}
