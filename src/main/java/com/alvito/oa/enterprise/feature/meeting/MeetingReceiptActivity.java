/*
 * Collects a reason for declining a meeting and submits it as a receipt with status "2". The
 * meeting id comes from the "meeting_id" extra; a missing id finishes the activity before any
 * listener is set. On a non-null response it hands the launching intent and
 * "meeting_receipt_refuse" to MeetingUtil.eventSend, the same name MeetingListFragment.onEvent
 * treats as a row removal, then closes.
 */
package com.alvito.oa.enterprise.feature.meeting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import com.google.gson.Gson;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.databinding.ActivityMeetingReplyBinding;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.MeetingUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MeetingReceiptActivity extends BaseViewModelActivity<ActivityMeetingReplyBinding, MeetingViewModel> {


    private String id;

    @Override
    protected ActivityMeetingReplyBinding getViewBinding(LayoutInflater inflater) {
        return ActivityMeetingReplyBinding.inflate(inflater);
    }

    @Override
    protected Class<MeetingViewModel> getViewModelClass() {
        return MeetingViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("不参加原因");
        id=getIntent().getStringExtra("meeting_id");
        if (TextUtils.isEmpty(id)){
            ToastUtils.show("会议ID不存在");
            finish();
            return;
        }
        mViewBinding.tvReason.setText("不参加原因");
        mViewBinding.etReason.setHint("请输入不参加原因");
        mViewBinding.etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 200, e.g. 57/200 after typing 57 characters.
                mViewBinding.tvCount.setText(s.length()+"/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initLiner();
    }

    private void initLiner() {
        mViewBinding.tvOk.setOnClickListener(view -> {
            // Blank or whitespace-only input is rejected before the double-click check, so the
            // toast appears on every such tap.
            if (mViewBinding.etReason.getText().toString().trim().length()==0){
                ToastUtils.show("请输入不参加原因");
                return;
            }
            if (!DoubleClickUtil.fastDoubleClick(view)) {
                return;
            }
            Map<String,String> map=new HashMap<>();
            map.put("id",id);
            // The text is sent untrimmed, although the emptiness check above uses the trimmed
            // text.
            map.put("reason",mViewBinding.etReason.getText().toString());
            map.put("status","2");
            // The three fields are serialised with Gson to JSON and sent as the request body.
            RequestBody body = RequestBody.create(new Gson().toJson(map).getBytes());
            mViewModel.receipt(body).observe(mActivity, bean -> {
                // A null response leaves the screen open so the reason can be submitted again.
                if (bean != null) {
                    MeetingUtil.eventSend(getIntent(), "meeting_receipt_refuse");
                    finish();
                }
            });
        });
    }
}
