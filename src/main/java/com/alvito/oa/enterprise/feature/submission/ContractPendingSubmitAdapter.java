/*
 * Binds each not-yet-submitted row: the receiving department, its first response time, a
 * two-column grid of submitters and a reminder button that opens RushActivity for that row alone.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.NotSubmittedBean;
import com.alvito.oa.enterprise.utils.TimeUtils;

import java.util.List;

public class ContractPendingSubmitAdapter extends BaseQuickAdapter<NotSubmittedBean.ListDTO, BaseViewHolder> {

    public ContractPendingSubmitAdapter(List<NotSubmittedBean.ListDTO> data) {
        super(R.layout.item_contract_pending_submit, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NotSubmittedBean.ListDTO listDTO) {
        holder.setText(R.id.tv_unit_name, listDTO.receiverDeptName);
        holder.setText(R.id.tv_first_response, "首次响应于" + getContext().getString(R.string.english_space) + TimeUtils.getTimeString(listDTO.respondTime));
        RecyclerView recycleView = holder.getView(R.id.recycler_view);
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycleView.setNestedScrollingEnabled(false);
        // A new DeliveryManAdapter is built on every bind, so a recycled row always shows this
        // item's submitterVOS.
        DeliveryManAdapter adapter = new DeliveryManAdapter(getContext(), listDTO.submitterVOS);
        recycleView.setAdapter(adapter);

        holder.getView(R.id.tv_reminder).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), RushActivity.class);
            // The row's seedId travels under the "infoId" key with type "single"; the fragment's
            // bulk button sends the contract id with "multiple".
            intent.putExtra("infoId", listDTO.seedId);
            intent.putExtra("submission_type", "single");
            getContext().startActivity(intent);
        });
    }
}
