/*
 * Lists the files of one meeting's summary: the "meeting_id" extra is required, recordList(id) is
 * fetched once into the adapter's list, and tapping a file opens an online preview of
 * ApiService.DOWLOAD_URL plus that file's url.
 */
package com.alvito.oa.enterprise.feature.meeting;

import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.FileBean;
import com.alvito.oa.enterprise.databinding.ActivityMeetingSummaryBinding;
import com.alvito.oa.enterprise.databinding.ViewEmptyBinding;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.IntentHelper;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MeetingSummaryActivity extends BaseViewModelActivity<ActivityMeetingSummaryBinding, MeetingViewModel> {

    /**
     * Meeting id from the intent; without it the screen closes before any loading.
     */
    private String id;

    private MeetingEnclosureAdapter mAdapter;

    private List<FileBean> mList = new ArrayList<>();

    @Override
    protected ActivityMeetingSummaryBinding getViewBinding(LayoutInflater inflater) {
        return ActivityMeetingSummaryBinding.inflate(inflater);
    }

    @Override
    protected Class<MeetingViewModel> getViewModelClass() {
        return MeetingViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();

        dealTitleBar("查看会议纪要");
        id = getIntent().getStringExtra("meeting_id");

        if (TextUtils.isEmpty(id)) {
            ToastUtils.show("会议ID不存在");
            finish();
            // Returning stops setup of the list and the fetch after finish has been called.
            return;
        }

        mViewBinding.rvSummary.setLayoutManager(new LinearLayoutManager(mActivity));
        mViewBinding.rvSummary.setNestedScrollingEnabled(false);
        mAdapter = new MeetingEnclosureAdapter(mList,false);
        mViewBinding.rvSummary.setAdapter(mAdapter);

        mAdapter.setEmptyView(ViewEmptyBinding.inflate(getLayoutInflater()).getRoot());

        // Only one fetch is made; the click listener is attached afterwards and reads the same
        // mList.
        getList();

        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Ignores the click whenever fastDoubleClick returns false.
            if (!DoubleClickUtil.fastDoubleClick(view)) {
                return;
            }
           // The file's url is appended directly to the download base address.
           IntentHelper.toOnlinePreviewActivity(mActivity,ApiService.DOWLOAD_URL+mList.get(position).url);

        });

    }

    private void getList() {

        mViewModel.recordList(id).observe(this, data -> {
            if (data != null) {
                // Appends without clearing because this runs only once; a null result leaves the
                // empty view showing.
                mList.addAll(data.fileList);
                mAdapter.setList(mList);
            }
        });

    }


}
