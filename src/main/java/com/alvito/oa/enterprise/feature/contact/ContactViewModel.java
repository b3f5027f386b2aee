/*
 * Exposes the contact-book network operations to screens as LiveData. Each public method forwards
 * its arguments unchanged to the ContactRepository created in the constructor and returns that
 * repository's MutableLiveData, which the caller observes for the result. No state is kept here
 * besides the repository. Query methods that take a loading flag pass it through, so the caller
 * decides whether a loading indicator goes with the request. Write operations return EmptyData,
 * and MyGroupActivity treats a non-null value as success.
 */
package com.alvito.oa.enterprise.feature.contact;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseViewModel;
import com.alvito.oa.enterprise.data.model.CommonListResp;
import com.alvito.oa.enterprise.data.model.ContactsBean;
import com.alvito.oa.enterprise.data.model.OrganizationBean;
import com.alvito.oa.enterprise.net.common.EmptyData;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ContactViewModel extends BaseViewModel<ContactRepository> {
    public ContactViewModel() {
        // Each ViewModel instance builds its own repository, which every method below shares.
        repository = new ContactRepository();
    }

    /**
     * description:通讯录架构
     *
     * @param orgId
     * @param loading
     */
    public MutableLiveData<OrganizationBean> queryOrganization(String orgId, boolean loading) {
        return repository.queryOrganization(orgId, loading);
    }

    /**
     * description:单个通讯录信息
     * @param type
     * @param userId
     * @param loading
     * @return
     */
    public MutableLiveData<ContactsBean> queryContact(String type, String userId, boolean loading) {
        return repository.queryContact(type, userId, loading);
    }

    /**
     * description:部门和联系人
     *
     * @param requestBody
     * @param loading
     */
    public MutableLiveData<CommonListResp<ContactsBean>> queryOrganizationContact(Map<String, Object> requestBody, boolean loading) {
        // The map is passed on as given, so any paging or filter keys are entirely up to the
        // caller.
        return repository.queryOrganizationContact(requestBody, loading);
    }

    /**
     * description:我的部门树
     *
     * @return
     */
    public MutableLiveData<List<OrganizationBean>> queryMyDepartmentTree() {
        return repository.queryMyDepartmentTree();
    }

    /**
     * description:联系人设置关注
     *
     * @param requestBody
     * @return
     */
    public MutableLiveData<EmptyData> setContactAttention(RequestBody requestBody) {
        // Takes an okhttp RequestBody rather than a map, so the caller must build the serialized
        // body itself. The add, update and add-to-personal calls below work the same way.
        return repository.setContactAttention(requestBody);
    }


    /**
     * description:查询关注联系人
     *
     * @param requestBody
     * @param loading
     * @return
     */
    public MutableLiveData<CommonListResp<OrganizationBean>> queryAttentionContacts(Map<String, Object> requestBody, boolean loading) {
        return repository.queryAttentionContacts(requestBody, loading);
    }

    /**
     * @param params
     * description:获取我的分组
     * @param loading
     */
    public MutableLiveData<List<OrganizationBean>> queryMyGroup(Map<String, Object> params, boolean loading) {
        // MyGroupActivity passes a map whose deptId key is absent at the top level and holds the
        // opened group's id inside a group.
        return repository.queryMyGroup(params, loading);
    }

    /**
     * @param requestBody
     * description:新建通讯录分组
     */
    public MutableLiveData<EmptyData> addContactGroup(RequestBody requestBody) {
        return repository.addContactGroup(requestBody);
    }

    /**
     * @param requestBody
     * description:新建通讯录联系人
     */
    public MutableLiveData<EmptyData> addContact(RequestBody requestBody) {
        return repository.addContact(requestBody);
    }

    /**
     * @param requestBody
     * description:更新通讯录联系人
     * @param contactId 联系人id
     */
    public MutableLiveData<EmptyData> updateContact(String contactId, RequestBody requestBody) {
        return repository.updateContact(contactId, requestBody);
    }

    /**
     * @param contactId 联系人id
     * description:删除通讯录联系人
     */
    public MutableLiveData<EmptyData> deleteContact(String contactId) {
        // Only the id is sent. The caller observes the returned LiveData to learn whether the
        // deletion went through.
        return repository.deleteContact(contactId);
    }

    /**
     * @param requestBody
     * description:修改通讯录分组
     * @param contactId 分组id
     */
    public MutableLiveData<EmptyData> updateContactGroup(String contactId, RequestBody requestBody) {
        return repository.updateContactGroup(contactId, requestBody);
    }

    /**
     * @param contactId 分组id
     * description:删除通讯录分组
     */
    public MutableLiveData<EmptyData> deleteContactGroup(String contactId) {
        // MyGroupActivity calls this after its confirmation dialog and reloads the current level
        // on a non-null result.
        return repository.deleteContactGroup(contactId);
    }

    /**
     * @param requestBody
     * description:添加到个人通讯录
     */
    public MutableLiveData<EmptyData> addToPersonalGroup(RequestBody requestBody) {
        return repository.addToPersonalGroup(requestBody);
    }

    /**
     * description:个人通讯录搜索
     * @param params
     */
    public MutableLiveData<CommonListResp<ContactsBean>> searchPersonalContact(Map<String,Object> params) {
        // Unlike the other queries, no loading flag is accepted here.
        return repository.searchPersonalContact(params);
    }
}
