/*
 * Maps meeting list events and meeting states to UI changes and to lists of action labels, and
 * fits long file names into a text view. operationEnd applies an EventType posted by the eventSend
 * overloads to the shown list and adapter, using the event's value as the item position.
 * meetingOperationStatus picks a labelling routine from the page type and the meeting-type tab,
 * and the private helpers add labels from the meeting's status codes and the viewer's flags.
 * dealFileName shortens a name in the middle so that its extension stays visible.
 */
package com.alvito.oa.enterprise.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.data.model.MeetingBean;
import com.alvito.oa.enterprise.data.model.MeetingListBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:会议相关的工具类
 */
public class MeetingUtil {


    /**
     * Only events whose operation equals meetingType change anything, so an event posted for one
     * list page leaves lists on other pages untouched. Removals and field updates act on the given
     * list and adapter in place.
     */
    public static <T> void operationEnd(List<T> mList, BaseQuickAdapter mAdapter, final EventType eventType, String meetingType, MeetingListener listener) {
        // An event missing its operation, its field name or its position string is ignored as a
        // whole.
        if (TextUtils.isEmpty(eventType.operation) || TextUtils.isEmpty(eventType.fieldName) || TextUtils.isEmpty(eventType.value)) {
            return;
        }

        // value carries the list position that eventSend turned into a decimal string, for example
        // "3" for the fourth row.
        int position = Integer.parseInt(eventType.value);

        if (eventType.operation.equals(meetingType)) {
            switch (eventType.fieldName) {
                case "meeting_delete":
                case "meeting_cancel":
                case "meeting_return":
                    // Delete, cancel and return take the meeting out of the list, and setList then
                    // redraws the adapter from the shortened list.
                    mList.remove(position);
                    mAdapter.setList(mList);
                    break;
                case "meeting_receipt_join":
                    ((MeetingListBean.ListDTO) mList.get(position)).receiptStatus = "1";
                    mAdapter.notifyItemChanged(position);
                    break;
                case "meeting_receipt_refuse":
                    mList.remove(position);
                    mAdapter.setList(mList);
                    break;
                case "meeting_agree":
                    mList.remove(position);
                    mAdapter.setList(mList);
                    break;
                case "meeting_recall":
                    ((MeetingListBean.ListDTO) mList.get(position)).status = "3";
                    mAdapter.notifyItemChanged(position);
                    break;
                // An update does not use the position; the page's listener reloads the whole list
                // instead.
                case "meeting_update":
                    if (listener != null) {
                        listener.refreshData();
                    }
                    break;
                case "meeting_upload_summary":
                    ((MeetingListBean.ListDTO) mList.get(position)).recordFlag = true;
                    mAdapter.notifyItemChanged(position);
                    break;
            }
        }
    }

    /**
     * Returns the action labels to show for one meeting, in display order, and an empty list when
     * mainType is empty. mainType "room" uses the room rules, "calendar" and "meeting_news" branch
     * on meetingType, and any other mainType uses the personal list tabs.
     */
    public static List<String> meetingOperationStatus(MeetingBean mBean, String mainType, String meetingType) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(mainType)) {
            return list;
        }
        switch (mainType) {
            case "room":
                meetingLookOperation(mBean, list);
                break;
            // The missing break is relied on: calendar adds the general status actions first and
            // then falls into the meeting_news branch, which adds the tab-specific actions.
            case "calendar":
                meetingOperation(mBean, list);
                //日历在此基础上继续按会议类型追加操作
            case "meeting_news":
                if (TextUtils.isEmpty(meetingType)) {
                    return list;
                }
                switch (meetingType) {
                    case "attend":
                        meetingOperation(mBean, list);
                        break;
                    case "cancel":
                        if (mBean.myApplyFlag) {
                            list.add("删除");
                        }
                        break;
                    case "examine":
                        // Approval status "2" maps to 0, "3" to 1 and "4" to 2, and any other or
                        // unknown code keeps -1 and reaches the default branch, which offers agree
                        // and return.
                        int status = -1;
                        switch (mBean.status) {
                            case "2":
                                status = 0;
                                break;
                            case "3":
                                status = 1;
                                break;
                            case "4":
                                status = 2;
                                break;
                        }
                        switch (status) {
                            case 0:
                                if (mBean.myApplyFlag && TextUtils.equals(mBean.cycleFlag, "0")) {
                                    meetingOperation(mBean, list);
                                } else if (!TextUtils.equals(MMKVUtil.getInstance().decodeString("userId"), mBean.approveUid)) {
                                    meetingOperation(mBean, list);
                                }
                                break;
                            case 1:
                                if (mBean.myApplyFlag) {
                                    list.add("查看退回原因");
                                    list.add("修改");
                                    list.add("删除");
                                }
                                break;
                            case 2:
                                if (mBean.myApplyFlag) {
                                    list.add("修改");
                                    list.add("删除");
                                }
                                break;
                            default:
                                if (mBean.myApplyFlag) {
                                    list.add("撤回");
                                }
                                list.add("同意");
                                list.add("退回");
                        }
                        break;
                    case "examine_result":
                        if (TextUtils.equals(mBean.status, "3")) {
                            list.add("查看退回原因");
                            list.add("修改");
                            list.add("删除");
                        }
                        break;
                    case "summary":
                        if (mBean.recorderFlag) {
                            list.add("上传会议纪要");
                        }
                        list.add("查看会议纪要");
                        break;
                }
                break;
            // Covers the personal tabs. "myApply" shows actions only for a single meeting
            // (cycleFlag "0") in approval status "2", and "pending" offers only return and agree.
            default:
                if (TextUtils.isEmpty(meetingType)) {
                    return list;
                }
                switch (meetingType) {
                    case "myApply":
                        if (TextUtils.equals(mBean.status, "2") && TextUtils.equals(mBean.cycleFlag, "0")) {
                            meetingOperation(mBean, list);
                        }
                        break;
                    case "involved":
                    case "toParticipate":
                    case "approved":
                        meetingOperation(mBean, list);
                        break;
                    case "pending":
                        list.add("退回");
                        list.add("同意");
                        break;
                }
                break;
        }
        return list;
    }

    /**
     * Room view: cancel appears only for the applicant while meetingStatus is "0", and viewing
     * receipts or minutes is allowed for statuses "0" to "2".
     */
    private static void meetingLookOperation(MeetingBean mBean, List<String> list) {
        if (TextUtils.equals(mBean.meetingStatus, "0") && mBean.myApplyFlag) {
            list.add("取消");
        }

        if (TextUtils.equals(mBean.meetingStatus, "0") || TextUtils.equals(mBean.meetingStatus, "1") || TextUtils.equals(mBean.meetingStatus, "2")) {
            if (mBean.myApplyFlag) {
                list.add("查看回执");
            }
            if (mBean.recordFlag) {
                list.add("查看会议纪要");
            }
        }
    }

    /**
     * Appends labels by meeting state. In "0" the applicant may cancel and view receipts and an
     * attendee may still reply; in "1" and "2" minutes can be viewed or uploaded; in "3" the
     * applicant may delete.
     */
    private static void meetingOperation(MeetingBean mBean, List<String> list) {
        if (TextUtils.isEmpty(mBean.meetingStatus)) {
            return;
        }
        // A status code other than "0" to "3" stays -1, matches no case and adds nothing.
        int status = -1;
        switch (mBean.meetingStatus) {
            case "0":
                status = 0;
                break;
            case "1":
                status = 1;
                break;
            case "2":
                status = 2;
                break;
            case "3":
                status = 3;
                break;
        }
        switch (status) {
            case 0:
                if (mBean.myApplyFlag) {
                    list.add("取消");
                    list.add("查看回执");
                }
                if (mBean.participationFlag) {
                    if (TextUtils.equals(mBean.receiptStatus, "0")) {
                        list.add("回执");
                    }
                }
                break;
            case 1:
            case 2:
                if (mBean.myApplyFlag) {
                    list.add("查看回执");
                }
                if (mBean.participationFlag) {
                    if (mBean.recordFlag) {
                        list.add("查看会议纪要");
                    }
                }
                if (mBean.recorderFlag) {
                    list.add("上传会议纪要");
                }
                break;
            case 3:
                if (mBean.myApplyFlag) {
                    list.add("删除");
                }
                break;
        }
    }

    /**
     * 发送消息刷新列表数据
     *
     * @param intent
     * @param fileName
     */
    public static void eventSend(Intent intent, String fileName) {
        // Reads the manager, type and position extras that opened the screen and posts them back
        // as an EventType. The position becomes a string such as "-1" when the extra is absent.
        EventBus.getDefault().post(new EventType(intent.getStringExtra("meeting_manager"), intent.getStringExtra("meeting_type"), fileName, "" + intent.getIntExtra("meeting_position", -1)));
    }

    /**
     * Same event as the Intent overload, for callers that already hold the values.
     */
    public static void eventSend(String intent_manager, String intent_meeting_type, String fileName, int position) {
        EventBus.getDefault().post(new EventType(intent_manager, intent_meeting_type, fileName, "" + position));
    }


    /**
     * 处理文件名称过长显示
     *
     * @param mContext
     * @param textView
     * @param tempName
     */
    public static void dealFileName(Context mContext, TextView textView, String tempName) {
        // The name's pixel width in the view's current paint, compared below with the space left
        // on screen.
        float textWidth = textView.getPaint().measureText(tempName);
        // mContext must be an Activity because of the cast. The usable width is the screen width
        // less 130 dp.
        float screenWidth = ScreenInfoUtils.getScreenWidth((Activity) mContext) - ScreenInfoUtils.dip2px(mContext, 130.0F);

        //控件比内容长
        if (screenWidth >= textWidth) {
            textView.setText(tempName);
        } else {
            int index = tempName.lastIndexOf(".");
            // A name with no dot, or one that starts with its only dot, has no extension to keep
            // and is shown unchanged.
            if (index == -1 || index == 0) {
                textView.setText(tempName);
                return;
            }

            // The character before the dot moves into the kept tail. For "report.pdf" the dot is
            // at index 6, so name is "repor" and suffix is "...t.pdf".
            String name = tempName.substring(0, index - 1);
            String suffix = "..." + tempName.substring(index - 1);


            float tempWidth = textView.getPaint().measureText(name);
            float suffixWidth = textView.getPaint().measureText(suffix);


            //文件的后缀名已经比屏幕宽了
            if (suffixWidth > screenWidth) {
                textView.setText(tempName);
            } else {
                // Drops one character at a time from the end of name until name plus suffix fit.
                // The loop ends because suffixWidth is known to be at most screenWidth and an
                // empty name measures 0, so it never trims an empty string.
                while (true) {
                    if (screenWidth - tempWidth < suffixWidth) {
                        name = name.substring(0, name.length() - 1);
                        tempWidth = textView.getPaint().measureText(name);
                    } else {
                        break;
                    }
                }
                textView.setText(name + suffix);
            }
        }
    }

    /**
     * Callback that operationEnd uses for "meeting_update", so that the page reloads its data.
     */
    public interface MeetingListener {
        void refreshData();
    }
}
