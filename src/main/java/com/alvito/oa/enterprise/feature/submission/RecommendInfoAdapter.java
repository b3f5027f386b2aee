/*
 * Binds RecommendInfoBean rows into item_recommend_info. The title row shows the urgency name with
 * its color and the title. When searchContent is set, the title, department and recommender lines
 * go through highlighting, but the info-type line never does. Taps on tv_recommend_reason and
 * tv_recommend are reported as child clicks for the owner to handle.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.com.alvito.template.components.utils.ViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.RecommendInfoBean;
import com.alvito.oa.enterprise.utils.TextHighLight;
import com.alvito.oa.enterprise.utils.TimeUtils;
import com.alvito.oa.enterprise.view.LeftOtherTextView;

import java.util.List;

public class RecommendInfoAdapter extends BaseQuickAdapter<RecommendInfoBean, BaseViewHolder> {

    /**
     * Null or empty turns highlighting off. setSearchContent only stores the value, so shown rows
     * change only when they are bound again.
     */
    private String searchContent;

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public RecommendInfoAdapter(List<RecommendInfoBean> data) {
        super(R.layout.item_recommend_info, data);
        // Registering these ids sends their taps to the adapter's child click listener instead of
        // the row click.
        addChildClickViewIds(R.id.tv_recommend_reason, R.id.tv_recommend);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecommendInfoBean item) {
        LeftOtherTextView tvTitle = helper.getView(R.id.tv_title);
        // Turns "#RRGGBB" into "#80RRGGBB", the same color at alpha 0x80 (about 50%), for the
        // second color. When empty, the label's own colors, not those of the recycled
        // row's previous item.
        if (!TextUtils.isEmpty(item.urgencyColour))
            tvTitle.setLeftColor(item.urgencyColour, item.urgencyColour.replace("#", "#80"));
        else
            tvTitle.resetLeftColor();
        // The title line shows plain text when there is no search, or the search term marked
        // inside the title otherwise.
        if (TextUtils.isEmpty(searchContent)) {
            tvTitle.setLeftRightTextValue(item.urgencyName, ViewUtil.getText(item.title, "[无标题]"));
        } else {
            tvTitle.setSearchHighLight(item.urgencyName, ViewUtil.getText(item.title, "[无标题]")
                    , searchContent);
        }

        // Highlighting runs over the whole formatted string, label included, so a search term that
        // appears in "报送单位：" is marked too.
        searchContentHighLight(helper, R.id.tv_report_depart, String.format("报送单位：%s", ViewUtil.getText(item.submissionDeptName, "")));
        helper.setText(R.id.tv_info_type, String.format("信息类型：%s", ViewUtil.getText(item.categoryName, "")));
        // The recommender's name and the formatted recommend time are joined by one space.
        searchContentHighLight(helper, R.id.tv_left_info, String.format("%s %s", ViewUtil.getText(item.recommendUserName, ""), TimeUtils.getTimeString(item.recommendTime)));
    }

    /**
     * Shared by the department and recommender lines: plain text without a search, otherwise the
     * TextHighLight result for that content.
     */
    private void searchContentHighLight(BaseViewHolder helper, int textViewId, String content) {
        if (TextUtils.isEmpty(searchContent)) {
            helper.setText(textViewId, content);
        } else {
            helper.setText(textViewId, TextHighLight.matcherSearchContent(content, searchContent));
        }
    }
}
