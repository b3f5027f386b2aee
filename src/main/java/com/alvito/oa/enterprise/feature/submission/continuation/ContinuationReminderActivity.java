/*
 * Sends a reminder for one continuation item. A tap on the confirm button passes a double-click
 * check, then posts the entered text, the item id from the "id" extra and the selected channels
 * through ContinuationViewModel as JSON. On a non-null response it shows a toast and closes the
 * screen.
 */
package com.alvito.oa.enterprise.feature.submission.continuation;

import android.text.TextUtils;
import android.view.LayoutInflater;

import com.google.gson.Gson;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.databinding.ActivityContinuationreminderBinding;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 续报催报
 */
public class ContinuationReminderActivity extends BaseViewModelActivity<ActivityContinuationreminderBinding, ContinuationViewModel> {

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("催报");
        mViewBinding.tvOk.setOnClickListener(v -> {
            // The tap proceeds only when DoubleClickUtil.fastDoubleClick returns true; otherwise
            // it is ignored.
            if (!DoubleClickUtil.fastDoubleClick(v)){
                return;
            }
            commit();
        });
    }

    private void commit(){
        // Empty content stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(mViewBinding.fivReason.getInputText())){
            ToastUtils.show("请输入催报内容");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("seedId", getIntent().getStringExtra("id"));
        map.put("infoType", 2);
        map.put("content", mViewBinding.fivReason.getInputText());

        // The channel list holds "SYSTEM" only when the checkbox is checked; otherwise Gson
        // serializes it as an empty JSON array.
        List<String> messageTypes = new ArrayList<>();
        if (mViewBinding.cbSystem.isChecked()) messageTypes.add("SYSTEM");
        map.put("channelEnumList", messageTypes);
        mViewModel
                .continuationReminder(true,RequestBody.create(new Gson().toJson(map).getBytes()))
                .observe(this, data -> {
                    // Success is a non-null response; on any other result the screen stays open,
                    // so the user can submit again.
                    if (data!=null){
                        ToastUtils.show("催报成功");
                        finish();
                    }
                });
    }


    @Override
    protected Class<ContinuationViewModel> getViewModelClass() {
        return ContinuationViewModel.class;
    }

    @Override
    protected ActivityContinuationreminderBinding getViewBinding(LayoutInflater inflater) {
        return ActivityContinuationreminderBinding.inflate(inflater);
    }
}
