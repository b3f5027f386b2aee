/*
 * Binds department rows in a people picker, labelling each one "label（selected/total人）" or
 * "label（total人）". It counts how many of the department's users appear in a result list the caller
 * supplies. Binding also writes the department's checked flag from that count, so the list's data
 * changes as rows are drawn. The caller must pass the current selection through
 * setmSelectResultList, which rebinds every row; until then all rows use the grey total-only
 * title.
 */
package com.alvito.oa.enterprise.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.PeopleTreeBean;
import com.alvito.oa.enterprise.data.model.SelectPeopleResultBean;

import java.util.ArrayList;
import java.util.List;

public class SelectPeopleUnitAdapter extends BaseQuickAdapter<PeopleTreeBean, BaseViewHolder> {

    /**
     * True hides the check icon on every row, so departments cannot be picked as a whole in single
     * mode.
     */
    private boolean IS_SINGLE = false;
    /**
     * Held by reference, not copied, so changes the caller makes to the list appear at the next
     * rebind.
     */
    private ArrayList<SelectPeopleResultBean> mSelectResultList;

    public SelectPeopleUnitAdapter(List<PeopleTreeBean> data, boolean Check) {
        super(R.layout.item_select_people_unit, data);
        IS_SINGLE = Check;
    }

    /**
     * 赋值
     *
     * @param selectResultList
     */
    public void setmSelectResultList(ArrayList<SelectPeopleResultBean> selectResultList) {
        mSelectResultList = selectResultList;
        // Rebinds every row so that counts and checked flags follow the new selection.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PeopleTreeBean bean) {
        //选择按钮
        if (!IS_SINGLE) {
            baseViewHolder.setGone(R.id.IsSelect_iv, false);
        } else {
            baseViewHolder.setGone(R.id.IsSelect_iv, true);
        }

        //是否显示下一级按钮
        baseViewHolder.setGone(R.id.LowerLevel_ll, false);

        if (mSelectResultList != null) {
            // Counts each pair of a selected entry and a department user with equal ids, so an id
            // listed twice in the results counts twice; each result id must be non-null.
            int SelectNum = 0;////选中人数
            for (SelectPeopleResultBean bean1 : mSelectResultList) {
                for (PeopleTreeBean.AllUserListBean bean2 : bean.getAllUserList()) {
                    if (bean1.getId().equals(bean2.getId())) {
                        SelectNum++;
                    }
                }
            }

            // Example: label "Sales", 3 of its users selected, counts 10 gives "Sales（3/10人）",
            // with the span running from index 5, the label's length, to the end in the theme
            // colour.
            if (SelectNum > 0 || bean.isChecked()) {
                String titleName = bean.getLabel() + "（" + SelectNum + "/" + bean.getCounts() + "人）";
                SpannableString  spanString = new SpannableString (titleName);
                ForegroundColorSpan span = new ForegroundColorSpan (getContext().getResources().getColor(R.color.ThemColor));
                spanString.setSpan(span, bean.getLabel().length(), titleName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                baseViewHolder.setText(R.id.Name_tv, spanString);

                // When every user in the department is selected, multi mode marks the department
                // checked; single mode leaves the flag as it was.
                if (bean.getAllUserList().size() == SelectNum) {

                    if (!IS_SINGLE) {//单选不赋值
                        bean.setChecked(true);
                    }

                } else {

                    // A partial selection always clears the flag, so a department checked earlier
                    // becomes unchecked once any of its users is removed.
                    bean.setChecked(false);

                    //选中数量为0，则移除选选中状态
                    if (SelectNum == 0) {
                        // Reached when no users are selected but the flag was set, for example
                        // just cleared above; the title falls back to the grey total-only form.
                        titleName = bean.getLabel() + "（" + bean.getCounts() + "人）";
                        spanString = new SpannableString (titleName);
                        span = new ForegroundColorSpan (getContext().getResources().getColor(R.color.color_999999));
                        spanString.setSpan(span, bean.getLabel().length(), titleName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        baseViewHolder.setText(R.id.Name_tv, spanString);
                    }
                }
            } else {
                // Nothing is selected and the department is not checked, so only the grey total is
                // shown.
                String titleName = bean.getLabel() + "（" + bean.getCounts() + "人）";
                SpannableString  spanString = new SpannableString (titleName);
                ForegroundColorSpan span = new ForegroundColorSpan (getContext().getResources().getColor(R.color.color_999999));
                spanString.setSpan(span, bean.getLabel().length(), titleName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                baseViewHolder.setText(R.id.Name_tv, spanString);
            }
        } else {
            String titleName = bean.getLabel() + "（" + bean.getCounts() + "人）";
            SpannableString  spanString = new SpannableString (titleName);
            ForegroundColorSpan span = new ForegroundColorSpan (getContext().getResources().getColor(R.color.color_999999));
            spanString.setSpan(span, bean.getLabel().length(), titleName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            baseViewHolder.setText(R.id.Name_tv, spanString);

        }


        //选择按钮
        if (bean.isChecked()) {
            baseViewHolder.setImageResource(R.id.IsSelect_iv, R.drawable.select_unit_more_select_yes);
            baseViewHolder.setTextColorRes(R.id.LowerLevel_tv, R.color.TranslucentThemColor);
        } else {
            baseViewHolder.setImageResource(R.id.IsSelect_iv, R.drawable.select_unit_more_select_no);
            baseViewHolder.setTextColorRes(R.id.LowerLevel_tv, R.color.ThemColor);
        }
    }



}
