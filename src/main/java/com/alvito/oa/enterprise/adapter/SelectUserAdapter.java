package com.alvito.oa.enterprise.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.PeopleBean;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.utils.AvatarUtil;
import com.alvito.oa.enterprise.utils.HeadPortraitUtil;
import com.alvito.oa.enterprise.view.CircleImageView;

import java.util.List;

/**
 * Binds one user row for picker or search results, showing the name, a department line, an avatar
 * and a check icon. The search flag decides how the department line is built. In search mode it
 * joins the main department with the names in the department list. Otherwise it shows only the
 * main department. Avatar and check-icon handling match the other people rows: a Glide download
 * when there is an icon path, otherwise an AvatarUtil bitmap, and drawables chosen by the
 * single-choice flag.
 */
public class SelectUserAdapter extends BaseQuickAdapter<PeopleBean.ListBean, BaseViewHolder> {

    /**
     * Both flags are fixed at construction; the search flag only changes the department line.
     */
    private boolean IS_SINGLE=false;//是否单选
    private boolean IS_SEARCH=false;//是否搜索

    public SelectUserAdapter(List<PeopleBean.ListBean> data, boolean Check,boolean Search) {
        super(R.layout.item_select_people, data);
        IS_SINGLE=Check;
        IS_SEARCH=Search;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PeopleBean.ListBean bean) {
        baseViewHolder.setText(R.id.Name_tv,bean.getRealName());

        //显示部门名称
        if(IS_SEARCH){

            // Example: main department "A" with list ["A", "B"] gives "A,B". The containment test
            // is a substring match on the text built so far, so a list name that already occurs
            // inside it is skipped. The department list must be non-null here.
            String Name="";
            if(!TextUtils.isEmpty(bean.getMainDeptName())){
                Name=bean.getMainDeptName();

                for(String str: bean.getDeptVOList()){
                    if(!Name.contains(str)){
                        Name=Name+","+str;
                    }
                }

            }else{
                // With no main department, all list names are joined with commas in their given
                // order, and duplicates are kept.
                for(String str: bean.getDeptVOList()){
                    if(TextUtils.isEmpty(Name)){
                        Name=str;
                    }else{
                        Name=Name+","+str;
                    }
                }
            }

            // An empty result, such as no main department and an empty list, hides the line.
            if(!TextUtils.isEmpty(Name)){
                baseViewHolder.setText(R.id.OrgName_tv,Name);
                baseViewHolder.setGone(R.id.OrgName_tv,false);
            }else{
                baseViewHolder.setGone(R.id.OrgName_tv,true);
            }

        }else{
            // Outside search only the main department is shown, hidden when it is empty.
            if(!TextUtils.isEmpty(bean.getMainDeptName())){
                baseViewHolder.setText(R.id.OrgName_tv,bean.getMainDeptName());
                baseViewHolder.setGone(R.id.OrgName_tv,false);
            }else{
                baseViewHolder.setGone(R.id.OrgName_tv,true);
            }
        }


        //显示头像
        if(TextUtils.isEmpty(bean.getHeadIcon())){
            // With no icon path, the generated avatar uses 13sp text on a 42dp bitmap; if the
            // callback list is empty, nothing is set.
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
            // The path is appended to ApiService.DOWLOAD_URL, and the default circle avatar covers
            // both loading and a failed load.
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
            // The check icon drawable depends on both the checked state and the selection mode.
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
