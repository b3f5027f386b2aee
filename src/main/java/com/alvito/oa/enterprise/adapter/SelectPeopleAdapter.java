/*
 * Binds one row per user in a people picker, showing the name, an optional department label shared
 * by every row, an avatar and a check icon. When the entry has a head icon path, Glide downloads
 * the avatar from the server. When it has none, AvatarUtil draws a bitmap from the list that
 * HeadPortraitUtil builds from the real name. The check icon comes from a single-choice or a
 * multi-choice pair of drawables, chosen by the flag passed to the constructor and by the entry's
 * checked state.
 */
package com.alvito.oa.enterprise.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.PeopleTreeBean;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.utils.AvatarUtil;
import com.alvito.oa.enterprise.utils.HeadPortraitUtil;
import com.alvito.oa.enterprise.view.CircleImageView;

import java.util.List;

public class SelectPeopleAdapter extends BaseQuickAdapter<PeopleTreeBean.UserListBean, BaseViewHolder> {

    /**
     * Set once in the constructor; true selects the single-choice drawables for every row.
     */
    private boolean IS_SINGLE = false;//是否单选

    /**
     * The same label is shown on every row; when it is null or empty, the label view is hidden.
     */
    private String OrgName;//部门名称

    public SelectPeopleAdapter(String Name, List<PeopleTreeBean.UserListBean> data, boolean Check) {
        super(R.layout.item_select_people, data);
        IS_SINGLE = Check;
        OrgName = Name;
    }

    /**
     * Only stores the name and does not refresh, so rows already on screen keep the old label
     * until the caller notifies the adapter.
     */
    public void setOrgName(String orgName){
        OrgName = orgName;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PeopleTreeBean.UserListBean bean) {
        baseViewHolder.setText(R.id.Name_tv,bean.getRealName());

        //显示部门名称
        if(!TextUtils.isEmpty(OrgName)){
            baseViewHolder.setText(R.id.OrgName_tv,OrgName);
            baseViewHolder.setGone(R.id.OrgName_tv,false);
        }else{
            baseViewHolder.setGone(R.id.OrgName_tv,true);
        }

        //显示头像
        if(TextUtils.isEmpty(bean.getHeadIcon())){
            // With no icon path, the callback's list is turned into a 42dp bitmap with 13sp text;
            // an empty list leaves the image view unchanged.
            HeadPortraitUtil.getHeadPortrait(bean.getHeadIcon(), bean.getRealName(), result -> {
                //生成头像
                if(result.size()>0){
                    Bitmap n= AvatarUtil.getBuilder(getContext())
                            .setList(result)
                            .setTextSize((int)getContext().getResources().getDimension(R.dimen.sp_13))
                            .setBitmapSize((int)getContext().getResources().getDimension(R.dimen.dp_42),(int)getContext().getResources().getDimension(R.dimen.dp_42))
                            .create();
                    baseViewHolder.setImageBitmap(R.id.Header_iv,n);
                }
            });
        }else{
            CircleImageView imageView = baseViewHolder.getView(R.id.Header_iv);
            // The stored icon value is a path appended to ApiService.DOWLOAD_URL; the default
            // circle avatar shows while loading and if the load fails.
            Glide.with(imageView)
                    .load(ApiService.DOWLOAD_URL+bean.getHeadIcon())
                    .apply(new RequestOptions()
                                    .error(R.drawable.avatar_circle_default)
                            .placeholder(R.drawable.avatar_circle_default)
                            )
                    .into(imageView);
        }

        //选择按钮
        if(bean.isChecked()){
            // Checked rows get the "yes" drawable and unchecked rows the "no" drawable, each from
            // the pair that matches the selection mode.
            if(!IS_SINGLE){
                baseViewHolder.setImageResource(R.id.IsSelect_iv,R.drawable.select_unit_more_select_yes);
            }else{
                baseViewHolder.setImageResource(R.id.IsSelect_iv,R.drawable.select_unit_single_yes);
            }
        }else {
            if(!IS_SINGLE){
                baseViewHolder.setImageResource(R.id.IsSelect_iv,R.drawable.select_unit_more_select_no);
            }else{
                baseViewHolder.setImageResource(R.id.IsSelect_iv,R.drawable.select_unit_single_no);
            }
        }

    }
}
