/*
 * Binds each execution item to a row showing the receiving department's name, an expandable text
 * of its receivers, and a status badge whose border and text colours follow executionFlag.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.widget.TextView;

import cn.com.alvito.template.components.utils.ViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.ExecutionBean;
import com.alvito.oa.enterprise.utils.CustomStyleUtil;
import com.alvito.oa.enterprise.view.CommonView;

import java.util.List;

/**
 * @Description : 约稿详情 - 执行情况 - adapter
 */
public class ContractImplementationAdapter extends BaseQuickAdapter<ExecutionBean.ListDTO, BaseViewHolder> {

    public ContractImplementationAdapter(List<ExecutionBean.ListDTO> data) {
        super(R.layout.item_contract_implementation, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExecutionBean.ListDTO bean) {

        baseViewHolder.setText(R.id.tv_company, bean.receiverDeptName);

        TextViewExpandableAnimation tv_expand = baseViewHolder.getView(R.id.tv_expand);
        tv_expand.setText(ViewUtil.getText(bean.receivers, ""));
        // This runs on every bind because view holders are reused across items.
        tv_expand.resetState(true);

        TextView tvStatus = baseViewHolder.getView(R.id.tv_status);
        // Only flags 0, 1 and 2 set the badge. Any other value leaves the badge as it was last set
        // for this holder.
        switch (bean.executionFlag) {
            //执行状态 0未响应，1响应未报送，2已报送
            case 0:
                tvStatus.setBackground(CustomStyleUtil.changeColorToDrawable(getContext(), 2, "#FFFFFF", 1, "#E61006"));
                CommonView.setTextView(tvStatus, "未响应", "#E61006");
                break;
            case 1:
                tvStatus.setBackground(CustomStyleUtil.changeColorToDrawable(getContext(), 2, "#FFFFFF", 1, "#EF8E03"));
                CommonView.setTextView(tvStatus, "响应未报送", "#EF8E03");
                break;
            case 2:
                tvStatus.setBackground(CustomStyleUtil.changeColorToDrawable(getContext(), 2, "#FFFFFF", 1, "#87C899"));
                // For the submitted state the border colour and the text colour differ, unlike the
                // other two states.
                CommonView.setTextView(tvStatus, "已报送", "#0E9033");
                break;
        }
    }
}
