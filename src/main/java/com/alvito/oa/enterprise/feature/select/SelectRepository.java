/*
 * Wraps the selector endpoints of DataManager's service in the inherited observableTransform and
 * request helpers, so that each method hands back a MutableLiveData for the caller to observe.
 * Every method follows the same chain: build the service call, pass it to observableTransform with
 * the caller's showDialog flag and a fixed false, then hand the transformed result to request. The
 * class keeps no fields of its own, so calls do not depend on each other or on any order.
 */
package com.alvito.oa.enterprise.feature.select;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseRepository;
import com.alvito.oa.enterprise.data.DataManager;
import com.alvito.oa.enterprise.data.model.DepartmentTreeBean;
import com.alvito.oa.enterprise.data.model.PeopleBean;
import com.alvito.oa.enterprise.data.model.PeopleTreeBean;
import com.alvito.oa.enterprise.data.model.SystemBaseConfigBean;

import java.util.List;
import java.util.Map;

/**
 * Des: 通用选择器
 */
public class SelectRepository extends BaseRepository{

    /**
     * 获取所有人员
     */
    public MutableLiveData<List<PeopleTreeBean>> getAllPeopleSelector(boolean showDialog, Map<String,Object> map){
        // The caller's map goes to the service call unchanged as its parameters; this endpoint
        // yields a list of tree nodes, unlike getAllUserSelector below.
        return request(observableTransform(DataManager.getService()
                .getAllPeopleSelector(map), showDialog, false));
    }

    /**
     * 获取所有人员
     */
    public MutableLiveData<PeopleBean> getAllUserSelector(boolean showDialog, Map<String,Object> map){
        // Takes the same kind of parameter map as getAllPeopleSelector but yields a single
        // PeopleBean rather than a list.
        return request(observableTransform(DataManager.getService()
                .getAllUserSelector(map), showDialog, false));
    }

    /**
     * 获取部门
     */
    public MutableLiveData<List<DepartmentTreeBean>> getAllOrganization(boolean showDialog){
        // This method and the five after it take no parameters and all yield a list of
        // DepartmentTreeBean; they differ only in which service method they call.
        return request(observableTransform(DataManager.getService()
                .getAllOrganization(), showDialog, false));
    }

    /**
     * 获取岗位
     */
    public MutableLiveData<List<DepartmentTreeBean>> getAllPost(boolean showDialog){
        return request(observableTransform(DataManager.getService()
                .getAllPost(), showDialog, false));
    }

    /**
     * 获取职位
     */
    public MutableLiveData<List<DepartmentTreeBean>> getAllPosition(boolean showDialog){
        return request(observableTransform(DataManager.getService()
                .getAllPosition(), showDialog, false));
    }

    /**
     * 获取角色
     */
    public MutableLiveData<List<DepartmentTreeBean>> getAllRole(boolean showDialog){
        return request(observableTransform(DataManager.getService()
                .getAllRole(), showDialog, false));
    }

    /**
     * 获取用户组
     */
    public MutableLiveData<List<DepartmentTreeBean>> getAllGroup(boolean showDialog){
        return request(observableTransform(DataManager.getService()
                .getAllGroup(), showDialog, false));
    }

    /**
     * 获取联系组
     */
    public MutableLiveData<List<DepartmentTreeBean>> getContactGroup(boolean showDialog){
        return request(observableTransform(DataManager.getService()
                .getContactGroup(), showDialog, false));
    }

    /**
     * 获取系统基础配置
     */
    public MutableLiveData<SystemBaseConfigBean> getSystemBaseConfig(boolean showDialog){
        // Only this method yields a single configuration object instead of a list or a people
        // result.
        return request(observableTransform(DataManager.getService()
                .getSystemBaseConfig(), showDialog, false));
    }
}
