/*
 * Binds each OrganizationBean to a row with a name, an avatar and a follow button. The button's
 * text and style depend on the tab set through setCurTab and, on the second tab, on the contact's
 * mySpecialFlag. The name is highlighted through TextHighLight while a search keyword is set.
 */
package com.alvito.oa.enterprise.feature.contact;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.OrganizationBean;
import com.alvito.oa.enterprise.utils.AvatarUtil;
import com.alvito.oa.enterprise.utils.HeadPortraitUtil;
import com.alvito.oa.enterprise.utils.TextHighLight;

import java.util.List;

public class SpecialAttentionAdapter extends BaseQuickAdapter<OrganizationBean, BaseViewHolder> {
    private String searchContent;
    /**
     * 1 or 2, matching the activity's currentTab; rows pick up a new value only when they are
     * rebound.
     */
    private int curTab = 1;

    public SpecialAttentionAdapter(List<OrganizationBean> data) {
        super(R.layout.item_special_attention, data);
        // Registers the button so clicks on it go to the owner's item-child click listener.
        addChildClickViewIds(R.id.tv_attention);
    }

    /**
     * 关键字查询背景与字体颜色变化
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setCurTab(int curTab) {
        this.curTab = curTab;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrganizationBean item) {
        // The first tab always shows the gray unfollow style. The second tab shows gray
        // mutual-follow when mySpecialFlag is "1" and the theme-colored follow-back style
        // otherwise, including when the flag is null. Every branch sets text, color and
        // background, so a reused view keeps nothing from its last row.
        if (curTab == 1) {
            baseViewHolder.setText(R.id.tv_attention, "取消关注");
            baseViewHolder.setTextColor(R.id.tv_attention, getContext().getColor(R.color.color_666666));
            baseViewHolder.setBackgroundResource(R.id.tv_attention, R.drawable.rec_round_gray_5dp);
        } else {
            if ("1".equals(item.mySpecialFlag)) {
                baseViewHolder.setText(R.id.tv_attention, "互相关注");
                baseViewHolder.setTextColor(R.id.tv_attention, getContext().getColor(R.color.color_666666));
                baseViewHolder.setBackgroundResource(R.id.tv_attention, R.drawable.rec_round_gray_5dp);
            } else {
                baseViewHolder.setText(R.id.tv_attention, "回关");
                baseViewHolder.setTextColor(R.id.tv_attention, getContext().getColor(R.color.white));
                baseViewHolder.setBackgroundResource(R.id.tv_attention, R.drawable.rec_round_themcolor_5dp);
            }
        }
        searchContentHighLight(baseViewHolder, R.id.tv_contact_name, item.fullName);

        ImageView ivHeader = baseViewHolder.getView(R.id.iv_contact_header);
        // The callback's result list feeds AvatarUtil, which draws a 40dp bitmap with 13sp text;
        // an empty result leaves the image view unchanged here.
        HeadPortraitUtil.dealListHeadPortrait(ivHeader, item.headIcon, item.fullName, result -> {
            if (result.size() > 0) {
                Bitmap bitmap = AvatarUtil.getBuilder(getContext())
                        .setList(result)
                        .setTextSize((int) getContext().getResources().getDimension(R.dimen.sp_13))
                        .setBitmapSize((int) getContext().getResources().getDimension(R.dimen.dp_40),
                                (int) getContext().getResources().getDimension(R.dimen.dp_40))
                        .create();
                ivHeader.setImageBitmap(bitmap);
            }
        });
    }

    private void searchContentHighLight(BaseViewHolder holder, int viewId, String content) {
        // A null or empty keyword shows the plain name.
        if (TextUtils.isEmpty(searchContent)) {
            holder.setText(viewId, content);
        } else {
            holder.setText(viewId, TextHighLight.matcherSearchContent(content, searchContent));
        }
    }
}
