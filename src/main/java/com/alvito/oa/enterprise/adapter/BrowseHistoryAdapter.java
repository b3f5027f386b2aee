/*
 * Binds file browse-history rows. The title is the file name plus its suffix, the type icon is
 * chosen from the suffix, the title gets search highlighting, one line shows the file size and
 * browse time, and the folder path is shown with its last segment colored. mTextHighLight is set
 * through setTextHighLight and read on each bind; setting it does not refresh rows already on
 * screen.
 */
package com.alvito.oa.enterprise.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.BrowseHistoryBean;
import com.alvito.oa.enterprise.utils.FileTypeUtils;
import com.alvito.oa.enterprise.utils.TextHighLight;

import java.util.List;

public class BrowseHistoryAdapter extends BaseQuickAdapter<BrowseHistoryBean.ListBean, BaseViewHolder> {
    private String mTextHighLight;

    public BrowseHistoryAdapter(List<BrowseHistoryBean.ListBean> data) {
        super(R.layout.item_browse_history, data);
    }

    public void setTextHighLight(String content) {
        mTextHighLight = content;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BrowseHistoryBean.ListBean bean) {
        String title = bean.getFileName();
        // The suffix and the type icon are applied only when attr is non-null. Otherwise the title
        // is the bare file name and the icon view keeps whatever image the recycled holder last
        // had.
        if (bean.getAttr() != null) {
            if (!TextUtils.isEmpty(bean.getFileSuffix())) {
                // For example, the name "report" with the suffix "pdf" gives the title
                // "report.pdf".
                title = title + "." + bean.getFileSuffix();
            }
            //文件类型
            if (!TextUtils.isEmpty(bean.getFileSuffix())) {
                String fileSuffix = bean.getFileSuffix();
                // The checks run in order and the first match wins, so a suffix accepted by more
                // than one check gets the earlier icon. PDF and PPT share one icon.
                if (FileTypeUtils.isImage(fileSuffix)) {
                    baseViewHolder.setImageResource(R.id.FileType_iv, R.drawable.yy_image_s);//图片
                } else if (FileTypeUtils.isWord(fileSuffix)) {
                    baseViewHolder.setImageResource(R.id.FileType_iv, R.drawable.yy_word_s);//word
                } else if (FileTypeUtils.isPDF(fileSuffix) || FileTypeUtils.isPPT(fileSuffix)) {
                    baseViewHolder.setImageResource(R.id.FileType_iv, R.drawable.yy_pdf_s);//PDF or PPT
                } else if (FileTypeUtils.isExcel(fileSuffix)) {
                    baseViewHolder.setImageResource(R.id.FileType_iv, R.drawable.yy_excel_s);//Excel
                } else if (FileTypeUtils.isTxt(fileSuffix)) {
                    baseViewHolder.setImageResource(R.id.FileType_iv, R.drawable.yy_ppt_s);//txt
                } else if (FileTypeUtils.isVideo(fileSuffix)) {
                    baseViewHolder.setImageResource(R.id.FileType_iv, R.drawable.yy_video_s);//Video
                } else if (FileTypeUtils.isZip(fileSuffix)) {
                    baseViewHolder.setImageResource(R.id.FileType_iv, R.drawable.yy_zip_s);//Zip
                } else if (FileTypeUtils.isOfd(fileSuffix)) {
                    baseViewHolder.setImageResource(R.id.FileType_iv, R.drawable.yy_ofd_s);//ofd
                } else {
                    // A suffix that matches none of the checks falls back to the default file
                    // icon.
                    baseViewHolder.setImageResource(R.id.FileType_iv, R.drawable.yy_default_s);//默认文件
                }
            } else {//文件默认类型
                baseViewHolder.setImageResource(R.id.FileType_iv, R.drawable.yy_default_s);
            }
        }
        //设置标题显示文字
        if (TextUtils.isEmpty(mTextHighLight)) {
            baseViewHolder.setText(R.id.Title_tv, title);
        } else {
            // The highlighted form is built from the full title, so it includes the suffix.
            baseViewHolder.setText(R.id.Title_tv, TextHighLight.matcherSearchContent(title, mTextHighLight));
        }
        //文件大小与浏览时间
        baseViewHolder.setText(R.id.Creator_tv,bean.getFileSize()+"  "+(TextUtils.isEmpty(bean.getCreateTime())?"":bean.getCreateTime().replaceAll("-","/"))+" 浏览");
        SpannableString spanString = new SpannableString(bean.getFolderDirectory());
        ForegroundColorSpan span = new ForegroundColorSpan(getContext().getResources().getColor(R.color.ThemColor));
        // i is the index of the last slash. For example, "docs/plans" gives i = 4, so characters 5
        // to 10 ("plans") are colored. With no slash, i is -1 and the whole path is colored.
        int i=bean.getFolderDirectory().lastIndexOf("/");
        // The exclusive-exclusive flag keeps the color from spreading to text inserted at either
        // edge of the span.
        spanString.setSpan(span, i+1, bean.getFolderDirectory().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        baseViewHolder.setText(R.id.Folder_tv,spanString);
    }
}
