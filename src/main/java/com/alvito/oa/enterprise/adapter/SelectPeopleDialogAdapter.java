/*
 * Binds the chosen-people list shown in a dialog, with only a name and an avatar per row. Entries
 * with a head icon path load it through Glide from the server. Entries without one get a bitmap
 * from AvatarUtil, built from HeadPortraitUtil's result for the name. No selection state is shown.
 */
package com.alvito.oa.enterprise.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.SelectPeopleResultBean;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.utils.AvatarUtil;
import com.alvito.oa.enterprise.utils.HeadPortraitUtil;
import com.alvito.oa.enterprise.view.CircleImageView;

import java.util.List;

public class SelectPeopleDialogAdapter extends BaseQuickAdapter<SelectPeopleResultBean, BaseViewHolder> {

    public SelectPeopleDialogAdapter(List<SelectPeopleResultBean> list) {
        super(R.layout.item_dialog_select_people, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SelectPeopleResultBean bean) {
        baseViewHolder.setText(R.id.Name_tv,bean.getName());

        // With no icon path, the generated avatar uses 16sp text on a 42dp bitmap, larger text
        // than the picker rows use; if the callback list is empty, nothing is set.
        if(TextUtils.isEmpty(bean.getHeadIcon())){
            HeadPortraitUtil.getHeadPortrait(bean.getHeadIcon(), bean.getName(), result -> {
                //生成头像
                if(result.size()>0){
                    Bitmap n= AvatarUtil.getBuilder(getContext())
                            .setList(result)
                            .setTextSize((int)getContext().getResources().getDimension(R.dimen.sp_16))
                            .setBitmapSize((int)getContext().getResources().getDimension(R.dimen.dp_42),(int)getContext().getResources().getDimension(R.dimen.dp_42))
                            .create();
                    baseViewHolder.setImageBitmap(R.id.Header_iv,n);
                }
            });
        }else{
            // The path is appended to ApiService.DOWLOAD_URL, and the default circle avatar covers
            // both the loading state and a failed load.
            CircleImageView imageView = baseViewHolder.getView(R.id.Header_iv);
            Glide.with(imageView)
                    .load(ApiService.DOWLOAD_URL+bean.getHeadIcon())
                    .apply(new RequestOptions()
                            .error(R.drawable.avatar_circle_default)
                            .placeholder(R.drawable.avatar_circle_default)
                    )
                    .into(imageView);
        }

    }
}
