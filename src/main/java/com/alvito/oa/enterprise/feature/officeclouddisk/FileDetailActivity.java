/*
 * Shows the detail screen for one cloud-disk file or folder. initData reads the "type" and
 * "fileId" extras and asks FileManagerViewModel for the detail record, then fills the layout when
 * the record arrives. For a file, the attr JSON inside the record supplies the suffix; the suffix
 * is added to the title and picks the type icon. A folder gets the folder icon, and its file-only
 * row is hidden. The "type" extra decides whether the owner and updater rows show: "1" is the team
 * list and "2" the personal list, the same codes the repository sends.
 */
package com.alvito.oa.enterprise.feature.officeclouddisk;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.FileBean;
import com.alvito.oa.enterprise.data.model.FileDetailBean;
import com.alvito.oa.enterprise.databinding.ActivityFileDetailBinding;
import com.alvito.oa.enterprise.utils.FileTypeUtils;

/**
 * The two overrides at the end tell the base class which binding to inflate and which view model
 * class to use. The mViewBinding and mViewModel fields used below come from that base class.
 */
public class FileDetailActivity extends BaseViewModelActivity<ActivityFileDetailBinding, FileManagerViewModel>  {
    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("详情信息");
    }

    @Override
    protected void initData() {
        super.initData();
        // With "2" the owner row is hidden, and only "1" can show the updater row. A missing or
        // other value keeps the owner row and hides the updater row.
        String type = getIntent().getStringExtra("type");
        if ("2".equals(type)){ //我的文件
            mViewBinding.OwnerLl.setVisibility(View.GONE);
        }
        // Requests the detail for the "fileId" extra with the dialog flag set. The observer is
        // tied to this activity's lifecycle, so updates stop once the activity is destroyed.
        mViewModel.getFileDetail(true,getIntent().getStringExtra("fileId")).observe(this, new Observer<FileDetailBean>() {
            @Override
            public void onChanged(FileDetailBean bean) {
                // A null record leaves every view exactly as inflated.
                if(bean != null){
                    // Starts from the bare name. For a file with a readable suffix, the extension
                    // is added below.
                    String fileTitle = bean.getFileName();
                    //非文件夹
                    if (bean.getFileType() != 1){
                        // An empty attr gives the default icon, and the title keeps no extension.
                        if (!TextUtils.isEmpty(bean.getAttr())) {
                            // Removes every backslash so that escaped JSON parses, e.g.
                            // {\"fileSuffix\":\"pdf\"} becomes {"fileSuffix":"pdf"}.
                            String fileJson = bean.getAttr().replaceAll("\\\\", "");
                            FileBean fileBean= new Gson().fromJson(fileJson, new TypeToken<FileBean>() {}.getType());
                            // If parsing gives null or an empty suffix, neither the title nor the
                            // icon is changed here, so the icon stays as the layout defines it.
                            if (null != fileBean && !TextUtils.isEmpty(fileBean.fileSuffix)) {
                                // e.g. name "report" with suffix "pdf" gives the title
                                // "report.pdf".
                                fileTitle += "."+fileBean.fileSuffix;
                                if (!TextUtils.isEmpty(fileBean.fileSuffix)) {
                                    String fileType = fileBean.fileSuffix;
                                    // The checks run in order and the first match wins. A suffix
                                    // that no check recognises falls through to the default icon.
                                    if (FileTypeUtils.isImage(fileType)) {
                                        mViewBinding.FileTypeIv.setImageResource(R.drawable.yy_image_s);
                                    } else if (FileTypeUtils.isWord(fileType)) {
                                        mViewBinding.FileTypeIv.setImageResource(R.drawable.yy_word_s);
                                    } else if (FileTypeUtils.isPDF(fileType)) {
                                        mViewBinding.FileTypeIv.setImageResource(R.drawable.yy_pdf_s);
                                    } else if (FileTypeUtils.isPPT(fileType)) {
                                        mViewBinding.FileTypeIv.setImageResource(R.drawable.yy_pdf_s);
                                    } else if (FileTypeUtils.isExcel(fileType)) {
                                        mViewBinding.FileTypeIv.setImageResource(R.drawable.yy_excel_s);
                                    } else if (FileTypeUtils.isTxt(fileType)) {
                                        mViewBinding.FileTypeIv.setImageResource(R.drawable.yy_ppt_s);
                                    } else if (FileTypeUtils.isVideo(fileType)) {
                                        mViewBinding.FileTypeIv.setImageResource(R.drawable.yy_video_s);
                                    }  else if (FileTypeUtils.isZip(fileType)) {
                                        mViewBinding.FileTypeIv.setImageResource(R.drawable.yy_zip_s);
                                    } else if (FileTypeUtils.isOfd(fileType)) {
                                        mViewBinding.FileTypeIv.setImageResource(R.drawable.yy_ofd_s);
                                    } else {
                                        mViewBinding.FileTypeIv.setImageResource(R.drawable.yy_default_s);
                                    }
                                }else {
                                    mViewBinding.FileTypeIv.setImageResource(R.drawable.yy_default_s);
                                }
                            }
                        }else {
                            mViewBinding.FileTypeIv.setImageResource(R.drawable.yy_default_s);
                        }
                        // This row exists only for files and holds the read and download counts.
                        // An empty count is shown as "0".
                        mViewBinding.FileLl.setVisibility(View.VISIBLE);
                        mViewBinding.ReadeNumTv.setText(TextUtils.isEmpty(bean.getReadNum())?"0":bean.getReadNum());
                        mViewBinding.DownloadTv.setText(TextUtils.isEmpty(bean.getDownloadNum())?"0":bean.getDownloadNum());
                        // The same size row is labelled as file size here and as folder size in
                        // the folder branch. Its value is filled from getFileSize further down in
                        // both cases.
                        mViewBinding.TypeNameTv.setText("文件大小");
                    }else {
                        // fileType 1 is the folder case. The file-only row is hidden, so its
                        // counts are never set.
                        mViewBinding.FileLl.setVisibility(View.GONE);
                        mViewBinding.FileTypeIv.setImageResource(R.drawable.filetype_folder);
                        mViewBinding.TypeNameTv.setText("文件夹大小");
                    }
                    mViewBinding.FileTitleTv.setText(fileTitle);
                    mViewBinding.CreatorTv.setText(bean.getCreateRealName());
                    mViewBinding.CreateDepTv.setText(bean.getOrgName());
                    // Each hyphen in the time becomes a slash, e.g. "a-b-c" becomes "a/b/c". An
                    // empty time is shown as an empty string.
                    mViewBinding.CreateTimeTv.setText(TextUtils.isEmpty(bean.getCreateTime())?"":bean.getCreateTime().replaceAll("-","/"));
                    // The updater row appears only for type "1" with a non-empty updater name.
                    // Every other case hides it.
                    if ("1".equals(type)){ //团队文件
                        if (!TextUtils.isEmpty(bean.getUpdateRealName())){
                            mViewBinding.UpDateLl.setVisibility(View.VISIBLE);
                            mViewBinding.UpDateNameTv.setText(bean.getUpdateRealName());
                        }else {
                            mViewBinding.UpDateLl.setVisibility(View.GONE);
                        }
                    }else {
                        mViewBinding.UpDateLl.setVisibility(View.GONE);
                    }
                    // Shown for every type, with the same hyphen-to-slash formatting as the create
                    // time.
                    mViewBinding.UpdateTimeTv.setText(!TextUtils.isEmpty(bean.getUpdateTime())?bean.getUpdateTime().replaceAll("-","/"):"");
                    mViewBinding.MasterNameTv.setText(bean.getOwnerName());
                    mViewBinding.FileOrFolderSizeTv.setText(bean.getFileSize());
                }
            }
        });
    }

    /**
     * Same view model class as the image preview screen, so both screens reach the repository in
     * the same way.
     */
    @Override
    protected Class<FileManagerViewModel> getViewModelClass() {
        return FileManagerViewModel.class;
    }

    @Override
    protected ActivityFileDetailBinding getViewBinding(LayoutInflater inflater) {
        return ActivityFileDetailBinding.inflate(inflater);
    }
}
