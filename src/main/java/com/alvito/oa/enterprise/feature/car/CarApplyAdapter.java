/*
 * Renders each vehicle-use application row with its title, dates, a destination line that can be
 * highlighted, a status badge and a row of action buttons picked by the status code. The hosting
 * activity supplies the CarViewModel and the backing list. The delete button asks the view model
 * to delete the item and drops it from the adapter's data on a non-null response. The process
 * button passes the item to CarUtil.carOperation, labelled as an edit for status "0" and as a
 * details view otherwise.
 */
package com.alvito.oa.enterprise.feature.car;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import cn.com.alvito.template.components.utils.ViewUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.CarApplyBean;
import com.alvito.oa.enterprise.utils.CarUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.TextHighLight;
import com.alvito.oa.enterprise.view.CommonView;

import java.util.List;

public class CarApplyAdapter extends BaseQuickAdapter<CarApplyBean.ListDTO, BaseViewHolder> {

    /**
     * Shared with the hosting activity; used by the delete and process buttons.
     */
    private CarViewModel mViewModel;
    /**
     * Term to highlight in the destination line; null or empty binds the text plain. The search
     * screen sets it before each request.
     */
    private String searchContent;

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public CarApplyAdapter(CarViewModel mViewModel, List<CarApplyBean.ListDTO> data) {
        super(R.layout.item_car, data);
        this.mViewModel = mViewModel;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CarApplyBean.ListDTO item) {

        baseViewHolder.setText(R.id.tv_title, ViewUtil.getText(item.title, ""));
        baseViewHolder.setText(R.id.tv_date, ViewUtil.getText(item.createTime, ""));
        // Only the destination goes through highlighting, matching the search screen, which sends
        // its term as the destination filter.
        searchContentHighLight(baseViewHolder, R.id.tv_destination, "目的地:" + getContext().getString(R.string.english_space) + ViewUtil.getText(item.destination,""));
        baseViewHolder.setText(R.id.tv_drive_date, "出车时间:" + getContext().getString(R.string.english_space) + ViewUtil.getText(item.startTime,""));

        baseViewHolder.setText(R.id.tv_delivery_date, "交车时间:" + getContext().getString(R.string.english_space) + ViewUtil.getText(item.endTime,""));

        TextView textView = baseViewHolder.getView(R.id.tv_status);

        LinearLayout linearLayout = baseViewHolder.getView(R.id.ll_operation);

        // Row views are recycled, so buttons left from an earlier binding are cleared first;
        // without this each rebind would append more buttons.
        linearLayout.removeAllViews();

        // A null or empty status, or a code outside "0" to "6", adds no buttons and does not set
        // the badge at all.
        if (!TextUtils.isEmpty(item.status)) {
            switch (item.status) {
                //草稿
                case "0":
                    // Status "0" gets delete, a separator and process; "1" to "3" put a bordered
                    // view from the no-label overload in the first slot; "4" to "6" get only the
                    // badge.
                    linearLayout.addView(getDeleteTextView(item));
                    linearLayout.addView(CommonView.getSplitWidth(getContext()));
                    linearLayout.addView(getDealTextView(item));
                    CommonView.setTextView(getContext(), textView, "草稿", "#0D89F2", "#DCEFFD");
                    break;
                //待审核
                case "1":
                    linearLayout.addView(CommonView.getOperationBorderView(getContext()));
                    linearLayout.addView(CommonView.getSplitWidth(getContext()));
                    linearLayout.addView(getDealTextView(item));
                    CommonView.setTextView(getContext(), textView, "审批中", "#0D89F2", "#DCEFFD");
                    break;
                //已审核，待提车
                case "2":
                    linearLayout.addView(CommonView.getOperationBorderView(getContext()));
                    linearLayout.addView(CommonView.getSplitWidth(getContext()));
                    linearLayout.addView(getDealTextView(item));
                    CommonView.setTextView(getContext(), textView, "待出车", "#0D89F2", "#DCEFFD");
                    break;
                //提车
                case "3":
                    linearLayout.addView(CommonView.getOperationBorderView(getContext()));
                    linearLayout.addView(CommonView.getSplitWidth(getContext()));
                    linearLayout.addView(getDealTextView(item));
                    CommonView.setTextView(getContext(), textView, "已出车", "#0D89F2", "#DCEFFD");
                    break;
                //还车
                case "4":
                    CommonView.setTextView(getContext(), textView, "已还车", "#0D89F2", "#DCEFFD");
                    break;

                //退回
                case "5":
                    CommonView.setTextView(getContext(), textView, "已退回", "#0D89F2", "#DCEFFD");
                    break;

                case "6":
                    CommonView.setTextView(getContext(), textView, "已取消", "#0D89F2", "#DCEFFD");
                    break;

                default:
                    break;
            }
        }

        // Hides the action container whenever no button was added, for example for statuses "4",
        // "5" and "6".
        baseViewHolder.setGone(R.id.ll, linearLayout.getChildCount() == 0);
    }

    /**
     * Builds the delete button. Clicking it opens a confirmation dialog, and on confirm it
     * observes deleteItem(businessId) with the adapter's context as the LifecycleOwner, so that
     * context must be one. A null response leaves the row in place.
     */
    private TextView getDeleteTextView(CarApplyBean.ListDTO item) {
        TextView textView = CommonView.getOperationBorderView(getContext(), "删除", "#E61006", "#E61006");

        textView.setOnClickListener(view -> {
            MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title("提示")
                    .content("确认删除该用车申请?")
                    .positiveText("确认")
                    .negativeText("取消")
                    .onPositive((dialogOK, which) -> {
                        mViewModel.deleteItem(item.businessId).observe((LifecycleOwner) getContext(), objectBasicResponse -> {
                            if (objectBasicResponse != null) {
                                // Removes the first element equal to the item from the adapter's
                                // data; the whole list is then redrawn.
                                getData().remove(item);
                                notifyDataSetChanged();
                            }
                        });
                    })
                    .build();
            // The dialog is restyled after building and before it is shown.
            MaterialDialogUtils.restyle(getContext(),dialog);
            dialog.show();
        });
        return textView;
    }

    /**
     * Builds the process button; the context is cast to RxAppCompatActivity for CarUtil. The draft
     * check repeats the item-click logic of the list and search screens, so all three should be
     * changed together.
     */
    private TextView getDealTextView(CarApplyBean.ListDTO item) {
        TextView textView = CommonView.getOperationBorderView(getContext(), "处理", "#0D89F2");
        textView.setOnClickListener(view -> {
            if (TextUtils.equals(item.status, "0")) {
                CarUtil.carOperation(mViewModel, ((RxAppCompatActivity) getContext()), item, "用车", "编辑申请", "car_apply");
            } else {
                CarUtil.carOperation(mViewModel, ((RxAppCompatActivity) getContext()), item, "用车", "用车详情", "car_apply");

            }
        });
        return textView;
    }

    /**
     * Uses the highlighting helper only when a search term is set; otherwise the plain string is
     * bound.
     */
    private void searchContentHighLight(BaseViewHolder baseViewHolder, int viewId, String content) {
        if (TextUtils.isEmpty(searchContent)) {
            baseViewHolder.setText(viewId, content);
        } else {
            baseViewHolder.setText(viewId, TextHighLight.matcherSearchContent(content, searchContent));
        }
    }
}
