/*
 * Lets the user attach files to a meeting's minutes and submit them together with a note. initView
 * reads the meeting id from the intent, binds mList to the adapter, wires the click handlers and
 * loads existing records through getList. A picked file is size-checked in onActivityResult and
 * uploaded as multipart, and the returned FileBean entries are appended to mList. The submit
 * button then puts mList, the channel choice and the note into mBean and posts it as JSON. mList
 * is the one list shared by the adapter and mBean, so each added entry is both shown and sent.
 */
package com.alvito.oa.enterprise.feature.meeting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.FileBean;
import com.alvito.oa.enterprise.data.model.MeetingUploadSummaryBean;
import com.alvito.oa.enterprise.databinding.ActivityMeetingUploadSummaryBinding;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.FileSelectorUtil;
import com.alvito.oa.enterprise.utils.FileSizeUtil;
import com.alvito.oa.enterprise.utils.MeetingUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.rosuh.filepicker.bean.FileItemBeanImpl;
import me.rosuh.filepicker.config.AbstractFileFilter;
import me.rosuh.filepicker.config.FilePickerManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传纪要
 */
public class MeetingUploadSummaryActivity extends BaseViewModelActivity<ActivityMeetingUploadSummaryBinding, MeetingViewModel> {

    private MeetingEnclosureAdapter mAdapter;
    /**
     * Holds the records loaded from the server and the files uploaded in this session, in arrival
     * order; the adapter and mBean.fileList share this same instance.
     */
    private List<FileBean> mList = new ArrayList<>();
    private String id;
    private MeetingUploadSummaryBean mBean = new MeetingUploadSummaryBean();

    @Override
    protected ActivityMeetingUploadSummaryBinding getViewBinding(LayoutInflater inflater) {
        return ActivityMeetingUploadSummaryBinding.inflate(inflater);
    }

    @Override
    protected Class<MeetingViewModel> getViewModelClass() {
        return MeetingViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("上传会议纪要");

        id = getIntent().getStringExtra("meeting_id");
        // Without a meeting id nothing can be loaded or submitted, so the screen closes before any
        // view or network setup runs; the return keeps the rest of initView from running.
        if (TextUtils.isEmpty(id)) {
            ToastUtils.show("会议ID不存在");
            finish();
            return;
        }

        mViewBinding.rvSummary.setLayoutManager(new LinearLayoutManager(mActivity));
        mViewBinding.rvSummary.setNestedScrollingEnabled(false);
        mAdapter = new MeetingEnclosureAdapter(mList);
        mViewBinding.rvSummary.setAdapter(mAdapter);

        initLiner();
        getList();
    }

    private void initLiner() {

        mViewBinding.tgvUpload.setOnClickListener(v -> FileSelectorUtil.getInstance().singleFile(mActivity));


        mViewBinding.tvUpload.setOnClickListener(view -> {
            // The tap is dropped whenever DoubleClickUtil reports false for this view, so quick
            // repeated taps do not post the record twice.
            if (DoubleClickUtil.fastDoubleClick(view) == false) {
                return;
            }

            if (mList.size() == 0) {
                ToastUtils.show("请选择文件");
                return;
            }

            List<String> message = new ArrayList<>();
            // channelEnumList stays empty unless the checkbox is ticked, and then it holds just
            // "SYSTEM".
            if (mViewBinding.cbSystem.isChecked()) {
                message.add("SYSTEM");
            }

            mBean.fileList = mList;
            mBean.channelEnumList = message;
            mBean.message = mViewBinding.etHint.getText().toString().trim();

            // The whole bean is sent as JSON bytes. Only a non-null result counts as success: it
            // sends the "meeting_upload_summary" event and closes the screen, while a null result
            // leaves the user here to retry.
            mViewModel.uploadRecord(RequestBody.create(new Gson().toJson(mBean).getBytes()), id).observe(mActivity, result -> {
                if (result != null) {
                    MeetingUtil.eventSend(getIntent(), "meeting_upload_summary");
                    finish();
                }
            });


        });

    }

    /**
     * 获取纪要数据
     */
    private void getList() {
        mViewModel.recordList(id).observe(this, objectBasicResponse -> {
            if (objectBasicResponse != null) {
                // Records already saved on the server get isAdd cleared before being appended,
                // while files uploaded in this session are added exactly as the server returns
                // them.
                for (FileBean bean : objectBasicResponse.fileList) {
                    bean.isAdd = false;
                }
                mList.addAll(objectBasicResponse.fileList);
                mAdapter.setList(mList);
                // An empty server message keeps whatever the note field already holds.
                if (!TextUtils.isEmpty(objectBasicResponse.message)) {
                    mViewBinding.etHint.setText(objectBasicResponse.message);
                }
            }
        });
    }


    private AbstractFileFilter filter() {
        return new AbstractFileFilter() {
            @Override
            public ArrayList<FileItemBeanImpl> doFilter(ArrayList<FileItemBeanImpl> listData) {
                // 遍历所有的文件
                Iterator<FileItemBeanImpl> iterator = listData.iterator();
                while (iterator.hasNext()) {
                    FileItemBeanImpl item = iterator.next();
                    if (item.isDir()) {
                        continue;
                    }
                    if (!isEndWith(item.getFileName())) {
                        iterator.remove();
                    }
                }
                return listData;
            }
        };
    }

    private static boolean isEndWith(String fileName) {
        if (null == fileName) return false;
        String patten = ".*\\.(rar|zip|doc|docx|xls|xlsx|ppt|pptx|wps|pdf|ofd)$";
        return fileName.matches(patten);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only a successful result for request code 10401 is handled here; other results go only
        // to the superclass.
        if (requestCode == 10401 && resultCode == Activity.RESULT_OK) {
            List<String> paths = FilePickerManager.obtainData();
            if (paths.size() == 0) {
                ToastUtils.show("选择文件失败");
                return;
            }
            // When several paths come back, only the first is used.
            String file = paths.get(0);
            if (TextUtils.isEmpty(file)) {
                ToastUtils.show("选择文件失败");
                return;
            }

            // 3 表示按 MB 计算大小
            double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(file, 3);
            // The check is strictly greater than, so a 50.2 MB file is refused while one of
            // exactly 50 MB passes.
            if (fileOrFilesSize > 50) {
                ToastUtils.show("文件大于50M不能上传");
                return;
            }

            File files = new File(file);

            RequestBody requestFile = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), files);
            // The part is named "files" and carries the file's own name; the text part "Normal" is
            // sent with it as the type.
            MultipartBody.Part filex = MultipartBody.Part.createFormData("files", files.getName(), requestFile);
            RequestBody type = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), "Normal");
            mViewModel.uploadFile(type, filex).observe(mActivity, fileBeans -> {
                if (fileBeans != null) {
                    // Uploaded entries go into the same list, so a later submit includes them; a
                    // null response adds nothing.
                    mList.addAll(fileBeans);
                    mAdapter.setList(mList);
                }
            });

        }


    }
}
