/*
 * Wraps the two profile-editing network calls as LiveData through BaseRepository's request around
 * observableTransform. changeUser sends an update body with the user id, and uploadFile sends a
 * multipart file. uploadFile gets its service with getService(true), while changeUser uses the
 * no-argument form.
 */
package com.alvito.oa.enterprise.feature.mine;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseRepository;
import com.alvito.oa.enterprise.data.DataManager;
import com.alvito.oa.enterprise.data.model.FileBean;
import com.alvito.oa.enterprise.net.common.EmptyData;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditDataRepository extends BaseRepository {

    public MutableLiveData<EmptyData> changeUser(RequestBody body,String userId) {
        return request(observableTransform(DataManager.getService().changeUser(body,userId)));
    }
    public MutableLiveData<List<FileBean>> uploadFile(RequestBody formBody, MultipartBody.Part fileData) {
        return request(observableTransform(DataManager.getService(true).uploadFile(formBody, fileData)));
    }
}
