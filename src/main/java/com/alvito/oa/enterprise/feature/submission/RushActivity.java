/*
 * Sends a reminder text for the submission whose ID arrives in the "infoId" extra, reusing the
 * return-form layout with relabelled fields. initView checks that ID first, then wires a live
 * counter and the confirm handler. On confirm the trimmed text and chosen channels become a JSON
 * body, and the "submission_type" extra picks the view model's send or sendAll; the screen closes
 * on a non-null result.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import com.google.gson.Gson;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.databinding.ActivitySubmissionReturnBinding;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * @classname: RushActivity
 * @description: 催报
 */
public class RushActivity extends BaseViewModelActivity<ActivitySubmissionReturnBinding, SubmissionViewModel> {

    private String infoId;

    @Override
    protected ActivitySubmissionReturnBinding getViewBinding(LayoutInflater layoutInflater) {
        return ActivitySubmissionReturnBinding.inflate(layoutInflater);
    }

    @Override
    protected Class<SubmissionViewModel> getViewModelClass() {
        return SubmissionViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("催报");

        infoId = getIntent().getStringExtra("infoId");
        // Null and empty extras both fail here, and the return skips listener setup, so nothing
        // can be sent from a closing screen.
        if (TextUtils.isEmpty(infoId)) {
            ToastUtils.show("信息报送ID不存在");
            finish();
            return;
        }
        mViewBinding.tvReason.setText("催报内容");
        mViewBinding.etReason.setHint("请输入催报内容");
        mViewBinding.etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts untrimmed characters, e.g. 37 typed characters show "37/200"; the counter
                // only displays this and does not cut input.
                mViewBinding.tvCount.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initLiner();
    }

    private void initLiner() {
        mViewBinding.tvOk.setOnClickListener(v -> {
            // Whitespace-only input counts as empty and is rejected before any request is built.
            if (mViewBinding.etReason.getText().toString().trim().length() == 0) {
                ToastUtils.show("请输入催报内容");
                return;
            }

            // Proceeds only when the helper returns true for this view; otherwise the tap is
            // dropped silently.
            if (!DoubleClickUtil.fastDoubleClick(v)) {
                return;
            }

            // Only the exact value "single" takes this branch, adding infoType 1 and sending the
            // ID as "seedId"; a missing or other value uses sendAll with "infoId".
            if (TextUtils.equals(getIntent().getStringExtra("submission_type"), "single")) {
                Map<String, Object> map = new HashMap<>();
                map.put("content", mViewBinding.etReason.getText().toString().trim());
                map.put("infoType", 1);

                List<String> message = new ArrayList<>();
                // The channel list is always put in the body, so an unchecked box serialises as an
                // empty array rather than omitting the key.
                if (mViewBinding.cbSystem.isChecked()) {
                    message.add("SYSTEM");
                }

                map.put("channelEnumList", message);
                map.put("seedId", infoId);
                // A null result leaves the screen open so the user can retry.
                mViewModel.send(RequestBody.create(new Gson().toJson(map).getBytes())).observe(mActivity, result -> {
                    if (result != null) {
                        finish();
                    }
                });
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("content", mViewBinding.etReason.getText().toString().trim());

                List<String> message = new ArrayList<>();
                if (mViewBinding.cbSystem.isChecked()) {
                    message.add("SYSTEM");
                }

                map.put("channelEnumList", message);
                map.put("infoId", infoId);
                mViewModel.sendAll(RequestBody.create(new Gson().toJson(map).getBytes())).observe(mActivity, result -> {
                    if (result != null) {
                        finish();
                    }
                });
            }
        });
    }
}
