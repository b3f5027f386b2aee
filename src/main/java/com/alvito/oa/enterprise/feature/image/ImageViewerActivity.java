/*
 * Reads the path and title from the launching intent, loads the image with Glide from
 * ApiService.DOWLOAD_URL followed by the path, and closes on tap.
 */
package com.alvito.oa.enterprise.feature.image;

import android.text.TextUtils;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseActivity;
import com.alvito.oa.enterprise.databinding.ActivityImageViewerBinding;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.utils.ToastUtils;

/**
 * 查看大图（如通讯录头像）："data_url" 是文件服务下的路径，"data_name" 作为标题。单击图片关闭。
 */
public class ImageViewerActivity extends BaseActivity<ActivityImageViewerBinding> {

    @Override
    protected ActivityImageViewerBinding getViewBinding(LayoutInflater inflater) {
        return ActivityImageViewerBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        super.initView();
        // The title is set before the URL check, so it is applied even when the activity then
        // closes.
        setTitle(getIntent().getStringExtra("data_name"));
        String url = getIntent().getStringExtra("data_url");
        // A null or empty path shows a toast and ends the activity at once; nothing is loaded.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("图片地址错误");
            finish();
            return;
        }
        // The same drawable is shown while loading and when the load fails.
        Glide.with(this)
                .load(ApiService.DOWLOAD_URL + url)
                .apply(new RequestOptions().error(R.drawable.gg_zanwu_img).placeholder(R.drawable.gg_zanwu_img))
                .into(mViewBinding.pic);
        mViewBinding.pic.setOnClickListener(v -> finish());
    }
}
