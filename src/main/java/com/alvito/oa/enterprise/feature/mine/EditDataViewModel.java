/*
 * Gives EditDataActivity its two network calls by handing them unchanged to an EditDataRepository
 * created in the constructor, so each call returns the repository's LiveData as is.
 */
package com.alvito.oa.enterprise.feature.mine;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseViewModel;
import com.alvito.oa.enterprise.data.model.FileBean;
import com.alvito.oa.enterprise.net.common.EmptyData;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditDataViewModel extends BaseViewModel<EditDataRepository> {

    public EditDataViewModel() {
        repository = new EditDataRepository();
    }

    public MutableLiveData<EmptyData> changeUser(RequestBody body,String userId) {
        return repository.changeUser(body,userId);
    }
    public MutableLiveData<List<FileBean>> uploadFile(RequestBody formBody, MultipartBody.Part fileData) {
        return repository.uploadFile(formBody, fileData);
    }
}
