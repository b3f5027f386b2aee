/*
 * Binds meeting approval entries into list rows, casting each item to MeetingApprovalBean.ListDTO.
 * The row layout depends on meetingType: the "pending" tab shows the operation bar and the
 * creation time, and every other tab hides the bar and shows the approval time. The return button
 * opens MeetingReturnActivity through MeetingView.intentDeal with the row's id and position. The
 * agree button asks for confirmation, then calls mViewModel.approve; when the observed response is
 * non-null, it drops the row and redraws the list.
 */
package com.alvito.oa.enterprise.feature.meeting;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.MeetingApprovalBean;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.view.MeetingView;

import java.util.List;

public class MeetingApprovalAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    private MeetingViewModel mViewModel;

    /**
     * managerType is only passed through to the return screen. meetingType decides the row layout
     * in convert and must not be null, because convert calls equals on it.
     */
    private String managerType,meetingType;

    /**
     * This does not redraw existing rows by itself; the new value applies from the next bind.
     */
    public void setMeetingType(String meetingType) {
        this.meetingType = meetingType;
    }

    public MeetingApprovalAdapter(MeetingViewModel mViewModel, List<Object> list, String managerType, String meetingType) {
        super(R.layout.item_meeting_approval, list);
        this.mViewModel = mViewModel;
        this.managerType = managerType;
        this.meetingType = meetingType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items are typed as Object but must be ListDTO instances, or this cast throws
        // ClassCastException.
        MeetingApprovalBean.ListDTO data = (MeetingApprovalBean.ListDTO) item;

        // Only the exact string "pending" shows the split line and the operation bar; setGone with
        // false makes a view visible.
        if (meetingType.equals("pending")){
            helper.setGone(R.id.view_split,false);
            helper.setGone(R.id.ll_operate,false);
            helper.setText(R.id.tv_sorting,"创建时间:");
            helper.setText(R.id.tv_sorting_time,data.createTime);
        }else {
            helper.setGone(R.id.view_split,true);
            helper.setGone(R.id.ll_operate,true);
            helper.setText(R.id.tv_sorting,"审批时间:");
            helper.setText(R.id.tv_sorting_time,data.approveTime);
        }

        helper.setText(R.id.tv_title,data.title);
        helper.setText(R.id.tv_department,data.deptName);
        helper.setText(R.id.tv_place,data.roomName);

        // Each time must contain a space between its date and time parts. Take start "A 09:00" and
        // end "A 11:00": the dates are equal, so the row shows "A 09:00-11:00". An end of "B
        // 11:00" gives "A 09:00-B 11:00".
        if (!TextUtils.isEmpty(data.startTime) && !TextUtils.isEmpty(data.endTime)){
            String fronDate = data.startTime.substring(0,data.startTime.indexOf(" "));
            String fronTime = data.startTime.substring(data.startTime.indexOf(" ")+1);

            String backDate = data.endTime.substring(0,data.endTime.indexOf(" "));
            String backTime = data.endTime.substring(data.endTime.indexOf(" ")+1);

            if (TextUtils.equals(fronDate, backDate)){
                helper.setText(R.id.tv_time,fronDate+" "+fronTime+"-"+backTime);
            }else {
                helper.setText(R.id.tv_time,fronDate+" "+fronTime+"-"+backDate+" "+backTime);
            }
        }

        MeetingView.headImage(getContext(), (ImageView) helper.getView(R.id.imv_header),data.headIcon,data.applicantName);

        // Listeners are attached again on every bind, so each click uses the data of the row
        // currently shown.
        helper.getView(R.id.tv_return).setOnClickListener(v -> {
            MeetingView.intentDeal(getContext(),MeetingReturnActivity.class,managerType,meetingType,data.id,getItemPosition(data));
        });

        helper.getView(R.id.tv_agree).setOnClickListener(v -> {
            MaterialDialog materialDialog =new MaterialDialog.Builder(getContext()).title("确认同意")
                    .content("是否将会议审批通过?")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive((dialog, which) -> {
                        // The context is cast to LifecycleOwner, so the adapter must be attached
                        // to a view whose context is one. A null response leaves the row in place.
                        mViewModel.approve(data.id,"2","").observe((LifecycleOwner) getContext(),response ->{
                            if  (response != null){
                                // The item is removed by object, not by position, so the right row
                                // goes even if positions shifted after binding.
                                getData().remove(data);
                                notifyDataSetChanged();
                            }
                        });
                    }).build();
            MaterialDialogUtils.restyle(getContext(), materialDialog);
            materialDialog.show();
        });
    }
}
