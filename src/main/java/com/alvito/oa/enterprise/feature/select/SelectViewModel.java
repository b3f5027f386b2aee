/*
 * Passes the selector requests from the UI layer straight through to a SelectRepository, returning
 * the same MutableLiveData it receives. Each method forwards its arguments unchanged and adds no
 * caching, mapping or state of its own. The only setup is the repository assignment in the
 * constructor, which every method relies on.
 */
package com.alvito.oa.enterprise.feature.select;

import androidx.lifecycle.MutableLiveData;

import com.alvito.oa.enterprise.base.BaseViewModel;
import com.alvito.oa.enterprise.data.model.DepartmentTreeBean;
import com.alvito.oa.enterprise.data.model.PeopleBean;
import com.alvito.oa.enterprise.data.model.PeopleTreeBean;
import com.alvito.oa.enterprise.data.model.SystemBaseConfigBean;

import java.util.List;
import java.util.Map;

/**
 * Des: 通用选择器
 */
public class SelectViewModel extends BaseViewModel<SelectRepository>{

    /**
     * Assigns the inherited repository field; each method below dereferences it, so it must be set
     * before any of them is called.
     */
    public SelectViewModel(){
        repository=new SelectRepository();
    }

    /**
     * 获取所有人员
     */
    public MutableLiveData<List<PeopleTreeBean>> getAllPeopleSelector(boolean showDialog, Map<String,Object> map){
        // The map is passed on as is. Any parameter building happens in the caller.
        return repository.getAllPeopleSelector(showDialog, map);
    }

    /**
     * 获取所有人员
     */
    public MutableLiveData<PeopleBean> getAllUserSelector(boolean showDialog, Map<String,Object> map){
        return repository.getAllUserSelector(showDialog, map);
    }

    /**
     * 获取部门
     */
    public MutableLiveData<List<DepartmentTreeBean>> getAllOrganization(boolean showDialog){
        return repository.getAllOrganization(showDialog);
    }

    /**
     * 获取岗位
     */
    public MutableLiveData<List<DepartmentTreeBean>> getAllPost(boolean showDialog){
        return repository.getAllPost(showDialog);
    }

    /**
     * 获取职位
     */
    public MutableLiveData<List<DepartmentTreeBean>> getAllPosition(boolean showDialog){
        return repository.getAllPosition(showDialog);
    }

    /**
     * 获取角色
     */
    public MutableLiveData<List<DepartmentTreeBean>> getAllRole(boolean showDialog){
        return repository.getAllRole(showDialog);
    }

    /**
     * 获取用户组
     */
    public MutableLiveData<List<DepartmentTreeBean>> getAllGroup(boolean showDialog){
        return repository.getAllGroup(showDialog);
    }

    /**
     * 获取联系组
     */
    public MutableLiveData<List<DepartmentTreeBean>> getContactGroup(boolean showDialog){
        return repository.getContactGroup(showDialog);
    }

    /**
     * 获取系统基础信息设置
     */
    public MutableLiveData<SystemBaseConfigBean> getSystemBaseConfig(boolean showDialog){
        // Same result type and arguments as the repository method; only the request for system
        // base configuration reaches the network layer.
        return repository.getSystemBaseConfig(showDialog);
    }
}
