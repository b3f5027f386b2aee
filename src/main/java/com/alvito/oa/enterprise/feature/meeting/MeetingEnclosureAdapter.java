/*
 * Shows meeting attachment rows from FileBean items: an icon chosen from the file suffix, the
 * name, the formatted size and the upload time. In edit mode (isCanOperation, true by default),
 * each row offers a yes/no download toggle that writes into the item's enableDownload field. It
 * also has a more-menu that either removes the item or opens FileDownloadActivity. In read-only
 * mode only a download text is shown, and only for items whose enableDownload is "yes".
 * setCanOperation switches modes and rebinds every row. Both download paths build the same intent,
 * with ApiService.DOWLOAD_URL prefixed to the item url and the last extension stripped from the
 * file name.
 */
package com.alvito.oa.enterprise.feature.meeting;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.FileBean;
import com.alvito.oa.enterprise.feature.download.FileDownloadActivity;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.utils.FileSizeUtil;
import com.alvito.oa.enterprise.utils.FileTypeUtils;
import com.alvito.oa.enterprise.utils.MeetingUtil;
import com.alvito.oa.enterprise.utils.ScreenInfoUtils;

import java.util.List;

public class MeetingEnclosureAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {
    /**
     * Defaults to true, so the one-argument constructor gives the editable mode.
     */
    private boolean isCanOperation = true;

    public MeetingEnclosureAdapter(List<FileBean> list) {
        super(R.layout.item_meeting_file, list);
    }

    public MeetingEnclosureAdapter(List<FileBean> list, boolean isCanOperation) {
        super(R.layout.item_meeting_file, list);
        this.isCanOperation = isCanOperation;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean data) {
        // The suffix checks run in order and the first match wins; PDF and PPT share one icon, and
        // an empty or null suffix falls back to the default icon.
        if (!TextUtils.isEmpty(data.fileSuffix)){
            String fileSuffix = data.fileSuffix;
            if (FileTypeUtils.isImage(fileSuffix)) {
                helper.setImageResource(R.id.imv_type, R.drawable.yy_image_s);
            } else if (FileTypeUtils.isWord(fileSuffix)) {
                helper.setImageResource(R.id.imv_type, R.drawable.yy_word_s);
            } else if (FileTypeUtils.isPDF(fileSuffix) || FileTypeUtils.isPPT(fileSuffix)) {
                helper.setImageResource(R.id.imv_type, R.drawable.yy_pdf_s);
            } else if (FileTypeUtils.isExcel(fileSuffix)) {
                helper.setImageResource(R.id.imv_type, R.drawable.yy_excel_s);
            } else if (FileTypeUtils.isTxt(fileSuffix)) {
                helper.setImageResource(R.id.imv_type, R.drawable.yy_ppt_s);
            } else if (FileTypeUtils.isVideo(fileSuffix)) {
                helper.setImageResource(R.id.imv_type, R.drawable.yy_video_s);
            } else if (FileTypeUtils.isZip(fileSuffix)) {
                helper.setImageResource(R.id.imv_type, R.drawable.yy_zip_s);
            } else if (FileTypeUtils.isOfd(fileSuffix)) {
                helper.setImageResource(R.id.imv_type, R.drawable.yy_ofd_s);
            } else {
                helper.setImageResource(R.id.imv_type, R.drawable.yy_default_s);
            }
        }else {
            helper.setImageResource(R.id.imv_type, R.drawable.yy_default_s);
        }
        if (!TextUtils.isEmpty(data.name)){
            MeetingUtil.dealFileName(getContext(),(TextView) helper.findView(R.id.tv_name),data.name);
        }
        // fileSize must hold a whole number as text; Long.parseLong throws NumberFormatException
        // on null, empty or non-numeric values.
        helper.setText(R.id.tv_size, FileSizeUtil.FormetFileSize(Long.parseLong(data.fileSize)));
        helper.setText(R.id.tv_time, data.uploadTime);

        if (isCanOperation){
            // Detach the listener left from a previous binding so setChecked doesn't update the old item
            ((RadioGroup) helper.getView(R.id.rg_download)).setOnCheckedChangeListener(null);
            RadioButton rb_yes = helper.getView(R.id.rb_yes);
            RadioButton rb_no = helper.getView(R.id.rb_no);
            // Any enableDownload other than "yes", null included, checks the no button.
            rb_yes.setChecked(TextUtils.equals(data.enableDownload,"yes"));
            rb_no.setChecked(!TextUtils.equals(data.enableDownload,"yes"));
            // In edit mode the more icon and the operation area are shown, and the plain download
            // text is hidden.
            helper.setGone(R.id.imv_more,false);
            helper.setGone(R.id.ll_operation,false);
            helper.setGone(R.id.tv_download,true);

            RadioGroup rgDownload = helper.getView(R.id.rg_download);
            // This listener is attached only after the buttons have been set, so binding never
            // rewrites enableDownload. Only a user tap stores "yes" or "no" straight into the
            // bound FileBean.
            rgDownload.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == R.id.rb_yes){
                    data.enableDownload = "yes";
                }else if (checkedId == R.id.rb_no){
                    data.enableDownload = "no";
                }
            });

            helper.getView(R.id.imv_more).setOnClickListener(v -> {
                AttachPopupView popupView = new XPopup.Builder(getContext())
                        .offsetY(-ScreenInfoUtils.dip2px(getContext(),60))
                        .offsetX(ScreenInfoUtils.dip2px(getContext(),12))
                        .popupWidth(ScreenInfoUtils.dip2px(getContext(),100))
                        .atView(helper.getView(R.id.imv_more))
                        .asAttachList(new String[]{"删除","下载"}, null,
                                (position, text) -> {
                                    // Index 0 is the first menu entry, delete; every other index
                                    // is download, following the order of the string array above.
                                    if (position == 0){
                                        // Removal is by object and only changes the adapter's own
                                        // list; the full redraw also moves the last-item divider.
                                        getData().remove(data);
                                        notifyDataSetChanged();
                                    }else {
                                        Intent intent =new Intent(getContext(),FileDownloadActivity.class);
                                        intent.putExtra("url",ApiService.DOWLOAD_URL+data.url);
                                        // Drops everything from the last dot on, so "plan.v2.pdf"
                                        // becomes "plan.v2". A name with no dot, or a null name,
                                        // is passed on unchanged.
                                        intent.putExtra("fileName",data.name != null && data.name.lastIndexOf(".") >= 0 ? data.name.substring(0,data.name.lastIndexOf(".")) : data.name);
                                        intent.putExtra("deleteOriginal",false);
                                        intent.putExtra("type",data.fileSuffix);
                                        getContext().startActivity(intent);
                                    }

                                }, 0, 0);
                popupView.show();
            });
        }else {
            // tv_download is gone unless enableDownload equals "yes", so null or "no" hides it.
            helper.setGone(R.id.tv_download,TextUtils.equals(data.enableDownload,"yes") ? false : true);
            helper.getView(R.id.tv_download).setOnClickListener(v -> {
                Intent intent =new Intent(getContext(),FileDownloadActivity.class);
                intent.putExtra("url",ApiService.DOWLOAD_URL+data.url);
                intent.putExtra("fileName",data.name != null && data.name.lastIndexOf(".") >= 0 ? data.name.substring(0,data.name.lastIndexOf(".")) : data.name);
                intent.putExtra("deleteOriginal",false);
                intent.putExtra("type",data.fileSuffix);
                getContext().startActivity(intent);
            });

        }

        // Hide the divider only on the last item; recycled views must get it back
        helper.setVisible(R.id.view_split, getItemPosition(data) != getData().size() - 1);
    }

    /**
     * Switches the mode for all rows and rebinds them at once through notifyDataSetChanged.
     */
    public void setCanOperation(boolean canOperation) {
        this.isCanOperation = canOperation;
        notifyDataSetChanged();
    }
}
