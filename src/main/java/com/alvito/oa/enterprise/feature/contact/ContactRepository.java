/*
 * Wraps each contact-related endpoint of DataManager.getService() as LiveData for
 * ContactViewModel. Every method passes the service call through observableTransform with a
 * progress flag and false, then hands the result to BaseRepository's request or
 * requestWithoutToast and returns that MutableLiveData. Callers observe the returned LiveData to
 * get the reply.
 */
package com.alvito.oa.enterprise.feature.contact;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseRepository;
import com.alvito.oa.enterprise.data.DataManager;
import com.alvito.oa.enterprise.data.model.CommonListResp;
import com.alvito.oa.enterprise.data.model.ContactsBean;
import com.alvito.oa.enterprise.data.model.OrganizationBean;
import com.alvito.oa.enterprise.net.common.EmptyData;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ContactRepository extends BaseRepository {

    /**
     * The showProgress flag does two things here: it is passed to observableTransform, and it also
     * picks request when true or requestWithoutToast when false.
     */
    public MutableLiveData<OrganizationBean> queryOrganization(String id, boolean showProgress) {
        if (showProgress) {
            return request(observableTransform(DataManager.getService().queryOrganization(id), showProgress, false));
        } else {
            return requestWithoutToast(observableTransform(DataManager.getService().queryOrganization(id), showProgress, false));
        }
    }

    public MutableLiveData<ContactsBean> queryContact(String type, String userId, boolean showProgress) {
        return request(observableTransform(DataManager.getService().queryContact(type, userId), showProgress, false));
    }

    public MutableLiveData<CommonListResp<ContactsBean>> queryOrganizationContact(Map<String, Object> map, boolean showProgress) {
        return request(observableTransform(DataManager.getService().queryOrganizationContact(map), showProgress, false));
    }

    /**
     * Passes false for the progress flag and uses requestWithoutToast; ContactFragment calls it on
     * every refresh, on top of its cached copy.
     */
    public MutableLiveData<List<OrganizationBean>> queryMyDepartmentTree() {
        return requestWithoutToast(observableTransform(DataManager.getService().queryMyDepartmentTree(), false, false));
    }

    /**
     * Passes true for the progress flag but still goes through requestWithoutToast.
     */
    public MutableLiveData<EmptyData> setContactAttention(RequestBody body) {
        return requestWithoutToast(observableTransform(DataManager.getService().setContactAttention(body), true, false));
    }

    /**
     * Callers choose the progress flag; both this method and queryMyGroup go through
     * requestWithoutToast.
     */
    public MutableLiveData<CommonListResp<OrganizationBean>> queryAttentionContacts(Map<String, Object> map, boolean showProgress) {
        return requestWithoutToast(observableTransform(DataManager.getService().queryAttentionContacts(map), showProgress, false));
    }

    public MutableLiveData<List<OrganizationBean>> queryMyGroup(Map<String, Object> map, boolean showProgress) {
        return requestWithoutToast(observableTransform(DataManager.getService().queryMyGroup(map), showProgress, false));
    }

    /**
     * The add, update and delete methods from here on all pass true for the progress flag and go
     * through request.
     */
    public MutableLiveData<EmptyData> addContactGroup(RequestBody body) {
        return request(observableTransform(DataManager.getService().addContactGroup(body), true, false));
    }

    public MutableLiveData<EmptyData> addContact(RequestBody body) {
        return request(observableTransform(DataManager.getService().addContact(body), true, false));
    }

    public MutableLiveData<EmptyData> updateContactGroup(String id, RequestBody body) {
        return request(observableTransform(DataManager.getService().updateContactGroup(id, body), true, false));
    }

    public MutableLiveData<EmptyData> addToPersonalGroup(RequestBody body) {
        return request(observableTransform(DataManager.getService().addToPersonalGroup(body), true, false));
    }

    public MutableLiveData<EmptyData> deleteContactGroup(String id) {
        return request(observableTransform(DataManager.getService().deleteContactGroup(id), true, false));
    }

    public MutableLiveData<EmptyData> updateContact(String id, RequestBody body) {
        return request(observableTransform(DataManager.getService().updateContact(id, body), true, false));
    }

    public MutableLiveData<EmptyData> deleteContact(String id) {
        return request(observableTransform(DataManager.getService().deleteContact(id), true, false));
    }

    /**
     * ContactSearchActivity calls this on each keystroke when searching personal contacts, with
     * the progress flag false.
     */
    public MutableLiveData<CommonListResp<ContactsBean>> searchPersonalContact(Map<String, Object> map) {
        return requestWithoutToast(observableTransform(DataManager.getService().searchPersonalContact(map), false, false));
    }
}
