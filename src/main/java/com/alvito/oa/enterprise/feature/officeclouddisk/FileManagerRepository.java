/*
 * Wraps each cloud-disk endpoint of DataManager's service in one shared pipeline. The service
 * call's observable goes through observableTransform with the caller's isDialog flag and false as
 * the third argument. request or requestWithoutToast then turns it into the MutableLiveData that
 * the view model hands to activities. Map parameters take one of two routes: some go to the
 * service as they are, others are serialised with Gson into a JSON request body. Only the upload
 * uses DataManager.getService(true). Only the read/download report, the permission list and the
 * owner replacement go through requestWithoutToast.
 */
package com.alvito.oa.enterprise.feature.officeclouddisk;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.alvito.oa.enterprise.base.BaseRepository;
import com.alvito.oa.enterprise.data.DataManager;
import com.alvito.oa.enterprise.data.model.BrowseHistoryBean;
import com.alvito.oa.enterprise.data.model.CloudDiskConfigInfoBean;
import com.alvito.oa.enterprise.data.model.FileBean;
import com.alvito.oa.enterprise.data.model.FileDetailBean;
import com.alvito.oa.enterprise.data.model.OfficecloudddiskPermissionBean;
import com.alvito.oa.enterprise.data.model.TeamOrMyFileBean;
import com.alvito.oa.enterprise.net.common.EmptyData;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds no fields. Each method builds a new call from its arguments alone.
 */
public class FileManagerRepository extends BaseRepository {
    public MutableLiveData<BrowseHistoryBean> getBrowseHistoryList(boolean isDialog, Map<String, Object> params) {
        return request(observableTransform(DataManager.getService().getBrowseHistoryList(params), isDialog, false));
    }

    //文件或者文件夹详情
    public MutableLiveData<FileDetailBean> getFileDetail(boolean isDialog, String fileId) {
        // FileDetailActivity passes its "fileId" extra here unchanged.
        return request(observableTransform(DataManager.getService().getFileDetail(fileId), isDialog, false));
    }

    public MutableLiveData<TeamOrMyFileBean> getTeamFileList(boolean isDialog,Map<String, Object> params) {
        // The team and personal lists share one endpoint and differ only in the first argument:
        // "1" for team, "2" for personal.
        return request(observableTransform(DataManager.getService().getTeamOrMyFileList("1", params), isDialog, false));
    }

    public MutableLiveData<TeamOrMyFileBean> getMyFileList(boolean isDialog,Map<String, Object> params) {
        return request(observableTransform(DataManager.getService().getTeamOrMyFileList("2", params), isDialog, false));
    }

    public MutableLiveData<EmptyData> createFolder(boolean isDialog, Map<String, Object> params) {
        // The map is sent as a JSON object, e.g. a single entry k → v becomes {"k":"v"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(params));
        return request(observableTransform(DataManager.getService().createFolder(body), isDialog, false));
    }

    //上传文件
    public MutableLiveData<List<FileBean>> uploadCloudDiskFile(boolean isDialog,RequestBody fileType, RequestBody folderId,  MultipartBody.Part files) {
        // The parts arrive already built by the caller. This is the only call that uses
        // getService(true).
        return request(observableTransform(DataManager.getService(true).uploadCloudDiskFile(fileType, folderId, files), isDialog, false));
    }

    //文件重命名
    public MutableLiveData<EmptyData> fileRename(boolean isDialog,String id, Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(params));
        // The id goes as its own argument, and the new values go in the JSON body.
        return request(observableTransform(DataManager.getService().fileRename(id, body), isDialog, false));
    }

    //删除文件
    public MutableLiveData<EmptyData> deleteFile(boolean isDialog,String info) {
        // Takes a single string, not a map or a body.
        return request(observableTransform(DataManager.getService().deleteFile(info), isDialog, false));
    }

    //文件夹列表，用于文件或文件夹移动
    public MutableLiveData<TeamOrMyFileBean> folderMoveList(boolean isDialog,String type,Map<String, Object> params) {
        // The type is forwarded unchanged, unlike the fixed "1" and "2" of the list methods above.
        return request(observableTransform(DataManager.getService().folderMoveList(type,params), isDialog, false));
    }

    //文件移动
    public MutableLiveData<EmptyData> moveFile(boolean isDialog,Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(params));
        // File and folder moves use separate endpoints but build the JSON body the same way.
        return request(observableTransform(DataManager.getService().moveFile(body), isDialog, false));
    }

    //文件夹移动
    public MutableLiveData<EmptyData> moveFolder(boolean isDialog,Map<String, Object> params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(params));
        return request(observableTransform(DataManager.getService().moveFolder(body), isDialog, false));
    }

    public MutableLiveData<CloudDiskConfigInfoBean> getCloudDiskConfigInfo(boolean isDialog) {
        return request(observableTransform(DataManager.getService().getCloudDiskConfigInfo(), isDialog, false));
    }

    //文件阅读或下载
    public MutableLiveData<EmptyData> readOrDownloadFile(boolean isDialog, Map<String, Object> params) {
        // Goes through requestWithoutToast. FileImageViewActivity sends its download reports here
        // and ignores the result.
        return requestWithoutToast(observableTransform(DataManager.getService().readOrDownloadFile(params), isDialog, false));
    }

    //获取权限列表
    public MutableLiveData<OfficecloudddiskPermissionBean> getPermissionList(boolean isDialog, Map<String, Object> params) {
        // Query map passed as it is, also through requestWithoutToast.
        return requestWithoutToast(observableTransform(DataManager.getService().getPermissionList(params), isDialog, false));
    }

    //设置权限
    public MutableLiveData<EmptyData> setPermission(boolean isDialog, Map<String, Object> permissions) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(permissions));
        // Setting, revising and deleting permissions all send JSON bodies. Revise and delete also
        // take an id.
        return request(observableTransform(DataManager.getService().setPermission(body), isDialog, false));
    }

    //修改权限
    public MutableLiveData<EmptyData> revisePermission(boolean isDialog, String id, Map<String, Object> permission) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(permission));
        return request(observableTransform(DataManager.getService().revisePermission(id, body), isDialog, false));
    }

    //删除权限
    public MutableLiveData<EmptyData> deletePermission(boolean isDialog, String id, Map<String, Object> permission) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(permission));
        return request(observableTransform(DataManager.getService().deletePermission(id, body), isDialog, false));
    }

    public MutableLiveData<EmptyData> replaceOwner(boolean isDialog, Map<String, Object> parameter) {
        // The map is passed without a JSON body, and the call goes through requestWithoutToast.
        return requestWithoutToast(observableTransform(DataManager.getService().replaceOwner(parameter), isDialog, false));
    }
}
