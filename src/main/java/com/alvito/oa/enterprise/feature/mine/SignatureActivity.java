/*
 * Lets the user view and replace their signature image. The UserBean passed in the USER extra
 * supplies the current image, which Glide loads from the download base URL, and tapping the image
 * starts a single, cropped image pick. The picked file comes back through onActivityResult and is
 * uploaded as a multipart part. The returned URL is then written into a user update request, and
 * the image is reloaded only after both calls succeed. Leaving the screen by the title back button
 * or by any key returns the current signature path to the caller.
 */
package com.alvito.oa.enterprise.feature.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.FileBean;
import com.alvito.oa.enterprise.data.model.UserBean;
import com.alvito.oa.enterprise.databinding.ActivitySignatureBinding;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.utils.ImageCompressUtil;
import com.alvito.oa.enterprise.utils.ImageSelectorUtil;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.OpenFileUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignatureActivity extends BaseViewModelActivity<ActivitySignatureBinding, SignatureViewModel> {

    /**
     * Set from the caller's extra in initView and given the new signature URL after a successful
     * save, so close() can report it.
     */
    private UserBean userBean;

    @Override
    protected ActivitySignatureBinding getViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivitySignatureBinding.inflate(layoutInflater);
    }

    @Override
    protected Class<SignatureViewModel> getViewModelClass() {
        return SignatureViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("个性签名");
        mViewBinding.tbTitle.getLeftView().setOnClickListener(v -> {
            close();
        });
        // A missing extra leaves userBean null; the screen then only shows a toast, and close()
        // returns a null path.
        userBean = (UserBean) getIntent().getSerializableExtra("USER");
        if (userBean != null) {
            Glide.with(this)
                    .load(ApiService.DOWLOAD_URL + userBean.signaturePhoto)
                    .error(R.drawable.icon_signature_default)
                    .placeholder(R.drawable.icon_signature_default)
                    .into(mViewBinding.imvSignature);
        } else {
            ToastUtils.show("获取用户信息失败");
        }
        initLiner();
    }


    private void initLiner() {
        mViewBinding.imvSignature.setOnClickListener(v -> {
            ImageSelectorUtil.ImageConfig imageConfig = ImageSelectorUtil
                    .getInstance()
                    .getConfig();
            // Turns on cropping in the selector config and sets it back on the shared instance
            // before launching a single-image pick.
            imageConfig.isCrop = true;
            ImageSelectorUtil.getInstance().setConfig(imageConfig).single(mActivity);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is passed to the selector with requestCode and
        // data; picked images arrive in onImageFile, and onImagePath is left empty.
        ImageSelectorUtil.getInstance().getImage(mActivity, requestCode, data, new ImageCompressUtil.OnImageCompressListener() {
            @Override
            public void onImagePath(List<String> imagePaths) {
            }

            @Override
            public void onImageFile(List<File> imageFiles) {
                if (imageFiles != null && imageFiles.size() > 0) {
                    File file = imageFiles.get(0);
                    String mimeType = OpenFileUtil.getMimeTypeFromFile(file);
                    // Falls back to multipart/form-data as the part's media type when no MIME type
                    // can be derived from the file.
                    MediaType mediaType = MediaType.parse(TextUtils.isEmpty(mimeType) ? MultipartBody.FORM.toString() : mimeType);
                    RequestBody requestBody = RequestBody.create(mediaType, file);
                    MultipartBody.Part filePart = MultipartBody.Part.createFormData("files", file.getName(), requestBody);

                    MediaType groupType = MediaType.parse(MultipartBody.FORM.toString());
                    // A second form field sends the group name Normal alongside the file part,
                    // which goes under the field name files.
                    RequestBody groupNameType = RequestBody.create(groupType, "Normal");
                    mViewModel.uploadFile(groupNameType, filePart).observe(mActivity, files -> {
                        if (files != null && files.size() > 0) {
                            FileBean item = files.get(0);
                            // Only the first returned FileBean is used; a null url counts as a
                            // failed upload and stops before the user record is changed.
                            if (item.url == null) {
                                ToastUtils.show("签名上传失败");
                                return;
                            }
                            //更新用户签名
                            Map<String, Object> paramsMap = new HashMap<>();
                            paramsMap.put("account", userBean.account);
                            paramsMap.put("mainDeptDuty", userBean.mainDeptDuty);
                            paramsMap.put("userDeptDutyList", userBean.userDeptDutyList);
                            paramsMap.put("realName", userBean.realName);
                            paramsMap.put("signaturePhoto", item.url);
                            final String json = new Gson().toJson(paramsMap);
                            String id = MMKVUtil.getInstance().decodeString("userId");
                            // The body is built from raw bytes with no media type, and the target
                            // id comes from the userId stored in MMKV, not from userBean.
                            mViewModel.changeUser(RequestBody.create(json.getBytes()), id)
                                    .observe(mActivity, resultItem -> {
                                        if (resultItem != null) {
                                            // The local copy changes only after the server accepts
                                            // the update, so close() reports a URL only once it
                                            // has been saved.
                                            userBean.signaturePhoto = item.url;
                                            Glide.with(mActivity)
                                                    .load(ApiService.DOWLOAD_URL + userBean.signaturePhoto)
                                                    .error(R.drawable.icon_signature_default)
                                                    .placeholder(R.drawable.icon_signature_default)
                                                    .into(mViewBinding.imvSignature);
                                            ToastUtils.show("签名上传成功");
                                        }
                                    });
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, not only back, closes with a result before the default key handling runs.
        close();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends RESULT_OK with the current signature path in image_path, or null when no user was
     * supplied, then finishes.
     */
    private void close() {
        Intent intent = new Intent();
        intent.putExtra("image_path", userBean != null ? userBean.signaturePhoto : null);
        setResult(RESULT_OK, intent);
        finish();
    }
}
