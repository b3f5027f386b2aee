/*
 * Binds meeting records into list rows, showing the title, department, room, a time range, a
 * colored status badge and a row of action links chosen by the list mode in meetingType and by the
 * record's status flags. convert clears and rebuilds the action row on every bind. Each link
 * factory returns a styled TextView whose click opens another screen through MeetingView, shows a
 * dialog, or calls a MeetingViewModel method and observes the returned result with the hosting
 * context cast to LifecycleOwner. On a non-null result the handlers either remove the bean from
 * getData() or change its status fields, then call notifyDataSetChanged so convert redraws rows
 * from the new state.
 */
package com.alvito.oa.enterprise.feature.meeting;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseActivity;
import com.alvito.oa.enterprise.data.model.KeyValueBean;
import com.alvito.oa.enterprise.data.model.MeetingListBean;
import com.alvito.oa.enterprise.databinding.DialogManagerBinding;
import com.alvito.oa.enterprise.feature.schedule.adapter.KeyValueAdapter;
import com.alvito.oa.enterprise.utils.CustomStyleUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.view.MeetingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Items are typed Object but convert casts each one to MeetingListBean.ListDTO, so the data list
 * must hold only that type or binding throws ClassCastException.
 */
public class MeetingListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    private MeetingViewModel mViewModel;
    /**
     * Forwarded unchanged to the update and receipt screens; this adapter never branches on it.
     */
    private String managerType;
    /**
     * Selects the branch in convert: "myApply", "approved", or "toParticipate"/"involved". A null
     * value makes the String switch throw NullPointerException. Any other value leaves the action
     * row visible but empty.
     */
    private String meetingType;

    /**
     * Only changes the mode used by later binds and click handlers; rows already on screen keep
     * their old links until they are rebound.
     */
    public void setMeetingType(String meetingType) {
        this.meetingType = meetingType;
    }

    public MeetingListAdapter(MeetingViewModel viewModel, List<Object> data, String managerType, String meetingType) {
        super(R.layout.item_meeting_list, data);
        this.mViewModel = viewModel;
        this.managerType = managerType;
        this.meetingType = meetingType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object data) {
        MeetingListBean.ListDTO bean = (MeetingListBean.ListDTO) data;
        helper.setText(R.id.tv_title, bean.title);
        helper.setText(R.id.tv_department, bean.deptName);
        helper.setText(R.id.tv_place, bean.roomName);

        // Both values must contain a space between day and time; without one, indexOf returns -1
        // and substring(0, -1) throws. For example, start "D1 09:00" and end "D1 10:30" give "D1
        // 09:00-10:30", while an end of "D2 10:30" gives "D1 09:00-D2 10:30".
        if (!TextUtils.isEmpty(bean.startTime) && !TextUtils.isEmpty(bean.endTime)) {
            String sDay = bean.startTime.substring(0, bean.startTime.indexOf(" "));
            String sTime = bean.startTime.substring(bean.startTime.indexOf(" ") + 1);
            String eDay = bean.endTime.substring(0, bean.endTime.indexOf(" "));
            String eTime = bean.endTime.substring(bean.endTime.indexOf(" ") + 1);
            if (TextUtils.equals(sDay, eDay)) {
                helper.setText(R.id.tv_time, sDay + " " + sTime + "-" + eTime);
            } else {
                helper.setText(R.id.tv_time, sDay + " " + sTime + "-" + eDay + " " + eTime);
            }
        }

        TextView tvStatus = helper.getView(R.id.tv_status);
        LinearLayout llOperation = helper.getView(R.id.ll_operate);
        // Rows are recycled, and an earlier bind may have hidden this row (an approved
        // application, or no links added), so visibility is restored before links are chosen.
        llOperation.setVisibility(View.VISIBLE);

        // Without clearing, links from the item this recycled view showed before would pile up
        // next to the new ones.
        llOperation.removeAllViews();
        switch (meetingType) {
            case "myApply":
                helper.setText(R.id.tv_sorting, "创建时间:");
                helper.setText(R.id.tv_sorting_time, bean.createTime);
                helper.setGone(R.id.imv_header, true);
                // Only cycleFlag "1" shows the cycle tag, with a drawable built from the white and
                // orange colors; any other value, including null, hides it.
                if (TextUtils.equals(bean.cycleFlag, "1")) {
                    View tag = helper.getView(R.id.tv_cycle);
                    tag.setBackground(CustomStyleUtil.changeColorToDrawable(getContext(), 2, R.color.white, 1, "#FDD5B6"));
                    helper.setGone(R.id.tv_cycle, false);
                } else {
                    helper.setGone(R.id.tv_cycle, true);
                }
                // Splits go only between two links, never at either end. A status code outside "0"
                // to "4" adds no links and leaves the badge unset.
                switch (bean.status) {
                    case "0": //草稿
                        llOperation.addView(getDeleteTextView(bean));
                        llOperation.addView(MeetingView.getSplit(getContext()));
                        llOperation.addView(getUpdateTextView(bean));
                        MeetingView.setTextView(getContext(), tvStatus, "草稿", "#FA5005", "#FFEBCA");
                        break;
                    case "1": //审批中
                        llOperation.addView(getRecallTextView(bean));
                        MeetingView.setTextView(getContext(), tvStatus, "审批中", "#8E2ED7", "#EAE0F1");
                        break;
                    case "2": //已同意
                        // An approved application has nothing left to act on in this list, so the
                        // whole row is hidden rather than left empty.
                        llOperation.setVisibility(View.GONE);
                        MeetingView.setTextView(getContext(), tvStatus, "已同意", "#0E9033", "#E3F3E7");
                        break;
                    case "3": //已退回
                        // A returned application offers three links in order: view the return
                        // reason, modify, and delete.
                        llOperation.addView(getReturnTextView(bean));
                        llOperation.addView(MeetingView.getSplit(getContext()));
                        llOperation.addView(getUpdateTextView(bean));
                        llOperation.addView(MeetingView.getSplit(getContext()));
                        llOperation.addView(getDeleteTextView(bean));
                        MeetingView.setTextView(getContext(), tvStatus, "已退回", "#E61006", "#FFD3D1");
                        break;
                    case "4": //已撤回
                        llOperation.addView(getDeleteTextView(bean));
                        llOperation.addView(MeetingView.getSplit(getContext()));
                        llOperation.addView(getUpdateTextView(bean));
                        MeetingView.setTextView(getContext(), tvStatus, "已撤回", "#BB9251", "#F3EDE2");
                        break;
                }
                break;
            case "approved":
                helper.setText(R.id.tv_sorting, "发布时间:");
                helper.setText(R.id.tv_sorting_time, bean.approveTime);
                helper.setGone(R.id.imv_header, true);
                if (TextUtils.equals(bean.cycleFlag, "1")) {
                    View tag = helper.getView(R.id.tv_cycle);
                    tag.setBackground(CustomStyleUtil.changeColorToDrawable(getContext(), 2, R.color.white, 1, "#FDD5B6"));
                    helper.setGone(R.id.tv_cycle, false);
                } else {
                    helper.setGone(R.id.tv_cycle, true);
                }
                // Approved meetings take their badge and links from the meeting's lifecycle state
                // (meetingStatus), not from the approval status.
                meetingOperation(bean, llOperation, tvStatus);
                break;
            // Both modes share this branch: the applicant's avatar is shown from headIcon and
            // applicantName, and the cycle tag is always hidden.
            case "toParticipate":
            case "involved": //与我相关
                helper.setText(R.id.tv_sorting, "发布时间:");
                helper.setText(R.id.tv_sorting_time, bean.approveTime);
                MeetingView.headImage(getContext(), helper.getView(R.id.imv_header), bean.headIcon, bean.applicantName);
                helper.setGone(R.id.tv_cycle, true);
                helper.setGone(R.id.imv_header, false);
                meetingOperation(bean, llOperation, tvStatus);
            break;
        }
    }

    //会议进行操作，待召集，进行中，已召开，已取消
    private void meetingOperation(MeetingListBean.ListDTO bean, LinearLayout llOperation, TextView tvStatus) {
        // A null or empty meetingStatus adds no links and leaves the badge untouched, while the
        // row stays visible.
        if (!TextUtils.isEmpty(bean.meetingStatus)) {
            switch (bean.meetingStatus) {
                case "0"://待召集
                    // Cancel and view-receipt appear only when the current user owns the meeting
                    // and its approval status is "2".
                    if (bean.myApplyFlag && TextUtils.equals(bean.status,"2")) {
                        llOperation.addView(getCancelTextView(bean));
                        llOperation.addView(MeetingView.getSplit(getContext()));
                        llOperation.addView(getLookReceiptTextView(bean));
                    }
                    // A pending receipt ("0") adds the reply link, with a split only if links came
                    // before it. For example, an owned approved meeting gives cancel | view
                    // receipt | reply, while someone else's meeting gives only reply.
                    if (TextUtils.equals(bean.receiptStatus, "0")) {
                        if (llOperation.getChildCount() > 0) {
                            llOperation.addView(MeetingView.getSplit(getContext()));
                        }
                        llOperation.addView(getReceiptTextView(bean));
                    }
                    // Hiding the empty row keeps a blank strip from showing under the card.
                    if (llOperation.getChildCount() == 0) {
                        llOperation.setVisibility(View.GONE);
                    }
                    MeetingView.setTextView(getContext(), tvStatus, "待召开", "#FA5005", "#FFEBCA");
                    break;
                // The recorder gets the upload-summary link (recorderFlag), and the view-summary
                // link needs recordFlag. Each one is split from earlier links only when some
                // exist.
                case "1"://进行中
                    if (bean.myApplyFlag && TextUtils.equals(bean.status,"2")) {
                        llOperation.addView(getLookReceiptTextView(bean));
                    }
                    if (bean.recorderFlag) {
                        if (llOperation.getChildCount() > 0) {
                            llOperation.addView(MeetingView.getSplit(getContext()));
                        }
                        llOperation.addView(getUploadSummaryTextView(bean));
                    }
                    if (bean.recordFlag) {
                        if (llOperation.getChildCount() > 0) {
                            llOperation.addView(MeetingView.getSplit(getContext()));
                        }
                        llOperation.addView(getLookSummaryTextView(bean));
                    }
                    if (llOperation.getChildCount() == 0) {
                        llOperation.setVisibility(View.GONE);
                    }
                    MeetingView.setTextView(getContext(), tvStatus, "进行中", "#0D89F2", "#DCEFFD");
                    break;
                // Same links as the in-progress case; only the badge text and colors differ.
                case "2"://已召开
                    if (bean.myApplyFlag && TextUtils.equals(bean.status,"2")) {
                        llOperation.addView(getLookReceiptTextView(bean));
                    }
                    if (bean.recorderFlag) {
                        if (llOperation.getChildCount() > 0) {
                            llOperation.addView(MeetingView.getSplit(getContext()));
                        }
                        llOperation.addView(getUploadSummaryTextView(bean));
                    }
                    if (bean.recordFlag) {
                        if (llOperation.getChildCount() > 0) {
                            llOperation.addView(MeetingView.getSplit(getContext()));
                        }
                        llOperation.addView(getLookSummaryTextView(bean));
                    }
                    if (llOperation.getChildCount() == 0) {
                        llOperation.setVisibility(View.GONE);
                    }
                    MeetingView.setTextView(getContext(), tvStatus, "已召开", "#0E9033", "#E3F3E7");
                    break;
                // A cancelled meeting offers only delete. The action row stays visible because it
                // always has that one link.
                case "3"://已取消
                    llOperation.addView(getDeleteTextView(bean));
                    MeetingView.setTextView(getContext(), tvStatus, "已取消", "#666666", "#EFEDED");
                    break;
            }
        }
    }

    //删除文本
    private TextView getDeleteTextView(MeetingListBean.ListDTO bean) {
        TextView deleteTextView = MeetingView.getTextView(getContext(), "删除", Color.parseColor("#E77070"), 1);
        deleteTextView.setOnClickListener(view1 -> {
            MaterialDialog confirmDialog = new MaterialDialog.Builder(getContext())
                    .content("确认删除会议?")
                    .positiveText("确认")
                    .negativeText("取消")
                    .onPositive((dialog, which) -> {
                        // The delete endpoint depends on the mode: the "myApply" list deletes the
                        // application, and every other list deletes the meeting record.
                        if (TextUtils.equals(meetingType, "myApply")) {
                            mViewModel.meetingDelete(bean.id).observe((LifecycleOwner) getContext(), result -> {
                                // A null result is treated as failure, and the item stays in the
                                // list.
                                if (result != null) {
                                    // The same bean object captured at bind time is removed,
                                    // followed by a full refresh, so the positions of the other
                                    // rows shift.
                                    getData().remove(bean);
                                    notifyDataSetChanged();
                                }
                            });
                        } else {
                            mViewModel.meetingRecordDelete(bean.id).observe((LifecycleOwner) getContext(), result -> {
                                if (result != null) {
                                    getData().remove(bean);
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }).build();
            MaterialDialogUtils.restyle(getContext(), confirmDialog);
            confirmDialog.show();
        });
        return deleteTextView;
    }

    //修改文本
    private TextView getUpdateTextView(MeetingListBean.ListDTO bean) {
        TextView updateTextView = MeetingView.getTextView(getContext(), "修改", Color.parseColor("#0D89F2"), 1);
        // Opens the detail screen in "update" mode, passing both mode strings, the record id and
        // the bean's current position from getItemPosition.
        updateTextView.setOnClickListener(view1 -> MeetingView.intentInfo(getContext(), "update", managerType, meetingType, bean.id, getItemPosition(bean)));
        return updateTextView;
    }

    //取消会议文本
    private TextView getCancelTextView(MeetingListBean.ListDTO bean) {
        TextView cancelTextView = MeetingView.getTextView(getContext(), "取消", Color.parseColor("#666666"), 1);
        cancelTextView.setOnClickListener(view1 -> {
            MaterialDialog confirmDialog = new MaterialDialog.Builder(getContext())
                    .content("确认取消会议?")
                    .positiveText("确认")
                    .negativeText("取消")
                    .onPositive((dialog, which) -> mViewModel.cancelMeetingRecord(bean.id)
                            .observe((LifecycleOwner) getContext(), result -> {
                                if (result != null) {
                                    // In the approved list the row stays, and meetingStatus "3"
                                    // makes the next bind show the cancelled badge with a single
                                    // delete link. Other lists drop the row.
                                    if (TextUtils.equals(meetingType, "approved")) {
                                        bean.meetingStatus = "3";
                                    } else {
                                        getData().remove(bean);
                                    }
                                    notifyDataSetChanged();
                                }
                            })
                    ).build();
            MaterialDialogUtils.restyle(getContext(), confirmDialog);
            confirmDialog.show();
        });
        return cancelTextView;
    }

    //撤回文本
    private TextView getRecallTextView(MeetingListBean.ListDTO bean) {
        TextView recallTextView = MeetingView.getTextView(getContext(), "撤回", Color.parseColor("#E77070"), 1);
        recallTextView.setOnClickListener(view1 -> {
            MaterialDialog confirmDialog = new MaterialDialog.Builder(getContext())
                    .content("确认撤回会议?")
                    .positiveText("确认")
                    .negativeText("取消")
                    .onPositive((dialog, which) -> mViewModel.meetingCancel(bean.id).observe((LifecycleOwner) getContext(), result -> {
                        if (result != null) {
                            // Status "4" makes the next bind in the myApply branch show the
                            // withdrawn badge with delete and modify links instead of recall.
                            bean.status = "4";
                            notifyDataSetChanged();
                        }
                    })).build();
            MaterialDialogUtils.restyle(getContext(), confirmDialog);
            confirmDialog.show();
        });
        return recallTextView;
    }

    //查看回执
    private TextView getLookReceiptTextView(MeetingListBean.ListDTO bean) {
        TextView lookReceiptTextView = MeetingView.getTextView(getContext(), "查看回执", Color.parseColor("#0D89F2"), 1);
        // Opens the receipt-viewing screen with only the record id.
        lookReceiptTextView.setOnClickListener(view1 -> MeetingView.intentLook(getContext(), MeetingLookReceiptActivity.class, bean.id));
        return lookReceiptTextView;
    }

    //回执文本
    private TextView getReceiptTextView(MeetingListBean.ListDTO bean) {
        TextView receiptTextView = MeetingView.getTextView(getContext(), "回执", Color.parseColor("#0D89F2"), 1);
        receiptTextView.setOnClickListener(view1 -> {
            // The keys are left empty because the click handler reads only the position: 0 is
            // attend and 1 is not attend.
            List<KeyValueBean> list = new ArrayList<>();
            list.add(new KeyValueBean("", "参加"));
            list.add(new KeyValueBean("", "不参加"));
            KeyValueAdapter adapter = new KeyValueAdapter(list);
            BottomSheetDialog dialog = new BottomSheetDialog(getContext());
            // The layout inflater comes from casting the context to BaseActivity, so this adapter
            // must be hosted by a BaseActivity subclass.
            DialogManagerBinding inflate = DialogManagerBinding.inflate(((BaseActivity) getContext()).getLayoutInflater());
            inflate.HintMessageTv.setText("回执");
            inflate.TermRv.setLayoutManager(new LinearLayoutManager(getContext()));
            inflate.TermRv.setNestedScrollingEnabled(false);
            dialog.setContentView(inflate.getRoot());
            inflate.TermRv.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // Choosing attend posts the JSON body {"id": bean.id, "status": "1"} directly.
                // Choosing not attend opens MeetingReceiptActivity with both modes, the id and the
                // row position.
                if (position == 0) {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", bean.id);
                    map.put("status", "1");
                    mViewModel.receipt(RequestBody.create(new Gson().toJson(map).getBytes())).observe((LifecycleOwner) getContext(), result -> {
                        if (result != null) {
                            // Setting receiptStatus to "1" removes the reply link on the next
                            // bind, because the link is added only while the status is "0".
                            bean.receiptStatus = "1";
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    MeetingView.intentDeal(getContext(), MeetingReceiptActivity.class, managerType, meetingType, bean.id, getItemPosition(bean));
                }
                // The sheet closes as soon as an option is tapped, before the receipt request
                // returns.
                dialog.dismiss();
            });
            inflate.ButtonTv.setOnClickListener(view -> dialog.dismiss());
            dialog.show();
        });
        return receiptTextView;
    }

    //查看会议纪要
    private TextView getLookSummaryTextView(MeetingListBean.ListDTO bean) {
        TextView lookSummaryTextView = MeetingView.getTextView(getContext(), "查看会议纪要", Color.parseColor("#0D89F2"), 1);
        lookSummaryTextView.setOnClickListener(view1 -> MeetingView.intentLook(getContext(), MeetingSummaryActivity.class, bean.id));
        return lookSummaryTextView;
    }

    //上传会议纪要
    private TextView getUploadSummaryTextView(MeetingListBean.ListDTO bean) {
        TextView uploadSummaryTextView = MeetingView.getTextView(getContext(), "上传会议纪要", Color.parseColor("#0D89F2"), 1);
        // The literal "list" is passed where the other screens receive managerType.
        uploadSummaryTextView.setOnClickListener(view1 -> MeetingView.intentDeal(getContext(), MeetingUploadSummaryActivity.class, "list", meetingType, bean.id, getItemPosition(bean)));
        return uploadSummaryTextView;
    }

    //查看退回原因
    private TextView getReturnTextView(MeetingListBean.ListDTO bean) {
        TextView returnTextView = MeetingView.getTextView(getContext(), "查看退回原因", Color.parseColor("#0D89F2"), 1);
        // The reason is read when the row is bound, not when the link is clicked. A null reply
        // becomes an empty string so the dialog content is never null.
        String reason = bean.reply == null ? "" : bean.reply;
        returnTextView.setOnClickListener(view1 -> {
            MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title("意见")
                    .content(reason)
                    .positiveText("确定").build();
            MaterialDialogUtils.restyle(getContext(), dialog);
            dialog.show();
        });
        return returnTextView;
    }

}
