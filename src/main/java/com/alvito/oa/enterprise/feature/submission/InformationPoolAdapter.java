/*
 * Binds each submission to a row: a title with urgency label and optional colour, search
 * highlighting, department, editor, category, send time, and a status badge with buttons chosen by
 * status. The buttons call SubmissionViewModel and observe the result on the adapter's context, so
 * that context must be a LifecycleOwner. On success a button changes the item in place and
 * redraws, removes the item, or opens another screen with its infoId. Delete and collect also post
 * EventBus events so InformationPoolActivity reloads its tab counts.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import cn.com.alvito.template.components.utils.ViewUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.data.model.SubmissionListBean;
import com.alvito.oa.enterprise.data.model.UserBean;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.TextHighLight;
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

public class InformationPoolAdapter extends BaseQuickAdapter<SubmissionListBean.ListDTO, BaseViewHolder> {
    private SubmissionViewModel mViewModel;
    /**
     * Null or empty means no highlighting; otherwise every title and department text is bound with
     * matches marked.
     */
    private String searchContent;
    /**
     * List type, such as the "all", "unread" or "collection" tab keys; it is passed to the return
     * screen and used as the event field name after collecting.
     */
    private String mType;

    /**
     * Does not notify the adapter; rows already bound keep their old highlighting until they are
     * bound again.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public InformationPoolAdapter(SubmissionViewModel mViewModel, List<SubmissionListBean.ListDTO> data, String type) {
        super(R.layout.item_submission, data);
        this.mViewModel = mViewModel;
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, SubmissionListBean.ListDTO item) {
        LeftOtherTextView tvSubmissionTitle = holder.getView(R.id.tv_title);
        if (!TextUtils.isEmpty(item.colour)) {
            // The label gets the item's colour plus a second colour built by inserting "80" after
            // the "#": "#1A2B3C" becomes "#801A2B3C".
            tvSubmissionTitle.setLeftColor(item.colour, item.colour.replace("#", "#80"));
        } else {
            // No colour: the label's own colours, not those of the recycled row's previous item.
            tvSubmissionTitle.resetLeftColor();
        }
        if (TextUtils.isEmpty(searchContent)) {
            // A missing title is shown as [无标题].
            tvSubmissionTitle.setLeftRightTextValue(item.urgencyName, ViewUtil.getText(item.title, "[无标题]"));
        } else {
            tvSubmissionTitle.setSearchHighLight(item.urgencyName, ViewUtil.getText(item.title, "[无标题]"), searchContent);
        }
        // Only the department line goes through searchContentHighLight; editor and type are always
        // plain.
        searchContentHighLight(holder, R.id.tv_company, String.format("报送单位：%s", ViewUtil.getText(item.submissionDeptName, "")));
        holder.setText(R.id.tv_editor, "责任编辑:" + getContext().getString(R.string.english_space) + ViewUtil.getText(item.editorName, ""));
        holder.setText(R.id.tv_type, "信息类型:" + getContext().getString(R.string.english_space) + ViewUtil.getText(item.categoryName, ""));
        holder.setText(R.id.tv_submit, TimeUtils.getTimeString(item.sendTime));
        // In the collection list this marker's visibility is not set here; in other lists it shows
        // only when collectStatus is "1".
        if (!mType.equals("collection")) {
            holder.setVisible(R.id.imv_recommend, TextUtils.equals(item.collectStatus, "1"));

        }
        TextView tvStatus = holder.getView(R.id.tv_status);
        LinearLayout llOperation = holder.getView(R.id.ll_operate);
        // Rows are recycled, so old buttons are cleared before this status adds its own; with an
        // empty or unlisted status the row ends with no buttons.
        llOperation.removeAllViews();
        if (!TextUtils.isEmpty(item.status)) {
            // Status drives the buttons: "3" gives sign and return, "4" gives more and continue,
            // "5" gives agree or refuse to a withdrawal, and "6" and "7" give delete only.
            switch (item.status) {
                case "3":
                    //待签收
                    llOperation.addView(getSignTextView(item));
                    llOperation.addView(CommonView.getSplit(getContext()));
                    llOperation.addView(getReturnTextView(item));
                    CommonView.setTextView(getContext(), tvStatus, "待签收", "#FA5005", "#FFEBCA");
                    break;
                case "4":
                    //已签收
                    llOperation.addView(getMoreTextView(item));
                    llOperation.addView(CommonView.getSplit(getContext()));
                    llOperation.addView(getContinueTextView(item));
                    CommonView.setTextView(getContext(), tvStatus, "已签收", "#0E9033", "#E3F3E7");
                    break;
                case "5":
                    //待撤回
                    llOperation.addView(getAgreeTextView(item));
                    llOperation.addView(CommonView.getSplit(getContext()));
                    llOperation.addView(getRefusedTextView(item));
                    CommonView.setTextView(getContext(), tvStatus, "待撤回", "#FA5005", "#FFEBCA");
                    break;
                case "6":
                    //已撤回
                    llOperation.addView(getDeleteTextView(item));
                    CommonView.setTextView(getContext(), tvStatus, "已撤回", "#BB9251", "#F3EDE2");
                    break;
                case "7":
                    //已退回
                    llOperation.addView(getDeleteTextView(item));
                    CommonView.setTextView(getContext(), tvStatus, "已退回", "#E61006", "#FFD3D1");
                    break;
            }
        }
    }

    /**
     * Opens a bubble menu whose positions follow the order of names: 0 recommend, 1 collect or
     * uncollect, 2 return.
     */
    private TextView getMoreTextView(SubmissionListBean.ListDTO item) {
        TextView textView = CommonView.getOperationView(getContext(), "更多", Color.parseColor("#666666"));
        textView.setOnClickListener(v -> {
            List<String> names = new ArrayList<>();
            names.add("推荐");
            // Any collectStatus other than "0", including null, offers uncollect instead of
            // collect.
            if (TextUtils.equals(item.collectStatus, "0")) {
                names.add("收藏");

            } else {
                names.add("取消收藏");
            }

            names.add("退回");
            CustomBubbleAttachPopup attachPopup = new CustomBubbleAttachPopup(getContext(), names, position -> {
                switch (position) {
                    case 1:
                        Map<String, Object> paramsCollect = new HashMap<>();
                        // The body is JSON holding infoId and the department id from the stored
                        // userInfo.
                        UserBean userBean = new Gson().fromJson(MMKVUtil.getInstance().decodeString("userInfo"), UserBean.class);
                        paramsCollect.put("infoId", item.infoId);
                        paramsCollect.put("deptId", userBean.mainDeptDuty.deptId);
                        // observe needs a LifecycleOwner, so this cast only works when the adapter
                        // was created with such an owner as its context.
                        mViewModel.collection(RequestBody.create(new Gson().toJson(paramsCollect).getBytes())).observe((LifecycleOwner) getContext(), result -> {
                            if (result != null) {
                                // The same collection call serves both collect and uncollect. The
                                // first event makes the screen holding this list flip the item's
                                // flag (or drop it from 收藏); the second makes
                                // InformationPoolActivity reload its tab counts.
                                EventBus.getDefault().post(new EventType(mType, "submission_collection", item.infoId));
                                EventBus.getDefault().post(new EventType("information_pool", "submission_collection"));

                            }
                        });

                        break;
                    case 2:
                        Intent intent = new Intent(getContext(), SubmissionReturnActivity.class);
                        intent.putExtra("infoId", item.infoId);
                        intent.putExtra("submission_type", mType);
                        getContext().startActivity(intent);
                        break;
                    case 0:
                        Intent intentRecommend = new Intent(getContext(), InformationRecommendActivity.class);
                        intentRecommend.putExtra("infoId", item.infoId);
                        getContext().startActivity(intentRecommend);
                        break;
                }

            });

            new XPopup.Builder(getContext()).atView(textView)
                    .isLightStatusBar(true)
                    .isCenterHorizontal(true)
                    .hasShadowBg(false)
                    .asCustom(attachPopup.setBg()).show();

        });

        return textView;
    }

    private TextView getSignTextView(SubmissionListBean.ListDTO item) {
        TextView textView = CommonView.getOperationView(getContext(), "签收", Color.parseColor("#0D89F2"));
        textView.setOnClickListener(v -> {
            // Status 4 is signed; on success the item is changed locally and redrawn, so the row
            // switches to the more and continue buttons without reloading the list.
            mViewModel.submissionUpdateStatus(item.infoId, 4).observe((LifecycleOwner) getContext(), objectBasicResponse -> {
                if (objectBasicResponse != null) {
                    item.status = "4";
                    notifyDataSetChanged();
                    ToastUtils.show("签收成功");
                }
            });

        });
        return textView;
    }

    /**
     * Opens the same screen with the same extras as the return option in getMoreTextView.
     */
    private TextView getReturnTextView(SubmissionListBean.ListDTO item) {
        TextView textView = CommonView.getOperationView(getContext(), "退回", Color.parseColor("#0D89F2"));
        textView.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), SubmissionReturnActivity.class);
            intent.putExtra("infoId", item.infoId);
            intent.putExtra("submission_type", mType);
            getContext().startActivity(intent);

        });
        return textView;
    }

    private TextView getContinueTextView(SubmissionListBean.ListDTO item) {
        TextView textView = CommonView.getOperationView(getContext(), "续报", Color.parseColor("#0D89F2"));
        textView.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ContinueActivity.class);
            intent.putExtra("infoId", item.infoId);
            intent.putExtra("submission_title", item.title);
            // The continue screen gets the receiving department, not the submitting department
            // shown in the row.
            intent.putExtra("submission_company", item.receiverDeptName);
            getContext().startActivity(intent);
        });
        return textView;
    }

    private TextView getDeleteTextView(SubmissionListBean.ListDTO item) {
        TextView textView = CommonView.getOperationView(getContext(), "删除", Color.parseColor("#E77070"));
        textView.setOnClickListener(v -> {
            // Nothing is sent until the user confirms in the dialog.
            MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                    .content("确认删除报送信息?")
                    .positiveText("确认")
                    .negativeText("取消")
                    .onPositive((dialog, which) -> mViewModel.deleteInformationPool(item.infoId).observe((LifecycleOwner) getContext(), objectBasicResponse -> {
                        if (objectBasicResponse != null) {
                            // The item leaves the adapter's data only after the server answers;
                            // the event then makes InformationPoolActivity reload its tab counts.
                            getData().remove(item);
                            notifyDataSetChanged();
                            EventBus.getDefault().post(new EventType("information_pool", "submission_delete"));

                        }
                    }))
                    .build();
            MaterialDialogUtils.restyle(getContext(), materialDialog);
            materialDialog.show();
        });
        return textView;
    }

    /**
     * Accepting a withdrawal request sets status 6 after confirmation; on success the row redraws
     * with only the delete button.
     */
    private TextView getAgreeTextView(SubmissionListBean.ListDTO item) {
        TextView textView = CommonView.getOperationView(getContext(), "同意", Color.parseColor("#0D89F2"));
        textView.setOnClickListener(v -> {
            MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                    .content("同意撤回该报送信息?")
                    .positiveText("确认")
                    .negativeText("取消")
                    .onPositive((dialog, which) -> mViewModel.submissionUpdateStatus(item.infoId, 6).observe((LifecycleOwner) getContext(), objectBasicResponse -> {
                        if (objectBasicResponse != null) {
                            item.status = "6";
                            notifyDataSetChanged();
                        }
                    }))
                    .build();
            MaterialDialogUtils.restyle(getContext(), materialDialog);
            materialDialog.show();
        });
        return textView;
    }

    /**
     * Refusing restores the status held before the withdrawal request: a beforeStatus of "4" sends
     * 4, and on success the row returns to the signed buttons. If beforeStatus is null or not a
     * number, parseInt throws, the exception is printed, and no request is made.
     */
    private TextView getRefusedTextView(SubmissionListBean.ListDTO item) {
        TextView textView = CommonView.getOperationView(getContext(), "拒绝", Color.parseColor("#0D89F2"));
        textView.setOnClickListener(v -> {
            MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                    .content("拒绝撤回该报送信息?")
                    .positiveText("确认")
                    .negativeText("取消")
                    .onPositive((dialog, which) -> {
                        try {
                            mViewModel.submissionUpdateStatus(item.infoId, Integer.parseInt(item.beforeStatus)).observe((LifecycleOwner) getContext(), objectBasicResponse -> {
                                if (objectBasicResponse != null) {
                                    item.status = item.beforeStatus;
                                    notifyDataSetChanged();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    })
                    .build();
            MaterialDialogUtils.restyle(getContext(), materialDialog);
            materialDialog.show();

        });
        return textView;
    }

    /**
     * With no search term the text is set as is; otherwise it is set with the matches of
     * searchContent marked by TextHighLight.
     */
    private void searchContentHighLight(@NonNull BaseViewHolder baseViewHolder, @IdRes int viewId, String source) {
        if (TextUtils.isEmpty(searchContent)) {
            baseViewHolder.setText(viewId, source);
        } else {
            baseViewHolder.setText(viewId, TextHighLight.matcherSearchContent(source, searchContent));
        }
    }
}
