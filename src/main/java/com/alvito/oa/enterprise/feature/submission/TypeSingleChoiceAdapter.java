/*
 * Binds CommonTypeBean items into a single-choice filter list, marking each row's label selected
 * from isChecked and showing fullName. Calling restyleText switches rows bound afterwards to a
 * fixed-height, centered, two-line style whose font shrinks after layout if the text wraps.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.CommonTypeBean;
import com.alvito.oa.enterprise.utils.Utils;

import java.util.List;

/**
 * @Description: 筛选普通投稿的适配器
 */
public class TypeSingleChoiceAdapter extends BaseQuickAdapter<CommonTypeBean, BaseViewHolder> {

    /**
     * Only ever set to true, so rows already bound keep the default style until they are rebound.
     */
    private boolean restyle = false;//是否修改 TextView 样式

    public TypeSingleChoiceAdapter(List<CommonTypeBean> data) {
        super(R.layout.item_filter_submission_single_choice, data);
    }

    public void restyleText(){
        restyle = true;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonTypeBean item) {
        TextView textView = helper.getView(R.id.tv_type_name);
        if (restyle){
            restyleTextView(textView);
        }
        helper.getView(R.id.tv_type_name).setSelected(item.isChecked);
        helper.setText(R.id.tv_type_name,item.fullName);
    }

    /**
     * 修改 TextView 样式,文字超过一行时缩小字号。
     */
    public void restyleTextView(TextView textView){
        // The cast assumes the label's parent is a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        //设置固定高度
        params.height = Utils.dp2px(50);
        //设置最大行数
        textView.setMaxLines(2);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(Utils.dp2px(10),0,Utils.dp2px(10),0);
        // Resetting to 14sp first means a recycled view that was shrunk to 11sp is measured again
        // at full size.
        textView.setTextSize(14);
        ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so it runs once per bind; wrapping text becomes
                // 11sp, single-line text stays 14sp.
                textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (textView.getLineCount() > 1) {
                    textView.setTextSize(11);
                } else {
                    textView.setTextSize(14);
                }
            }
        });
    }
}
