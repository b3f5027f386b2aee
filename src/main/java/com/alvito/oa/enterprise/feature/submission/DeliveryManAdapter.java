/*
 * Binds each submitter row in a list: an avatar built from icon or name, the name, a dial button
 * and a status icon. The avatar arrives through a callback and is drawn only when the callback
 * supplies items. Tapping the phone icon opens the dialer with that submitter's number.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.NotSubmittedBean;
import com.alvito.oa.enterprise.utils.AvatarUtil;
import com.alvito.oa.enterprise.utils.HeadPortraitUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.List;

public class DeliveryManAdapter extends BaseQuickAdapter<NotSubmittedBean.ListDTO.SubmitterVOSDTO, BaseViewHolder> {

    /**
     * Used to size the avatar bitmap from dimension resources; the dial handler uses the adapter's
     * own getContext instead.
     */
    private Context mContext;

    public DeliveryManAdapter(Context context, List<NotSubmittedBean.ListDTO.SubmitterVOSDTO> data) {
        super(R.layout.item_deliveryman, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NotSubmittedBean.ListDTO.SubmitterVOSDTO item) {
        HeadPortraitUtil.getHeadPortrait(helper.getView(R.id.iv_header), item.headIcon, item.submitterName, result -> {
            // An empty result leaves the header image as it was.
            if (result.size() > 0) {
                Bitmap bitmap = AvatarUtil.getBuilder(mContext)
                        .setList(result)
                        .setTextSize((int) mContext.getResources().getDimension(R.dimen.sp_13))
                        .setBitmapSize((int) mContext.getResources().getDimension(R.dimen.dp_40), (int) mContext.getResources().getDimension(R.dimen.dp_40))
                        .create();
                helper.setImageBitmap(R.id.iv_header, bitmap);
            }
        });
        helper.setText(R.id.tv_name, item.submitterName);
        // Rows without a phone number hide the dial button, so the click handler below is only
        // reachable when a number exists.
        helper.setGone(R.id.iv_phone, TextUtils.isEmpty(item.submitterPhone));
        // A readFlag of 0 hides the status icon; any other value shows it.
        helper.setGone(R.id.iv_status, item.readFlag == 0);
        helper.getView(R.id.iv_phone).setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // Checks that some app can handle ACTION_DIAL before starting it. Both the no-handler
            // case and a start failure show the same toast.
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                try {
                    Uri data = Uri.parse("tel:" + item.submitterPhone);
                    intent.setData(data);
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.show("该设备不支持拨号功能");
                }
            } else {
                ToastUtils.show("该设备不支持拨号功能");
            }
        });
    }
}
