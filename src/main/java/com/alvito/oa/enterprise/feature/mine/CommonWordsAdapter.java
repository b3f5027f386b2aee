/*
 * Binds each CommonWordsListBean to the item_common_words layout by putting oftenUse in the left
 * text of the TextGroupView. The constructor flag marks the administrator list (true) apart from
 * the user's own list (false).
 */
package com.alvito.oa.enterprise.feature.mine;

import cn.com.alvito.template.components.view.TextGroupView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.CommonWordsListBean;

import java.util.List;

public class CommonWordsAdapter extends BaseQuickAdapter<CommonWordsListBean, BaseViewHolder> {

    boolean mIsSystem;

    public CommonWordsAdapter(List<CommonWordsListBean> data, boolean isSystem) {
        super(R.layout.item_common_words, data);
        mIsSystem = isSystem;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommonWordsListBean commonWordsBean) {
        TextGroupView tgvCommonWords = baseViewHolder.getView(R.id.tgv_common_words);
        tgvCommonWords.setLeftText(commonWordsBean.oftenUse);
        // For the administrator list the right text is set to empty. For the user's list, whatever
        // right text the layout provides is left as it is.
        if (mIsSystem) {
            tgvCommonWords.setRightText("");
        }
    }
}
