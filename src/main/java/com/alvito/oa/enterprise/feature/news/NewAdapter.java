/*
 * Binds each NewsBean to an item_news row: an icon chosen by message type code, a pin marker,
 * title, content, formatted creation time and an unread count badge.
 */
package com.alvito.oa.enterprise.feature.news;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.NewsBean;
import com.alvito.oa.enterprise.utils.TimeUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class NewAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    public NewAdapter(@Nullable List<NewsBean> data) {
        super(R.layout.item_news, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, NewsBean item) {
        // Known enCode values get their own reminder icon; a null or unrecognised code falls back
        // to the default icon.
        if (null != item.enCode) {
            switch (item.enCode) {
                case "FLOW_DYNAMIC":
                    helper.setBackgroundResource(R.id.imv_icon, R.drawable.icon_news_flow_dynamic_reminder);
                    break;
                case "MEETING":
                    helper.setBackgroundResource(R.id.imv_icon, R.drawable.icon_news_meeting_reminder);
                    break;
                case "NOTICE":
                    helper.setBackgroundResource(R.id.imv_icon, R.drawable.icon_news_notice_reminder);
                    break;
                case "SCHEDULE":
                    helper.setBackgroundResource(R.id.imv_icon, R.drawable.icon_news_schedule_reminder);
                    break;
                case "EMAIL":
                    helper.setBackgroundResource(R.id.imv_icon, R.drawable.icon_news_mail_reminder);
                    break;
                case "INFO_SUBMISSION":
                    helper.setBackgroundResource(R.id.imv_icon, R.drawable.icon_news_submission_reminder);
                    break;
                default:
                    helper.setBackgroundResource(R.id.imv_icon, R.drawable.icon_news_default);
                    break;
            }
        } else {
            helper.setBackgroundResource(R.id.imv_icon, R.drawable.icon_news_default);
        }
        // The pin marker is shown only when isTop is exactly 0, and any other value, including
        // null, hides it; this matches the fragment's menu, which offers unpinning for 0.
        helper.setGone(R.id.imv_top, !TextUtils.equals(item.isTop, "0"));
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_content, item.content);
        helper.setText(R.id.tv_date, TimeUtils.getTimeString(item.createTime));
        // The badge is hidden for 0, null or empty counts; otherwise it shows the raw text, so 5
        // stays 5.
        helper.setGone(R.id.tv_count, TextUtils.equals(item.unReadTotal, "0") || TextUtils.isEmpty(item.unReadTotal));
        helper.setText(R.id.tv_count, item.unReadTotal);
        // Counts above 99 are capped as 99+, so 150 shows 99+; a value that fails to parse, such
        // as null or non-numeric text, is swallowed and keeps the text set above.
        try {
            if (Integer.parseInt(item.unReadTotal) > 99) {
                helper.setText(R.id.tv_count, "99+");
            }
        } catch (Exception e) {
        }
    }
}
