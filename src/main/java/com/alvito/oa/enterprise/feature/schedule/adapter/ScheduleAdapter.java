/*
 * Renders schedule list rows, highlights the current search text in the title and creator name,
 * and labels each row as the logged-in user's own schedule or one shared with them. Callers set
 * tabType and searchContent, and convert reads both on every bind, so rows already on screen keep
 * their old look until they are rebound. Ownership is decided by comparing the bean's belongsUid
 * with the userId stored in MMKV.
 */
package com.alvito.oa.enterprise.feature.schedule.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.ScheduleBean;
import com.alvito.oa.enterprise.feature.schedule.util.ScheduleUtils;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.TextHighLight;

import java.util.List;

public class ScheduleAdapter extends BaseQuickAdapter<ScheduleBean, BaseViewHolder> {
    /**
     * Only the value 1 shows the share-type label; any other value, including the default 0, hides
     * it.
     */
    private int tabType;
    /**
     * Null or empty means fields are shown as plain text; otherwise matches in the title and
     * creator are highlighted.
     */
    private String searchContent;

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public ScheduleAdapter(List<ScheduleBean> data) {
        super(R.layout.item_schedule, data);
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ScheduleBean bean) {
        searchContentHighLight(baseViewHolder, R.id.tv_schedule_title, bean.title);
        searchContentHighLight(baseViewHolder, R.id.tv_schedule_creator, bean.belongsRealName);

        baseViewHolder.setText(R.id.tv_schedule_type, ScheduleUtils.getTypeName(bean.securityType));

        // Start and end cells each join a date and a time with a single space between them.
        baseViewHolder.setText(R.id.tv_schedule_start_time, String.format("%s %S",bean.startDate,bean.startTime));
        baseViewHolder.setText(R.id.tv_schedule_end_time, String.format("%s %S",bean.endDate,bean.endTime));
        if (tabType == 1) {
            baseViewHolder.setVisible(R.id.tv_schedule_share_type, true);
        } else {
            baseViewHolder.setVisible(R.id.tv_schedule_share_type, false);
        }

        // The user id is read again for every row, so the label follows whichever user is stored
        // at bind time.
        String loginUserId = MMKVUtil.getInstance().decodeString("userId");

        // Text and color are set whether or not tabType hides the label: the theme color marks the
        // user's own schedules, and the share color marks those shared with them.
        if (loginUserId.equals(bean.belongsUid)) {
            baseViewHolder.setText(R.id.tv_schedule_share_type, "我的日程");
            baseViewHolder.setTextColor(R.id.tv_schedule_share_type, getContext().getResources().getColor(R.color.theme));
        } else {
            baseViewHolder.setText(R.id.tv_schedule_share_type, "共享给我的日程");
            baseViewHolder.setTextColor(R.id.tv_schedule_share_type, getContext().getResources().getColor(R.color.schedule_share_with_me_text_color));
        }

    }

    /**
     * Used by both highlighted fields: with no search term the raw text is set, otherwise
     * TextHighLight.matcherSearchContent builds the highlighted text.
     */
    private void searchContentHighLight(BaseViewHolder baseViewHolder,int viewId,String content){
        if(TextUtils.isEmpty(searchContent)){
            baseViewHolder.setText(viewId,content);
        }else{
            baseViewHolder.setText(viewId,TextHighLight.matcherSearchContent(content,searchContent));
        }
    }
}
