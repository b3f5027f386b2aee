/*
 * Binds ContactsBean search results to item_contact_search rows. The name and the main department
 * go through searchContentHighLight, which marks the current search text when one is set. The
 * department line and the mobile icon are hidden when their values are empty. The avatar is filled
 * asynchronously: HeadPortraitUtil hands a list to a callback, which composes a square bitmap with
 * AvatarUtil.
 */
package com.alvito.oa.enterprise.feature.contact;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.ContactsBean;
import com.alvito.oa.enterprise.utils.AvatarUtil;
import com.alvito.oa.enterprise.utils.HeadPortraitUtil;
import com.alvito.oa.enterprise.utils.TextHighLight;

import java.util.List;

/**
 * description:通讯录搜索适配器
 */
public class ContactSearchAdapter extends BaseQuickAdapter<ContactsBean, BaseViewHolder> {

    /**
     * Current query. Null or empty means rows show plain text. A new value only affects rows bound
     * after it is set.
     */
    private String searchContent;
    /**
     * Supplies the avatar builder's context and the dimension resources read in convert.
     */
    private Activity mActivity;
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public ContactSearchAdapter(Activity activity, @Nullable List<ContactsBean> data) {
        super(R.layout.item_contact_search, data);
        mActivity = activity;
        // Registers the mobile icon so that taps on it are reported to the adapter's child-click
        // listener.
        addChildClickViewIds(R.id.iv_contact_mobile);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ContactsBean bean) {
        //姓名
        searchContentHighLight(baseViewHolder, R.id.tv_contact_name, bean.realName);
        //部门
        searchContentHighLight(baseViewHolder, R.id.tv_contact_department, bean.mainDeptName);
        // Hides the department view whenever the name is null or empty, after its text has been
        // set above.
        baseViewHolder.setGone(R.id.tv_contact_department, TextUtils.isEmpty(bean.mainDeptName));
        //手机号码
        baseViewHolder.setGone(R.id.iv_contact_mobile,TextUtils.isEmpty(bean.mobilePhone));
        //头像
        ImageView imageView = baseViewHolder.getView(R.id.iv_contact_header);
        HeadPortraitUtil.dealListHeadPortrait(imageView,bean.headIcon, bean.realName,(result)->{
            // Only a non-empty list produces a bitmap. An empty one leaves the image view as it
            // was.
            if(result.size()>0){
                // The bitmap is dp_40 on each side with sp_13 text. Both are read from resources
                // as pixel floats and truncated to int.
                Bitmap bitmap = AvatarUtil.getBuilder(mActivity)
                        .setList(result)
                        .setTextSize((int)mActivity.getResources().getDimension(R.dimen.sp_13))
                        .setBitmapSize((int)mActivity.getResources().getDimension(R.dimen.dp_40),(int)mActivity.getResources().getDimension(R.dimen.dp_40))
                        .create();
                imageView.setImageBitmap(bitmap);
            }
        });
    }

    private void searchContentHighLight(BaseViewHolder baseViewHolder, @IdRes int viewId, String content) {
        // TextUtils.isEmpty is true for both null and "", so either case skips highlighting.
        if (TextUtils.isEmpty(searchContent)) {
            baseViewHolder.setText(viewId, content);
        } else {
            baseViewHolder.setText(viewId, TextHighLight.matcherSearchContent(content, this.searchContent));
        }
    }
}
