/*
 * Binds each file or folder entry of a cloud-disk listing into one item_file_yp row. Each row gets
 * an icon chosen from the entry's type and suffix, and a title that may be highlighted against a
 * search string. It also gets a subtitle made of the size and the create or update time. The host
 * sets the search text through setTextHighLight, and convert reads it on every bind. For
 * non-folder entries the title may gain a suffix parsed from the entry's attr JSON with the shared
 * Gson instance.
 */
package com.alvito.oa.enterprise.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.FileBean;
import com.alvito.oa.enterprise.data.model.TeamOrMyFileBean;
import com.alvito.oa.enterprise.utils.FileTypeUtils;
import com.alvito.oa.enterprise.utils.TextHighLight;

import java.util.List;

/**
 * [业务描述]文件列表适配器
 */
public class TeamOrMyCloudDiskAdapter extends BaseQuickAdapter<TeamOrMyFileBean.ChildrenBean, BaseViewHolder> {

    /**
     * One parser shared by every bind, used only to read each row's attr JSON.
     */
    private final Gson gson = new Gson();

    /**
     * Search text for title highlighting. Null or empty means titles are shown as plain text.
     */
    private String mTextHighLight;

    public TeamOrMyCloudDiskAdapter(List<TeamOrMyFileBean.ChildrenBean> data) {
        super(R.layout.item_file_yp, data);
    }

    /**
     * 设置高亮显示
     *
     * @param text 高亮文字
     */
    public void setTextHighLight(String text) {
        // Nothing is refreshed here, so only rows bound after this call pick up the new text.
        mTextHighLight = text;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, TeamOrMyFileBean.ChildrenBean bean) {
        // A fileType of 1 is treated as a folder: folder icon, and the stored name with no suffix
        // handling.
        if (bean.getFileType() == 1) {
            baseViewHolder.setImageResource(R.id.FileType_iv, R.drawable.filetype_folder);
            if(TextUtils.isEmpty(mTextHighLight)){
                baseViewHolder.setText(R.id.Title_tv, bean.getFileName());
            }else {
                baseViewHolder.setText(R.id.Title_tv, TextHighLight.matcherSearchContent(bean.getFileName(),mTextHighLight));
            }
        } else {
            // The suffix tests run in order and the first match sets the icon. PDF and PPT share
            // one drawable, and an empty or unmatched suffix falls back to yy_default_s.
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
            String fileName = bean.getFileName();
            if (!TextUtils.isEmpty(bean.getAttr())) {
                // The regex "\\\\" matches one literal backslash, so every backslash is stripped
                // before parsing. For example, {\"fileSuffix\":\"pdf\"} becomes
                // {"fileSuffix":"pdf"}.
                String replaceAll = bean.getAttr().replaceAll("\\\\", "");
                FileBean fileBean = gson.fromJson(replaceAll, new TypeToken<FileBean>() {
                }.getType());
                // The suffix is appended only when parsing gives a bean with a non-empty
                // fileSuffix. With fileSuffix "pdf", the name "report" becomes "report.pdf";
                // otherwise the name is left unchanged.
                if (fileBean != null && !TextUtils.isEmpty(fileBean.fileSuffix)) {
                    fileName = fileName + "." + fileBean.fileSuffix;
                }
            }
            if(TextUtils.isEmpty(mTextHighLight)){
                baseViewHolder.setText(R.id.Title_tv, fileName);
            }else {
                baseViewHolder.setText(R.id.Title_tv, TextHighLight.matcherSearchContent(fileName,mTextHighLight));
            }
        }
        // getCreateTime is used unconditionally, so it must not be null. Every hyphen becomes a
        // slash, and a non-empty update time replaces the creation label.
        String Time = bean.getCreateTime().replaceAll("-", "/") + " 创建";
        if (!TextUtils.isEmpty(bean.getUpdateTime())) {
            Time = bean.getUpdateTime().replaceAll("-", "/") + " 更新";
        }
        // The subtitle is the file size, two spaces, then the chosen time label.
        baseViewHolder.setText(R.id.Creator_tv, bean.getFileSize() + "  " + Time);
    }


}
