/*
 * This screen sends a meeting back with a written reason. initView reads the meeting id from the
 * meeting_id extra, closes the screen at once if the id is empty, then wires a live character
 * counter and the confirm button. The button first checks that the reason is not blank, then drops
 * rapid repeat taps, then submits through MeetingViewModel.approve. A non-null result sends an
 * event built from the launching intent and closes the screen.
 */
package com.alvito.oa.enterprise.feature.meeting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.databinding.ActivityMeetingReplyBinding;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.MeetingUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

public class MeetingReturnActivity extends BaseViewModelActivity<ActivityMeetingReplyBinding, MeetingViewModel> {

    private String id;

    @Override
    protected ActivityMeetingReplyBinding getViewBinding(LayoutInflater layoutInflater) {
        return ActivityMeetingReplyBinding.inflate(layoutInflater);
    }

    @Override
    protected Class<MeetingViewModel> getViewModelClass() {
        return MeetingViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();

        dealTitleBar("退回确认");

        id = getIntent().getStringExtra("meeting_id");

        if (TextUtils.isEmpty(id)) {
            ToastUtils.show("会议ID不存在");

            // finish does not stop this method; the return is what keeps the counter and button
            // listeners from being attached when there is no id.
            finish();
            return;
        }

        mViewBinding.tvReason.setText("退回原因");
        mViewBinding.etReason.setHint("请输入退回原因");
        mViewBinding.etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The 200 is only displayed here; this watcher reports the current length, so 17
                // typed characters show 17/200.
                mViewBinding.tvCount.setText(charSequence.length() + "/" + 200);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        initLiner();
    }

    private void initLiner() {

        mViewBinding.tvOk.setOnClickListener((view) -> {

            if (mViewBinding.etReason.getText().toString().trim().length() == 0) {

                ToastUtils.show("请输入退回原因");
                return;
            }

            // This comes after the blank check, so an empty reason always shows its toast first.
            // When fastDoubleClick returns false, the tap is dropped and no request is made.
            if (!DoubleClickUtil.fastDoubleClick(view)) return;

            // Sends status "3" with the reason text as typed, surrounding spaces included.
            // Blankness was judged on a trimmed copy only.
            mViewModel.approve(id, "3", mViewBinding.etReason.getText().toString())
                    .observe(mActivity, (empty) -> {

                        // A null result keeps the screen open and sends no event.
                        if (empty != null) {

                            MeetingUtil.eventSend(getIntent(), "meeting_return");

                            finish();
                        }
                    });

        });

    }

}
