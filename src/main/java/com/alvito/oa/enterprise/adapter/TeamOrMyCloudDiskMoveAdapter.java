/*
 * Binds cloud-disk entries into item_folder_move rows for choosing a move target. It uses the same
 * folder test, icon order and size/time subtitle as the main file list. The title is always the
 * stored name, with no search highlighting and nothing appended from attr. The only state is the
 * data list given to the constructor.
 */
package com.alvito.oa.enterprise.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.TeamOrMyFileBean;
import com.alvito.oa.enterprise.utils.FileTypeUtils;

import java.util.List;

/**
 * [业务描述]我的网盘移动文件夹列表
 */
public class TeamOrMyCloudDiskMoveAdapter extends BaseQuickAdapter<TeamOrMyFileBean.ChildrenBean, BaseViewHolder> {


    public TeamOrMyCloudDiskMoveAdapter(List<TeamOrMyFileBean.ChildrenBean> data) {
        super(R.layout.item_folder_move, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, TeamOrMyFileBean.ChildrenBean bean) {
        // A fileType of 1 marks a folder, shown with the folder icon and its stored name.
        if (bean.getFileType() == 1) {
            baseViewHolder.setImageResource(R.id.FileType_iv, R.drawable.filetype_folder);
            baseViewHolder.setText(R.id.Title_tv, bean.getFileName());
        } else {
            // The first matching suffix test picks the icon, and PDF and PPT share one drawable.
            // An empty or unmatched suffix gets the default icon.
            if (!TextUtils.isEmpty(bean.getFileSuffix())) {
                String fileSuffix=bean.getFileSuffix();
                if (FileTypeUtils.isImage(fileSuffix)) {
                    baseViewHolder.setImageResource(R.id.FileType_iv, R.drawable.yy_image_s);
                } else if (FileTypeUtils.isWord(fileSuffix)) {
                    baseViewHolder.setImageResource(R.id.FileType_iv, R.drawable.yy_word_s);
                } else if (FileTypeUtils.isPDF(fileSuffix) || FileTypeUtils.isPPT(fileSuffix)) {
                    baseViewHolder.setImageResource(R.id.FileType_iv, R.drawable.yy_pdf_s);
                } else if (FileTypeUtils.isExcel(fileSuffix)) {
                    baseViewHolder.setImageResource(R.id.FileType_iv, R.drawable.yy_excel_s);
                } else if (FileTypeUtils.isTxt(fileSuffix)) {
                    baseViewHolder.setImageResource(R.id.FileType_iv, R.drawable.yy_ppt_s);
                } else if (FileTypeUtils.isVideo(fileSuffix)) {
                    baseViewHolder.setImageResource(R.id.FileType_iv, R.drawable.yy_video_s);
                } else if (FileTypeUtils.isZip(fileSuffix)) {
                    baseViewHolder.setImageResource(R.id.FileType_iv, R.drawable.yy_zip_s);
                } else if (FileTypeUtils.isOfd(fileSuffix)) {
                    baseViewHolder.setImageResource(R.id.FileType_iv, R.drawable.yy_ofd_s);
                } else {
                    baseViewHolder.setImageResource(R.id.FileType_iv, R.drawable.yy_default_s);
                }
            } else {
                baseViewHolder.setImageResource(R.id.FileType_iv, R.drawable.yy_default_s);
            }
            // No suffix is read from attr here, so a file stored as "report" is shown as "report".
            baseViewHolder.setText(R.id.Title_tv, bean.getFileName());
        }
        // createTime must be non-null. Hyphens become slashes, and a non-empty update time
        // replaces the creation label.
        String Time = bean.getCreateTime().replaceAll("-", "/") + " 创建";
        if (!TextUtils.isEmpty(bean.getUpdateTime())) {
            Time = bean.getUpdateTime().replaceAll("-", "/") + " 更新";
        }
        // The subtitle is the size, two spaces, then the time label.
        baseViewHolder.setText(R.id.Creator_tv, bean.getFileSize() + "  " + Time);
    }


}
