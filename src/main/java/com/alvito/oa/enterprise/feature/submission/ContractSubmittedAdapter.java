/*
 * Binds each submitted record to an item_submission row: a title with urgency label and optional
 * colour, receiving unit, editor, category, send time, a recommend icon, and a status badge with
 * operation links chosen by status. Status "3" rows get sign and return links, and status "4" rows
 * get more and continue links. Each link's click handler is built on every bind and holds that
 * row's item. Signing and collecting go through the shared SubmissionViewModel, observe its
 * LiveData with the context cast to LifecycleOwner, then change the item in place and refresh;
 * return, recommend and continue start other activities keyed by infoId.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import cn.com.alvito.template.components.utils.ViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.data.model.SubmittedBean;
import com.alvito.oa.enterprise.data.model.UserBean;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.TimeUtils;
import com.alvito.oa.enterprise.utils.ToastUtils;
import com.alvito.oa.enterprise.view.CommonView;
import com.alvito.oa.enterprise.view.CustomBubbleAttachPopup;
import com.alvito.oa.enterprise.view.LeftOtherTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ContractSubmittedAdapter extends BaseQuickAdapter<SubmittedBean.ListDTO, BaseViewHolder> {


    /**
     * Serves the sign and collection requests made from row click handlers; the adapter only calls
     * it and never replaces it.
     */
    private SubmissionViewModel mViewModel;

    /**
     * The adapter's context must be a LifecycleOwner such as an activity, because every request
     * result is observed with it by casting.
     */
    public ContractSubmittedAdapter(SubmissionViewModel viewModel, List<SubmittedBean.ListDTO> list) {
        super(R.layout.item_submission, list);
        mViewModel = viewModel;
    }

    @Override
    protected void convert(BaseViewHolder holder, SubmittedBean.ListDTO item) {
        LeftOtherTextView tvTitle = holder.getView(R.id.tv_title);
        if (!TextUtils.isEmpty(item.colour)) {
            // The second colour puts 80 after '#', so "#FA5005" becomes "#80FA5005", an ARGB value
            // at about half alpha; this only works when colour is a six-digit #RRGGBB string.
            tvTitle.setLeftColor(item.colour, item.colour.replace("#", "#80"));
        } else {
            // No colour: the label's own colours, not those of the recycled row's previous item.
            tvTitle.resetLeftColor();
        }
        tvTitle.setLeftRightTextValue(item.urgencyName, ViewUtil.getText(item.title, "[无标题]"));
        // Each label is separated from its value by the english_space string resource rather than
        // a literal space.
        holder.setText(R.id.tv_company, "接收单位:" + getContext().getString(R.string.english_space) + ViewUtil.getText(item.receiverDeptName, ""));
        holder.setText(R.id.tv_editor, "责任编辑:" + getContext().getString(R.string.english_space) + ViewUtil.getText(item.editorName, ""));
        holder.setText(R.id.tv_type, "信息类型:" + getContext().getString(R.string.english_space) + ViewUtil.getText(item.categoryName, ""));
        holder.setText(R.id.tv_submit, TimeUtils.getTimeString(item.sendTime));
        // The icon is shown only for collectStatus "1"; the collect toggle below flips this value
        // and rebinds the row.
        holder.setVisible(R.id.imv_recommend, TextUtils.equals(item.collectStatus, "1"));
        //3 待签收 4 已签收
        TextView tvStatus = holder.getView(R.id.tv_status);
        LinearLayout llOperation = holder.getView(R.id.ll_operate);
        // Rows are recycled, so the previous item's links are removed first; without this a
        // rebound row would keep adding links.
        llOperation.removeAllViews();
        if (!TextUtils.isEmpty(item.status)) {
            String status = item.status;
            // Any status other than "3" or "4", or an empty one, adds no links and leaves the
            // status badge untouched.
            switch (status) {
                case "3":
                    llOperation.addView(getSignTextView(item));
                    llOperation.addView(CommonView.getSplit(getContext()));
                    llOperation.addView(getReturnTextView(item));
                    CommonView.setTextView(getContext(), tvStatus, "待签收", "#FA5005", "#FFEBCA");
                    break;
                case "4":
                    llOperation.addView(getMoreTextView(item));
                    llOperation.addView(CommonView.getSplit(getContext()));
                    llOperation.addView(getContinueTextView(item));
                    CommonView.setTextView(getContext(), tvStatus, "已签收", "#0E9033", "#E3F3E7");
                    break;
            }
        }
    }

    /**
     * 签收
     */
    private TextView getSignTextView(SubmittedBean.ListDTO data) {
        TextView textView = CommonView.getOperationView(getContext(), "签收", Color.parseColor("#0D89F2"));
        textView.setOnClickListener(v -> {
            // A null response counts as failure and changes nothing; on success the item becomes
            // "4" and the whole list is redrawn, so this row switches to the more and continue
            // links.
            mViewModel.submissionUpdateStatus(data.infoId, 4).observe((LifecycleOwner) getContext(), response -> {
                if (response != null) {
                    data.status = "4";
                    notifyDataSetChanged();
                    ToastUtils.show("签收成功");
                }
            });
        });
        return textView;
    }

    /**
     * 退回
     */
    private TextView getReturnTextView(SubmittedBean.ListDTO data) {
        TextView textView = CommonView.getOperationView(getContext(), "退回", Color.parseColor("#0D89F2"));
        textView.setOnClickListener(v -> {
            // The return screen gets infoId plus the contract_submitted type tag, the same extras
            // as the popup's return entry.
            Intent intent = new Intent(getContext(), SubmissionReturnActivity.class);
            intent.putExtra("infoId", data.infoId);
            intent.putExtra("submission_type", "contract_submitted");
            getContext().startActivity(intent);
        });
        return textView;
    }


    /**
     * 更多功能
     */
    private TextView getMoreTextView(SubmittedBean.ListDTO data) {
        TextView textView = CommonView.getOperationView(getContext(), "更多", Color.parseColor("#666666"));
        textView.setOnClickListener(v -> {
            // Entries are rebuilt on each click so the middle one matches the current
            // collectStatus ("0" gives 收藏, anything else 取消收藏); the positions handled below rely
            // on this order: 0 recommend, 1 collect toggle, 2 return.
            List<String> list = new ArrayList<>();
            list.add("推荐");
            if (TextUtils.equals(data.collectStatus, "0")) {
                list.add("收藏");
            } else {
                list.add("取消收藏");
            }
            list.add("退回");
            CustomBubbleAttachPopup popup = new CustomBubbleAttachPopup(getContext(), list, position -> {
                switch (position) {
                    case 1://收藏
                        Map<String, Object> map = new HashMap<>();
                        // The request body is JSON with infoId and the deptId from the user info
                        // JSON stored in MMKV under "userInfo"; it carries no add-or-remove flag,
                        // so the same request serves both directions.
                        UserBean userBean = new Gson().fromJson(MMKVUtil.getInstance().decodeString("userInfo"), UserBean.class);
                        map.put("infoId", data.infoId);
                        map.put("deptId", userBean.mainDeptDuty.deptId);
                        mViewModel.collection(RequestBody.create(new Gson().toJson(map).getBytes())).observe((LifecycleOwner) getContext(), response -> {
                            if (response != null) {
                                // Mirrors the label choice: "0" becomes "1", and anything else,
                                // including null, becomes "0".
                                if (TextUtils.equals(data.collectStatus, "0")) {
                                    data.collectStatus = "1";
                                } else {
                                    data.collectStatus = "0";
                                }
                                // getItemPosition looks the item up in the adapter's data, and
                                // only that row is rebound so its recommend icon updates.
                                notifyItemChanged(getItemPosition(data));
                                //收藏
                                EventBus.getDefault().post(new EventType("contract_submitted", "submission_collection", getItemPosition(data) + ""));
                                //信息池刷新
                                EventBus.getDefault().post(new EventType("information_pool", "submission_collection"));
                            }
                        });
                        break;
                    case 2://退回
                        Intent intent = new Intent(getContext(), SubmissionReturnActivity.class);
                        intent.putExtra("infoId", data.infoId);
                        intent.putExtra("submission_type", "contract_submitted");
                        getContext().startActivity(intent);
                        break;
                    case 0://推荐
                        Intent intent1 = new Intent(getContext(), InformationRecommendActivity.class);
                        intent1.putExtra("infoId", data.infoId);
                        getContext().startActivity(intent1);
                        break;
                }
            });
            // The bubble popup is anchored to the clicked more link, centred horizontally, without
            // a dimmed background.
            new XPopup.Builder(getContext())
                    .atView(textView)
                    .isLightStatusBar(true)
                    .isCenterHorizontal(true)
                    .hasShadowBg(false)
                    .asCustom(popup.setBg())
                    .show();
        });
        return textView;
    }

    /**
     * 续报功能
     */
    private TextView getContinueTextView(SubmittedBean.ListDTO data) {
        // Besides infoId, the row's title and receiving unit are passed as extras.
        TextView textView = CommonView.getOperationView(getContext(), "续报", Color.parseColor("#0D89F2"));
        textView.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ContinueActivity.class);
            intent.putExtra("infoId", data.infoId);
            intent.putExtra("submission_title", data.title);
            intent.putExtra("submission_company", data.receiverDeptName);
            getContext().startActivity(intent);
        });
        return textView;
    }
}
