/*
 * Lists who may use a meeting room as one block of text. initData reads the MeetingRoomBean passed
 * under data_bean and closes the screen if reading fails or yields null. It then appends a headed
 * section for each non-empty list, in the order users, departments, roles, posts, duties, groups.
 * Users are shown by realName and every other entry by label. The finished text goes into a single
 * TextView.
 */
package com.alvito.oa.enterprise.feature.meeting;

import android.view.LayoutInflater;

import com.alvito.oa.enterprise.base.BaseActivity;
import com.alvito.oa.enterprise.data.model.MeetingRoomBean;
import com.alvito.oa.enterprise.databinding.ActivityMeetingRoomScopeOfUseBinding;

public class MeetingRoomScopeOfUseActivity extends BaseActivity<ActivityMeetingRoomScopeOfUseBinding> {

    private final String[] tabTitles = {"人员", "部门", "角色", "岗位", "职务", "群组"};
    private MeetingRoomBean mRoomBean;

    @Override
    protected ActivityMeetingRoomScopeOfUseBinding getViewBinding(LayoutInflater layoutInflater) {
        return ActivityMeetingRoomScopeOfUseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        super.initView();

        dealTitleBar("使用范围");
    }

    @Override
    protected void initData() {
        super.initData();

        try {
            // Any exception from reading or casting the extra finishes the screen, as does a null
            // result below.
            mRoomBean = (MeetingRoomBean) getIntent().getSerializableExtra("data_bean");
        } catch (Exception e) {
            finish();
            return;
        }

        if (mRoomBean == null) {
            finish();
            return;
        }

        final StringBuilder scopeOfUse = new StringBuilder();

        if (mRoomBean.userList != null && !mRoomBean.userList.isEmpty()) {

            scopeOfUse.append("人员：\n");

            for (MeetingRoomBean.UserListDTO user : mRoomBean.userList) {
                scopeOfUse.append(user.realName);
                scopeOfUse.append(",  ");
            }

            // Each entry adds a comma and two spaces, so the character three from the end is the
            // last comma. Deleting it turns text ending "B,  " into "B  ", keeping the two
            // trailing spaces.
            scopeOfUse.deleteCharAt(scopeOfUse.length() - 3);
        }

        if (mRoomBean.deptList != null && !mRoomBean.deptList.isEmpty()) {

            // Every header after the users header starts with two line breaks. When the user list
            // is empty, the text therefore opens with blank lines.
            scopeOfUse.append("\n\n部门：\n");

            for (MeetingRoomBean.DeptListDTO dept : mRoomBean.deptList) {
                scopeOfUse.append(dept.label);
                scopeOfUse.append(",  ");
            }

            scopeOfUse.deleteCharAt(scopeOfUse.length() - 3);
        }

        if (mRoomBean.roleList != null && !mRoomBean.roleList.isEmpty()) {

            scopeOfUse.append("\n\n角色：\n");

            for (MeetingRoomBean.RoleListDTO role : mRoomBean.roleList) {
                scopeOfUse.append(role.label);
                scopeOfUse.append(",  ");
            }

            scopeOfUse.deleteCharAt(scopeOfUse.length() - 3);
        }

        if (mRoomBean.postList != null && !mRoomBean.postList.isEmpty()) {

            scopeOfUse.append("\n\n岗位：\n");

            for (MeetingRoomBean.PostListDTO post : mRoomBean.postList) {
                scopeOfUse.append(post.label);
                scopeOfUse.append(",  ");
            }

            scopeOfUse.deleteCharAt(scopeOfUse.length() - 3);
        }

        if (mRoomBean.dutyList != null && !mRoomBean.dutyList.isEmpty()) {

            scopeOfUse.append("\n\n职务：\n");

            for (MeetingRoomBean.DutyListDTO duty : mRoomBean.dutyList) {
                scopeOfUse.append(duty.label);
                scopeOfUse.append(",  ");
            }

            scopeOfUse.deleteCharAt(scopeOfUse.length() - 3);
        }

        if (mRoomBean.groupList != null && !mRoomBean.groupList.isEmpty()) {

            scopeOfUse.append("\n\n群组：\n");

            for (MeetingRoomBean.GroupListDTO group : mRoomBean.groupList) {
                scopeOfUse.append(group.label);
                scopeOfUse.append(",  ");
            }

            scopeOfUse.deleteCharAt(scopeOfUse.length() - 3);
        }

        // If all six lists are null or empty, the view is set to an empty string.
        mViewBinding.tvScopeOfUse.setText(scopeOfUse.toString());

    }
}
