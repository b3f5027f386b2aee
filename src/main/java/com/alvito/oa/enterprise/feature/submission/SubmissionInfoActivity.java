/*
 * Shows the detail screen for one information submission, identified by the infoId intent extra,
 * and offers the actions allowed on it. initView checks the extras, wires two lists (associated
 * submissions and attached files) and calls getInfo. getInfo loads the detail into mBean and
 * starts getList for the paged associated list. initTopRight turns mBean.status plus the
 * submission_type extra into a row of action buttons, and operation runs the chosen one, usually
 * by calling the view model, patching mBean, posting an EventType on EventBus and redrawing the
 * row. onRestart resets paging and reloads everything when the user returns from a screen opened
 * here.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import cn.com.alvito.template.components.utils.ViewUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.AssociatedInformationBean;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.data.model.FileBean;
import com.alvito.oa.enterprise.data.model.SubmissionInfoBean;
import com.alvito.oa.enterprise.data.model.UserBean;
import com.alvito.oa.enterprise.databinding.ActivitySubmissionInfoBinding;
import com.alvito.oa.enterprise.feature.meeting.MeetingEnclosureAdapter;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.utils.HtmlFormat;
import com.alvito.oa.enterprise.utils.IntentHelper;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.RecycleUtil;
import com.alvito.oa.enterprise.utils.SubmissionUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;
import com.alvito.oa.enterprise.view.CommonView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Uses mViewBinding, mViewModel and mActivity from BaseViewModelActivity. The loading methods here
 * rely on initView having stored infoId first.
 */
public class SubmissionInfoActivity extends BaseViewModelActivity<ActivitySubmissionInfoBinding, SubmissionViewModel> {
    /**
     * Labels of the action buttons now shown. initTopRight clears and refills it. Each label is
     * also the command key that operation switches on, so a label added here needs a matching case
     * there.
     */
    private List<String> operationList = new ArrayList<>();
    private AssociatedInformationAdapter mAdapter;
    /**
     * 1-based page of the associated list. Load-more increments it before requesting, getList
     * steps it back when a later page fails, and onRestart resets it to 1 so the next response
     * replaces the list instead of appending.
     */
    private int currentPage = 1;
    private String infoId;
    /**
     * List context that opened this screen, such as "all", "submission" or "pending". It decides
     * which actions appear, the infoType sent by getList, the delete endpoint used and the context
     * tag on most posted events. It is passed unchanged to associated details, so a nested screen
     * behaves like its parent.
     */
    private String mSubmissionType;
    /**
     * Latest detail from getInfo. Actions change its status and collectStatus in place so
     * initTopRight can redraw without a reload. It stays null until the first non-null response,
     * and action buttons are only built after it is set.
     */
    private SubmissionInfoBean mBean;
    /**
     * Backing list shared by reference with mAdapter, so getList changes it in place rather than
     * replacing it.
     */
    private List<AssociatedInformationBean.ListDTO> mList = new ArrayList<>();
    private MeetingEnclosureAdapter mFileAdapter;
    /**
     * Replaced by the parsed attachment list in getInfo. The file click handler reads this field,
     * so it must be the same list given to mFileAdapter for positions to line up.
     */
    private List<FileBean> mFileList = new ArrayList<>();

    @Override
    protected ActivitySubmissionInfoBinding getViewBinding(LayoutInflater inflater) {
        return ActivitySubmissionInfoBinding.inflate(inflater);
    }

    @Override
    protected Class<SubmissionViewModel> getViewModelClass() {
        return SubmissionViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("详情");
        // Both extras are read once. submission_type may be absent, and then initTopRight builds
        // no actions.
        infoId = getIntent().getStringExtra("infoId");
        mSubmissionType = getIntent().getStringExtra("submission_type");
        // Without an id no request can be made, so the screen closes. The return keeps the list
        // wiring and loading below from running on a finishing activity.
        if (TextUtils.isEmpty(infoId)) {
            ToastUtils.show("信息报送ID不存在");
            finish();
            return;
        }
        // Pull-to-refresh is off; the layout is used only for the load-more paging set up in
        // initLiner.
        mViewBinding.rl.setEnableRefresh(false);
        mAdapter = new AssociatedInformationAdapter(mList);
        RecycleUtil.initRecycleDivider(mActivity, mViewBinding.rvAssociated, mAdapter, 1, new RecycleUtil.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens another instance of this same screen for the associated item, carrying the
                // current submission_type so its actions are chosen the same way.
                Intent intent = new Intent(mActivity, SubmissionInfoActivity.class);
                intent.putExtra("infoId", mList.get(position).infoId);
                intent.putExtra("submission_type", mSubmissionType);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
        mFileAdapter = new MeetingEnclosureAdapter(mFileList, false);
        RecycleUtil.initRecycle(mActivity, mViewBinding.rvFile, mFileAdapter, new RecycleUtil.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Attachment urls are relative, so the download base is prefixed before the
                // address goes to the preview screen.
                IntentHelper.toOnlinePreviewActivity(mActivity, ApiService.DOWLOAD_URL + mFileList.get(position).url);
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
        // Listeners are attached before the first load so a load-more gesture has a handler from
        // the start.
        initLiner();
        getInfo();
    }

    /**
     * Loads the detail for infoId, fills the header, body, meta lines and attachments, then builds
     * the action row through initTopRight. getList starts right after subscribing rather than
     * inside the callback, so the two requests run independently and the associated list does not
     * wait for the detail.
     */
    private void getInfo() {
        mViewModel.getInfoById(infoId, 0).observe(this, new Observer<SubmissionInfoBean>() {
            @Override
            public void onChanged(SubmissionInfoBean bean) {
                // A null bean leaves every view as it was.
                if (bean != null) {
                    mBean = bean;
                    // Opening an unread item posts an event with its id each time the detail
                    // arrives, including reloads from onRestart.
                    if (TextUtils.equals(mSubmissionType, "unread")) {
                        EventBus.getDefault().post(new EventType("unread", "submission_delete", mBean.infoId));
                    }
                    if (!TextUtils.isEmpty(bean.colour)) {
                        // The second colour puts 80 after the hash, so "#E61006" becomes
                        // "#80E61006". As an ARGB string that is the same colour at alpha 0x80,
                        // roughly half transparent.
                        mViewBinding.tvTitle.setLeftColor(bean.colour, bean.colour.replace("#", "#80"));
                    }
                    // ViewUtil.getText supplies the fallback text shown when the title is missing.
                    mViewBinding.tvTitle.setLeftRightTextValue(bean.urgencyName, ViewUtil.getText(bean.title, "[无标题]"));
                    initTopRight();
                    if (TextUtils.isEmpty(bean.categoryName)) {
                        mViewBinding.tvType.setVisibility(View.GONE);
                    } else {
                        mViewBinding.tvType.setText(bean.categoryName);
                    }
                    if (!TextUtils.isEmpty(bean.receiverDeptName)) {
                        mViewBinding.tvReceive.setText(bean.receiverDeptName + "接收");
                    }
                    // A missing editor or send time falls back to an empty string, so the line
                    // still ends with the fixed suffix.
                    mViewBinding.tvSubmit.setText(ViewUtil.getText(bean.editorName, "") + getString(R.string.english_space) + ViewUtil.getText(bean.sendTime, "") + getString(R.string.english_space) + "报送");
                    if (!TextUtils.isEmpty(bean.content)) {
                        // Content is rendered as HTML in the WebView. Empty content hides the
                        // WebView instead of leaving a blank area.
                        HtmlFormat.initWeb(mViewBinding.webView, bean.content);
                    } else {
                        mViewBinding.webView.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(bean.submissionDeptName)) {
                        mViewBinding.tvCompany.setText("报送单位:" + getString(R.string.english_space) + bean.submissionDeptName);
                    }
                    // Any signInFlag other than "1", including null, is shown as not requiring
                    // sign-in.
                    if (TextUtils.equals(bean.signInFlag, "1")) {
                        mViewBinding.tvSign.setText("是否签收:" + getString(R.string.english_space) + "需签收");
                    } else {
                        mViewBinding.tvSign.setText("是否签收:" + getString(R.string.english_space) + "无需签收");
                    }
                    if (!TextUtils.isEmpty(bean.submitTheForm)) {
                        // Codes 0 to 3 map to a named form. Unknown codes and empty values both
                        // show only the label prefix.
                        switch (bean.submitTheForm) {
                            case "0":
                                mViewBinding.tvForm.setText("报送形式:" + getString(R.string.english_space)
                                        + "直报");
                                break;
                            case "1":
                                mViewBinding.tvForm.setText("报送形式:" + getString(R.string.english_space)
                                        + "约报");
                                break;
                            case "2":
                                mViewBinding.tvForm.setText("报送形式:" + getString(R.string.english_space)
                                        + "续报");
                                break;
                            case "3":
                                mViewBinding.tvForm.setText("报送形式:" + getString(R.string.english_space)
                                        + "追报");
                                break;
                            default:
                                mViewBinding.tvForm.setText("报送形式:");
                                break;
                        }
                    } else {
                        mViewBinding.tvForm.setText("报送形式:");
                    }
                    if (!TextUtils.isEmpty(mBean.attr)) {
                        // attr holds a JSON array of FileBean. Gson can yield null, for example
                        // from the text null, and the next check treats that like an empty list
                        // and hides the section.
                        mFileList = new Gson().fromJson(mBean.attr, new TypeToken<ArrayList<FileBean>>() {
                        }.getType());
                        if (mFileList != null && mFileList.size() > 0) {
                            mFileAdapter.setList(mFileList);
                            mViewBinding.llFile.setVisibility(View.VISIBLE);
                        } else {
                            mViewBinding.llFile.setVisibility(View.GONE);
                        }
                    } else {
                        mViewBinding.llFile.setVisibility(View.GONE);
                    }
                }
            }
        });
        getList();
    }

    /**
     * Requests one page of submissions associated with infoId and merges it into mList. The JSON
     * body carries currentPage, infoId and pageSize 10. infoType is 1 for the all, agreed,
     * disagreed and submission_recommend contexts and 0 for every other context, a missing one
     * included.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("infoId", infoId);
        if (TextUtils.equals(mSubmissionType, "all") || TextUtils.equals(mSubmissionType, "agreed") ||
                TextUtils.equals(mSubmissionType, "disagreed") || TextUtils.equals(mSubmissionType, "submission_recommend")) {
            map.put("infoType", 1);
        } else {
            map.put("infoType", 0);
        }
        map.put("pageSize", 10);
        mViewModel.getIncidenceRelation(RequestBody.create(new Gson().toJson(map).getBytes())).observe(this, result -> {
            if (result != null) {
                // Page 1 replaces the list and later pages append, so onRestart's reset to 1
                // discards stale pages.
                if (currentPage == 1) {
                    mList.clear();
                }
                mList.addAll(result.list);
                mAdapter.notifyDataSetChanged();
            } else if (currentPage > 1) {
                currentPage--;
            }

            // The associated section is hidden when empty, and always in the two recommend
            // contexts, even though the list is still fetched there.
            if (mList.size() == 0 || TextUtils.equals(mSubmissionType, "submission_recommend")
                    || TextUtils.equals(mSubmissionType, "submission_news_recommend")) {
                mViewBinding.llAssociated.setVisibility(View.GONE);
            } else {
                mViewBinding.llAssociated.setVisibility(View.VISIBLE);
            }
            // Both finish calls run after success and after failure, so the load-more indicator
            // stops either way.
            mViewBinding.rl.finishRefresh();
            mViewBinding.rl.finishLoadMore();
        });
    }

    /**
     * Rebuilds the status badge and the action buttons from mBean.status and mSubmissionType. It
     * reruns after each successful action that changes mBean, so the row matches the new state. It
     * needs mBean to be non-null; it is only called from the detail callback and from actions on
     * buttons it built.
     */
    private void initTopRight() {
        operationList.clear();
        // With no context it returns before touching the operation row, so the row keeps its
        // current visibility. With an empty status the list stays empty and the row is hidden
        // below.
        if (TextUtils.isEmpty(mSubmissionType)) {
            return;
        }
        if (!TextUtils.isEmpty(mBean.status)) {
            // Status codes 0 to 8 each get a badge label with text and background colours. Other
            // codes leave the badge as it was.
            switch (mBean.status) {
                case "0":
                    CommonView.setTextView(mActivity, mViewBinding.tvStatus, "草稿", "#FA5005", "#FFEBCA");
                    break;
                case "1":
                    CommonView.setTextView(mActivity, mViewBinding.tvStatus, "审批中", "#8E2ED7", "#EAE0F1");
                    break;
                case "2":
                    CommonView.setTextView(mActivity, mViewBinding.tvStatus, "审批未通过", "#E61006", "#FFD3D1");
                    break;
                case "3":
                    CommonView.setTextView(mActivity, mViewBinding.tvStatus, "待签收", "#FA5005", "#FFEBCA");
                    break;
                case "4":
                    CommonView.setTextView(mActivity, mViewBinding.tvStatus, "已签收", "#0E9033", "#E3F3E7");
                    break;
                case "5":
                    CommonView.setTextView(mActivity, mViewBinding.tvStatus, "待撤回", "#FA5005", "#FFEBCA");
                    break;
                case "6":
                    CommonView.setTextView(mActivity, mViewBinding.tvStatus, "已撤回", "#BB9251", "#F3EDE2");
                    break;
                case "7":
                    CommonView.setTextView(mActivity, mViewBinding.tvStatus, "已退回", "#E61006", "#FFD3D1");
                    break;
                case "8":
                    CommonView.setTextView(mActivity, mViewBinding.tvStatus, "已收回", "#666666", "#EFEDED");
                    break;
                default:
                    break;
            }
            // Actions depend on both the context and the status; a context not listed here gets
            // none.
            switch (mSubmissionType) {
                case "all":
                // In these receiving contexts, status 3 offers sign and return and 4 offers
                // recommend, collect toggle, continue and return. Status 5 offers agreeing to or
                // refusing a withdrawal (operation shows the withdrawal dialogs here), and 6 or 7
                // offers delete.
                case "unread":
                case "collection":
                    switch (mBean.status) {
                        case "3":
                            operationList.add("签收");
                            operationList.add("退回");
                            break;
                        case "4":
                            operationList.add("推荐");
                            // collectStatus "0" means not collected, so any other value, null
                            // included, shows the cancel label.
                            if (TextUtils.equals(mBean.collectStatus, "0")) {
                                operationList.add("收藏");
                            } else {
                                operationList.add("取消收藏");
                            }
                            operationList.add("续报");
                            operationList.add("退回");
                            break;
                        case "5":
                            operationList.add("同意");
                            operationList.add("拒绝");
                            break;
                        case "6":
                        case "7":
                            operationList.add("删除");
                            break;
                        default:
                            break;
                    }
                    break;
                // For the sender's own submissions, status 5 has no case. After a recall request
                // succeeds the row therefore hides until the status changes.
                case "submission":
                    switch (mBean.status) {
                        case "0":
                        case "6":
                        case "8":
                            operationList.add("编辑");
                            operationList.add("删除");
                            break;
                        case "1":
                            operationList.add("收回");
                            break;
                        case "2":
                        case "7":
                            operationList.add("编辑");
                            operationList.add("删除");
                            operationList.add("查看原因");
                            break;
                        case "3":
                        case "4":
                            operationList.add("追报");
                            operationList.add("撤回");
                            break;
                        default:
                            break;
                    }
                    break;
                // Approver contexts act only on status 1, shown by the badge as in approval.
                case "pending":
                case "agreed":
                case "disagreed":
                    switch (mBean.status) {
                        case "1":
                            operationList.add("同意");
                            operationList.add("退回");
                            break;
                        default:
                            break;
                    }
                    break;
                case "submission_news":
                    switch (mBean.status) {
                        case "1":
                            operationList.add("同意");
                            operationList.add("退回");
                            break;
                        case "2":
                        case "7":
                            // The isSubmit extra must equal "0" for these sender-side actions to
                            // appear; a missing extra hides them.
                            if (TextUtils.equals(getIntent().getStringExtra("isSubmit"), "0")) {
                                operationList.add("编辑");
                                operationList.add("删除");
                                operationList.add("查看原因");
                            }
                            break;
                        case "3":
                        case "4":
                            if (TextUtils.equals(getIntent().getStringExtra("isSubmit"), "0")) {
                                operationList.add("追报");
                                operationList.add("撤回");
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                // The recommend contexts show the same two actions for any status, as long as
                // status is non-empty.
                case "submission_recommend":
                case "submission_news_recommend":
                    operationList.add("推荐");
                    operationList.add("查看原因");
                    break;
                default:
                    break;
            }
        }
        // Dividers go only between neighbours, so three actions add five children: button,
        // divider, button, divider, button. Calling removeAllViews first keeps a rebuild from
        // stacking on old buttons.
        if (operationList.size() > 0) {
            mViewBinding.llInfoOperation.setVisibility(View.VISIBLE);
            mViewBinding.viewSplit.setVisibility(View.VISIBLE);
            mViewBinding.llInfoOperation.removeAllViews();
            for (int i = 0; i < operationList.size(); i++) {
                mViewBinding.llInfoOperation.addView(infoOperation(operationList.get(i)));
                if (i != operationList.size() - 1) {
                    mViewBinding.llInfoOperation.addView(CommonView.getSplitWidth(mActivity));
                }
            }
        } else {
            mViewBinding.llInfoOperation.setVisibility(View.GONE);
            mViewBinding.viewSplit.setVisibility(View.GONE);
        }
    }

    /**
     * Each button keeps its own label and passes it to operation on click, so the label is the
     * dispatch key.
     */
    private TextView infoOperation(String text) {
        TextView textView = CommonView.getOperationBorderView(mActivity, text, "#0D89F2");
        textView.setOnClickListener(v -> {
            operation(text);
        });
        return textView;
    }

    private void initLiner() {
        // The title bar's right view opens LogActivity without passing infoId or any other extra.
        mViewBinding.tbTitle.getRightView().setOnClickListener(v -> startActivity(LogActivity.class));
        mViewBinding.rl.setOnLoadMoreListener(refreshLayout -> {
            // The page advances before the request, and getList undoes the step if the response is
            // null.
            currentPage++;
            getList();
        });
    }

    /**
     * Runs the action named by a button label. State-changing actions call the view model and act
     * only on a non-null response. They then post an EventType of context, action tag and id on
     * EventBus, set mBean to the status the request asked for and redraw with initTopRight.
     * Destructive ones first ask for confirmation in a MaterialDialog restyled by
     * MaterialDialogUtils. Labels with no case do nothing.
     */
    private void operation(String status) {
        switch (status) {
            case "签收":
                // Signing requests status 4, and the local status then becomes 4 too. In the all
                // context the row switches from 签收/退回 to 推荐, the collect toggle, 续报 and 退回.
                mViewModel.submissionUpdateStatus(mBean.infoId, 4).observe(this, objectBasicResponse -> {
                    if (objectBasicResponse != null) {
                        EventBus.getDefault().post(new EventType(mSubmissionType, "submission_sign", mBean.infoId));
                        ToastUtils.show("签收成功");
                        mBean.status = "4";
                        initTopRight();
                    }
                });
                break;
            case "退回":
                Intent intent = new Intent(mActivity, SubmissionReturnActivity.class);
                intent.putExtra("infoId", mBean.infoId);
                intent.putExtra("submission_type", mSubmissionType);
                intent.putExtra("submission_title", mBean.title);
                startActivity(intent);
                // This screen closes after launching the return screen, so coming back does not
                // land on the old detail.
                finish();
                break;
            case "编辑":
                String editTitle = "报送编辑";
                // The editor title depends on state, and draft status 0 wins over infoType 3. A
                // draft whose infoType is 3 still opens as 新建编辑.
                if (TextUtils.equals(mBean.status, "0")) {
                    editTitle = "新建编辑";
                } else if (mBean.infoType == 3) {
                    editTitle = "追报编辑";
                }
                SubmissionUtil.editSubmission(mActivity, editTitle, mBean.infoId, mBean.infoType == 3, 0, 0, mSubmissionType);
                // The detail closes after opening the editor, so onRestart does not reload it
                // afterwards.
                finish();
                break;
            case "删除":
                MaterialDialog deleteDialog = new MaterialDialog.Builder(mActivity)
                        .content("确认删除报送信息?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive((dialogOK, which) -> {
                            // Only the sender's own context uses submissionDelete; every other
                            // context deletes through deleteInformationPool. Both post the same
                            // delete tag and close the screen on success, and a null response does
                            // nothing.
                            if (TextUtils.equals(mSubmissionType, "submission")) {
                                mViewModel.submissionDelete(mBean.infoId, 0).observe(this, objectBasicResponse -> {
                                    if (objectBasicResponse != null) {
                                        EventBus.getDefault().post(new EventType(mSubmissionType, "submission_delete", mBean.infoId));
                                        finish();
                                    }
                                });
                            } else {
                                mViewModel.deleteInformationPool(mBean.infoId).observe(this, objectBasicResponse -> {
                                    if (objectBasicResponse != null) {
                                        EventBus.getDefault().post(new EventType(mSubmissionType, "submission_delete", mBean.infoId));
                                        finish();
                                    }
                                });
                            }
                        }).build();
                MaterialDialogUtils.restyle(mActivity, deleteDialog);
                deleteDialog.show();
                break;
            case "收回":
                MaterialDialog backDialog = new MaterialDialog.Builder(mActivity)
                        .content("确认收回信息?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive((dialogOK, which) -> {
                            // Taking back requests status 8, after which the submission context
                            // offers edit and delete again. The event's context is fixed to
                            // "submission" rather than mSubmissionType.
                            mViewModel.submissionUpdateStatus(mBean.infoId, 8).observe(this, objectBasicResponse -> {
                                if (objectBasicResponse != null) {
                                    EventBus.getDefault().post(new EventType("submission", "submission_back", mBean.infoId));
                                    mBean.status = "8";
                                    initTopRight();
                                }
                            });
                        }).build();
                MaterialDialogUtils.restyle(mActivity, backDialog);
                backDialog.show();
                break;
            case "撤回":
                MaterialDialog recallDialog = new MaterialDialog.Builder(mActivity)
                        .content("确认撤回信息?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive((dialogOK, which) -> {
                            // Recalling requests status 5, and the event's context is again fixed
                            // to "submission".
                            mViewModel.submissionUpdateStatus(mBean.infoId, 5).observe(this, objectBasicResponse -> {
                                if (objectBasicResponse != null) {
                                    EventBus.getDefault().post(new EventType("submission", "submission_recall", mBean.infoId));
                                    mBean.status = "5";
                                    initTopRight();
                                }
                            });
                        }).build();
                MaterialDialogUtils.restyle(mActivity, recallDialog);
                recallDialog.show();
                break;
            case "追报":
                SubmissionUtil.editSubmission(mActivity, "追报", mBean.infoId, false, 0, 3, mSubmissionType);
                break;
            case "续报":
                Intent continueIntent = new Intent(mActivity, ContinueActivity.class);
                continueIntent.putExtra("infoId", mBean.infoId);
                continueIntent.putExtra("submission_title", mBean.title);
                continueIntent.putExtra("submission_company", mBean.receiverDeptName);
                startActivity(continueIntent);
                break;
            case "同意":
                // Approvers pass the submission; otherwise this agrees to a pending withdrawal
                if (TextUtils.equals(mSubmissionType, "pending") || TextUtils.equals(mSubmissionType, "submission_news")
                        || TextUtils.equals(mSubmissionType, "agreed") || TextUtils.equals(mSubmissionType, "disagreed")) {
                    // Approval sends approveStatus 3 with the current user's id, read from the
                    // MMKV key userId. The event uses the infoId field from the intent, which
                    // names the same item as mBean.infoId.
                    MaterialDialog agreeDialog = new MaterialDialog.Builder(mActivity)
                            .title("确认同意")
                            .content("是否将信息审批通过?")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive((dialogOK, which) -> {
                                Map<String, Object> map = new HashMap<>();
                                map.put("approveStatus", 3);
                                map.put("title", mBean.title);
                                map.put("infoId", mBean.infoId);
                                map.put("approveUid", MMKVUtil.getInstance().decodeString("userId"));
                                mViewModel.submissionUpdateApproveStatus(RequestBody.create(new Gson().toJson(map).getBytes())).observe(mActivity, objectBasicResponse -> {
                                    if (objectBasicResponse != null) {
                                        EventBus.getDefault().post(new EventType(mSubmissionType, "submission_agree", infoId));
                                        // After approval the item needs signing only when
                                        // signInFlag is "1". So the local status becomes 3,
                                        // awaiting sign-in, or else 4, signed, matching the badge
                                        // codes.
                                        if (TextUtils.equals(mBean.signInFlag, "1")) {
                                            mBean.status = "3";
                                        } else {
                                            mBean.status = "4";
                                        }
                                        initTopRight();
                                    }
                                });
                            }).build();
                    MaterialDialogUtils.restyle(mActivity, agreeDialog);
                    agreeDialog.show();
                    // This break ends the whole case, so approver contexts never reach the
                    // withdrawal dialog below.
                    break;
                }
                MaterialDialog agreeDialog = new MaterialDialog.Builder(mActivity)
                        .content("同意撤回该报送信息?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive((dialogOK, which) -> {
                            // Agreeing to a withdrawal requests status 6, which the badge shows as
                            // withdrawn.
                            mViewModel.submissionUpdateStatus(mBean.infoId, 6).observe(this, objectBasicResponse -> {
                                if (objectBasicResponse != null) {
                                    EventBus.getDefault().post(new EventType(mSubmissionType, "submission_agree", infoId));
                                    mBean.status = "6";
                                    initTopRight();
                                }
                            });
                        }).build();
                MaterialDialogUtils.restyle(mActivity, agreeDialog);
                agreeDialog.show();
                break;
            case "拒绝":
                MaterialDialog refuseDialog = new MaterialDialog.Builder(mActivity)
                        .content("拒绝撤回该报送信息?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive((dialogOK, which) -> {
                            // beforeStatus holds the status to restore, so refusing puts it back;
                            // "4" returns the item to signed. parseInt runs before any request. A
                            // null or non-numeric value throws, is printed, and no request is
                            // made.
                            try {
                                mViewModel.submissionUpdateStatus(mBean.infoId, Integer.parseInt(mBean.beforeStatus)).observe(this, objectBasicResponse -> {
                                    if (objectBasicResponse != null) {
                                        EventBus.getDefault().post(new EventType(mSubmissionType, "submission_refuse", mBean.infoId));
                                        mBean.status = mBean.beforeStatus;
                                        initTopRight();
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }).build();
                MaterialDialogUtils.restyle(mActivity, refuseDialog);
                refuseDialog.show();
                break;
            case "查看原因":
                // The reason has three sources. The news-recommend context fetches it by the
                // recommendId extra, and the recommend context reads the
                // submission_recommend_reason extra. Every other context shows approveOpinion from
                // the detail.
                if (TextUtils.equals(mSubmissionType, "submission_news_recommend")) {
                    // Without a recommendId extra no dialog appears.
                    if (getIntent().hasExtra("recommendId")) {
                        mViewModel.getReasonById(getIntent().getStringExtra("recommendId")).observe(this, objectBasicResponse -> {
                            if (objectBasicResponse != null) {
                                MaterialDialog recommendDialog = new MaterialDialog.Builder(mActivity)
                                        .title("推荐原因")
                                        .content(objectBasicResponse == null ? "" : objectBasicResponse)
                                        .positiveText("确定")
                                        .build();
                                MaterialDialogUtils.restyle(mActivity, recommendDialog);
                                recommendDialog.show();
                            }
                        });
                    }
                    break;
                }
                if (TextUtils.equals(mSubmissionType, "submission_recommend")) {
                    String reason = "";
                    if (getIntent().hasExtra("submission_recommend_reason")) {
                        reason = getIntent().getStringExtra("submission_recommend_reason");
                    }
                    MaterialDialog recommendDialog = new MaterialDialog.Builder(mActivity)
                            .title("推荐原因")
                            .content(reason == null ? "" : reason)
                            .positiveText("确定")
                            .build();
                    MaterialDialogUtils.restyle(mActivity, recommendDialog);
                    recommendDialog.show();
                    break;
                }
                // A missing opinion shows an empty dialog rather than failing.
                String content = mBean.approveOpinion == null ? "" : mBean.approveOpinion;
                MaterialDialog reasonDialog = new MaterialDialog.Builder(mActivity)
                        .title("原因")
                        .content(content)
                        .positiveText("确定")
                        .build();
                MaterialDialogUtils.restyle(mActivity, reasonDialog);
                reasonDialog.show();
                break;
            case "收藏":
            case "取消收藏":
                // Both labels call the same collection endpoint with infoId and the user's main
                // department id. The local collectStatus then flips, "0" to "1" and anything else
                // to "0", so the next redraw shows the opposite label.
                Map<String, Object> map = new HashMap<>();
                // The department comes from the userInfo JSON stored in MMKV and parsed into
                // UserBean.
                UserBean userBean = new Gson().fromJson(MMKVUtil.getInstance().decodeString("userInfo"), UserBean.class);
                map.put("infoId", mBean.infoId);
                map.put("deptId", userBean.mainDeptDuty.deptId);
                mViewModel.collection(RequestBody.create(new Gson().toJson(map).getBytes())).observe(this, result -> {
                    if (result != null) {
                        EventBus.getDefault().post(new EventType(mSubmissionType, "submission_collection", mBean.infoId));
                        if (TextUtils.equals(mBean.collectStatus, "0")) {
                            mBean.collectStatus = "1";
                        } else {
                            mBean.collectStatus = "0";
                        }
                        initTopRight();
                    }
                });
                break;
            case "推荐":
                // Recommending opens InformationRecommendActivity with the id and the context.
                // This screen stays open and reloads through onRestart on return.
                Intent recommendIntent = new Intent(mActivity, InformationRecommendActivity.class);
                recommendIntent.putExtra("submission_type", mSubmissionType);
                recommendIntent.putExtra("infoId", mBean.infoId);
                startActivity(recommendIntent);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        currentPage = 1;
        getInfo();
    }
}
