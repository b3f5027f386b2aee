/*
 * Lets the user enter a reason and return a submission, either from approval or from the
 * information pool, depending on the submission_type extra. initView checks the infoId extra,
 * labels the reason field, keeps a character counter and wires the confirm button. On confirm the
 * reason is validated and one of two requests is sent through SubmissionViewModel. On a non-null
 * reply, EventBus events tell other screens about the return before the activity finishes.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import com.google.gson.Gson;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.databinding.ActivitySubmissionReturnBinding;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 信息报送审核 + 信息池  退回
 */
public class SubmissionReturnActivity extends BaseViewModelActivity<ActivitySubmissionReturnBinding, SubmissionViewModel> {
    private String infoId;

    @Override
    protected ActivitySubmissionReturnBinding getViewBinding(LayoutInflater inflater) {
        return ActivitySubmissionReturnBinding.inflate(inflater);
    }

    @Override
    protected Class<SubmissionViewModel> getViewModelClass() {
        return SubmissionViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("退回");
        infoId = getIntent().getStringExtra("infoId");
        // Without an id nothing can be returned, so the screen closes. The return keeps the
        // listeners from being set up.
        if (TextUtils.isEmpty(infoId)) {
            ToastUtils.show("信息报送ID不存在");
            finish();
            return;
        }
        mViewBinding.tvReason.setText("退回原因");
        mViewBinding.etReason.setHint("请输入退回原因");
        mViewBinding.etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length next to 200 and does not limit the input
                // itself.
                mViewBinding.tvCount.setText(s.length()+"/200");
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initLiner();
    }

    private    void initLiner() {
        mViewBinding.tvOk.setOnClickListener(v -> {
            // Whitespace-only text counts as empty, which matches the trimmed value sent later.
            if (mViewBinding.etReason.getText().toString().trim().length()==0) {
                ToastUtils.show("请输入退回原因");
                return;
            }
            // The request goes ahead only when fastDoubleClick returns true; a false result drops
            // the click.
            if (!DoubleClickUtil.fastDoubleClick(v)) {
                return;
            }
            //如果是审核
            if (TextUtils.equals(getIntent().getStringExtra("submission_type"),"pending")  || TextUtils.equals(getIntent().getStringExtra("submission_type"),"submission_news")
                    || TextUtils.equals(getIntent().getStringExtra("submission_type"),"agreed") || TextUtils.equals(getIntent().getStringExtra("submission_type"),"disagreed")) {
                // The four submission_type values checked above use the approval update. Any other
                // value, including a missing extra, falls through to the information-pool return
                // below.
                Map<String, Object> map = new HashMap<>();
                map.put("approveOpinion", mViewBinding.etReason.getText().toString().trim());
                map.put("approveStatus", 2); // 2 退回
                map.put("title", getIntent().getStringExtra("submission_title"));
                List<String> message = new ArrayList<>();
                if (mViewBinding.cbSystem.isChecked()) {
                    message.add("SYSTEM");
                }
                //不是空数组才传 remindTypes
                if (message.size() > 0) {
                    // With the system box ticked, the body carries remindFlag 1 and remindTypes
                    // [SYSTEM]. Unticked, it carries remindFlag 0 and no remindTypes key.
                    map.put("remindFlag", "1");
                    map.put("remindTypes", message);
                } else {
                    map.put("remindFlag", "0");
                }

                map.put("infoId", infoId);
                map.put("approveUid", MMKVUtil.getInstance().decodeString("userId"));
                // Gson turns the map into JSON bytes for the body, and the reply is observed with
                // mActivity as lifecycle owner.
                mViewModel.submissionUpdateApproveStatus(RequestBody.create(new Gson().toJson(map).getBytes()))
                        .observe(mActivity, emptyData -> {
                            if (emptyData != null) {
                                // The event carries the original submission_type, the
                                // submission_return tag and the id. The screen closes only after a
                                // non-null reply.
                                EventBus.getDefault().post(new EventType(getIntent().getStringExtra("submission_type"), "submission_return", infoId));
                                finish();
                            }
                        });
            } else {
                //信息池退回
                String remindTypes = "";
                // Here remindTypes is a single string, SYSTEM or empty, rather than the list used
                // in the approval body.
                if (mViewBinding.cbSystem.isChecked()) {
                    remindTypes = "SYSTEM";
                }
                mViewModel.informationPoolReturn(infoId, remindTypes,mViewBinding.etReason.getText().toString().trim()).observe(mActivity, emptyData -> {
                    if (emptyData != null) {
                        // The pool path posts an extra submission_refresh event for
                        // information_pool before the same return event as the approval path.
                        EventBus.getDefault().post(new EventType("information_pool", "submission_refresh"));
                        EventBus.getDefault().post(new EventType(getIntent().getStringExtra("submission_type"), "submission_return", infoId));
                        finish();
                    }
                });
            }
        });
    }
}
