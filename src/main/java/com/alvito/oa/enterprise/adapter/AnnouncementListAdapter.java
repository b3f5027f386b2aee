/*
 * Binds announcement rows: the title gets search-term highlighting, pinned items get a leading
 * icon, the type tag is resolved from a type list, and a cover image loads when one is present.
 * Two fields are shared across binds. searchContent is set by setSearchContent and read by both
 * the highlight step and the pin-icon step. TypeList is set by setTypeList, which also rebinds
 * every row. Setting searchContent does not rebind, so a new term only appears on rows bound
 * afterwards.
 */
package com.alvito.oa.enterprise.adapter;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.AnnouncementBean;
import com.alvito.oa.enterprise.data.model.AnnouncementTypeBean;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.utils.ImageCenterSpan;
import com.alvito.oa.enterprise.utils.TextHighLight;
import com.alvito.oa.enterprise.view.CustomRoundAngleImageView;

import java.util.List;

// 公告适配器
public class AnnouncementListAdapter extends BaseQuickAdapter<AnnouncementBean.ListBean, BaseViewHolder> {
    /**
     * Each bean's parsed notice type is matched against sortNum here. While this list is null and
     * the notice type parses, the type view's visibility is left as it was on the recycled view.
     */
    private List<AnnouncementTypeBean> TypeList;
    private String searchContent;

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public AnnouncementListAdapter(List<AnnouncementBean.ListBean> data) {
        super(R.layout.item_announcement, data);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, AnnouncementBean.ListBean bean) {
        TextView textView=baseViewHolder.getView(R.id.Title_tv);  //公告标题
        searchContentHighLight(baseViewHolder,R.id.Title_tv,bean.getTitle());         //搜索高亮显示
        //设置置顶状态
        if (bean.getTopStatus()==1){
            // This must run after the title is set, because it rebuilds the text from the
            // TextView's current content. It prepends two spaces and turns the first one into the
            // pin icon.
            setEndImageSpan(textView);
        }

        String Name="";
        if (!TextUtils.isEmpty(bean.getNoticeType())){   //当前公告类型
            try {
                // A non-numeric notice type throws here, lands in the catch, and hides the tag.
                int noticeType=Integer.parseInt(bean.getNoticeType());
                if (TypeList!=null){
                    for (AnnouncementTypeBean mTypeBean:TypeList){
                        // The loop has no break, so the last match wins. For example, notice type
                        // "2" against entries with sortNum 2, 3 and 2 shows the label of the third
                        // entry.
                        if (mTypeBean.getSortNum()==noticeType){
                            Name=mTypeBean.getLabel();
                        }
                    }
                    if (!TextUtils.isEmpty(Name)){
                        baseViewHolder.setText(R.id.Type_tv,Name);
                        baseViewHolder.setGone(R.id.Type_tv,false);
                    }else {
                        baseViewHolder.setGone(R.id.Type_tv,true);
                    }
                }
            }catch (Exception e){
                baseViewHolder.setGone(R.id.Type_tv,true);
            }
        }else{
            baseViewHolder.setGone(R.id.Type_tv,true);
        }

        baseViewHolder.setText(R.id.CreatName_tv,bean.getCreateUser()); //创建者
        //更新时间
        baseViewHolder.setText(R.id.Time_tv,!TextUtils.isEmpty(bean.getUpdateTime()) ? bean.getUpdateTime() : bean.getCreateTime());
        //设置是否有封面图默认图片
        if (!TextUtils.isEmpty(bean.getCoverPicture())){
            baseViewHolder.setGone(R.id.AnnouncementImage_iv,false);
            //设置图片路径
            CustomRoundAngleImageView AnnouncementImage_iv=baseViewHolder.getView(R.id.AnnouncementImage_iv);
            //预先默认
            if (AnnouncementImage_iv.getTag()!=null&&!AnnouncementImage_iv.getTag().equals(bean.getCoverPicture())){
                AnnouncementImage_iv.setImageResource(R.drawable.gg_zanwu_img);
            }

            // The same default image serves as both the loading placeholder and the error image.
            RequestOptions options =new RequestOptions()
                    .error(R.drawable.gg_zanwu_img)
                    .placeholder(R.drawable.gg_zanwu_img);
            // A custom target is used so the tag is recorded only after a successful load.
            // onResourceCleared is left empty, so a cleared request keeps the current image.
            Glide.with(AnnouncementImage_iv
            ).load(ApiService.DOWLOAD_URL + bean.getCoverPicture()).apply(options).into(new CustomViewTarget<CustomRoundAngleImageView, Drawable>(AnnouncementImage_iv) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    AnnouncementImage_iv.setImageDrawable(resource);
                    //记录已加载的封面
                    AnnouncementImage_iv.setTag(bean.getCoverPicture());
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {

                }

                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {

                }
            });
        }else {
            baseViewHolder.setGone(R.id.AnnouncementImage_iv,true);
        }
    }


    //置顶标识
    private void setEndImageSpan(TextView textView) {
        // Bounds are set to the drawable's minimum size because an image span draws the drawable
        // within its bounds.
        Drawable iconEnd = getContext().getDrawable(R.drawable.gg_zz_s);
        iconEnd.setBounds(0, 0, iconEnd.getMinimumWidth(), iconEnd.getMinimumHeight());
        ImageCenterSpan vSpanEnd = new ImageCenterSpan(iconEnd);
        String text = textView.getText().toString();

        // getText().toString() discards the highlight spans applied earlier, so highlighting is
        // applied again to the string with the space prefix.
        SpannableStringBuilder mSpan= TextHighLight.matcherSearchContent("  "+text,searchContent);
        // Only the first of the two added spaces becomes the icon, which leaves one space between
        // the icon and the title.
        mSpan.setSpan(vSpanEnd, 0, 1, ImageSpan.ALIGN_BASELINE);
        textView.setText(mSpan);
    }
    //    设置数据
    public void setTypeList(List<AnnouncementTypeBean> TypeList) {
        this.TypeList = TypeList;
        // Rebinds every row so that the type tags resolve against the new list.
        notifyDataSetChanged();
    }
    //    更改文本颜色
    private void searchContentHighLight(BaseViewHolder baseViewHolder,int id,String content){
        // A null or empty search term shows the title unchanged.
        if (TextUtils.isEmpty(searchContent)){
            baseViewHolder.setText(id,content);
        }else{
            baseViewHolder.setText(id,TextHighLight.matcherSearchContent(content,searchContent));
        }
    }
}
