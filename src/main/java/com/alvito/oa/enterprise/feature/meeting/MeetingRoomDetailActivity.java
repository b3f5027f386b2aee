/*
 * Shows the stored fields of one meeting room. initView takes the room id from the data_id extra,
 * and requestData observes MeetingViewModel.queryMeetingRoom and fills each labelled row from the
 * returned bean. When any of the six permission lists has entries, the scope row becomes tappable
 * and opens MeetingRoomScopeOfUseActivity with the whole bean. Otherwise the row shows the
 * everyone label. A missing id only shows a toast, and the screen stays open with its rows
 * unfilled.
 */
package com.alvito.oa.enterprise.feature.meeting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.MeetingRoomBean;
import com.alvito.oa.enterprise.databinding.ActivityMeetingRoomDetailBinding;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.List;

public class MeetingRoomDetailActivity extends BaseViewModelActivity<ActivityMeetingRoomDetailBinding, MeetingViewModel> {

    @Override
    protected ActivityMeetingRoomDetailBinding getViewBinding(LayoutInflater layoutInflater) {
        return ActivityMeetingRoomDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<MeetingViewModel> getViewModelClass() {
        return MeetingViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();

        dealTitleBar("会议室详情");

        String meetingRoomId = getIntent().getStringExtra("data_id");

        if (!TextUtils.isEmpty(meetingRoomId)) {

            requestData(meetingRoomId);

        } else {
            ToastUtils.show("会议室查看失败");
        }

    }

    private void requestData(String meetingRoomId) {

        mViewModel.queryMeetingRoom(meetingRoomId).observe(this, (meetingRoomBean) -> {

            // A null bean leaves every row at its layout default.
            if (meetingRoomBean != null) {

                mViewBinding.tgvMeetingRoomName.setRightText(meetingRoomBean.roomName);
                mViewBinding.tgvMeetingRoomType.setRightText(meetingRoomBean.roomTypeName);
                mViewBinding.tgvMeetingRoomAddress.setRightText(meetingRoomBean.roomAddress);
                mViewBinding.tgvMeetingRoomCapacity.setRightText(String.format("%s", meetingRoomBean.capacity));
                mViewBinding.tgvMeetingRoomDevices.setRightText(meetingRoomBean.device);

                // A room whose lists are all null and one whose lists are all empty both get the
                // everyone label, because isListEmpty treats the two cases alike.
                if (isListEmpty(meetingRoomBean.deptList)
                        && isListEmpty(meetingRoomBean.dutyList)
                        && isListEmpty(meetingRoomBean.groupList)
                        && isListEmpty(meetingRoomBean.postList)
                        && isListEmpty(meetingRoomBean.roleList)
                        && isListEmpty(meetingRoomBean.userList)
                ) {

                    mViewBinding.tgvMeetingRoomScopeOfUse.setRightText("所有人");

                } else {
                    mViewBinding.tgvMeetingRoomScopeOfUse.setRightText("查看权限");
                    mViewBinding.tgvMeetingRoomScopeOfUse.setRightImgShow(true);
                    // The click listener is set only in this branch, so in the everyone case the
                    // row stays plain and does nothing when tapped.
                    mViewBinding.tgvMeetingRoomScopeOfUse.setOnClickListener(v -> {

                        final Intent intent = new Intent(mActivity, MeetingRoomScopeOfUseActivity.class);
                        // MeetingRoomScopeOfUseActivity reads this back with getSerializableExtra
                        // under data_bean, so the key must stay the same in both places.
                        intent.putExtra("data_bean", meetingRoomBean);
                        startActivity(intent);
                    });
                }

                mViewBinding.tgvMeetingRoomManager.setRightText(meetingRoomBean.administratorName);
                // Only an enableFlag of 1 shows the enabled label; 0 or any other value shows the
                // disabled label.
                mViewBinding.tgvMeetingRoomStatus.setRightText(1 == meetingRoomBean.enableFlag ? "启用" : "停用");
                mViewBinding.tgvMeetingRemark.setRightText(meetingRoomBean.remark);

            }
        });

    }

    /**
     * This emptiness test tolerates null and is shared by all six scope checks.
     */
    private boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
