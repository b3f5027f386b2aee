/*
 * Fills the content area of a message-list row with label/value text views, an optional image and
 * a type icon, choosing the rows from the message's category method and its enCode string. Each
 * category method clears the row's ll_content container, switches on enCode to add the fields that
 * kind of message carries, sets imv_type's background, and usually appends a status line found
 * from bean.status through MessageStatusEnum. timeDeal builds the countdown text shown for
 * meetings and schedules and writes its day, hour and minute parts back into the bean.
 * getDetailByTime tags each message with a time bucket and then calls dealTime, which regroups the
 * list by bucket and decides which rows show a time label. getHTML strips markup from a string,
 * turning <br/> into newlines first.
 */
package com.alvito.oa.enterprise.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseEnum;
import com.alvito.oa.enterprise.data.model.DateDifferenceBean;
import com.alvito.oa.enterprise.data.model.NewsRemindBean;
import com.alvito.oa.enterprise.view.NewsView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static cn.com.alvito.template.components.utils.ViewUtil.getText;

/**
 * 样式处理
 */
public class NewsUtils {


    /**
     * Binds a process-flow message. FLOW_HANDLE and FLOW_BACK share one branch through
     * fall-through. FLOW_END and FLOW_STOP add no status line; the other named codes append one
     * only when the status lookup returns a constant.
     */
    public static void getProcess(Context mContext, BaseViewHolder holder, NewsRemindBean.ListDTO bean) {
        LinearLayout llContent = holder.getView(R.id.ll_content);
        // The holder is a recycled list row, so the container must be emptied before rows are
        // added; without removeAllViews the rows of the previously bound message would stay above
        // the new ones.
        llContent.removeAllViews();
        // A switch on a null String throws NullPointerException, so a null enCode goes to the else
        // branch, which shows only the default icon and no rows. An empty enCode does reach the
        // switch and lands in default.
        if (bean.enCode != null) {
            switch (bean.enCode) {
                case "FLOW_HANDLE":
                case "FLOW_BACK"://待办提醒、退回提醒
                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_flow_dynamic_reminder);
                    llContent.addView(NewsView.getTextView(mContext, "创建人:", getText(bean.flowCreator, "")));
                    llContent.addView(NewsView.getTextView(mContext, "创建时间:", getText(bean.flowCreateTime, "")));
                    llContent.addView(NewsView.getTextView(mContext, "上节点提交人:", getText(bean.operator, "")));
                    // The status line uses the constant's display text and color resource; when
                    // the lookup returns null the line is left out and the row ends with the
                    // operator.
                    MessageStatusEnum statusEnum = EnumContext.getEnumByCode(bean.status, MessageStatusEnum.class);
                    if (statusEnum != null)
                        llContent.addView(NewsView.getTextView(mContext, statusEnum.value, statusEnum.color));
                    break;
                case "FLOW_COPY_FOR"://传阅提醒
                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_flow_reader_reminder);
                    // The operator field appears in each flow case under a different label:
                    // previous-node submitter, copied-to person, urger or terminator.
                    llContent.addView(NewsView.getTextView(mContext, "创建人:", getText(bean.flowCreator, "")));
                    llContent.addView(NewsView.getTextView(mContext, "创建时间:", getText(bean.flowCreateTime, "")));
                    llContent.addView(NewsView.getTextView(mContext, "抄送人:", getText(bean.operator, "")));
                    MessageStatusEnum readerEnum = EnumContext.getEnumByCode(bean.status, MessageStatusEnum.class);
                    if (readerEnum != null)
                        llContent.addView(NewsView.getTextView(mContext, readerEnum.value, readerEnum.color));
                    break;
                case "FLOW_REMINDER"://催办提醒
                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_flow_urge_reminder);
                    llContent.addView(NewsView.getTextView(mContext, "创建人:", getText(bean.flowCreator, "")));
                    llContent.addView(NewsView.getTextView(mContext, "创建时间:", getText(bean.flowCreateTime, "")));
                    llContent.addView(NewsView.getTextView(mContext, "催办人:", getText(bean.operator, "")));
                    MessageStatusEnum urgeEnum = EnumContext.getEnumByCode(bean.status, MessageStatusEnum.class);
                    if (urgeEnum != null)
                        llContent.addView(NewsView.getTextView(mContext, urgeEnum.value, urgeEnum.color));
                    break;
                case "FLOW_END"://结束提醒
                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_flow_settle_reminder);
                    llContent.addView(NewsView.getTextView(mContext, "创建人:", getText(bean.flowCreator, "")));
                    llContent.addView(NewsView.getTextView(mContext, "创建时间:", getText(bean.flowCreateTime, "")));
                    break;
                case "FLOW_TIMEOUT"://超时提醒
                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_flow_overtime_reminder);
                    llContent.addView(NewsView.getTextView(mContext, "创建人:", getText(bean.flowCreator, "")));
                    llContent.addView(NewsView.getTextView(mContext, "创建时间:", getText(bean.flowCreateTime, "")));
                    // The deadline label in FLOW_TIMEOUT is filled from createTime, not
                    // flowCreateTime, so the message's own time is what appears after 截止时间.
                    llContent.addView(NewsView.getTextView(mContext, "截止时间:", getText(bean.createTime, "")));
                    MessageStatusEnum overTimeEnum = EnumContext.getEnumByCode(bean.status, MessageStatusEnum.class);
                    if (overTimeEnum != null)
                        llContent.addView(NewsView.getTextView(mContext, overTimeEnum.value, overTimeEnum.color));
                    break;
                case "FLOW_STOP"://终止提醒
                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_flow_stop_reminder);
                    llContent.addView(NewsView.getTextView(mContext, "创建人:", getText(bean.flowCreator, "")));
                    llContent.addView(NewsView.getTextView(mContext, "创建时间:", getText(bean.flowCreateTime, "")));
                    llContent.addView(NewsView.getTextView(mContext, "终止人:", getText(bean.operator, "")));
                    break;
                // Codes with no case get the default icon and an empty content area.
                default:
                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_default);
                    break;
            }
        } else {
            holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_default);
        }
    }

    /**
     * Binds a meeting message. Unlike getProcess, the status line is added after the switch, so it
     * appears for every enCode, including null and codes with no case, and always as the last row.
     * An unmatched non-null code adds no rows and sets no icon in this call, whereas a null code
     * sets the default icon.
     */
    public static void getMeeting(Context mContext, BaseViewHolder holder, NewsRemindBean.ListDTO bean) {
        LinearLayout llContent = holder.getView(R.id.ll_content);
        llContent.removeAllViews();
        if (bean.enCode != null) {
            switch (bean.enCode) {
                case "MEETING_REMINDER"://提醒
                case "MEETING_REMINDER_CYCLE":
                    // Both reminder codes show a countdown to startTime. timeDeal returns an empty
                    // string unless its date comparison yields 2, and then the countdown row is
                    // skipped and only the three detail rows follow. getTextViewHtml is used
                    // because the countdown may carry font and big tags.
                    String dateString = timeDeal(bean, bean.startTime);
                    if (!TextUtils.isEmpty(dateString))
                        llContent.addView(NewsView.getTextViewHtml(mContext, "距离开始还有" + dateString));
                    llContent.addView(NewsView.getTextView(mContext, "发起人:", getText(bean.createUName, "")));
                    llContent.addView(NewsView.getTextView(mContext, "开始时间:", getText(bean.startTime, "")));
                    // The meeting room is the one field here shown with the multi-line variant.
                    llContent.addView(NewsView.getTextViewLines(mContext, "会议室:", getText(bean.meetingRoom, "")));
                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_meeting_attend_reminder);
                    break;
                case "MEETING_CANCEL"://取消
                    llContent.addView(NewsView.getTextView(mContext, "发起人:", getText(bean.createUName, "")));
                    llContent.addView(NewsView.getTextView(mContext, "开始时间:", getText(bean.startTime, "")));
                    llContent.addView(NewsView.getTextViewLines(mContext, "会议室:", getText(bean.meetingRoom, "")));
                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_meeting_cancel_reminder);
                    break;
                // MEETING_HANDLE and MEETING_AGREE share the approve icon but differ in rows: the
                // handle case shows the organiser, the agree case shows the approver instead.
                case "MEETING_HANDLE":
                    llContent.addView(NewsView.getTextView(mContext, "发起人:", getText(bean.createUName, "")));
                    llContent.addView(NewsView.getTextView(mContext, "开始时间:", getText(bean.startTime, "")));
                    llContent.addView(NewsView.getTextViewLines(mContext, "会议室:", getText(bean.meetingRoom, "")));
                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_meeting_approve_reminder);
                    break;
                case "MEETING_AGREE"://同意
                    llContent.addView(NewsView.getTextView(mContext, "开始时间:", getText(bean.startTime, "")));
                    llContent.addView(NewsView.getTextViewLines(mContext, "会议室:", getText(bean.meetingRoom, "")));
                    llContent.addView(NewsView.getTextView(mContext, "审批人:", getText(bean.approveUser, "")));
                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_meeting_approve_reminder);
                    break;
                case "MEETING_DISAGREE"://退回
                    llContent.addView(NewsView.getTextView(mContext, "开始时间:", getText(bean.startTime, "")));
                    llContent.addView(NewsView.getTextViewLines(mContext, "会议室:", getText(bean.meetingRoom, "")));
                    llContent.addView(NewsView.getTextView(mContext, "审批人:", getText(bean.approveUser, "")));
                    llContent.addView(NewsView.getTextView(mContext, "退回原因:", getText(bean.reply, "")));
                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_meeting_back_reminder);
                    break;
                // Minutes-upload rows show the recorder name in place of an organiser or approver.
                case "MEETING_RECORD_UPLOAD"://纪要上传

                    llContent.addView(NewsView.getTextView(mContext, "开始时间:", getText(bean.startTime, "")));
                    llContent.addView(NewsView.getTextViewLines(mContext, "会议室:", getText(bean.meetingRoom, "")));
                    llContent.addView(NewsView.getTextView(mContext, "纪要员:", getText(bean.recorderName, "")));

                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_meeting_record_reminder);
                    break;
                default:
                    break;
            }
        } else {
            holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_default);
        }
        // Placed after the switch so the status line is the final row whichever branch ran.
        MessageStatusEnum statusEnum = EnumContext.getEnumByCode(bean.status, MessageStatusEnum.class);
        if (statusEnum != null)
            llContent.addView(NewsView.getTextView(mContext, statusEnum.value, statusEnum.color));
    }

    /**
     * Binds a schedule message. There is no enCode switch, so every schedule gets the same rows
     * and icon. The countdown is measured against startDate rather than startTime, and the same
     * empty-string rule from timeDeal decides whether it is shown.
     */
    public static void getSchedule(Context mContext, BaseViewHolder holder, NewsRemindBean.ListDTO bean) {
        LinearLayout llContent = holder.getView(R.id.ll_content);
        llContent.removeAllViews();
        String dateString = timeDeal(bean, bean.startDate);
        if (!TextUtils.isEmpty(dateString))
            llContent.addView(NewsView.getTextViewHtml(mContext, "距离开始还有" + dateString));
        llContent.addView(NewsView.getTextView(mContext, "开始时间:", getText(bean.startDate, "")));
        MessageStatusEnum statusEnum = EnumContext.getEnumByCode(bean.status, MessageStatusEnum.class);
        if (statusEnum != null)
            llContent.addView(NewsView.getTextView(mContext, statusEnum.value, statusEnum.color));
        holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_schedule_reminder);
    }

    /**
     * Binds a notice message. The cover image and content rows are each added only when their
     * field is non-empty (TextUtils.isEmpty treats null and "" alike), so a notice with neither
     * starts with the author row. The order of addView calls is the order on screen.
     */
    public static void getNotice(Context mContext, BaseViewHolder holder, NewsRemindBean.ListDTO bean) {
        LinearLayout llContent = holder.getView(R.id.ll_content);
        llContent.removeAllViews();
        if (!TextUtils.isEmpty(bean.coverPicture))
            llContent.addView(NewsView.getImageView(mContext, bean.coverPicture));
        if (!TextUtils.isEmpty(bean.content))
            llContent.addView(NewsView.getTextView(mContext, getText(bean.content, "")));
        // This overload takes two strings and a color resource, putting the creator name and
        // release time on one row drawn in color_9.
        llContent.addView(NewsView.getTextView(mContext, getText(bean.createUName, ""), getText(bean.releaseTime, ""), R.color.color_9));
        MessageStatusEnum statusEnum = EnumContext.getEnumByCode(bean.status, MessageStatusEnum.class);
        if (statusEnum != null)
            llContent.addView(NewsView.getTextView(mContext, statusEnum.value, statusEnum.color));
        holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_notice_reminder);
    }

    /**
     * Binds an email message: optional body text, then a sender row in color_9, then the status
     * line when the lookup finds a constant. As with notices there is no per-code branching.
     */
    public static void getEmail(Context mContext, BaseViewHolder holder, NewsRemindBean.ListDTO bean) {
        LinearLayout llContent = holder.getView(R.id.ll_content);
        llContent.removeAllViews();
        if (!TextUtils.isEmpty(bean.content))
            llContent.addView(NewsView.getTextView(mContext, getText(bean.content, "")));
        llContent.addView(NewsView.getTextView(mContext, "发件人:", getText(bean.createUName, ""), R.color.color_9));
        MessageStatusEnum statusEnum = EnumContext.getEnumByCode(bean.status, MessageStatusEnum.class);
        if (statusEnum != null)
            llContent.addView(NewsView.getTextView(mContext, statusEnum.value, statusEnum.color));
        holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_mail_reminder);
    }

    /**
     * 信息报送相关
     */
    public static void getSubmission(Context mContext, BaseViewHolder holder, NewsRemindBean.ListDTO bean) {
        // Binds an information-submission message. The guard uses TextUtils.isEmpty, so both null
        // and empty codes get the default icon; the switch has no default branch, so an unknown
        // non-empty code adds no detail rows and sets no icon here. The status line is appended
        // afterwards in every case. Remind and send-back codes show the operator under different
        // labels (催办人 versus 操作人), while the approve outcomes show approveUser.
        LinearLayout llContent = holder.getView(R.id.ll_content);
        llContent.removeAllViews();
        if (!TextUtils.isEmpty(bean.enCode)) {
            switch (bean.enCode) {
                case "INFO_SUBMISSION_RECOMMEND"://推荐
                    llContent.addView(NewsView.getTextView(mContext, "紧急程度:", getText(bean.urgencyName, "")));
                    llContent.addView(NewsView.getTextView(mContext, "推荐人:", getText(bean.operator, "")));
                    llContent.addView(NewsView.getTextView(mContext, "推荐理由:", getText(bean.reason, "")));
                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_submission_recommend_reminder);
                    break;
                case "INFO_SUBMISSION_APPROVE"://审批
                    llContent.addView(NewsView.getTextView(mContext, "紧急程度:", getText(bean.urgencyName, "")));
                    llContent.addView(NewsView.getTextView(mContext, "责任编辑:", getText(bean.operator, "")));
                    llContent.addView(NewsView.getTextView(mContext, "信息类型:", getText(bean.categoryName, "")));
                    llContent.addView(NewsView.getTextView(mContext, "接收单位:", getText(bean.receiverDeptName, "")));
                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_submission_approve_reminder);
                    break;
                case "INFO_SUBMISSION_APPROVE_OK"://同意
                    llContent.addView(NewsView.getTextView(mContext, "紧急程度:", getText(bean.urgencyName, "")));
                    llContent.addView(NewsView.getTextView(mContext, "审批人:", getText(bean.approveUser, "")));
                    llContent.addView(NewsView.getTextView(mContext, "信息类型:", getText(bean.categoryName, "")));
                    llContent.addView(NewsView.getTextView(mContext, "接收单位:", getText(bean.receiverDeptName, "")));
                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_submission_approve_ok_reminder);
                    break;
                case "INFO_SUBMISSION_APPROVE_NO"://不同意
                    llContent.addView(NewsView.getTextView(mContext, "紧急程度:", getText(bean.urgencyName, "")));
                    llContent.addView(NewsView.getTextView(mContext, "审批人:", getText(bean.approveUser, "")));
                    llContent.addView(NewsView.getTextView(mContext, "信息类型:", getText(bean.categoryName, "")));
                    llContent.addView(NewsView.getTextView(mContext, "接收单位:", getText(bean.receiverDeptName, "")));
                    // The refusal reason comes from the same reason field that the RECOMMEND case
                    // shows as the recommendation reason.
                    llContent.addView(NewsView.getTextView(mContext, "退回原因:", getText(bean.reason, "")));
                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_submission_approve_no_reminder);
                    break;
                case "INFO_SUBMISSION_CONTINUE"://续签
                    llContent.addView(NewsView.getTextView(mContext, "紧急程度:", getText(bean.urgencyName, "")));
                    llContent.addView(NewsView.getTextView(mContext, "截止时间:", getText(bean.expirationDate, "")));
                    llContent.addView(NewsView.getTextView(mContext, "发起单位:", getText(bean.submissionDeptName, "")));
                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_submission_continue_reminder);
                    break;
                case "INFO_SUBMISSION_CONTINUE_REMIND"://续签-提醒
                    llContent.addView(NewsView.getTextView(mContext, "紧急程度:", getText(bean.urgencyName, "")));
                    llContent.addView(NewsView.getTextView(mContext, "截止时间:", getText(bean.expirationDate, "")));
                    llContent.addView(NewsView.getTextView(mContext, "催办人:", getText(bean.operator, "")));
                    llContent.addView(NewsView.getTextView(mContext, "发起单位:", getText(bean.submissionDeptName, "")));
                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_submission_remind_reminder);
                    break;
                case "INFO_SUBMISSION_CONTINUE_CLOSE"://续签-关闭
                    llContent.addView(NewsView.getTextView(mContext, "截止时间:", getText(bean.expirationDate, "")));
                    llContent.addView(NewsView.getTextView(mContext, "发起单位:", getText(bean.submissionDeptName, "")));
                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_submission_continue_close_reminder);
                    break;
                case "INFO_SUBMISSION_INVITE"://约稿
                    llContent.addView(NewsView.getTextView(mContext, "紧急程度:", getText(bean.urgencyName, "")));
                    llContent.addView(NewsView.getTextView(mContext, "截止时间:", getText(bean.expirationDate, "")));
                    llContent.addView(NewsView.getTextView(mContext, "约稿单位:", getText(bean.submissionDeptName, "")));
                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_submission_invite_reminder);
                    break;
                case "INFO_SUBMISSION_INVITE_REMIND"://约稿-提醒
                    llContent.addView(NewsView.getTextView(mContext, "紧急程度:", getText(bean.urgencyName, "")));
                    llContent.addView(NewsView.getTextView(mContext, "截止时间:", getText(bean.expirationDate, "")));
                    llContent.addView(NewsView.getTextView(mContext, "催办人:", getText(bean.operator, "")));
                    llContent.addView(NewsView.getTextView(mContext, "约稿单位:", getText(bean.submissionDeptName, "")));
                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_submission_remind_reminder);
                    break;
                case "INFO_SUBMISSION_INVITE_CLOSE"://约稿-关闭
                    llContent.addView(NewsView.getTextView(mContext, "截止时间:", getText(bean.expirationDate, "")));
                    llContent.addView(NewsView.getTextView(mContext, "约稿单位:", getText(bean.submissionDeptName, "")));
                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_submission_invite_close_reminder);
                    break;
                case "INFO_SUBMISSION_SENDBACK"://退回
                    llContent.addView(NewsView.getTextView(mContext, "紧急程度:", getText(bean.urgencyName, "")));
                    llContent.addView(NewsView.getTextView(mContext, "操作人:", getText(bean.operator, "")));
                    llContent.addView(NewsView.getTextView(mContext, "信息类型:", getText(bean.categoryName, "")));
                    llContent.addView(NewsView.getTextView(mContext, "接收单位:", getText(bean.receiverDeptName, "")));
                    llContent.addView(NewsView.getTextView(mContext, "退回原因:", getText(bean.reason, "")));
                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_submission_return_reminder);
                    break;
            }
        } else {
            holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_default);
        }
        MessageStatusEnum statusEnum = EnumContext.getEnumByCode(bean.status, MessageStatusEnum.class);
        if (statusEnum != null)
            llContent.addView(NewsView.getTextView(mContext, statusEnum.value, statusEnum.color));
    }

    /**
     * 订车相关
     */
    public static void getCar(Context mContext, BaseViewHolder holder, NewsRemindBean.ListDTO bean) {
        // Binds a car-booking message. Its icons are the submission drawables, so several car
        // codes share an icon, for example CAR_APPROVE_DELETE with CAR_APPROVE_ADJUST, and
        // CAR_MANAGE_COMPEL_RETURN with CAR_APPLY_APPROVE. Every named case starts with the
        // destination row; codes that list the applicant read proposerName. Null or empty codes
        // get the default icon, unknown codes get neither rows nor icon from this call, and the
        // status line is added last in all cases.
        LinearLayout llContent = holder.getView(R.id.ll_content);
        llContent.removeAllViews();
        if (!TextUtils.isEmpty(bean.enCode)) {
            switch (bean.enCode) {
                case "CAR_APPLY_BACK"://退回

                    llContent.addView(NewsView.getTextView(mContext, "目的地:", getText(bean.destination, "")));
                    llContent.addView(NewsView.getTextView(mContext, "申请人:", getText(bean.proposerName, "")));
                    llContent.addView(NewsView.getTextView(mContext, "出车时间:", getText(bean.startTime, "")));
                    llContent.addView(NewsView.getTextView(mContext, "交车时间:", getText(bean.endTime, "")));

                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_submission_recommend_reminder);
                    break;

                case "CAR_APPLY_RETURN"://申请流程-结束-已关闭

                    llContent.addView(NewsView.getTextView(mContext, "目的地:", getText(bean.destination, "")));
                    llContent.addView(NewsView.getTextView(mContext, "出车时间:", getText(bean.startTime, "")));
                    llContent.addView(NewsView.getTextView(mContext, "交车时间:", getText(bean.endTime, "")));
                    // The return reason for CAR_APPLY_RETURN is read from opinion, not from reason
                    // as in the submission messages.
                    llContent.addView(NewsView.getTextView(mContext, "退回原因:", getText(bean.opinion, "")));

                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_submission_approve_reminder);
                    break;
                case "CAR_APPLY_RETURN_CAR"://申请流程-结束-已还车

                    llContent.addView(NewsView.getTextView(mContext, "目的地:", getText(bean.destination, "")));
                    llContent.addView(NewsView.getTextView(mContext, "出车时间:", getText(bean.startTime, "")));
                    llContent.addView(NewsView.getTextView(mContext, "交车时间:", getText(bean.endTime, "")));
                    llContent.addView(NewsView.getTextView(mContext, "车牌号:", getText(bean.licensePlate, "")));

                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_submission_approve_ok_reminder);
                    break;

                case "CAR_APPLY_REMIND"://申请流程-提醒

                    llContent.addView(NewsView.getTextView(mContext, "目的地:", getText(bean.destination, "")));
                    llContent.addView(NewsView.getTextView(mContext, "申请人:", getText(bean.proposerName, "")));
                    llContent.addView(NewsView.getTextView(mContext, "出车时间:", getText(bean.startTime, "")));
                    llContent.addView(NewsView.getTextView(mContext, "交车时间:", getText(bean.endTime, "")));

                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_submission_approve_no_reminder);
                    break;
                case "CAR_APPLY_OUT"://申请流程-出车提醒

                    llContent.addView(NewsView.getTextView(mContext, "目的地:", getText(bean.destination, "")));
                    llContent.addView(NewsView.getTextView(mContext, "出车时间:", getText(bean.startTime, "")));
                    llContent.addView(NewsView.getTextView(mContext, "交车时间:", getText(bean.endTime, "")));
                    // The countdown here is built from remindDay, remindHour and remindMinute
                    // exactly as the bean carries them; timeDeal is not called in this branch, so
                    // these fields are not recomputed from createTime. The format and highlight
                    // rule mirror timeDeal.
                    StringBuilder builder = new StringBuilder("距离出车时间剩余");
                    // Stays true only while neither a day nor an hour part has been appended, so
                    // the minutes are enlarged and colored only when they are the sole unit.
                    // Example: day "", hour "", minute "15" gives the prefix, then 15 wrapped in
                    // font and big tags, then 分钟; day "1", hour "2", minute "15" gives the prefix
                    // plus 1天2小时15分钟 with no tags.
                    boolean isChangeColor = true;
                    if (!TextUtils.isEmpty(bean.remindDay)) {
                        builder.append(bean.remindDay + "天");
                        isChangeColor = false;
                    }
                    if (!TextUtils.isEmpty(bean.remindHour)) {
                        builder.append(bean.remindHour + "小时");
                        isChangeColor = false;
                    }
                    if (!TextUtils.isEmpty(bean.remindMinute)) {
                        if (isChangeColor) {
                            builder.append("<font color='#FFA342'><big><big>" + bean.remindMinute + "</big></big></font>分钟");
                        } else {
                            builder.append(bean.remindMinute + "分钟");
                        }

                    }
                    // If none of the three fields was non-empty the builder still equals the bare
                    // prefix, and the row is skipped rather than showing a prefix with no number.
                    // The literal must stay identical to the one given to the StringBuilder above
                    // for this check to hold.
                    if (!TextUtils.equals("距离出车时间剩余", builder.toString())) {
                        llContent.addView(NewsView.getTextViewHtml(mContext, builder.toString()));
                    }

                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_submission_continue_reminder);
                    break;

                case "CAR_APPROVE_SEND"://车辆审批-派车通知

                    llContent.addView(NewsView.getTextView(mContext, "目的地:", getText(bean.destination, "")));
                    llContent.addView(NewsView.getTextView(mContext, "出车时间:", getText(bean.startTime, "")));
                    llContent.addView(NewsView.getTextView(mContext, "交车时间:", getText(bean.endTime, "")));
                    llContent.addView(NewsView.getTextView(mContext, "车牌号:", getText(bean.licensePlate, "")));

                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_submission_continue_close_reminder);
                    break;

                case "CAR_APPROVE_DELETE"://车辆审批-删除车辆

                    llContent.addView(NewsView.getTextView(mContext, "目的地:", getText(bean.destination, "")));
                    llContent.addView(NewsView.getTextView(mContext, "出车时间:", getText(bean.startTime, "")));
                    llContent.addView(NewsView.getTextView(mContext, "交车时间:", getText(bean.endTime, "")));
                    llContent.addView(NewsView.getTextView(mContext, "删除车辆:", getText(bean.licensePlate, "")));

                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_submission_remind_reminder);
                    break;
                case "CAR_APPROVE_CREATE"://车辆审批-新增车辆

                    llContent.addView(NewsView.getTextView(mContext, "目的地:", getText(bean.destination, "")));
                    llContent.addView(NewsView.getTextView(mContext, "出车时间:", getText(bean.startTime, "")));
                    llContent.addView(NewsView.getTextView(mContext, "交车时间:", getText(bean.endTime, "")));
                    llContent.addView(NewsView.getTextView(mContext, "新增车辆:", getText(bean.licensePlate, "")));

                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_submission_invite_reminder);
                    break;

                case "CAR_APPROVE_ADJUST"://车辆审批-车辆调整

                    llContent.addView(NewsView.getTextView(mContext, "目的地:", getText(bean.destination, "")));
                    llContent.addView(NewsView.getTextView(mContext, "出车时间:", getText(bean.startTime, "")));
                    llContent.addView(NewsView.getTextView(mContext, "交车时间:", getText(bean.endTime, "")));
                    // Adjustment messages end with a fixed sentence instead of a field value,
                    // using the single-string getTextView overload.
                    llContent.addView(NewsView.getTextView(mContext, "车辆及驾驶员信息已做调整"));

                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_submission_remind_reminder);
                    break;

                case "CAR_MANAGE_COMPEL_RETURN"://车辆管理-强制归还

                    llContent.addView(NewsView.getTextView(mContext, "目的地:", getText(bean.destination, "")));
                    llContent.addView(NewsView.getTextView(mContext, "出车时间:", getText(bean.startTime, "")));
                    llContent.addView(NewsView.getTextView(mContext, "交车时间:", getText(bean.endTime, "")));
                    llContent.addView(NewsView.getTextView(mContext, "车牌号:", getText(bean.licensePlate, "")));

                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_submission_invite_close_reminder);
                    break;

                case "CAR_APPLY_APPROVE"://审批-提醒

                    llContent.addView(NewsView.getTextView(mContext, "目的地:", getText(bean.destination, "")));
                    llContent.addView(NewsView.getTextView(mContext, "申请人:", getText(bean.proposerName, "")));
                    llContent.addView(NewsView.getTextView(mContext, "出车时间:", getText(bean.startTime, "")));
                    llContent.addView(NewsView.getTextView(mContext, "交车时间:", getText(bean.endTime, "")));

                    holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_submission_invite_close_reminder);
                    break;

            }
        } else {
            holder.setBackgroundResource(R.id.imv_type, R.drawable.icon_news_default);
        }
        MessageStatusEnum statusEnum = EnumContext.getEnumByCode(bean.status, MessageStatusEnum.class);
        if (statusEnum != null)
            llContent.addView(NewsView.getTextView(mContext, statusEnum.value, statusEnum.color));
    }


    /**
     * 时间处理
     */
    public static String timeDeal(NewsRemindBean.ListDTO bean, String time) {
        // Returns the gap between the message's createTime and the given time as text, or an empty
        // string when compareDate, called with both strings and the pattern yyyy-MM-dd HH:mm,
        // returns anything other than 2. Callers test the result with TextUtils.isEmpty to decide
        // whether to show a countdown row.
        StringBuilder builder = new StringBuilder();
        if (TimeUtils.compareDate(bean.createTime, time, "yyyy-MM-dd HH:mm") == 2) {
            // Both strings are parsed with stringToDate and passed to getDateDifferenceDay; any of
            // its day, hour and minute parts may be null.
            DateDifferenceBean dateBean = TimeUtils.getDateDifferenceDay(TimeUtils.stringToDate(bean.createTime), TimeUtils.stringToDate(time));//计算相差时间
            // Side effect: the three parts are stored on the bean as strings, overwriting whatever
            // it held. A null part becomes "" and is skipped below, while a non-null zero becomes
            // "0" and is printed, for example as 0天. When the comparison is not 2, the bean's
            // fields are left unchanged.
            bean.remindDay = dateBean.remindDay == null ? "" : String.valueOf(dateBean.remindDay);
            bean.remindHour = dateBean.remindHour == null ? "" : String.valueOf(dateBean.remindHour);
            bean.remindMinute = dateBean.remindMinute == null ? "" : String.valueOf(dateBean.remindMinute);
            // 设置字体颜色
            boolean isChangeColor = true;
            // The minutes get the larger highlighted markup only when no day or hour part was
            // appended, so they stand out when they are the only unit. Example: parts "", "", "40"
            // give the minutes wrapped in font and big tags followed by 分钟; parts "1", "", "40"
            // give plain 1天40分钟. Callers prepend their own prefix.
            if (!TextUtils.isEmpty(bean.remindDay)) {
                builder.append(bean.remindDay + "天");
                isChangeColor = false;
            }
            if (!TextUtils.isEmpty(bean.remindHour)) {
                builder.append(bean.remindHour + "小时");
                isChangeColor = false;
            }
            if (!TextUtils.isEmpty(bean.remindMinute)) {
                if (isChangeColor) {
                    builder.append("<font color='#FFA342'><big><big>" + bean.remindMinute + "</big></big></font>分钟");
                } else {
                    builder.append(bean.remindMinute + "分钟");
                }

            }
        }
        // When the comparison branch is skipped the builder is still empty, so "" is returned.
        return builder.toString();
    }

    /**
     * 按照时间将数据分类
     *
     * @param list
     * @return
     */
    public static List<NewsRemindBean.ListDTO> getDetailByTime(List<NewsRemindBean.ListDTO> list) {
        // Classifies each message into a time bucket from the display string returned by
        // getTimeString, stores that string in dealTime, then hands the whole list to dealTime for
        // grouping. The checks run in order and the first matching marker wins: a string holding
        // both 年 and 月 gets bucket 1, one with 月 but no 年 gets 2, 星期 gets 3, 昨天 gets 4, and
        // anything else 5. The input beans are changed in place; the returned list is a new list
        // holding the same objects.
        for (NewsRemindBean.ListDTO temp : list) {
            String result = TimeUtils.getTimeString(temp.createTime);
            if (result.contains("年")) {
                temp.flagTime = 1;
            } else if (result.contains("月")) {
                temp.flagTime = 2;
            } else if (result.contains("星期")) {
                temp.flagTime = 3;
            } else if (result.contains("昨天")) {
                temp.flagTime = 4;
            } else {
                temp.flagTime = 5;
            }
            temp.dealTime = result;
        }
        return dealTime(list);
    }

    /**
     * 根据分类，在同一分类之下按照时间展示结果（间隔超过20显示时间，没有就不显示）
     *
     * @return
     */
    public static List<NewsRemindBean.ListDTO> dealTime(List<NewsRemindBean.ListDTO> list) {
        // Groups messages by flagTime. LinkedHashMap keeps buckets in the order their first member
        // appears and each bucket keeps input order, so flags 5, 4, 5 come out as 5, 5, 4. Items
        // of one bucket become contiguous even when they were interleaved in the input.
        LinkedHashMap<Byte, List<NewsRemindBean.ListDTO>> map = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            NewsRemindBean.ListDTO bean = list.get(i);
            Byte key = bean.flagTime;
            List<NewsRemindBean.ListDTO> result;
            if (map.containsKey(key)) {
                result = map.get(key);
            } else {
                result = new ArrayList<>();
            }
            result.add(bean);
            map.put(key, result);
        }
        List<NewsRemindBean.ListDTO> newList = new ArrayList<>();//最后结果集
        for (Map.Entry<Byte, List<NewsRemindBean.ListDTO>> entry : map.entrySet()) {//遍历
            List<NewsRemindBean.ListDTO> tempList = entry.getValue();
            // Each bucket restarts its anchor at the current time, so a bucket's first item is
            // measured against now, not against the last item of the previous bucket.
            String start = TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm");
            for (int i = 0; i < tempList.size(); i++) {
                // getOffsetTime is called with unit argument 3 and the shared pattern, and the
                // absolute value is taken so the direction of the gap does not matter. When the
                // gap exceeds 20 the item shows its dealTime label and becomes the new anchor;
                // items within 20 of the anchor get no label here. Example: offsets of 30 from
                // now, then 5 past that item, then 30 past it again label the first and third
                // items but not the second.
                long duration = TimeUtils.getOffsetTime(start, tempList.get(i).createTime, 3, "yyyy-MM-dd HH:mm");
                if (Math.abs(duration) > 20) {
                    start = tempList.get(i).createTime;
                    tempList.get(i).resultTime = tempList.get(i).dealTime;
                } else if (entry.getKey() == 5 && i == 0) {//最近分类的第一条始终显示时间
                    tempList.get(i).resultTime = tempList.get(i).dealTime;
                }
            }
            newList.addAll(tempList);
        }
        return newList;
    }


    /**
     * 将字符串中的html格式去掉
     *
     * @return String
     */
    public static String getHTML(String htmlStr) {
        // Turns an HTML fragment into plain text. <br/> is replaced with a newline before the
        // general tag pattern runs; in the other order the general pattern would delete <br/> and
        // the line break would be lost. The break pattern matches only the exact form <br/> in any
        // letter case, so <br> or <br /> are removed by the second pattern without a newline.
        // Example: a<BR/>b<p>c</p> becomes a, a newline, then bc.
        String result = "";
        // 定义HTML标签的正则表达式
        String regEx_html = "<[^>]+>";
        String regEx_enter = "<br/>";

        Pattern p_enter = Pattern.compile(regEx_enter, Pattern.CASE_INSENSITIVE);
        Matcher m_enter = p_enter.matcher(htmlStr);
        htmlStr = m_enter.replaceAll("\n"); // 过滤<br/>换行标签

        Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        // Only tags are removed. Character entities such as &amp; stay as written.
        htmlStr = m_html.replaceAll(""); // 过滤html标签

        result = htmlStr;

        return result;
    }

    /**
     * 消息枚举
     */
    public enum MessageEnum implements BaseEnum {

        /**
         * Message categories. getCode, required by BaseEnum, returns the code string, while
         * getName returns the constant name, so NEWS_MAIL yields EMAIL from getCode and NEWS_MAIL
         * from getName.
         */
        NEWS_FLOW_DYNAMIC("FLOW_DYNAMIC"),//流程动态提醒
        NEWS_MEETING("MEETING"),//会议提醒
        NEWS_NOTICE("NOTICE"),//公告提醒
        NEWS_SCHEDULE("SCHEDULE"),//日程提醒
        NEWS_MAIL("EMAIL"),//邮件提醒
        NEWS_SUBMISSION("INFO_SUBMISSION"),//信息报送提醒
        NEWS_CAR("CAR")//订车提醒
        ;
        public String code;

        MessageEnum(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }

        @Override
        public String getName() {
            return name();
        }
    }
    /**
     * 消息状态枚举
     */

    public enum MessageStatusEnum implements BaseEnum {

        /**
         * Statuses that pair a code string with a label and a color resource; the codes are the
         * decimal strings 1 to 21 in declaration order. HANDLE and COMPLETED show the same label
         * 已办理 under codes 9 and 18, so the label alone does not identify the status.
         */
        MEETING_RETURN_AGREE("1", "已回执参加", R.color.color_0E9033),//会议回执 参加
        MEETING_RETURN_BACK("2", "已回执不参加", R.color.color_E61006),//会议回执 不参加
        AGREE("3", "已同意", R.color.color_0E9033),//相关人员操作结果 已同意
        BACK("4", "已退回", R.color.color_E61006),//相关人员操作结果 已退回
        READ("5", "已阅", R.color.color_0E9033),//相关人员操作结果 已阅
        NOTATION("6", "已批注", R.color.color_0E9033),//相关人员操作结果 已批注
        REVOKE("7", "已撤回", R.color.color_FC901D),//相关人员操作结果 已撤回
        CANCEL("8", "已取消", R.color.color_E61006),//相关人员操作结果 已取消
        HANDLE("9", "已办理", R.color.color_0E9033),//相关人员操作结果 已办理
        DISABLE("10", "已停用", R.color.color_FC901D),//相关人员操作结果 已停用
        OVERDUE("11", "已过期", R.color.color_FC901D),//相关人员操作结果 已过期
        DELETED("12", "已删除", R.color.color_FC901D),//相关人员操作结果 已删除
        TAKE_BACK("13", "已收回", R.color.color_FC901D),//相关人员操作结果 已收回

        SUBMISSION_END("14", "已报送", R.color.color_0E9033),//信息报送处理结果 已报送
        SUBMISSION_CLOSE("15", "已终止", R.color.color_E61006),//信息报送处理结果 已终止
        SUBMISSION_TRANSFER("16", "已转移", R.color.color_0E9033),//信息报送处理结果 已转移
        SUBMISSION_NO_POWER("17", "无权限", R.color.color_FC901D),//信息报送处理结果 无权限
        COMPLETED("18", "已办理", R.color.color_0E9033),//信息报送处理结果 已办理
        ENTRUST("19", "已委托", R.color.color_0E9033),//信息报送处理结果 已委托

        RETURN_CAR("20", "已还车", R.color.color_0E9033),//车辆管理 已还车
        SEND_CAR("21", "已派车", R.color.color_0E9033)//车辆管理 已派车

        ;
        public String code;
        public String value;
        /**
         * Holds a color resource id, not a color value; it is passed to NewsView.getTextView
         * together with value to draw the status line.
         */
        public int color;

        MessageStatusEnum(String code, String value, int color) {
            this.code = code;
            this.value = value;
            this.color = color;
        }

        @Override
        public String getCode() {
            return code;
        }

        @Override
        public String getName() {
            return name();
        }
    }


}
