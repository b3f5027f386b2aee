/*
 * Issues the signature screen's two network calls, a user update by id and a file upload; each is
 * passed through BaseRepository's observableTransform and request so callers receive a
 * MutableLiveData to observe.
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

public class SignatureRepository extends BaseRepository {
    public MutableLiveData<EmptyData> changeUser(RequestBody user, String id) {
        return request(observableTransform(DataManager.getService().changeUser(user, id)));
    }

    public MutableLiveData<List<FileBean>> uploadFile(RequestBody groupNameType, MultipartBody.Part file) {
        // The upload goes through DataManager.getService(true), while the user update uses the
        // no-argument service.
        return request(observableTransform(DataManager.getService(true).uploadFile(groupNameType, file)));
    }
}
