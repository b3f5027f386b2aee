/*
 * Gives the car screens a single entry point whose methods pass straight through to a
 * CarRepository created in the constructor. Screens call observe on the MutableLiveData each
 * method returns, once per request, with themselves as the lifecycle owner.
 */
package com.alvito.oa.enterprise.feature.car;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseViewModel;
import com.alvito.oa.enterprise.data.model.CarApplyBean;
import com.alvito.oa.enterprise.data.model.CarApproveBean;
import com.alvito.oa.enterprise.data.model.LatestReleaseBean;
import com.alvito.oa.enterprise.net.common.EmptyData;

import okhttp3.RequestBody;

public class CarViewModel extends BaseViewModel<CarRepository> {

    public CarViewModel() {
        // repository is the field declared by BaseViewModel, and every method below relies on it
        // being set here.
        repository = new CarRepository();
    }

    // ************************** 用车申请 **************************

    /**
     * 用车申请
     */
    public MutableLiveData<CarApplyBean> carApplyList(RequestBody requestBody) {
        return repository.carApplyList(requestBody);
    }

    /**
     * Used for type "car_approve" by both the fragment and the search activity, which treat a null
     * value as a page that failed to load.
     */
    public MutableLiveData<CarApproveBean> upcomingList(RequestBody requestBody) { return repository.upcomingList(requestBody); }

    /**
     * Used for every other type; a null value is handled the same way as for upcomingList.
     */
    public MutableLiveData<CarApproveBean> doneList(RequestBody requestBody) { return repository.doneList(requestBody); }

    public MutableLiveData<LatestReleaseBean> getLatestReleaseInfoByCode(String code) {
        return repository.getLatestReleaseInfoByCode(code);
    }

    public MutableLiveData<EmptyData> deleteItem(String code) {
        return repository.deleteItem(code);
    }

}
