/*
 * Binds each car-approval row to the item_car layout, showing title, creation date, destination,
 * pickup time and return time, with the destination highlighted against the current search text.
 * The operation strip under each row is rebuilt on every bind, based on the adapter's type. The
 * "car_approve" list always gets a process button. The "car_approve_result" list picks a status
 * label from the item's status, and for status "2" it adds the button only when the stored user's
 * role codes include "CAR_ROLE". Tapping the button passes the item, the shared view model and the
 * type to CarUtil.carOperation.
 */
package com.alvito.oa.enterprise.feature.car;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.alvito.template.components.utils.ViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.CarApproveBean;
import com.alvito.oa.enterprise.data.model.UserBean;
import com.alvito.oa.enterprise.utils.CarUtil;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.TextHighLight;
import com.alvito.oa.enterprise.view.CommonView;

import java.util.List;

public class CarApproveAdapter extends BaseQuickAdapter<CarApproveBean.ListDTO, BaseViewHolder> {
    private CarViewModel mViewModel;
    private String mType;

    /**
     * Set by the search screen before each query; when null or empty, the destination is shown
     * without highlighting.
     */
    private String searchContent;

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public CarApproveAdapter(CarViewModel viewModel,
                             List<CarApproveBean.ListDTO> data,
                             String type) {
        super(R.layout.item_car, data);
        this.mViewModel = viewModel;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarApproveBean.ListDTO item) {
        helper.setText(R.id.tv_title, ViewUtil.getText(item.title, ""));
        helper.setText(R.id.tv_date, ViewUtil.getText(item.createTime, ""));

        searchContentHighLight(helper, R.id.tv_destination, "目的地:" + getContext().getString(R.string.english_space) + ViewUtil.getText(item.destination, ""));
        helper.setText(R.id.tv_drive_date, "出车时间:" + getContext().getString(R.string.english_space) + ViewUtil.getText(item.startTime, ""));
        helper.setText(R.id.tv_delivery_date, "交车时间:" + getContext().getString(R.string.english_space) + ViewUtil.getText(item.endTime, ""));

        TextView status = helper.getView(R.id.tv_status);

        LinearLayout llOperation = helper.getView(R.id.ll_operation);
        // Row holders are reused, so earlier buttons must be removed first; otherwise a row would
        // pile up buttons from the items it showed before.
        llOperation.removeAllViews();
        switch (mType) {
            case "car_approve":
                llOperation.addView(CommonView.getOperationBorderView(getContext()));
                llOperation.addView(CommonView.getSplitWidth(getContext()));
                llOperation.addView(getDealTextView(item));
                break;
            case "car_approve_result":
                if (!TextUtils.isEmpty(item.status)) {
                    switch (item.status) {
                        case "2":
                            // The signed-in user's info is read as JSON from MMKV on each bind of
                            // a status "2" row and parsed with Gson only to check its role codes.
                            String json = MMKVUtil.getInstance().decodeString("userInfo");
                            if (!TextUtils.isEmpty(json)) {
                                Gson gson = new Gson();
                                UserBean userBean = gson.fromJson(json, UserBean.class);
                                if (userBean.roleCodes.contains("CAR_ROLE")) {
                                    llOperation.addView(CommonView.getOperationBorderView(getContext()));
                                    llOperation.addView(CommonView.getSplitWidth(getContext()));
                                    llOperation.addView(getDealTextView(item));
                                    CommonView.setTextView(getContext(), status, "已派车", "#0D89F2", "#DCEFFD");
                                    // This break leaves the status switch, so a CAR_ROLE user gets
                                    // the dispatched label plus the button, while anyone else
                                    // reaches the approved label below.
                                    break;
                                }
                            }
                            CommonView.setTextView(getContext(), status, "已同意", "#0D89F2", "#DCEFFD");
                            break;
                        case "5":
                            CommonView.setTextView(getContext(), status, "已退回", "#0D89F2", "#DCEFFD");
                            break;
                    }
                }
                break;
        }
        // Hides the operation container when no button was added, which in the result list is
        // every row except status "2" seen by a CAR_ROLE user.
        helper.setGone(R.id.ll, llOperation.getChildCount() == 0);
    }

    /**
     * The click handler casts the adapter's context to RxAppCompatActivity, so this adapter must
     * be attached inside such an activity.
     */
    private TextView getDealTextView(CarApproveBean.ListDTO data) {
        TextView deal = CommonView.getOperationBorderView(getContext(), "处理", "#0D89F2");
        deal.setOnClickListener(v -> {
            CarUtil.carOperation(mViewModel,
                    (RxAppCompatActivity) getContext(),
                    data,
                    "用车审批",
                    "用车详情",
                    mType);
        });
        return deal;
    }

    /**
     * Only the destination line goes through here; TextHighLight.matcherSearchContent builds the
     * highlighted text from the full label and the search text.
     */
    private void searchContentHighLight(BaseViewHolder helper, int id, String str) {
        if (TextUtils.isEmpty(searchContent)) {
            helper.setText(id, str);
        } else {
            helper.setText(id, TextHighLight.matcherSearchContent(str, searchContent));
        }
    }
}
