/*
 * Binds the mixed rows of a global search result list, where each GlobalSearchBean's item type
 * picks a layout registered in the constructor and a branch in convert. Title and contact text go
 * through searchContentHighLight, which reads the query stored by setSearchContent, so the query
 * must be set before rows bind. Message rows choose an icon from businessType and then enCode
 * through the deal*Icon methods. Contact rows build an avatar and wire a dial button, and "more"
 * rows take their label and icon from enCode. Rows of types 1, 2, 3 and 5 call
 * hideListLastDivider, which reads the adapter's own data list to look at the next row.
 */
package com.alvito.oa.enterprise.feature.search;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.GlobalSearchBean;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.utils.AvatarUtil;
import com.alvito.oa.enterprise.utils.HeadPortraitUtil;
import com.alvito.oa.enterprise.utils.TextHighLight;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.List;

public class GlobalSearchAdapter extends BaseMultiItemQuickAdapter<GlobalSearchBean, BaseViewHolder> {


    /**
     * Current query, read on every bind; null or empty means plain text. Only rows bound after
     * setSearchContent pick up a new value, because changing it does not rebind existing rows.
     */
    private String searchContent;
    /**
     * Shared Glide options for application icons: the default circle avatar is shown while loading
     * and again if the load fails.
     */
    private final RequestOptions options;

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    /**
     * Type codes must match what the beans return from getItemType. Types 1, 3 and 4 share the
     * application layout and differ only in how convert binds them. Types 12 and 20 have layouts
     * but no branch in convert, so they are shown as inflated.
     */
    public GlobalSearchAdapter(List<GlobalSearchBean> data) {
        super(data);
        addItemType(11, R.layout.item_global_search_module_title);//标题
        addItemType(1, R.layout.item_global_search_application);//应用
        addItemType(2, R.layout.item_global_search_message);//应用消息
        addItemType(3, R.layout.item_global_search_application);//功能
        addItemType(4, R.layout.item_global_search_application);//数据
        addItemType(5, R.layout.item_contact_search);//通讯录
        addItemType(12, R.layout.item_global_search_module_more);//模块更多

        addItemType(20, R.layout.item_global_search_empty);//空布局
        addItemType(6, R.layout.item_global_search_more);//展开更多


        options = new RequestOptions().error(R.drawable.avatar_circle_default)
                .placeholder(R.drawable.avatar_circle_default);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final GlobalSearchBean item) {
        // An if-else chain on the item type. A type with no branch makes no calls on the holder at
        // all.
        if (item.getItemType() == 11) {//标题
            helper.setText(R.id.tv_module_name, item.name);
        } else if (item.getItemType() == 1) {//应用
            searchContentHighLight(helper, R.id.tv_application_name, item.fullName);
            ImageView imageView = helper.getView(R.id.iv_application_icon);
            // The icon URL is the download base URL with the item's relative icon path appended.
            Glide.with(getContext())
                    .load(ApiService.DOWLOAD_URL + item.icon)
                    .apply(options)
                    .into(imageView);

            hideListLastDivider(helper, item);
        } else if (item.getItemType() == 2) {//应用消息
            dealMessageIcon(helper, item);
            searchContentHighLight(helper, R.id.tv_message_title, item.title);
            searchContentHighLight(helper, R.id.tv_message_content, item.content);
            hideListLastDivider(helper, item);
        } else if (item.getItemType() == 3) {//功能
            // Function rows use a fixed drawable instead of a remote icon. This overwrites
            // whatever image a recycled application-layout holder last showed.
            helper.setImageResource(R.id.iv_application_icon, R.drawable.yp_permission_bm);
            searchContentHighLight(helper, R.id.tv_application_name, item.fullName);
            hideListLastDivider(helper, item);
        } else if (item.getItemType() == 4) {//数据

        } else if (item.getItemType() == 5) {//通讯录
            ImageView imageView = helper.getView(R.id.iv_contact_header);
            // HeadPortraitUtil gets the view, head icon and real name, and hands a list of head
            // image beans to this callback. Only a non-empty list is composed by AvatarUtil into a
            // 40dp by 40dp bitmap with 13sp text and set on the view.
            HeadPortraitUtil.getHeadPortrait(imageView, item.headIcon, item.realName, headImageBeans -> {

                if (headImageBeans.size() > 0) {
                    Bitmap bitmap = AvatarUtil.getBuilder(getContext())
                            .setList(headImageBeans)
                            .setTextSize((int) getContext().getResources().getDimension(R.dimen.sp_13))
                            .setBitmapSize((int) getContext().getResources().getDimension(R.dimen.dp_40), (int) getContext().getResources().getDimension(R.dimen.dp_40))
                            .create()
                            ;

                    imageView.setImageBitmap(bitmap);
                }
            });

            searchContentHighLight(helper, R.id.tv_contact_name, item.realName);

            // In setGone, true hides the view. The phone icon is hidden when mobileHilding is "1"
            // or the mobile phone is empty, so only reachable contacts show it.
            helper.setGone(R.id.iv_contact_mobile, "1".equals(item.mobileHilding) || TextUtils.isEmpty(item.mobilePhone));
            helper.setText(R.id.tv_contact_department, item.deptName);
            searchContentHighLight(helper, R.id.tv_contact_department, item.deptName);
            // The department line is hidden when the department name is empty, so no blank line
            // remains.
            helper.setGone(R.id.tv_contact_department, TextUtils.isEmpty(item.deptName));

            // A new listener is set on every bind, so a tap always dials the number of the item
            // currently bound to this holder.
            helper.getView(R.id.iv_contact_mobile).setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // resolveActivity returns null when no installed app handles ACTION_DIAL. That
                // case and any exception from starting the activity both show the same toast
                // instead of crashing.
                ComponentName componentName = intent.resolveActivity(getContext().getPackageManager());
                if (null != componentName) {
                    try {
                        // ACTION_DIAL only opens the dialer with this number filled in; it does
                        // not place the call and needs no call permission.
                        Uri parse = Uri.parse("tel:" + item.mobilePhone);
                        intent.setData(parse);
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.show("该设备不支持拨号功能");
                    }

                } else {
                    ToastUtils.show("该设备不支持拨号功能");
                }
            });
            hideListLastDivider(helper, item);
        } else if (item.getItemType() == 6) {//展开更多
            dealMoreModule(helper, item);
        }

    }

    /**
     * Hides the divider when the next row in the data list has type field 12, and shows it
     * otherwise. For data [11, 1, 1, 12], the row at index 2 sees type 12 at index 3 and hides its
     * divider, while index 1 keeps its own. The final item has no next row, so it keeps its
     * divider.
     */
    private void hideListLastDivider(BaseViewHolder helper, GlobalSearchBean item) {
        // Reset to visible first, because a recycled holder may still carry the hidden state from
        // an earlier bind.
        helper.setGone(R.id.v_divider, false);
        // getItemPosition looks the item up in the data list, so the result follows the list's
        // current order.
        int position = getItemPosition(item);
        if (position + 1 < getData().size()) {
            GlobalSearchBean globalSearchBean = getData().get(position + 1);
            if (globalSearchBean.type == 12) {
                helper.setGone(R.id.v_divider, true);
            }
        }
    }

    /**
     * Uses a two-level mapping. businessType picks a family: flow, meeting and submission refine
     * by enCode in their own methods, while notice, schedule and email map straight to one icon. A
     * null or unknown value gets icon_news_default.
     */
    private void dealMessageIcon(BaseViewHolder helper, GlobalSearchBean item) {
        // The null check is needed because a switch on a null String throws NullPointerException.
        if (null != item.businessType) {
            switch (item.businessType) {
                case "FLOW_DYNAMIC":
                    dealProcessIcon(helper, item);
                    break;
                case "MEETING":
                    dealMeetingIcon(helper, item);
                    break;
                case "INFO_SUBMISSION":
                    dealSubmissionIcon(helper, item);
                    break;
                case "NOTICE":
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_notice_reminder);
                    break;
                case "SCHEDULE":
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_schedule_reminder);
                    break;
                case "EMAIL":
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_mail_reminder);
                    break;
                default:
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_default);
                    break;
            }
        } else {
            helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_default);
        }
    }

    /**
     * Several codes share an icon. MEETING_HANDLE and MEETING_AGREE both show the approve icon,
     * and both reminder codes show the attend icon. A null or unlisted enCode falls back to the
     * default icon.
     */
    private void dealMeetingIcon(BaseViewHolder helper, GlobalSearchBean item) {
        if (null != item.enCode) {
            switch (item.enCode) {
                case "MEETING_HANDLE":
                case "MEETING_AGREE":
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_meeting_approve_reminder);
                    break;
                case "MEETING_DISAGREE":
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_meeting_back_reminder);
                    break;
                case "MEETING_RECORD_UPLOAD":
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_meeting_record_reminder);
                    break;
                case "MEETING_CANCEL":
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_meeting_cancel_reminder);
                    break;
                case "MEETING_REMINDER_CYCLE":
                case "MEETING_REMINDER":
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_meeting_attend_reminder);
                    break;
                default:
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_default);
                    break;

            }
        } else {
            helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_default);
        }
    }

    /**
     * FLOW_HANDLE and FLOW_BACK share the dynamic icon. Every other listed code has its own icon,
     * and null or unlisted codes get the default.
     */
    private void dealProcessIcon(BaseViewHolder helper, GlobalSearchBean item) {
        if (null != item.enCode) {
            switch (item.enCode) {
                case "FLOW_TIMEOUT":
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_flow_overtime_reminder);
                    break;
                case "FLOW_HANDLE":
                case "FLOW_BACK":
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_flow_dynamic_reminder);
                    break;
                case "FLOW_REMINDER":
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_flow_urge_reminder);
                    break;
                case "FLOW_COPY_FOR":
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_flow_reader_reminder);
                    break;
                case "FLOW_STOP":
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_flow_stop_reminder);
                    break;
                case "FLOW_END":
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_flow_settle_reminder);
                    break;
                default:
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_default);
                    break;
            }
        } else {
            helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_default);
        }

    }

    /**
     * Ten submission codes map to nine icons, because both remind codes share one. Null or
     * unlisted codes get the default icon.
     */
    private void dealSubmissionIcon(BaseViewHolder helper, GlobalSearchBean item) {
        if (null != item.enCode) {
            switch (item.enCode) {
                case "INFO_SUBMISSION_SENDBACK":
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_submission_return_reminder);
                    break;
                case "INFO_SUBMISSION_INVITE_CLOSE":
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_submission_invite_close_reminder);
                    break;
                case "INFO_SUBMISSION_CONTINUE_REMIND":
                case "INFO_SUBMISSION_INVITE_REMIND":
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_submission_remind_reminder);
                    break;
                case "INFO_SUBMISSION_INVITE":
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_submission_invite_reminder);
                    break;
                case "INFO_SUBMISSION_CONTINUE_CLOSE":
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_submission_continue_close_reminder);
                    break;
                case "INFO_SUBMISSION_CONTINUE":
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_submission_continue_reminder);
                    break;
                case "INFO_SUBMISSION_APPROVE_NO":
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_submission_approve_no_reminder);
                    break;
                case "INFO_SUBMISSION_APPROVE_OK":
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_submission_approve_ok_reminder);
                    break;
                case "INFO_SUBMISSION_APPROVE":
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_submission_approve_reminder);
                    break;
                case "INFO_SUBMISSION_RECOMMEND":
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_submission_recommend_reminder);
                    break;
                default:
                    helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_default);
                    break;
            }
        } else {
            helper.setImageResource(R.id.iv_message_icon, R.drawable.icon_news_default);
        }

    }

    /**
     * Builds a "search within a module" row from enCode. The five module codes each set a name and
     * icon; any other non-null code keeps the generic search icon and a blank name. A null enCode
     * hides the whole row.
     */
    private void dealMoreModule(BaseViewHolder helper, GlobalSearchBean item) {
        if (null != item.enCode) {
            String moduleName = "";
            int resourceId = R.drawable.input_search_icon;
            switch (item.enCode) {
                case "app_notice"://通知
                    moduleName = "通知公告";
                    resourceId = R.drawable.global_search_more_notice;
                    break;
                case "app_email"://邮箱
                    moduleName = "邮箱";
                    resourceId = R.drawable.global_search_more_email;
                    break;
                case "app_meeting"://会议
                    moduleName = "会议";
                    resourceId = R.drawable.global_search_more_meeting;
                    break;
                case "app_schedule":
                    moduleName = "日程";
                    resourceId = R.drawable.global_search_more_schedule;
                    break;
                case "app_cloud_storage":
                    moduleName = "办公云盘";
                    resourceId = R.drawable.global_search_more_cloud_disk;
                    break;
            }
            // The root is shown explicitly because this holder may have been hidden by an earlier
            // bind with a null enCode.
            helper.setGone(R.id.ll_root, false);
            helper.setText(R.id.tv_more_module_name, String.format("搜索 “%s”", moduleName));
            helper.setImageResource(R.id.iv_more_module_icon, resourceId);
        } else {
            helper.setGone(R.id.ll_root, true);
        }
    }

    /**
     * With an empty query the raw content is set. Otherwise the content and query go to
     * TextHighLight.matcherSearchContent, and its result is set as the text.
     */
    private void searchContentHighLight(BaseViewHolder helper, int textViewId, String content) {
        if (TextUtils.isEmpty(searchContent)) {
            helper.setText(textViewId, content);
        } else {
            helper.setText(textViewId, TextHighLight.matcherSearchContent(content, searchContent));
        }
    }
}
