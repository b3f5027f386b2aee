/*
 * Shows a full-screen preview of one image and can offer a download. initView adds the "Url"
 * extra, a path, to ApiService.DOWLOAD_URL and loads the result into the photo view with Glide. An
 * empty path shows a toast and closes the screen. When "isDownload" is true, the title bar's right
 * view is shown. Clicking it reports the download through FileManagerViewModel and opens
 * FileDownloadActivity with the full URL.
 */
package com.alvito.oa.enterprise.feature.officeclouddisk;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.databinding.ActivityFileImageviewBinding;
import com.alvito.oa.enterprise.feature.download.FileDownloadActivity;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.net.common.EmptyData;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class FileImageViewActivity extends BaseViewModelActivity<ActivityFileImageviewBinding, FileManagerViewModel> {
    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("图片预览");
        String url = getIntent().getStringExtra("Url");
        if(!TextUtils.isEmpty(url)){
            // The same drawable serves as the placeholder while loading and as the image shown
            // when the load fails.
            Glide
                    .with(this)
                    .load(ApiService.DOWLOAD_URL+url)
                    .apply(new RequestOptions().error(R.drawable.gg_zanwu_img).placeholder(R.drawable.gg_zanwu_img))
                    .into(mViewBinding.photoView);
        }else {
            ToastUtils.show("图片地址错误");
            // finish() only schedules the close, so the rest of initView still runs after it.
            finish();
        }
        // Defaults to false, so a caller that leaves out the extra gets no download button.
        boolean isDownload = getIntent().getBooleanExtra("isDownload",false);
        if(  isDownload){
            getIntent().getStringExtra("fileSize");
            mViewBinding.tbTitle.getRightView().setVisibility(View.VISIBLE);
            mViewBinding.tbTitle.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click goes ahead only when DoubleClickUtil.fastDoubleClick returns true
                    // for this view.
                    if(!DoubleClickUtil.fastDoubleClick(v)) return;
                    Map<String,Object> map = new HashMap<>();
                    // The report carries the file id, with type 2 for this download click.
                    map.put("id",getIntent().getStringExtra("id"));
                    map.put("type",2);
                    addReadOrDownloadData(map);
                    // The report is sent before the download screen opens, and its result is not
                    // awaited. The extras carry the full URL, and deleteOriginal is set to false.
                    startActivity(new Intent(FileImageViewActivity.this, FileDownloadActivity.class)
                            .putExtra("url", ApiService.DOWLOAD_URL+url)
                            .putExtra("fileName", getIntent().getStringExtra("fileName"))
                            .putExtra("deleteOriginal", false)
                            .putExtra("type", getIntent().getStringExtra("type"))
                            .putExtra("isStatusBarLight", true)
                            .putExtra("isImage", true));
                }
            });
        }else {
            mViewBinding.tbTitle.getRightView().setVisibility(View.GONE);
        }
    }

    /**
     * Calls readOrDownloadFile with the dialog flag off. The observer is empty, so the response is
     * never used; it only attaches the returned LiveData to this activity's lifecycle.
     */
    private void addReadOrDownloadData(Map<String,Object> map){
        mViewModel.readOrDownloadFile(false,map).observe(this, new Observer<EmptyData>() {
            @Override
            public void onChanged(EmptyData emptyData) {

            }
        });
    }

    @Override
    protected ActivityFileImageviewBinding getViewBinding(LayoutInflater inflater) {
        return ActivityFileImageviewBinding.inflate(inflater);
    }

    @Override
    protected Class<FileManagerViewModel> getViewModelClass() {
        return FileManagerViewModel.class;
    }
}
