/*
 * Lets the user edit their own profile and sends each change to the server. The user arrives as
 * the Serializable "USER" extra, fills the rows and avatar, and stays in the userBean field that
 * the handlers read and change. Name, phone and email go through an input dialog and changeUser.
 * The avatar goes through the image selector, onActivityResult, uploadFile and then changeUser
 * with the returned URL. The signature is edited in SignatureActivity, and only its returned path
 * is kept. Each accepted change is posted as an EventType on the default EventBus so subscribers
 * such as MineFragment can mirror it.
 */
package com.alvito.oa.enterprise.feature.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import cn.com.alvito.template.components.utils.ViewUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.data.model.FileBean;
import com.alvito.oa.enterprise.data.model.UserBean;
import com.alvito.oa.enterprise.databinding.ActivityEditDataBinding;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.utils.AvatarUtil;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.HeadPortraitUtil;
import com.alvito.oa.enterprise.utils.ImageCompressUtil;
import com.alvito.oa.enterprise.utils.ImageSelectorUtil;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.OpenFileUtil;
import com.alvito.oa.enterprise.utils.TableUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds ActivityEditDataBinding and EditDataViewModel through the generic base; mViewBinding,
 * mViewModel and mActivity used below are inherited from it.
 */
public class EditDataActivity extends BaseViewModelActivity<ActivityEditDataBinding, EditDataViewModel> {

    //0表示名称1表示手机号2表示邮箱3表示签名
    private UserBean userBean;

    @Override
    protected ActivityEditDataBinding getViewBinding(LayoutInflater inflater) {
        return ActivityEditDataBinding.inflate(inflater);
    }

    @Override
    protected Class<EditDataViewModel> getViewModelClass() {
        return EditDataViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();

        dealTitleBar("编辑资料");
        // This is the UserBean that MineFragment puts under "USER". When it is absent, the rows
        // stay blank and only a toast is shown, and the click handlers that open an editor check
        // for null before touching it.
        userBean = (UserBean) getIntent().getSerializableExtra("USER");
        if (userBean != null) {
            // The avatar is built asynchronously from the head icon and real name at 40dp square
            // with 14sp text; when the callback's list is empty the view is left unchanged.
            HeadPortraitUtil.getHeadPortrait(userBean.headIcon, userBean.realName, result -> {
                if (result.size() > 0) {
                    Bitmap avatarBitmap = AvatarUtil.getBuilder(mActivity)
                            .setList(result)
                            .setTextSize((int) getResources().getDimension(R.dimen.sp_14))
                            .setBitmapSize((int) getResources().getDimension(R.dimen.dp_40), (int) getResources().getDimension(R.dimen.dp_40))//设置画布大小
                            .create();
                    mViewBinding.imvHeadPortrait.setImageBitmap(avatarBitmap);
                }
            });
            mViewBinding.tgvUserName.setRightText(userBean.realName);
            mViewBinding.tgvUserAccount.setRightText(userBean.account);
            // mainDeptDuty is dereferenced directly, so a non-null user must carry a non-null
            // mainDeptDuty here.
            mViewBinding.tgvDepartment.setRightText(userBean.mainDeptDuty.deptName);
            mViewBinding.tgvDepartmentTitle.setRightText(userBean.mainDeptDuty.dutyName);
            mViewBinding.tgvPhoneNumber.setRightText(userBean.mobilePhone);
            mViewBinding.tgvMail.setRightText(userBean.email);
        } else {
            ToastUtils.show("获取用户信息失败");
        }
        // Listeners are wired even when the user is missing; the null checks inside them cover
        // that case.
        initLiner();
    }

    private void initLiner() {
        // Built once with the current userBean; the result callback reads the chosen image back
        // under "image_path".
        Intent intent = new Intent(this, SignatureActivity.class);
        intent.putExtra("USER", userBean);
        // Registered a single time during setup and reused by every tap on the signature row.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                String imagePath = result.getData().getStringExtra("image_path");
                // An empty path, or one equal to the current signaturePhoto, is ignored, so
                // confirming the same signature again posts no event. A new path is only stored
                // locally and broadcast; no changeUser call is made here.
                if (!TextUtils.isEmpty(imagePath) && !TextUtils.equals(imagePath, userBean.signaturePhoto)) {
                    userBean.signaturePhoto = imagePath;
                    EventBus.getDefault().post(new EventType("signaturePhoto", userBean.signaturePhoto));
                }
            }
        });

        mViewBinding.imvHeadPortrait.setOnClickListener(v -> {
            if (userBean == null) return;
            ImageSelectorUtil.ImageConfig imageConfig = ImageSelectorUtil.getInstance().getConfig();
            // Enables cropping on the selector's config before starting a single-image pick; the
            // picked image comes back through onActivityResult.
            imageConfig.isCrop = true;
            ImageSelectorUtil.getInstance().setConfig(imageConfig).single(mActivity);
        });
        // Each field row passes its dialog title, the key that is both the JSON key and the
        // UserBean field, and the current value with an empty-string fallback as the prefill.
        mViewBinding.tgvUserName.setOnClickListener(v -> { if (userBean != null) updateInformation("修改姓名", "realName", ViewUtil.getText(userBean.realName, "")); });
        mViewBinding.tgvPhoneNumber.setOnClickListener(v -> { if (userBean != null) updateInformation("修改手机号码", "mobilePhone", ViewUtil.getText(userBean.mobilePhone, "")); });
        mViewBinding.tgvMail.setOnClickListener(v -> { if (userBean != null) updateInformation("修改电子邮箱", "email", ViewUtil.getText(userBean.email, "")); });
        mViewBinding.tgvSignature.setOnClickListener(v -> { if (userBean != null) launcher.launch(intent); });
        mViewBinding.tgvCommonWords.setOnClickListener(v -> startActivity(CommonWordsActivity.class));
        mViewBinding.tgvUserAccount.setOnClickListener(new View.OnClickListener() {
            static final int COUNTS = 5;
            static final long DURATION = 2000L;
            // Holds the last COUNTS click times with the oldest at index 0; all slots start at
            // zero.
            final long[] mHits = new long[COUNTS];

            @Override
            public void onClick(View v) {
                // 记录最近几次点击时间，在限定时间内连续点击后显示服务地址
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                // Five taps at uptime 10000, 10300, 10600, 10900 and 11200 leave 10000 in slot 0,
                // and 10000 >= 11200 - 2000 = 9200, so the host toast shows. A sixth tap at 13000
                // leaves 10300 in slot 0, below 11000, so it does not.
                if (mHits[0] >= SystemClock.uptimeMillis() - DURATION) {
                    String url = ApiService.HOST;
                    ToastUtils.show(url);
                }
            }
        });
    }

    /**
     * Opens an input dialog prefilled with content. On confirm it sends a partial user update in
     * which params is the JSON key and also the field that is set on userBean after success. The
     * input callback is empty; the text is read from the dialog's EditText only when the positive
     * button fires.
     */
    private void updateInformation(String title, String params, String content) {
        MaterialDialog build = new MaterialDialog.Builder(mActivity)
                .title(title)
                .positiveText("确定")
                .negativeText("取消")
                .input(
                        "",
                        content,
                        (dialog, input) -> {
                        }
                )
                .onPositive((dialog, which) -> {
                    String value = dialog.getInputEditText().getText().toString();
                    // Empty input is rejected before the throttle check, so an empty confirm shows
                    // a toast and sends nothing.
                    if (TextUtils.isEmpty(dialog.getInputEditText().getText().toString())) {
                        ToastUtils.show("输入内容不能为空");
                        return;
                    }
                    // Continues only when DoubleClickUtil.fastDoubleClick() returns true;
                    // otherwise the confirm is dropped without a message.
                    if (!DoubleClickUtil.fastDoubleClick())
                        return;
                    Map<String, Object> map = new HashMap<>();
                    map.put("account", userBean.account);
                    map.put("mainDeptDuty", userBean.mainDeptDuty);
                    map.put("userDeptDutyList", userBean.userDeptDutyList);
                    if (!TextUtils.equals("realName", params)) {
                        map.put("realName", userBean.realName);
                    }
                    map.put(params, value);
                    // The map is serialized with Gson and sent with the "userId" stored in MMKV.
                    mViewModel.changeUser(RequestBody.create(new Gson().toJson(map).getBytes()), MMKVUtil.getInstance().decodeString("userId")).observe(mActivity, result -> {
                        // Any non-null result counts as success; the local model, the row text and
                        // the broadcast change only then.
                        if (result != null) {
                            TableUtil.setValue(userBean, params, value);
                            // Maps the key to the row index noted on userBean; "email" gives 2, so
                            // tgvMail is redrawn. An unmatched key keeps -1, so no row is redrawn,
                            // though the model and the event still update.
                            int index = -1;
                            switch (params) {
                                case "realName":
                                    index = 0;
                                    break;
                                case "mobilePhone":
                                    index = 1;
                                    break;
                                case "email":
                                    index = 2;
                                    break;
                                case "signature":
                                    index = 3;
                                    break;
                            }
                            switch (index) {
                                case 0:
                                    mViewBinding.tgvUserName.setRightText(userBean.realName);
                                    break;
                                case 1:
                                    mViewBinding.tgvPhoneNumber.setRightText(userBean.mobilePhone);
                                    break;
                                case 2:
                                    mViewBinding.tgvMail.setRightText(userBean.email);
                                    break;
                                case 3:
                                    mViewBinding.tgvSignature.setRightText(userBean.signature);
                                    break;
                            }
                            // MineFragment.onEvent applies the same field and value to its
                            // userBean.
                            EventBus.getDefault().post(new EventType(params, value));
                            ToastUtils.show("修改成功");
                        }
                    });
                })
                .build();
        // The dialog is restyled after build and before show.
        MaterialDialogUtils.restyle(mActivity, build);
        build.show();
    }

    /**
     * Handles the avatar pick. Each result is forwarded with its request code to
     * ImageSelectorUtil.getImage, and only onImageFile acts on what it reports.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageSelectorUtil.getInstance().getImage(mActivity, requestCode, data, new ImageCompressUtil.OnImageCompressListener() {
            @Override
            public void onImageFile(List<File> fileList) {
                // No files means nothing to upload; only the first file is used.
                if (fileList == null || fileList.size() <= 0) {
                    return;
                }
                File file = fileList.get(0);
                String fileType = OpenFileUtil.getMimeTypeFromFile(file);
                // Falls back to multipart/form-data as the part's type when no MIME type is found
                // for the file.
                RequestBody fileBody = RequestBody.create(MediaType.parse(TextUtils.isEmpty(fileType) ? MultipartBody.FORM.toString() : fileType), file);
                // Sent as form field "files" under the file's name; the companion text part
                // carries the literal "Normal".
                MultipartBody.Part fileData = MultipartBody.Part.createFormData("files", file.getName(), fileBody);
                RequestBody formBody = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), "Normal");
                // Saving is two steps: the upload runs first, then changeUser stores the returned
                // URL as headIcon. The avatar view and the event change only after both steps
                // succeed.
                mViewModel.uploadFile(formBody, fileData).observe(mActivity, result -> {
                    if (result != null && result.size() > 0) {
                        FileBean fileBean = result.get(0);
                        // A missing url on the first FileBean counts as a failed upload. A null or
                        // empty result list does nothing, not even a toast.
                        if (fileBean.url == null) {
                            ToastUtils.show("头像上传失败");
                            return;
                        }
                        // Same payload shape as updateInformation, with headIcon as the edited
                        // key.
                        Map<String, Object> map = new HashMap<>();
                        map.put("account", userBean.account);
                        map.put("mainDeptDuty", userBean.mainDeptDuty);
                        map.put("userDeptDutyList", userBean.userDeptDutyList);
                        map.put("realName", userBean.realName);
                        map.put("headIcon", fileBean.url);
                        mViewModel.changeUser(RequestBody.create(new Gson().toJson(map).getBytes()), MMKVUtil.getInstance().decodeString("userId")).observe(mActivity, eventData -> {
                            if (eventData != null) {
                                // userBean is updated before the redraw so the avatar is rebuilt
                                // from the new icon URL.
                                userBean.headIcon = fileBean.url;
                                HeadPortraitUtil.getHeadPortrait(userBean.headIcon, userBean.realName, result2 -> {
                                    if (result2.size() > 0) {
                                        Bitmap avatarBitmap = AvatarUtil.getBuilder(mActivity)
                                                .setList(result2)
                                                .setTextSize((int) getResources().getDimension(R.dimen.sp_14))
                                                .setBitmapSize((int) getResources().getDimension(R.dimen.dp_40), (int) getResources().getDimension(R.dimen.dp_40))//设置画布大小
                                                .create();
                                        mViewBinding.imvHeadPortrait.setImageBitmap(avatarBitmap);
                                    }
                                });
                                // Lets MineFragment redraw its larger avatar from the same URL.
                                EventBus.getDefault().post(new EventType("headIcon", userBean.headIcon));
                                ToastUtils.show("头像上传成功");
                            }
                        });
                    }
                });
            }

            @Override
            public void onImagePath(List<String> imagePathList) {

            }
        });
    }
}
