/*
 * Gives the cloud-disk screens one view model. Each method passes its arguments unchanged to a
 * FileManagerRepository that the view model creates itself, and returns the repository's
 * MutableLiveData directly. The view model keeps no results or state of its own, so every call
 * makes a fresh repository call. FileDetailActivity and FileImageViewActivity both get this class
 * through their getViewModelClass overrides.
 */
package com.alvito.oa.enterprise.feature.officeclouddisk;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseViewModel;
import com.alvito.oa.enterprise.data.model.BrowseHistoryBean;
import com.alvito.oa.enterprise.data.model.CloudDiskConfigInfoBean;
import com.alvito.oa.enterprise.data.model.FileBean;
import com.alvito.oa.enterprise.data.model.FileDetailBean;
import com.alvito.oa.enterprise.data.model.OfficecloudddiskPermissionBean;
import com.alvito.oa.enterprise.data.model.TeamOrMyFileBean;
import com.alvito.oa.enterprise.net.common.EmptyData;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileManagerViewModel extends BaseViewModel<FileManagerRepository> {
    /**
     * Each instance builds its own repository and stores it in the repository field inherited from
     * BaseViewModel. Every method below reads that field.
     */
    public FileManagerViewModel(){
        this.repository = new FileManagerRepository();
    }

    public MutableLiveData<BrowseHistoryBean> getBrowseHistoryList(boolean isDialog, Map<String, Object> parameter){
        return repository.getBrowseHistoryList(isDialog,parameter);
    }

    /**
     * FileDetailActivity calls this with isDialog true and the "fileId" extra.
     */
    public MutableLiveData<FileDetailBean> getFileDetail(boolean isDialog, String fileId){
        return repository.getFileDetail(isDialog,fileId);
    }

    /**
     * Reaches the shared list endpoint with code "1"; getMyFileList below uses "2".
     */
    public MutableLiveData<TeamOrMyFileBean> getTeamFileList(boolean isDialog, Map<String, Object> parameter){
        return repository.getTeamFileList(isDialog,parameter);
    }

    public MutableLiveData<TeamOrMyFileBean> getMyFileList(boolean isDialog, Map<String, Object> parameter){
        return repository.getMyFileList(isDialog,parameter);
    }

    public MutableLiveData<EmptyData> createFolder(boolean isDialog, Map<String, Object> parameter){
        return repository.createFolder(isDialog,parameter);
    }

    /**
     * The multipart pieces are passed through untouched. The repository sends them through
     * getService(true).
     */
    public MutableLiveData<List<FileBean>> uploadCloudDiskFile(boolean isDialog,RequestBody fileType, RequestBody folderId,  MultipartBody.Part files){
        return repository.uploadCloudDiskFile(isDialog, fileType, folderId, files);
    }

    /**
     * The id stays separate from the map, which the repository serialises as the JSON body.
     */
    public MutableLiveData<EmptyData> fileRename(boolean isDialog, String id,Map<String, Object> parameter){
        return repository.fileRename(isDialog,id,parameter);
    }

    public MutableLiveData<EmptyData> deleteFile(boolean isDialog,String info){
        return repository.deleteFile(isDialog,info);
    }

    /**
     * The type is handed to the endpoint unchanged, so the caller chooses which folder list is
     * searched.
     */
    public MutableLiveData<TeamOrMyFileBean> folderMoveList(boolean isDialog,String type,Map<String, Object> parameter){
        return repository.folderMoveList(isDialog,type,parameter);
    }

    /**
     * Moving a file and moving a folder are separate calls here and in the repository.
     */
    public MutableLiveData<EmptyData> moveFile(boolean isDialog,Map<String, Object> parameter){
        return repository.moveFile(isDialog,parameter);
    }

    public MutableLiveData<EmptyData> moveFolder(boolean isDialog,Map<String, Object> parameter){
        return repository.moveFolder(isDialog,parameter);
    }

    public MutableLiveData<CloudDiskConfigInfoBean> getCloudDiskConfigInfo(boolean isDialog){
        return repository.getCloudDiskConfigInfo(isDialog);
    }

    /**
     * FileImageViewActivity calls this with isDialog false and a map holding the id and type 2.
     */
    public MutableLiveData<EmptyData> readOrDownloadFile(boolean isDialog, Map<String, Object> parameter){
        return repository.readOrDownloadFile(isDialog,parameter);
    }

    /**
     * The repository sends this through requestWithoutToast.
     */
    public MutableLiveData<OfficecloudddiskPermissionBean> getPermissionList(boolean isDialog, Map<String, Object> parameter){
        return repository.getPermissionList(isDialog,parameter);
    }

    /**
     * The permission map becomes a JSON body in the repository. The revise and delete calls below
     * also pass an id.
     */
    public MutableLiveData<EmptyData> setPermission(boolean isDialog, Map<String, Object> parameter){
        return repository.setPermission(isDialog,parameter);
    }

    public MutableLiveData<EmptyData> revisePermission(boolean isDialog, String id, Map<String, Object> parameter){
        return repository.revisePermission(isDialog,id,parameter);
    }

    public MutableLiveData<EmptyData> deletePermission(boolean isDialog, String id, Map<String, Object> parameter){
        return repository.deletePermission(isDialog,id,parameter);
    }

    /**
     * The map goes to the service without a JSON body, through requestWithoutToast.
     */
    public MutableLiveData<EmptyData> replaceOwner(boolean isDialog, Map<String, Object> parameter){
        return repository.replaceOwner(isDialog,parameter);
    }
}
