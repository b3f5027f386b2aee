/*
 * Gives SignatureActivity its upload and user-update calls by forwarding them unchanged to a
 * SignatureRepository built in the constructor; the activity runs uploadFile first and calls
 * changeUser with the returned URL only after the upload succeeds.
 */
package com.alvito.oa.enterprise.feature.mine;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseViewModel;
import com.alvito.oa.enterprise.data.model.FileBean;
import com.alvito.oa.enterprise.net.common.EmptyData;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignatureViewModel extends BaseViewModel<SignatureRepository> {

    public SignatureViewModel() {
        repository = new SignatureRepository();
    }

    public MutableLiveData<EmptyData> changeUser(RequestBody user, String id) {
        return repository.changeUser(user, id);
    }

    public MutableLiveData<List<FileBean>> uploadFile(RequestBody groupNameType,MultipartBody.Part  file) {
        return repository.uploadFile(groupNameType,file);
    }
}
